/*
 * Checks the order confirmation page and order placing against the in-memory store behind the test
 * server. confirmFromCart goes from the main screen to the cart, selects all, taps settlement and
 * returns the confirm page, waiting at each asynchronous step. remark fills one store's remark
 * field. The first test seeds an address, a coupon and cart lines from two stores, then checks the
 * shown totals, the two orders written, the emptied cart and the cashier intent. The second
 * removes the address after the page has loaded and checks that nothing is placed.
 */
package com.telnenor.telnenor.shop

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import com.telnenor.telnenor.AppTestSupport
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.local.ShopType
import com.telnenor.telnenor.ui.activity.shop.PayOrderActivity
import com.telnenor.telnenor.ui.activity.shop.RealConfirmOrderActivity
import com.telnenor.telnenor.ui.activity.shop.ShopCartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Confirming an order (address, coupon, a remark per store) and placing it. */
@RunWith(RobolectricTestRunner::class)
class ShopOrderTest {

    /**
     * Settlement only starts the confirm page once the cart's data are in and the footer's
     * select-all box is checked.
     */
    private fun confirmFromCart(): RealConfirmOrderActivity {
        val main = ShopFlow.mainScreen()
        ShopCartActivity.goIntent(main)
        val cart = AppTestSupport.nextActivity<ShopCartActivity>(main)
        AppTestSupport.waitUntil(what = "the cart") { cart.mMBaseQuickAdapter.data.isNotEmpty() }
        cart.mFooterWidget.findViewById<CheckBox>(R.id.asbasc_cb_all).isChecked = true
        cart.mFooterWidget.findViewById<View>(R.id.asbasc_tv_settlement).performClick()
        // peekNextStartedActivity leaves the intent queued, so nextActivity can still take it on
        // the next line.
        AppTestSupport.waitUntil(what = "the confirm page") { shadowOf(cart).peekNextStartedActivity() != null }
        return AppTestSupport.nextActivity(cart)
    }

    /** Types the remark of the store's footer row, as a rider does (the field focused first). */
    private fun RealConfirmOrderActivity.remark(storeName: String, text: String) {
        // Each store has a footer row (isItem false) that holds its remark field. The row is found
        // by store name and shifted by the header count to a RecyclerView position.
        val position = mMBaseQuickAdapter.data.indexOfFirst { !it.isItem && it.footer.store_name == storeName }
        val field = ShopFlow.rowView(recycleView, position + mMBaseQuickAdapter.headerLayoutCount, R.id.asfaco_et_message) as EditText
        field.requestFocus()
        // The focus listener is called directly with hasFocus true, so the row's focus handling
        // has run before the text is set.
        field.onFocusChangeListener.onFocusChange(field, true)
        field.setText(text)
    }

