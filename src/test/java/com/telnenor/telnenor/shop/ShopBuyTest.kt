/*
 * Exercises the goods detail's buying paths. Each test signs in a fresh rider and opens goods 1 or
 * 3 at the VIP price type. It then drives the spec dialog that the bottom buttons open, using the
 * pick, bottom and dialogView helpers. Results are checked on the screen, through toasts, and in
 * the server's carts and orders tables. A spec must be picked in every group before the dialog's
 * buy button acts. The address comes from the detail's own load, so adding one later needs a
 * refresh.
 */
package com.telnenor.telnenor.shop

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telnenor.telnenor.AppTestSupport
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.local.ShopType
import com.telnenor.telnenor.ui.activity.shop.RealConfirmOrderActivity
import com.telnenor.telnenor.ui.activity.shop.ShopCartActivity
import com.telnenor.telnenor.ui.activity.shop.ShopDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Choosing spec and quantity on the goods detail; add to cart, buy now, buy a bundle, pick the address. */
@RunWith(RobolectricTestRunner::class)
class ShopBuyTest {

    /**
     * A view of the bottom bar, which is a separate widget and not found through the activity's
     * own views.
     */
    private fun ShopDetailActivity.bottom(id: Int) = mBottomWidget.findViewById<View>(id)

    /** Taps the value of the spec group on the open spec dialog. */
    private fun ShopDetailActivity.pick(group: Int, value: Int) {
        // Spec groups are rows of the dialog's outer list. Each group row holds its own list of
        // values, and value is an adapter position within that inner list.
        val groups = mCategoryDialog.findViewById<RecyclerView>(R.id.asdc_rv_recycle)
        val values = ShopFlow.rowView(groups, group, R.id.ashdc_rv_reycyle) as RecyclerView
        ShopFlow.rowView(values, value).performClick()
    }

    private fun ShopDetailActivity.dialogView(id: Int) = mCategoryDialog.findViewById<View>(id)

    @Test
    fun chosenSpecAndQuantityGoIntoTheCart() {
        val user = ShopFlow.newRider()
        ShopFlow.newAddress(user, "王骑手", "文三路100号")
        val detail = ShopFlow.detail(1, ShopType.VIP_TYPE)
        // For goods 1 at the VIP type, the single-buy button reads "add to cart".
        assertEquals("加入购物车", (detail.bottom(R.id.asbad_rtv_singlBuy) as TextView).text.toString())

        detail.bottom(R.id.asbad_rtv_singlBuy).performClick()
        assertTrue(detail.mCategoryDialog.isShowing)
        detail.pick(0, 0)
        detail.pick(1, 1)
        // Group 0 value 0 and group 1 value 1 make the 黑色 L spec, and its own stock (5) replaces
        // the goods' stock.
        assertEquals("已选：黑色 L", (detail.dialogView(R.id.asdc_tv_choosed) as TextView).text.toString())
        assertEquals("库存：5", (detail.dialogView(R.id.asdc_tv_storeNum) as TextView).text.toString())
        detail.dialogView(R.id.asdc_iv_add).performClick()
        // The quantity starts at 1, so one tap on plus gives 2.
        assertEquals("2", (detail.dialogView(R.id.asdc_tv_amount) as TextView).text.toString())
        detail.dialogView(R.id.asdc_rtv_buy).performClick()

        AppTestSupport.waitUntil(what = "the cart line") { ShopFlow.cartOf(user).isNotEmpty() }
        val line = ShopFlow.cartOf(user).single()
        // The cart line holds goods 1, the sku of the chosen spec (202), and quantity 2.
        assertEquals(listOf(1, 202, 2), listOf(line["goods_id"], line["sku_id"], line["num"]).map { (it as Number).toInt() })
        AppTestSupport.waitUntil(what = "the dialog to close") { !detail.mCategoryDialog.isShowing }
    }

    @Test
    fun buyingIsRefusedWithoutSpecAddressOrEnoughStock() {
        val user = ShopFlow.newRider()
        val detail = ShopFlow.detail(1, ShopType.VIP_TYPE)

        // First refusal: the buy button in the dialog is tapped with no spec picked.
        detail.bottom(R.id.asbad_rtv_groupBuy).performClick()
        detail.dialogView(R.id.asdc_rtv_buy).performClick()
        assertEquals("请先选择规格", AppTestSupport.toast())

        detail.bottom(R.id.asbad_rtv_groupBuy).performClick()
        detail.pick(0, 0)
        detail.pick(1, 1)
        detail.dialogView(R.id.asdc_rtv_buy).performClick()
        // Second refusal: the spec is picked, but the rider has no address yet.
        assertEquals("请先选择收货地址", AppTestSupport.toast())

        ShopFlow.newAddress(user, "王骑手", "文三路100号")
        // The detail reads the rider's address only when it loads, so the address added above
        // shows only after a refresh.
        detail.refreshWidget.autoRefresh()
        AppTestSupport.waitUntil(what = "the address") { detail.mShopDetailPostData.apiAddress != null }
        detail.bottom(R.id.asbad_rtv_groupBuy).performClick()
        // Five taps on plus, from a starting quantity of 1, go past the 5 in stock that this spec
        // showed in the cart test.
        repeat(5) { detail.dialogView(R.id.asdc_iv_add).performClick() }
        detail.dialogView(R.id.asdc_rtv_buy).performClick()
        assertEquals("购买数量大于可用库存", AppTestSupport.toast())
        // None of the refusals created an order.
        assertTrue(ShopFlow.ordersOf(user).isEmpty())
    }

