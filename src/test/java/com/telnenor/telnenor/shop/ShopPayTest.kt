/*
 * Tests the cashier page against the in-memory store, whose maps the tests hold and read back
 * after the server changes them. unpaidOrder writes an order straight into the store. cashier
 * opens PayOrderActivity for that order from the main screen, and pay taps the pay button and lets
 * queued work run. Balance payment needs a pay password and enough money, so the tests walk the
 * wrong-password, no-password, short-balance and success cases. They then check that the two other
 * pay types change nothing.
 */
package com.telnenor.telnenor.shop

import android.view.View
import android.widget.TextView
import benben.server.Store
import com.telnenor.telnenor.AppTestSupport
import com.telnenor.telnenor.R
import com.telnenor.telnenor.ui.activity.MainActivity
import com.telnenor.telnenor.ui.activity.shop.MyOrderListActivity
import com.telnenor.telnenor.ui.activity.shop.PayOrderActivity
import com.telnenor.telnenor.ui.activity.shop.PaySuccessActivity
import com.telnenor.telnenor.ui.activity.shop.ShopSearchActivity
import com.telnenor.telnenor.ui.activity.user.UpdatePayPwdActivity
import com.telnenor.telnenor.ui.widget.PwdEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The cashier: paying from the wallet balance with the pay password; Alipay and WeChat stay unpaid; pay success. */
@RunWith(RobolectricTestRunner::class)
class ShopPayTest {

    /** An unpaid order of the user as the shop's order placing leaves it: goods x num plus freight. */
    private fun unpaidOrder(user: Map<String, Any>, price: String, num: Int, freight: String): MutableMap<String, Any> {
        // A fresh store id in the name keeps each call's goods apart.
        val goods = ShopFlow.newGoods("测试商品" + ShopFlow.store.newId(), price, stock = 10, freight = freight)
        // For example, 30.00 × 2 = 60.00 goods money; payable then adds freight, 60.00 + 8.00 =
        // 68.00. Both are written with two decimals.
        val money = price.toDouble() * num
        // nanoTime makes each order_sn unique. Status 0 is the unpaid state that the tests check
        // stays put on refusal.
        return ShopFlow.store.insert("orders", linkedMapOf<String, Any>(
            "user_id" to ShopFlow.id(user), "order_sn" to "SN" + System.nanoTime(), "order_type" to 3, "status" to 0, "store_id" to 1,
            "goods" to mutableListOf<Any>(linkedMapOf<String, Any>("goods_id" to ShopFlow.id(goods), "sku_id" to 0, "goods_name" to goods["name"]!!,
                "goods_thumb" to "", "sku_name" to "", "shop_price" to price, "num" to num, "activity_id" to 0)),
            "order_money" to "%.2f".format(money), "express_price" to freight, "coupon_id" to 0, "coupon_money" to "0.00",
            "payable_money" to "%.2f".format(money + freight.toDouble()), "remark" to "", "create_time" to ShopFlow.now(), "order_timeout" to 900
        ))
    }

    private fun cashier(order: Map<String, Any>): PayOrderActivity {
        val main = ShopFlow.mainScreen()
        // Passes the order number, the 900 timeout and the payable money, the same extras the
        // confirm page sends in ShopOrderTest.
        PayOrderActivity.goIntent(main, order["order_sn"].toString(), "900", order["payable_money"].toString())
        return AppTestSupport.nextActivity(main)
    }

    private fun PayOrderActivity.pay() {
        findViewById<View>(R.id.asapo_rtv_pay).performClick()
        AppTestSupport.settle(50)
    }

