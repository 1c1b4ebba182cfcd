/*
 * Tests the shop's time-limited deals. The first test opens the seckill page from its section on
 * the shop home. It checks that a goods put on sale in the current two-hour slot is buyable, and
 * that another slot's seeded goods are not. The second test starts a group buy from the group
 * deals list, through the spec dialog and the confirm page to the cashier. It then reads the
 * single order the server stored.
 */
package com.telnenor.telnenor.shop

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telnenor.telnenor.AppTestSupport
import com.telnenor.telnenor.R
import com.telnenor.telnenor.ui.activity.shop.PayOrderActivity
import com.telnenor.telnenor.ui.activity.shop.RealConfirmOrderActivity
import com.telnenor.telnenor.ui.activity.shop.ShopDetailActivity
import com.telnenor.telnenor.ui.activity.shop.ShopMoreGrouponActivity
import com.telnenor.telnenor.ui.activity.shop.ShopMoreSeckillActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/** Seckill sessions by time slot; more group deals; starting a group buy. */
@RunWith(RobolectricTestRunner::class)
class ShopActivitiesTest {

    @Test
    fun seckillSessionsBySlot() {
        ShopFlow.newRider()
        val goods = ShopFlow.newGoods("限时护膝", "200.00")
        ShopFlow.newActivityNow(goods, 1, "150.00")
        val (main, home) = ShopFlow.shopTab()
        // Finds the seckill section header: the first entry that is not an item and is a seckill.
        // Adding the adapter's header count turns that data index into the adapter position that
        // rowView expects.
        val head = home.mMBaseQuickAdapter.data.indexOfFirst { !it.item && it.isSeckill } + home.mMBaseQuickAdapter.headerLayoutCount
        val seckill: ShopMoreSeckillActivity = ShopFlow.open(main, ShopFlow.rowView(home.recycleView, head, R.id.amihfs_tv_more))
        // The page loads the current slot first, so the goods put on sale now by newActivityNow
        // appear without picking a slot.
        AppTestSupport.waitUntil(what = "this slot's goods") { seckill.bottomData.any { it.name == "限时护膝" } }

        val slots = seckill.findViewById<RecyclerView>(R.id.asasms_rcy_top)
        // Twelve slots of two hours each, indexed by hour / 2. For example, 15:40 gives slot 7,
        // covering 14:00–16:00, which is the same slot newActivityNow used.
        val now = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) / 2
        assertEquals(12, seckill.topData.size)
        val slot = ShopFlow.rowView(slots, now)
        // Only the slot running now is labelled 抢购中 (on sale).
        assertEquals("抢购中", slot.findViewById<TextView>(R.id.asistt_tv_status).text.toString())
        val list = seckill.findViewById<RecyclerView>(R.id.asasms_rcy_bottom)
        val row = ShopFlow.rowView(list, seckill.bottomData.indexOfFirst { it.name == "限时护膝" })
        assertEquals("秒杀价：￥150.00", row.findViewById<TextView>(R.id.amifs_tv_realPrice).text.toString())
        assertTrue(row.findViewById<View>(R.id.amifs_rtv_buy).isEnabled)

        // another slot: the seeded seckill of that slot, not yet (or no longer) on sale
        val other = if (now == 5) 10 else 5
        val expected = if (other == 5) "碳纤维护壳骑行手套" else "全合成摩托车机油 1L"
        ShopFlow.rowView(slots, other).performClick()
        // The other slot's list must be exactly its single seeded seckill goods. The test's own
        // goods must not be in it.
        AppTestSupport.waitUntil(what = "the other slot's goods") { seckill.bottomData.map { it.name } == listOf(expected) }
        // Buying is disabled for a slot that is not running, whether it is earlier or later.
        assertFalse(ShopFlow.rowView(list, 0, R.id.amifs_rtv_buy).isEnabled)
    }

    @Test
    fun startAGroupBuyFromTheGroupDeals() {
        val user = ShopFlow.newRider()
        ShopFlow.newAddress(user, "王骑手", "文三路100号")
        val main = ShopFlow.mainScreen()
        ShopMoreGrouponActivity.goIntent(main)
        val deals = AppTestSupport.nextActivity<ShopMoreGrouponActivity>(main)
        AppTestSupport.waitUntil(what = "the group deals") { deals.mMBaseQuickAdapter.data.isNotEmpty() }
        // Data index of the deal by name; the header count is added below to get its adapter
        // position.
        val position = deals.mMBaseQuickAdapter.data.indexOfFirst { it.name == "复古半盔 机车风" }
        val row = ShopFlow.rowView(deals.recycleView, position + deals.mMBaseQuickAdapter.headerLayoutCount)
        // Both the group price and the original price appear in the row.
        assertTrue(AppTestSupport.texts(row).containsAll(listOf("拼团价：￥219.00", "原价：￥299.00")))

        val detail: ShopDetailActivity = ShopFlow.open(deals, row)
        AppTestSupport.waitUntil(what = "the goods detail") { detail.mApiShopGoodsDetail != null }
        // After the detail data arrives, the settle lets the bottom bar render the group price
        // before its text is read.
        AppTestSupport.settle(50)
        val start = detail.mBottomWidget.findViewById<TextView>(R.id.asbad_rtv_groupBuy)
        // The start button shows the group price and its label on two lines.
        assertEquals("219.00\n发起拼团", start.text.toString())
        start.performClick()
        detail.mCategoryDialog.findViewById<View>(R.id.asdc_rtv_buy).performClick()
        // The confirm page starts only after the tap has been handled, so the test waits until an
        // activity has been started.
        AppTestSupport.waitUntil(what = "the confirm page") { shadowOf(detail).peekNextStartedActivity() != null }
        val confirm = AppTestSupport.nextActivity<RealConfirmOrderActivity>(detail)
        confirm.findViewById<View>(R.id.asaco_tv_postOrder).performClick()
        AppTestSupport.waitUntil(what = "the cashier") { shadowOf(confirm).peekNextStartedActivity() != null }
        // Posting the order opens the cashier, so the order exists unpaid.
        assertEquals(PayOrderActivity::class.java.name, shadowOf(confirm).nextStartedActivity.component!!.className)

        val order = ShopFlow.ordersOf(user).single()
        // The stored order is order_type 5 for activity 3, with 219.00 for the goods plus 10.00
        // postage making 229.00 payable, and status 0.
        assertEquals(listOf(5, 3, "219.00", "10.00", "229.00", 0),
            listOf("order_type", "activity_id", "order_money", "express_price", "payable_money", "status").map { order[it] })
    }
}