    @Test
    fun buyNowToAPickedAddressOpensTheConfirmedOrder() {
        val user = ShopFlow.newRider()
        ShopFlow.newAddress(user, "王骑手", "文三路100号")
        val other = ShopFlow.newAddress(user, "李骑手", "莫干山路8号", default = false)
        val detail = ShopFlow.detail(1, ShopType.VIP_TYPE)
        // The default address is shown first, not the one added with default = false.
        assertEquals("文三路100号", detail.findViewById<TextView>(R.id.asad_tv_address).text.toString())

        // the address row lists the rider's addresses; a tap picks one
        detail.findViewById<View>(R.id.asad_fl_addressContainer).performClick()
        AppTestSupport.waitUntil(what = "the addresses") { detail.mAddressDialog.mAdapter.data.size == 2 }
        val list = detail.mAddressDialog.findViewById<RecyclerView>(R.id.asa_rv_recycle)
        // The dialog lists addresses in the server's order, so the row is found by address id and
        // not assumed.
        val row = detail.mAddressDialog.mAdapter.data.indexOfFirst { it.address_id == ShopFlow.id(other) }
        ShopFlow.rowView(list, row).performClick()
        assertEquals("莫干山路8号", detail.findViewById<TextView>(R.id.asad_tv_address).text.toString())

        detail.bottom(R.id.asbad_rtv_groupBuy).performClick()
        // Group 0 value 1 with group 1 value 0 is a different spec from the cart test, and it is
        // stored as sku 203.
        detail.pick(0, 1)
        detail.pick(1, 0)
        detail.dialogView(R.id.asdc_rtv_buy).performClick()
        AppTestSupport.waitUntil(what = "the confirm page") { shadowOf(detail).peekNextStartedActivity() != null }
        val confirm = AppTestSupport.nextActivity<RealConfirmOrderActivity>(detail)
        val shown = ShopFlow.screenTexts(confirm) + ShopFlow.listTexts(confirm.recycleView)
        // The confirm page shows the picked address, not the default, together with the goods, its
        // price of 619.00 and a quantity of 1.
        for (text in listOf("李骑手 13911112222", "浙江省杭州市西湖区莫干山路8号", "奔奔AR-1全盔 四季通用", "￥619.00", "x1")) {
            assertTrue("$text in $shown", shown.contains(text))
        }
        assertEquals(203, confirm.mLocalPreRealOrderWrapper.apiFinalPrePostOrder.goods[0].goodslist[0].sku_id)
    }

    @Test
    fun boughtTogetherBundleGoesIntoTheCart() {
        val user = ShopFlow.newRider()
        val detail = ShopFlow.detail(3, ShopType.VIP_TYPE)
        // Goods 3 is bought together with these two goods. The bundle lists only those two, not
        // goods 3 itself.
        assertEquals(listOf("碳纤维护壳骑行手套", "全合成摩托车机油 1L"), detail.mGroupAdapter.data.map { it.name })
        assertEquals("总价：￥208.0", detail.findViewById<TextView>(R.id.asad_tv_groupSum).text.toString())
        // a tap leaves out only the goods tapped, and a second tap takes it back
        ShopFlow.rowView(detail.findViewById(R.id.asad_rv_group), 0).performClick()
        // Leaving out the first goods drops the total from 208.0 to 79.0, so the first goods
        // counts 129.0 in the bundle.
        assertEquals("总价：￥79.0", detail.findViewById<TextView>(R.id.asad_tv_groupSum).text.toString())
        assertEquals("购买此商品组合（共1件）", detail.findViewById<TextView>(R.id.asad_rtv_goGroup).text.toString())
        ShopFlow.rowView(detail.findViewById(R.id.asad_rv_group), 0).performClick()
        assertEquals("购买此商品组合（共2件）", detail.findViewById<TextView>(R.id.asad_rtv_goGroup).text.toString())

        detail.findViewById<View>(R.id.asad_rtv_goGroup).performClick()
        AppTestSupport.waitUntil(what = "the cart") { shadowOf(detail).peekNextStartedActivity() != null }
        assertEquals(ShopCartActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
        // The cart gets exactly the two bundled goods, ids 4 and 6.
        assertEquals(setOf(4, 6), ShopFlow.cartOf(user).map { (it["goods_id"] as Number).toInt() }.toSet())
    }
}
