/*
 * Tests the cart screen against lines written straight into the server's carts table. openCart
 * starts the cart from a fresh main screen and waits for its first load. The row helper maps a
 * goods name to its data index among real goods rows, and tap turns that index into an adapter
 * position and taps a view in the row. The total is read from the footer widget, which also holds
 * the settle and delete button and the select-all box. The tests check the refusals made through
 * toasts and dialogs, and the rows the server keeps after each action.
 */
package com.telnenor.telnenor.shop

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.telnenor.telnenor.AppTestSupport
import com.telnenor.telnenor.R
import com.telnenor.telnenor.ui.activity.shop.RealConfirmOrderActivity
import com.telnenor.telnenor.ui.activity.shop.ShopCartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The cart: quantities, ticking, the total, deleting, and checking out (nothing ticked is refused). */
@RunWith(RobolectricTestRunner::class)
class ShopCartTest {

    /**
     * The line uses sku 0 and copies the goods' store_id, which the cart uses to group its lines
     * under their store.
     */
    private fun cartLine(user: Map<String, Any>, goods: Map<String, Any>, num: Int) =
        ShopFlow.store.insert("carts", linkedMapOf<String, Any>(
            "user_id" to ShopFlow.id(user), "goods_id" to ShopFlow.id(goods), "sku_id" to 0, "num" to num, "store_id" to goods["store_id"]!!
        ))

    /**
     * Waiting for data means the first load has finished before any row is looked up.
     */
    private fun openCart(): ShopCartActivity {
        val main = ShopFlow.mainScreen()
        ShopCartActivity.goIntent(main)
        val cart = AppTestSupport.nextActivity<ShopCartActivity>(main)
        AppTestSupport.waitUntil(what = "the cart") { cart.mMBaseQuickAdapter.data.isNotEmpty() }
        return cart
    }

    /** Position of the goods row named name. */
    private fun ShopCartActivity.row(name: String) = mMBaseQuickAdapter.data.indexOfFirst { it.isRealItem() && it.apiShopCartGood.goods_name == name }

    /**
     * row gives a data index, so the header count is added to get the adapter position. The settle
     * lets the click's handlers run before the caller checks anything.
     */
    private fun ShopCartActivity.tap(name: String, id: Int) {
        ShopFlow.rowView(recycleView, row(name) + mMBaseQuickAdapter.headerLayoutCount, id).performClick()
        AppTestSupport.settle(50)
    }

    private fun ShopCartActivity.total() = mFooterWidget.findViewById<TextView>(R.id.asbasc_tv_all).text.toString()

    @Test
    fun quantityTickTotalAndDelete() {
        val user = ShopFlow.newRider()
        val lamp = ShopFlow.newGoods("尾灯总成", "45.00")
        val lock = ShopFlow.newGoods("碟刹锁", "60.00", storeId = 2)
        val lampLine = cartLine(user, lamp, 1)
        val lockLine = cartLine(user, lock, 1)
        val cart = openCart()
        val shown = ShopFlow.listTexts(cart.recycleView)
        // Goods from store 1 and store 2 appear under each store's name.
        assertTrue(shown.toString(), shown.containsAll(listOf("奔奔官方旗舰店", "骑士装备专营店", "尾灯总成", "￥45.00", "碟刹锁")))

        // nothing ticked: checkout is refused
        cart.mFooterWidget.findViewById<View>(R.id.asbasc_tv_settlement).performClick()
        assertEquals("请选择商品", AppTestSupport.toast())

        cart.tap("尾灯总成", R.id.asiasc_cb_select)
        // The total counts only ticked lines: one lamp at 45.00.
        assertEquals("合计：￥45.00", cart.total())
        cart.tap("尾灯总成", R.id.asiasc_iv_add)
        // The test waits on the map that store.insert returned, so it expects the server to update
        // that row in place.
        AppTestSupport.waitUntil(what = "the new quantity") { lampLine["num"] == 2 }
        // 2 × 45.00 gives 90.00.
        AppTestSupport.waitUntil(what = "the new total") { cart.total() == "合计：￥90.00" }
        cart.tap("尾灯总成", R.id.asiasc_iv_minus)
        AppTestSupport.waitUntil(what = "the quantity back") { lampLine["num"] == 1 }
        cart.tap("尾灯总成", R.id.asiasc_iv_minus)
        // At quantity 1, minus is refused with a toast and the quantity stays 1.
        assertEquals("至少保留一个", AppTestSupport.toast())

        // edit mode: the same button deletes the ticked lines after confirming
        cart.barRightText.performClick()
        // The edit toggle turns the settle button into a delete button, with the lamp still
        // ticked.
        assertEquals("删除", cart.mFooterWidget.findViewById<TextView>(R.id.asbasc_tv_settlement).text.toString())
        cart.mFooterWidget.findViewById<View>(R.id.asbasc_tv_settlement).performClick()
        ShopFlow.confirm()
        AppTestSupport.waitUntil(what = "the line deleted") { ShopFlow.cartOf(user).size == 1 }
        assertEquals(ShopFlow.id(lockLine), ShopFlow.id(ShopFlow.cartOf(user).single()))
        // The list reloads after the delete, so the lamp row is gone (row gives -1) and the lock
        // row stays.
        AppTestSupport.waitUntil(what = "the list reloaded") { cart.row("尾灯总成") < 0 && cart.row("碟刹锁") >= 0 }
    }

    @Test
    fun checkingOutTheTickedLinesOpensTheConfirmedOrder() {
        val user = ShopFlow.newRider()
        ShopFlow.newAddress(user, "王骑手", "文三路100号")
        val pump = ShopFlow.newGoods("打气筒", "35.00", freight = "5.00")
        // The chain oil goes into the cart unticked, so it must not reach the order.
        ShopFlow.newGoods("链条油", "28.00").also { cartLine(user, it, 1) }
        cartLine(user, pump, 2)
        val cart = openCart()

        cart.tap("打气筒", R.id.asiasc_cb_select)
        cart.mFooterWidget.findViewById<View>(R.id.asbasc_tv_settlement).performClick()
        AppTestSupport.waitUntil(what = "the confirm page") { shadowOf(cart).peekNextStartedActivity() != null }
        val confirm = AppTestSupport.nextActivity<RealConfirmOrderActivity>(cart)
        val order = confirm.mLocalPreRealOrderWrapper.apiFinalPrePostOrder
        assertEquals(listOf("打气筒"), order.goods.flatMap { it.goodslist }.map { it.name })
        // Two pumps at 35.00 make 70.00 of goods, plus 5.00 freight, for 75.00 payable.
        assertEquals(listOf("70.00", "5.00", "75.00"), listOf(order.goods_price, order.express_price, order.payable_money))
        val shown = ShopFlow.screenTexts(confirm) + ShopFlow.listTexts(confirm.recycleView)
        assertTrue(shown.toString(), shown.containsAll(listOf("王骑手 13911112222", "打气筒", "x2", "￥75.00")))
        // the select-all box ticks everything
        cart.mFooterWidget.findViewById<CheckBox>(R.id.asbasc_cb_all).isChecked = true
        // With both lines ticked, 70.00 + 28.00 gives 98.00. The cart total leaves the pump's
        // freight out.
        assertEquals("合计：￥98.00", cart.total())
    }
}
