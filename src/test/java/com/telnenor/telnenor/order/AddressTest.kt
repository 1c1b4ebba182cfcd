/*
 * Checks the shop's delivery-address screens against rows put straight into the test server's
 * addresses table. address inserts one row for a rider and returns its map, which later waits and
 * asserts read again to see the server's own writes, and mine reads back all of a rider's rows.
 * row finds a list row by address name through the adapter's data, so the checks don't hang on the
 * order the server returns rows in. The tests cover the list with its default mark, setting a
 * default and deleting through a confirm dialog, choose mode posting the picked address on
 * EventBus, and the add and edit form with its validation toasts.
 */
package com.telnenor.telnenor.order

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.telnenor.motor_wrapper.ui.dialog.CenterTemplateDialog
import com.telnenor.telnenor.AppTestSupport
import com.telnenor.telnenor.order.ShopTestData.waitUntil
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.shop.ApiAddress
import com.telnenor.telnenor.order.ShopTestData.newRider
import com.telnenor.telnenor.order.ShopTestData.rowView
import com.telnenor.telnenor.order.ShopTestData.store
import com.telnenor.telnenor.ui.activity.shop.AddEditAddressActivity
import com.telnenor.telnenor.ui.activity.shop.AddressManageActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Delivery addresses: the list with its default, deleting, choosing one for an order, adding and editing. */
@RunWith(RobolectricTestRunner::class)
class AddressTest {

    /**
     * Every address gets the same mobile and a detail of "<name> 的家"; default goes into
     * is_default, 1 for the default and 0 otherwise.
     */
    private fun address(user: Map<String, Any>, name: String, default: Int) = store.insert("addresses", linkedMapOf<String, Any>(
        "user_id" to ShopTestData.id(user), "name" to name, "mobile" to "13955556666", "province" to "浙江省", "city" to "杭州市",
        "county" to "滨江区", "address" to "$name 的家", "is_default" to default, "named" to "先生"
    ))

    /**
     * The [0, 1] check in listSetDefaultAndDelete assumes these rows come back in the order they
     * were inserted, 老家 then 公司.
     */
    private fun mine(user: Map<String, Any>) = store.where("addresses") { it["user_id"] == ShopTestData.id(user) }

    private fun manage(): AddressManageActivity = ShopTestData.openFromUserCenter(R.id.auauc_rll_item11)

    /**
     * indexOfFirst gives -1 when no address in the adapter has the name.
     */
    private fun AddressManageActivity.row(name: String, id: Int) =
        rowView(recycleView, mMBaseQuickAdapter.data.indexOfFirst { it.name == name }, id)

    @Test
    fun listSetDefaultAndDelete() {
        val rider = newRider()
        address(rider, "老家", 1)
        val office = address(rider, "公司", 0)
        val list = manage()
        // Both rows must be in the adapter before any row view is read.
        waitUntil(what = "the addresses") { list.mMBaseQuickAdapter.data.size == 2 }
        // The name cell shows the name and the mobile joined by three spaces.
        assertEquals("老家   13955556666", (list.row("老家", R.id.asiam_tv_name) as TextView).text.toString())
        assertEquals(View.VISIBLE, list.row("老家", R.id.asiam_rtv_default).visibility)
        assertEquals(View.GONE, list.row("公司", R.id.asiam_rtv_default).visibility)

        // Tapping 公司's unselected location mark makes it the default; the old default 老家 is then
        // cleared, which the next check sees as [0, 1].
        list.row("公司", R.id.asiam_rtv_loction_unselected).performClick()
        // office is the stored row itself, so this waits on the server's write rather than on the
        // screen.
        waitUntil(what = "the new default") { office["is_default"] == 1 }
        assertEquals(listOf(0, 1), mine(rider).map { it["is_default"] })
        // The marks change only after the list reloads, so the new default mark is waited for
        // separately.
        waitUntil(what = "the list reloaded") { list.row("公司", R.id.asiam_rtv_default).visibility == View.VISIBLE }
        assertEquals(View.GONE, list.row("老家", R.id.asiam_rtv_default).visibility)

        // Deleting first asks for confirmation; the newest dialog is that confirm dialog, and its
        // OK view sends the delete.
        list.row("老家", R.id.asiam_tv_location_delete).performClick()
        (ShadowDialog.getLatestDialog() as CenterTemplateDialog).okView().performClick()
        waitUntil(what = "the delete") { mine(rider).size == 1 }
        waitUntil(what = "the list") { list.mMBaseQuickAdapter.data.map { it.name } == listOf("公司") }
    }

    /**
     * EventBus calls onAddress for each ApiAddress posted while an instance is registered, keeping
     * the last one.
     */
    class Chosen {
        var address: ApiAddress? = null

        @Subscribe
        fun onAddress(address: ApiAddress) {
            this.address = address
        }
    }