    @Test
    fun cartOrderOfTwoStoresGetsTheBestCouponAndEachStoresRemark() {
        val user = ShopFlow.newRider()
        ShopFlow.newAddress(user, "王骑手", "文三路100号")
        // Gives the rider coupon 1; the assertions below expect it to take 10.00 off.
        ShopFlow.store.insert("user_coupons", linkedMapOf<String, Any>("user_id" to ShopFlow.id(user), "coupon_id" to 1, "create_time" to ShopFlow.now()))
        val seat = ShopFlow.newGoods("真皮坐垫", "100.00", storeId = 1)
        // The mirror comes from a second store with its own 8.00 freight, so placing must split
        // into two orders.
        val mirror = ShopFlow.newGoods("后视镜一对", "30.00", storeId = 2, freight = "8.00")
        for ((goods, num) in listOf(seat to 1, mirror to 2)) {
            ShopFlow.store.insert("carts", linkedMapOf<String, Any>("user_id" to ShopFlow.id(user), "goods_id" to ShopFlow.id(goods), "sku_id" to 0, "num" to num, "store_id" to goods["store_id"]!!))
        }
        val confirm = confirmFromCart()
        val shown = ShopFlow.screenTexts(confirm) + ShopFlow.listTexts(confirm.recycleView)
        // Goods 100.00 × 1 + 30.00 × 2 = 160.00 and freight is 8.00. With the 10.00 coupon,
        // payable is 160.00 − 10.00 + 8.00 = 158.00; "x2" is the mirror's quantity.
        for (text in listOf("王骑手 13911112222", "真皮坐垫", "后视镜一对", "x2", "￥160.00", "￥8.00", "￥10.00", "￥158.00")) {
            assertTrue("$text in $shown", shown.contains(text))
        }

        confirm.remark("奔奔官方旗舰店", "坐垫要黑色")
        confirm.remark("骑士装备专营店", "周末送货")
        confirm.findViewById<View>(R.id.asaco_tv_postOrder).performClick()
        AppTestSupport.waitUntil(what = "the cashier") { shadowOf(confirm).peekNextStartedActivity() != null }

        // The orders are keyed by store id; store_id comes back as a Number, so it is converted to
        // Int.
        val orders = ShopFlow.ordersOf(user).associateBy { (it["store_id"] as Number).toInt() }
        assertEquals(2, orders.size)
        // The coupon lands on store 1's order: 100.00 − 10.00 = 90.00. Status 0 is the unpaid
        // state that ShopPayTest moves to 1 on payment.
        assertEquals(listOf("100.00", "10.00", "0.00", "90.00", "坐垫要黑色", 0),
            listOf("order_money", "coupon_money", "express_price", "payable_money", "remark", "status").map { orders[1]!![it] })
        // Store 2 gets no coupon: 30.00 × 2 = 60.00, plus 8.00 freight, gives 68.00.
        assertEquals(listOf("60.00", "0.00", "8.00", "68.00", "周末送货", 0),
            listOf("order_money", "coupon_money", "express_price", "payable_money", "remark", "status").map { orders[2]!![it] })
        // the ordered lines left the cart
        assertTrue(ShopFlow.cartOf(user).isEmpty())

        val cashier = shadowOf(confirm).nextStartedActivity
        assertEquals(PayOrderActivity::class.java.name, cashier.component!!.className)
        // KEY_ID joins both order numbers with commas in no fixed order, so the test compares them
        // as a set.
        assertEquals(setOf(orders[1]!!["order_sn"], orders[2]!!["order_sn"]), cashier.getStringExtra("KEY_ID")!!.split(",").toSet())
        // The amount is the two orders' sum, 90.00 + 68.00 = 158.00; time is the orders' 900
        // timeout.
        assertEquals("158.00", cashier.getStringExtra("KEY_VALUES1"))
        assertEquals("900", cashier.getStringExtra("time"))
    }

    @Test
    fun placingFailsWhenTheAddressIsGone() {
        val user = ShopFlow.newRider()
        val address = ShopFlow.newAddress(user, "王骑手", "文三路100号")
        ShopFlow.newGoods("手机支架", "49.00").also {
            ShopFlow.store.insert("carts", linkedMapOf<String, Any>("user_id" to ShopFlow.id(user), "goods_id" to ShopFlow.id(it), "sku_id" to 0, "num" to 1, "store_id" to 1))
        }
        val confirm = confirmFromCart()
        // Removes, by identity, the very map that newAddress returned. The page has already loaded
        // the address, so only the check at placing can refuse it.
        ShopFlow.store.remove("addresses") { it === address }
        confirm.findViewById<View>(R.id.asaco_tv_postOrder).performClick()
        AppTestSupport.waitUntil(what = "the server's answer") { AppTestSupport.toast() == "请选择收货地址" }
        assertTrue(ShopFlow.ordersOf(user).isEmpty())
        assertEquals(null, shadowOf(confirm).peekNextStartedActivity())
        // After the refusal, the wrapper still holds VIP_TYPE for this cart order.
        assertEquals(ShopType.VIP_TYPE, confirm.mLocalPreRealOrderWrapper.shopType)
    }
}
