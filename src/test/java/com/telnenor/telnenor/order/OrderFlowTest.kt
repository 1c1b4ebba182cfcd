/*
 * Robolectric tests that take one shop order through its screens, using the server store that
 * ShopTestData fills. Each test inserts a rider and an order, opens the order list from the user
 * center at the tab for the order's state, and taps a row or a row button. It then works the
 * screen that opens and reads the server tables to check what was stored. The private helpers
 * carry the flow: orders picks the tab and waits for its rows, openRow taps a row and builds the
 * activity it started, pickImage answers an image picker request, and chooseInDialog taps a row of
 * the latest bottom dialog.
 */
package com.telnenor.telnenor.order

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.luck.picture.lib.entity.LocalMedia
import com.telnenor.motor_wrapper.ui.widget.CommonItemWidget
import com.telnenor.telnenor.AppTestSupport
import com.telnenor.telnenor.AppTestSupport.texts
import com.telnenor.telnenor.order.ShopTestData.waitUntil
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.local.OrderType
import com.telnenor.telnenor.order.ShopTestData.newGoods
import com.telnenor.telnenor.order.ShopTestData.newOrder
import com.telnenor.telnenor.order.ShopTestData.newRider
import com.telnenor.telnenor.order.ShopTestData.orderBySn
import com.telnenor.telnenor.order.ShopTestData.rowView
import com.telnenor.telnenor.order.ShopTestData.store
import com.telnenor.telnenor.ui.activity.shop.MyOrderListActivity
import com.telnenor.telnenor.ui.activity.shop.OrderAfterSaleActivity
import com.telnenor.telnenor.ui.activity.shop.OrderCancelActivity
import com.telnenor.telnenor.ui.activity.shop.OrderCommentActivity
import com.telnenor.telnenor.ui.activity.shop.OrderDetailActivity
import com.telnenor.telnenor.ui.activity.shop.ShopCommentListActivity
import com.telnenor.telnenor.ui.fragment.shop.MyOrderListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.Base64

/** One order: its detail, cancelling it, an after-sale request and a comment on its goods. */
@RunWith(RobolectricTestRunner::class)
class OrderFlowTest {

    /** The order list of type (from the user center's "all orders"), loaded with the rider's orders. */
    private fun orders(type: OrderType, count: Int): Pair<MyOrderListActivity, MyOrderListFragment> {
        // The list is opened the way the app reaches it, from the user center's all-orders entry,
        // and only then moved to the page for type.
        val list = ShopTestData.openFromUserCenter<MyOrderListActivity>(ShopTestData.ALL_ORDERS)
        (list.viewPage as ViewPager).currentItem = type.index
        // settle(100) gives the pager time to switch before the fragment is searched for, which is
        // picked by its mOrderType rather than by page position.
        AppTestSupport.settle(100)
        val page = ShopTestData.fragment<MyOrderListFragment>(list) { it.mOrderType == type }
        // Waits for exactly count rows; since this is ShopTestData's waitUntil, a timeout message
        // also carries the last toast.
        waitUntil(what = "the orders") { page.mMBaseQuickAdapter.data.size == count }
        return list to page
    }

    /**
     * Finds the row whose order_sn equals sn and taps it whole when id is 0, or its child id
     * otherwise; an sn with no row gives index -1, and rowView then fails with "no row -1".
     */
    private fun <T : Activity> openRow(list: MyOrderListActivity, page: MyOrderListFragment, sn: Any?, id: Int = 0): T {
        rowView(page.recycleView, page.mMBaseQuickAdapter.data.indexOfFirst { it.order_sn == sn }, id).performClick()
        // The activity the tap started is built through ShopTestData.next from the list activity.
        return ShopTestData.next(list)
    }