    @Test
    fun balancePaymentWithThePayPassword() {
        val user = ShopFlow.newRider(money = "100.00", payPassword = "123456")
        val order = unpaidOrder(user, "30.00", 2, "8.00")
        val pay = cashier(order)
        // This view shows the 68.00 payable passed in, not the rider's 100.00 wallet.
        assertEquals("68.00", pay.findViewById<TextView>(R.id.asapo_rtv_balance).text.toString())

        pay.pay()
        // With a password set and enough money, the pay tap opens the password dialog showing the
        // amount.
        AppTestSupport.waitUntil(what = "the pay password dialog") { pay.mRemainPwdDialog.isShowing }
        assertEquals("¥ 68.00", pay.mRemainPwdDialog.findViewById<TextView>(R.id.mdpp_tv_money).text.toString())

        // a wrong password shows the server's message and empties the field
        pay.mRemainPwdDialog.findViewById<PwdEditText>(R.id.mdpp_vcv_pwd).setText("111111")
        AppTestSupport.waitUntil(what = "the server's answer") { AppTestSupport.toast() == "支付密码错误" }
        // The field is read after a settle because it is emptied only once the answer is handled.
        AppTestSupport.settle(50)
        assertEquals("", pay.mRemainPwdDialog.findViewById<PwdEditText>(R.id.mdpp_vcv_pwd).text.toString())
        // order is the store's own map, so status 0 shows the server left it unpaid.
        assertEquals(0, order["status"])

        pay.mRemainPwdDialog.findViewById<PwdEditText>(R.id.mdpp_vcv_pwd).setText("123456")
        AppTestSupport.waitUntil(what = "the payment") { pay.isFinishing }
        // The wallet is left with 100.00 − 68.00 = 32.00. Status 1 and pay_type "balance" are
        // written on the same order map.
        assertEquals(listOf(1, "balance", "32.00"), listOf(order["status"], order["pay_type"], user["user_money"]))
        val success = AppTestSupport.nextActivity<PaySuccessActivity>(pay)
        assertEquals(order["order_sn"], success.mOrderSn)
        // the wallet's ledger has the payment
        assertTrue(ShopFlow.store.where("money_log") { Store.eq(it["user_id"], ShopFlow.id(user)) }.any { it["change_money"] == "-68.00" })

        // pay success: see the orders, or go on shopping from the main screen's search
        success.findViewById<View>(R.id.asaps_rtv_order).performClick()
        assertEquals(MyOrderListActivity::class.java.name, shadowOf(success).nextStartedActivity.component!!.className)
        success.findViewById<View>(R.id.asaps_rtv_see).performClick()
        // The see button starts two activities; List(2) takes both intents, and the set ignores
        // their order.
        val started = List(2) { shadowOf(success).nextStartedActivity.component!!.className }
        assertEquals(setOf(MainActivity::class.java.name, ShopSearchActivity::class.java.name), started.toSet())
    }

    @Test
    fun withoutAPayPasswordTheRiderSetsOneAndAShortBalanceIsRefused() {
        val user = ShopFlow.newRider(money = "10.00")
        val order = unpaidOrder(user, "30.00", 1, "0.00")
        var pay = cashier(order)
        pay.pay()
        // Without a pay password, the pay tap starts UpdatePayPwdActivity instead of showing the
        // dialog.
        AppTestSupport.waitUntil(what = "the set-password screen") { shadowOf(pay).peekNextStartedActivity() != null }
        assertEquals(UpdatePayPwdActivity::class.java.name, shadowOf(pay).nextStartedActivity.component!!.className)
        assertFalse(pay.mRemainPwdDialog.isShowing)

        // The hashed password is set straight on the user's map, and a new cashier is opened for
        // the same order.
        user["pay_password"] = ShopFlow.hash("123456")
        pay = cashier(order)
        pay.pay()
        // The 10.00 balance is below the 30.00 payable, so the pay is refused without opening the
        // dialog and the order stays unpaid.
        AppTestSupport.waitUntil(what = "the server's answer") { AppTestSupport.toast() == "余额不足" }
        assertFalse(pay.mRemainPwdDialog.isShowing)
        assertEquals(0, order["status"])
    }

    @Test
    fun alipayAndWechatLeaveTheOrderUnpaid() {
        val user = ShopFlow.newRider(money = "0.00")
        val order = unpaidOrder(user, "45.00", 1, "5.00")
        val pay = cashier(order)

        // Tapping each method's container sets mType: 1 for the Alipay one, 2 for the WeChat one.
        pay.findViewById<View>(R.id.asapo_fl_aliContainer).performClick()
        assertEquals(1, pay.mType)
        pay.pay()
        // Each pay gets 1_000 to settle. The order still at status 0, the page open and no
        // activity started show that neither method paid.
        AppTestSupport.settle(1_000)
        pay.findViewById<View>(R.id.asapo_fl_wechatContainer).performClick()
        assertEquals(2, pay.mType)
        pay.pay()
        AppTestSupport.settle(1_000)

        assertEquals(0, order["status"])
        assertFalse(pay.isFinishing)
        assertNull(shadowOf(pay).peekNextStartedActivity())
    }
}