    @Test
    fun chooseTheAddressOfAnOrder() {
        val rider = newRider()
        address(rider, "老家", 1)
        val office = address(rider, "公司", 0)
        // the order's confirm page opens the list in choose mode and takes the address it posts
        val center = ShopTestData.userCenter()
        // true opens the list in choose mode, where tapping a row picks the address and closes the
        // list.
        AddressManageActivity.goIntent(center, true)
        val list = ShopTestData.next<AddressManageActivity>(center)
        waitUntil(what = "the addresses") { list.mMBaseQuickAdapter.data.size == 2 }
        val chosen = Chosen()
        // Registered only around the tap and unregistered in finally; the asserts after it rely on
        // the post reaching Chosen during the click itself.
        EventBus.getDefault().register(chosen)
        try {
            list.row("公司", 0).performClick()
        } finally {
            EventBus.getDefault().unregister(chosen)
        }
        // The posted address carries the row's id as address_id and the stored county as district.
        assertEquals(ShopTestData.id(office), chosen.address?.address_id)
        assertEquals("滨江区", chosen.address?.district)
        assertTrue(list.isFinishing)
    }

    @Test
    fun addOneThenEditIt() {
        val rider = newRider()
        val list = manage()
        // With no addresses there is no row to wait for, so the end of the refresh marks the load.
        waitUntil(what = "the empty list") { !list.refreshWidget.isRefreshing }
        list.barRightText.performClick()
        val add = ShopTestData.next<AddEditAddressActivity>(list)
        assertEquals("新增收货地址", add.barTitle())

        // nothing typed: the name is asked for, then the phone; nothing is stored
        add.findViewById<View>(R.id.asaaea_rtv_summit).performClick()
        // Submit checks one field at a time and stops at the first empty one: the name, then, once
        // a name is set, the phone.
        assertEquals("填写名字", AppTestSupport.toast())
        add.findViewById<EditText>(R.id.asaaea_et_name).setText("赵六")
        add.findViewById<View>(R.id.asaaea_rtv_summit).performClick()
        assertEquals("填写手机", AppTestSupport.toast())

        add.findViewById<EditText>(R.id.asaaea_et_phone).setText("13812345678")
        add.findViewById<EditText>(R.id.asaaea_et_address_detail).setText("长安街1号")
        // The location row opens a picker dialog; tapping 选择 takes its current choice, shown
        // joined by dashes as 北京市-北京市-东城区.
        add.findViewById<View>(R.id.asaaea_rl_location).performClick()
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, "选择")
        assertEquals("北京市-北京市-东城区", add.findViewById<TextView>(R.id.asaaea_tv_location).text.toString())
        add.findViewById<View>(R.id.asaaea_iv_lady).performClick()
        add.findViewById<View>(R.id.asaaea_rtv_summit).performClick()
        waitUntil(what = "the new address") { add.isFinishing }
        // single() also proves the submit stored exactly one row; it is expected with 女士 from the
        // lady mark and is_default 1.
        val stored = mine(rider).single()
        assertEquals(listOf("赵六", "13812345678", "北京市", "北京市", "东城区", "长安街1号", "女士", 1),
            listOf("name", "mobile", "province", "city", "county", "address", "named", "is_default").map { stored[it] })
        waitUntil(what = "the list's reload") { list.mMBaseQuickAdapter.data.map { it.name } == listOf("赵六") }

        list.row("赵六", R.id.asiam_tv_location_edit).performClick()
        val edit = ShopTestData.next<AddEditAddressActivity>(list)
        // The edit form shows the stored location joined without dashes, unlike the add form right
        // after picking.
        assertEquals("北京市北京市东城区", edit.findViewById<TextView>(R.id.asaaea_tv_location).text.toString())
        edit.findViewById<EditText>(R.id.asaaea_et_name).setText("赵六六")
        // A seven-digit phone is refused with a toast, while the eleven-digit one after it passes.
        edit.findViewById<EditText>(R.id.asaaea_et_phone).setText("1381234")
        edit.findViewById<View>(R.id.asaaea_rtv_summit).performClick()
        assertEquals("请输入正确的手机号", AppTestSupport.toast())
        edit.findViewById<EditText>(R.id.asaaea_et_phone).setText("13812345679")
        edit.findViewById<View>(R.id.asaaea_rtv_summit).performClick()
        waitUntil(what = "the edit") { edit.isFinishing }
        // stored is the server's row, so it now shows the edit; the county stays as it was because
        // the location was not picked again.
        assertEquals(listOf("赵六六", "13812345679", "东城区"), listOf(stored["name"], stored["mobile"], stored["county"]))
        waitUntil(what = "the list's reload") { list.mMBaseQuickAdapter.data.map { it.name } == listOf("赵六六") }
    }

    /**
     * Walks the tree depth-first and clicks the first TextView whose whole text matches, then
     * settles with 50 so the click's effects run.
     */
    private fun clickText(root: View, text: String) {
        fun find(v: View): View? {
            if (v is TextView && v.text.toString() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        (find(root) ?: throw AssertionError("no \"$text\"")).performClick()
        AppTestSupport.settle(50)
    }
}