    /** Picks one image in the picker that the add tile of grid opens, as the picker would answer. */
    private fun pickImage(activity: Activity, grid: RecyclerView) {
        // Position 0 of the grid is tapped on its iv_pic view, which starts the picker for a
        // result; that request is taken so the answer goes back with the same intent.
        rowView(grid, 0, R.id.iv_pic).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        // The decoded bytes go into a temporary .png file whose path fills both LocalMedia path
        // fields, so the screen gets a real file to upload.
        val png = File.createTempFile("pick", ".png")
        png.writeBytes(Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="))
        val media = arrayListOf(LocalMedia(png.path, png.path, "image/png", 0, png.name))
        val data = Intent().putParcelableArrayListExtra("picture.result", media)
        // Delivers RESULT_OK with one LocalMedia under "picture.result", and settle(50) lets the
        // screen add it to its grid.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data)
        AppTestSupport.settle(50)
    }

    /** Chooses item position of the bottom list dialog that is showing. */
    private fun chooseInDialog(position: Int) {
        // Takes the dialog shown last and taps the whole row (id 0) at position in its list;
        // positions count from 0, so 1 is the second choice.
        val dialog = ShadowDialog.getLatestDialog()
        rowView(dialog.findViewById(R.id.wdbc_rv_recycleview), position, 0).performClick()
        AppTestSupport.settle(50)
    }

    @Test
    fun detailOfAnUnpaidOrder() {
        val rider = newRider()
        // num 2 of the default 99.00 goods gives order_money 198.00; adding express_price 10.00
        // gives payable_money 208.00, and these are the three amounts the detail must show.
        val order = newOrder(rider, 0, num = 2)
        val (list, page) = orders(OrderType.UNPAY_TYPE, 1)
        val detail: OrderDetailActivity = openRow(list, page, order["order_sn"])
        // The unpaid status name is what shows the detail has loaded.
        waitUntil(what = "the detail") { detail.findViewById<TextView>(R.id.asaod_tv_statusName).text.toString() == "等待买家付款中" }
        // settle(1200) lets more posted work run before every text of the window is collected.
        AppTestSupport.settle(1200)
        val shown = texts(detail.window.decorView)
        // The dump is only printed for reading the test output; no assertion uses it.
        println(AppTestSupport.dump(detail.window.decorView))
        // shown is passed as the message, so a failure lists every text that was on screen.
        assertTrue(shown.toString(), shown.containsAll(listOf(
            "王骑手 13911112222", "浙江省杭州市西湖区文三路100号", "防摔骑行手套", "XL 黑色", "x2",
            "商品总额", "￥198.00", "运费", "￥10.00", "合计：￥208.00", "请尽快发货", order["order_sn"], "取消订单", "去付款"
        )))
        // Only the ending is matched, which leaves free whatever the screen puts in front of it.
        assertTrue(shown.toString(), shown.any { it.endsWith("后未支付订单将自动取消") })
        // An unpaid order has no payment to show, so its paid block is GONE.
        assertEquals(View.GONE, detail.findViewById<View>(R.id.asaod_ll_paiedContainer).visibility)
    }

    /**
     * Cancels an unpaid order with the second reason and a note; the stored order gets status -1
     * and both texts, and the list and detail it came from reload.
     */
    @Test
    fun cancelWithAReasonAndANote() {
        val rider = newRider()
        val order = newOrder(rider, 0)
        val (list, page) = orders(OrderType.UNPAY_TYPE, 1)
        val detail: OrderDetailActivity = openRow(list, page, order["order_sn"])
        // btn1 reading "取消订单" shows that the detail has loaded as an unpaid order before it is
        // tapped.
        waitUntil(what = "the detail") { detail.findViewById<TextView>(R.id.asaod_riv_btn1).text.toString() == "取消订单" }
        detail.findViewById<View>(R.id.asaod_riv_btn1).performClick()
        val cancel = ShopTestData.next<OrderCancelActivity>(detail)
        val reason = cancel.findViewById<CommonItemWidget>(R.id.asaoc_ciw_reason)
        // Once the reasons arrive, the widget shows the first one; waiting for that text also
        // means the dialog will have choices.
        waitUntil(what = "the reasons") { reason.getRightTextView().text.toString() == "不想要了" }
        reason.performClick()
        chooseInDialog(1)
        assertEquals("拍错了/多拍了", reason.getRightTextView().text.toString())
        cancel.findViewById<EditText>(R.id.asaoc_et_content).setText("颜色选错了，重新下单")
        cancel.findViewById<View>(R.id.asaoc_rtv_summit).performClick()
        // Finishing is taken as the end of the request, so the stored order is read only after it.
        waitUntil(what = "the cancel") { cancel.isFinishing }

        val stored = orderBySn(order["order_sn"])
        // -1 is the cancelled status in the orders table.
        assertEquals(-1, stored["status"])
        assertEquals("拍错了/多拍了", stored["cancel_reason"])
        assertEquals("颜色选错了，重新下单", stored["cancel_remark"])
        // the list and the detail reload: the order is gone from the unpaid ones, the detail says cancelled
        waitUntil(what = "the list's reload") { page.mMBaseQuickAdapter.data.isEmpty() }
        waitUntil(what = "the detail's reload") { detail.findViewById<TextView>(R.id.asaod_tv_statusName).text.toString() == "订单已取消" }
    }

    /**
     * A paid order (status 1) is cancelled without picking a reason: 5.00 in the wallet plus the
     * 109.00 refund (99.00 goods + 10.00 freight) leaves user_money at 114.00, and one money_log
     * row records it.
     */
    @Test
    fun cancellingAPaidOrderRefundsTheBalance() {
        val rider = newRider(money = "5.00")
        val paid = newOrder(rider, 1)
        val (list, page) = orders(OrderType.UNSEND_TYPE, 1)
        val detail: OrderDetailActivity = openRow(list, page, paid["order_sn"])
        waitUntil(what = "the detail") { detail.findViewById<TextView>(R.id.asaod_tv_statusName).text.toString() == "订单已付款，等待卖家发货" }
        // newOrder gives every order of status 1 or more a pay_type of balance, so the detail
        // shows the balance payment method and 109.00 paid.
        assertTrue(texts(detail.window.decorView).containsAll(listOf("付款金额", "￥109.00", "付款方式", "余额支付")))
        detail.findViewById<View>(R.id.asaod_riv_btn1).performClick()
        val cancel = ShopTestData.next<OrderCancelActivity>(detail)
        // Here the reason list itself is awaited; the submit goes out with whatever reason the
        // screen holds untouched.
        waitUntil(what = "the reasons") { cancel.apiCancelReasonList.isNotEmpty() }
        cancel.findViewById<View>(R.id.asaoc_rtv_summit).performClick()
        waitUntil(what = "the cancel") { cancel.isFinishing }

        assertEquals(-1, orderBySn(paid["order_sn"])["status"])
        assertEquals("114.00", store.find("users", ShopTestData.id(rider))["user_money"])
        // single() fails on no rows or several, so exactly one log entry for the rider must exist.
        val log = store.where("money_log") { it["user_id"] == ShopTestData.id(rider) }.single()
        assertEquals(listOf("+109.00", "订单退款"), listOf(log["change_money"], log["change_type"]))
        waitUntil(what = "the detail's reload") { detail.findViewById<TextView>(R.id.asaod_tv_statusName).text.toString() == "订单已取消" }
    }

    /**
     * Files an after-sale request from the row of a paid order for two pairs of gloves, with the
     * second type, the fourth reason, one picked image and a text that must pass the 2 to 256
     * length check.
     */
    @Test
    fun afterSaleWithTypeReasonTextAndAnImage() {
        val rider = newRider()
        val order = newOrder(rider, 1, num = 2)
        val (list, page) = orders(OrderType.UNSEND_TYPE, 1)
        // btn1 on a paid order's row opens the after-sale screen directly, not the detail.
        val sale: OrderAfterSaleActivity = openRow(list, page, order["order_sn"], R.id.asifmol_riv_btn1)
        val reason = sale.findViewById<CommonItemWidget>(R.id.asaoas_ciw_sellReason)
        waitUntil(what = "the reasons") { sale.apiCancelReasonList.isNotEmpty() }
        assertTrue(texts(sale.window.decorView).containsAll(listOf("防摔骑行手套", "￥99.00", "x2")))
        // untouched, the type shows the first choice, the one a request without a choice sends
        assertEquals("退货", sale.findViewById<CommonItemWidget>(R.id.asaoas_ciw_sellType).getRightTextView().text.toString())

        sale.findViewById<View>(R.id.asaoas_ciw_sellType).performClick()
        // Dialog position 1 is stored below as refund_type 2.
        chooseInDialog(1)
        reason.performClick()
        chooseInDialog(3)
        assertEquals("商品质量问题", reason.getRightTextView().text.toString())
        pickImage(sale, sale.findViewById(R.id.asaoas_rv_recycle))
        // One pick leaves two entries in mShopImageBeans, while the stored request below holds one
        // picture.
        assertEquals(2, sale.mShopImageBeans.size)

        // a text of one letter is refused by the screen
        sale.findViewById<EditText>(R.id.asaoas_et_content).setText("坏")
        sale.findViewById<View>(R.id.asaoas_rtv_summit).performClick()
        waitUntil(what = "the refusal") { AppTestSupport.toast() == "请输入评价文字，文字限制：2~256个字" }
        // The refusal comes before any request, so no after_sales row exists for the order.
        assertTrue(store.where("after_sales") { it["order_sn"] == order["order_sn"] }.isEmpty())

        sale.findViewById<EditText>(R.id.asaoas_et_content).setText("手套缝线开了，申请退货退款")
        sale.findViewById<View>(R.id.asaoas_rtv_summit).performClick()
        waitUntil(what = "the request") { sale.isFinishing }
        val request = store.where("after_sales") { it["order_sn"] == order["order_sn"] }.single()
        assertEquals(2, request["refund_type"])
        assertEquals("商品质量问题", request["refund_reason"])
        assertEquals("手套缝线开了，申请退货退款", request["refund_content"])
        // 198.00 is order_money, 99.00 x 2, without the 10.00 freight that payable_money 208.00
        // includes.
        assertEquals("198.00", request["refund_require_money"])
        val pictures = request["refund_picture"] as List<*>
        assertEquals(1, pictures.size)
        // The stored picture starts with "server:/files/", which means the image was uploaded and
        // the server's form is kept instead of the local temp path.
        assertTrue(pictures[0].toString().startsWith("server:/files/"))
        @Suppress("UNCHECKED_CAST")
        val line = (orderBySn(order["order_sn"])["goods"] as List<Map<String, Any>>)[0]
        assertEquals(1, line["refund_status"])
    }

    /**
     * Comments on a received order (status 3) for goods of its own, with 4 stars, one image and a
     * text; the comment carries the rider's nickname, the order moves to status 4 and the goods'
     * comment list shows the comment.
     */
    @Test
    fun commentOnReceivedGoodsWithStarsTextAndAnImage() {
        val rider = newRider(nickname = "评价骑手")
        val goods = newGoods("碳纤维头盔", "680.00")
        val order = newOrder(rider, 3, goods = goods)
        val (list, page) = orders(OrderType.FINISH_TYPE, 1)
        // btn2 on a received order's row opens the comment screen for its one goods line.
        val comment: OrderCommentActivity = openRow(list, page, order["order_sn"], R.id.asifmol_riv_btn2)
        assertEquals("碳纤维头盔", comment.findViewById<TextView>(R.id.asaoc_tv_name).text.toString())

        // The rating is set on the RatingBar directly; it is stored as the string "4".
        comment.findViewById<android.widget.RatingBar>(R.id.asaoc_arb_star).rating = 4f
        pickImage(comment, comment.findViewById(R.id.asaoc_rv_recycleView))
        comment.findViewById<View>(R.id.asaoc_rtv_summit).performClick()
        // Stars and an image without text are refused with the same length message as the
        // after-sale screen.
        waitUntil(what = "the refusal") { AppTestSupport.toast() == "请输入评价文字，文字限制：2~256个字" }
        comment.findViewById<EditText>(R.id.asaoc_et_content).setText("做工扎实，戴着很舒服")
        // With anonymous left unchecked, the stored comment is expected to carry the rider's
        // nickname.
        assertFalse(comment.findViewById<CheckBox>(R.id.asaoc_cb_anonymous).isChecked)
        comment.findViewById<View>(R.id.asaoc_rtv_summit).performClick()
        waitUntil(what = "the comment") { comment.isFinishing }

        val stored = store.where("goods_comments") { it["order_sn"] == order["order_sn"] }.single()
        assertEquals(ShopTestData.id(goods), stored["goods_id"])
        assertEquals("4", stored["star"])
        assertEquals("做工扎实，戴着很舒服", stored["content"])
        assertEquals("评价骑手", stored["user_nickname"])
        assertEquals(1, (stored["thumb"] as List<*>).size)
        assertEquals(4, orderBySn(order["order_sn"])["status"])
        // the list reloads: the order is finished now
        waitUntil(what = "the list's reload") { page.mMBaseQuickAdapter.data.single().status == 4 }

        // the comment is among the goods' comments
        ShopCommentListActivity.goIntent(list, ShopTestData.id(goods))
        val comments = ShopTestData.next<ShopCommentListActivity>(list)
        // Only this test's newly made goods has this comment, so exactly one row is expected.
        waitUntil(what = "the goods' comments") { comments.mMBaseQuickAdapter.data.size == 1 }
        assertTrue(texts(comments.recycleView).toString(), texts(comments.recycleView).containsAll(listOf("评价骑手", "做工扎实，戴着很舒服")))
    }
}
