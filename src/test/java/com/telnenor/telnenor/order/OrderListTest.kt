/*
 * Robolectric tests of the order list reached from the user center. A rider gets orders in states
 * 0 to 3, and the tests check which tab lists which order and what each row button does. tab moves
 * the pager to a type's page and returns the fragment for that type. rows reads the open
 * fragment's adapter. button lays out the recycler on every call before it looks up a row's
 * button, so after a reload it must be called again to get the current view.
 */
package com.telnenor.telnenor.order

import android.app.Activity
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.ruffian.library.widget.RTextView
import com.telnenor.motor_wrapper.ui.dialog.CenterTemplateDialog
import com.telnenor.telnenor.AppTestSupport
import com.telnenor.telnenor.AppTestSupport.texts
import com.telnenor.telnenor.order.ShopTestData.waitUntil
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.local.OrderType
import com.telnenor.telnenor.order.ShopTestData.newOrder
import com.telnenor.telnenor.order.ShopTestData.newRider
import com.telnenor.telnenor.order.ShopTestData.orderBySn
import com.telnenor.telnenor.order.ShopTestData.rowView
import com.telnenor.telnenor.ui.activity.shop.MyOrderListActivity
import com.telnenor.telnenor.ui.activity.shop.OrderAfterSaleActivity
import com.telnenor.telnenor.ui.activity.shop.OrderCancelActivity
import com.telnenor.telnenor.ui.activity.shop.OrderCommentActivity
import com.telnenor.telnenor.ui.activity.shop.OrderLogisticsActivity
import com.telnenor.telnenor.ui.activity.shop.PayOrderActivity
import com.telnenor.telnenor.ui.fragment.shop.MyOrderListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** My orders: the list of each state, reached from the user center, and what each row's buttons do. */
@RunWith(RobolectricTestRunner::class)
class OrderListTest {

    private fun tab(list: MyOrderListActivity, type: OrderType): MyOrderListFragment {
        (list.viewPage as ViewPager).currentItem = type.index
        // Settling after the page switch gives the pager time before the fragment is picked by
        // mOrderType.
        AppTestSupport.settle(100)
        return ShopTestData.fragment(list) { it.mOrderType == type }
    }

    /**
     * The order_sn of each loaded row, in adapter order.
     */
    private fun MyOrderListFragment.rows() = mMBaseQuickAdapter.data.map { it.order_sn }

    /**
     * Looks the row up by its current adapter index for sn, so a row that moved after a reload is
     * still found; the cast fails if id is not an RTextView.
     */
    private fun MyOrderListFragment.button(sn: String, id: Int): RTextView =
        rowView(recycleView, mMBaseQuickAdapter.data.indexOfFirst { it.order_sn == sn }, id) as RTextView

    @Test
    fun eachStateListsItsOrders() {
        // newOrder makes its default goods on each call, so every order has its own goods and
        // store.
        val rider = newRider()
        val unpaid = newOrder(rider, 0)
        val paid = newOrder(rider, 1)
        val shipped = newOrder(rider, 2)
        val received = newOrder(rider, 3, num = 2)
        val list = ShopTestData.openFromUserCenter<MyOrderListActivity>(ShopTestData.ALL_ORDERS)

        val all = tab(list, OrderType.ALL_TYPE)
        waitUntil(what = "all orders") { all.mMBaseQuickAdapter.data.size == 4 }
        // Gathers every text of the four rows into one list, so the order of the rows does not
        // matter.
        val shown = (0 until 4).flatMap { texts(rowView(all.recycleView, it, 0)) }
        // 99.00 and x2 come from the received order's num 2 of the 99.00 goods, and the four
        // status labels show one row per state.
        assertTrue(shown.toString(), shown.containsAll(listOf("订单编号：${received["order_sn"]}", "待评价", "待收货", "待发货", "待付款", "防摔骑行手套", "XL 黑色", "99.00", "x2")))

        // Each state tab must hold exactly its one order, which shows both that the order is
        // listed and that the other three are left out.
        val byState = mapOf(OrderType.UNPAY_TYPE to unpaid, OrderType.UNSEND_TYPE to paid, OrderType.UNRECEIVE_TYPE to shipped, OrderType.FINISH_TYPE to received)
        for ((type, order) in byState) {
            val page = tab(list, type)
            // type.title names the wait in a timeout message.
            waitUntil(what = type.title) { page.rows() == listOf(order["order_sn"]) }
        }
    }

    /**
     * One order in each state; btn1 and btn2 carry different labels and open different screens
     * depending on the row's state.
     */
    @Test
    fun rowButtonsRemindReceiveAndOpenTheirScreens() {
        val rider = newRider()
        val unpaid = newOrder(rider, 0)
        val paid = newOrder(rider, 1)
        val shipped = newOrder(rider, 2)
        val received = newOrder(rider, 3)
        val list = ShopTestData.openFromUserCenter<MyOrderListActivity>(ShopTestData.ALL_ORDERS)
        val all = tab(list, OrderType.ALL_TYPE)
        waitUntil(what = "all orders") { all.mMBaseQuickAdapter.data.size == 4 }

        // a paid order: remind the seller once; a second reminder is refused by the server
        val remind = all.button(paid["order_sn"] as String, R.id.asifmol_riv_btn2)
        assertEquals("提醒发货", remind.text.toString())
        remind.performClick()
        waitUntil(what = "the reminder") { AppTestSupport.toast() == "提醒收货成功！" }
        // The reminder leaves remind_time on the stored order.
        assertTrue(orderBySn(paid["order_sn"]).containsKey("remind_time"))
        // the row is laid out again since (the screen shows fewer rows): its button is looked up afresh
        all.button(paid["order_sn"] as String, R.id.asifmol_riv_btn2).performClick()
        // The second reminder is refused; only the start of the toast is fixed.
        waitUntil(what = "the refusal") { AppTestSupport.toast()?.startsWith("已提醒过卖家") == true }

        // a shipped order: confirm receipt in the dialog; the list reloads with it to comment on
        all.button(shipped["order_sn"] as String, R.id.asifmol_riv_btn2).performClick()
        // Confirming receipt goes through a CenterTemplateDialog, whose ok view sends the request.
        val dialog = ShadowDialog.getLatestDialog() as CenterTemplateDialog
        assertEquals("确认收货吗？", dialog.contentView().text.toString())
        dialog.okView().performClick()
        // The stored status goes from 2 to 3, and then the list reloads with the new status.
        waitUntil(what = "the receipt") { orderBySn(shipped["order_sn"])["status"] == 3 }
        waitUntil(what = "the reload") { all.mMBaseQuickAdapter.data.first { it.order_sn == shipped["order_sn"] }.status == 3 }

        // Checks the label of a row button, taps it and builds the activity it started from the
        // list.
        fun opens(sn: Any?, id: Int, label: String): Activity {
            val button = all.button(sn as String, id)
            assertEquals(label, button.text.toString())
            button.performClick()
            return ShopTestData.next(list)
        }
        // After receipt, the order that was shipped (now status 3) offers the comment button like
        // the received one.
        assertTrue(opens(shipped["order_sn"], R.id.asifmol_riv_btn2, "评价") is OrderCommentActivity)
        assertTrue(opens(unpaid["order_sn"], R.id.asifmol_riv_btn1, "取消订单") is OrderCancelActivity)
        val pay = opens(unpaid["order_sn"], R.id.asifmol_riv_btn2, "去支付")
        assertTrue(pay is PayOrderActivity)
        // The pay screen gets the order's sn under KEY_ID.
        assertEquals(unpaid["order_sn"], pay.intent.getStringExtra("KEY_ID"))
        assertTrue(opens(paid["order_sn"], R.id.asifmol_riv_btn1, "申请售后") is OrderAfterSaleActivity)
        // The comment screen keeps the order's sn in mLocalCommentMix.
        assertEquals(received["order_sn"], (opens(received["order_sn"], R.id.asifmol_riv_btn2, "评价") as OrderCommentActivity).mLocalCommentMix.orderSn)
    }

    @Test
    fun logisticsPageOfAShippedOrder() {
        val rider = newRider()
        val shipped = newOrder(rider, 2)
        val center = ShopTestData.userCenter()
        // Here the list is opened from the user center's to-receive entry instead of all orders.
        val list: MyOrderListActivity = ShopTestData.open(center, center.findViewById(R.id.auauc_rll_myOrderUnreceiveContainer))
        val page = tab(list, OrderType.UNRECEIVE_TYPE)
        waitUntil(what = "the shipped order") { page.rows() == listOf(shipped["order_sn"]) }
        page.button(shipped["order_sn"] as String, R.id.asifmol_riv_btn1).performClick()
        val logistics = ShopTestData.next<OrderLogisticsActivity>(list)
        // The logistics screen receives the order's sn.
        assertEquals(shipped["order_sn"], logistics.mOrderSn)
        val shown = texts(logistics.window.decorView)
        assertTrue(shown.toString(), shown.contains("物流信息"))
        // The dump is only printed for reading the test output.
        println(AppTestSupport.dump(logistics.window.decorView))
    }
}
