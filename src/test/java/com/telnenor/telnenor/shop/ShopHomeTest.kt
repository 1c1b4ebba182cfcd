/*
 * Drives the shop tab against the server's seeded data and checks what it renders and where its
 * taps lead. Each test seeds a rider, opens the tab with ShopFlow.shopTab, waits for the
 * asynchronous loads, then reads the banner model, the header's tab container and the adapter's
 * rows. The first test also seeds one goods with a running seckill. Taps are checked through the
 * main activity's shadow, whose nextStartedActivity hands out each started intent only once, so
 * every tap and its read must stay in step.
 */
package com.telnenor.telnenor.shop

import android.widget.LinearLayout
import com.telnenor.telnenor.AppTestSupport
import com.telnenor.telnenor.R
import com.telnenor.telnenor.ui.activity.shop.CategoryActivity
import com.telnenor.telnenor.ui.activity.shop.ShopDetailActivity
import com.telnenor.telnenor.ui.activity.shop.ShopMoreGrouponActivity
import com.telnenor.telnenor.ui.activity.shop.ShopSearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The shop tab: banner, category tabs, the seckill and group-buy sections and their goods. */
@RunWith(RobolectricTestRunner::class)
class ShopHomeTest {

    @Test
    fun homeShowsBannerTabsAndTheRunningSeckillAndGroupDeals() {
        ShopFlow.newRider()
        val goods = ShopFlow.newGoods("限时头灯", "120.00")
        // The list is expected to show the 66.00 activity price rather than the 120.00 shop price.
        ShopFlow.newActivityNow(goods, 1, "66.00")
        val (main, home) = ShopFlow.shopTab()
        // The banner and the tabs arrive separately, so the wait covers both before anything is
        // asserted.
        AppTestSupport.waitUntil(what = "the banner and tabs") {
            home.mBannerVm.mBannerList.isNotEmpty() && home.mHeadWidget.findViewById<LinearLayout>(R.id.amhfs_ll_tabContainer).childCount == 3
        }

        assertEquals(listOf("新款全盔上市", "夏季骑行服"), home.mBannerVm.mBannerList.map { it.name })
        val tabs = AppTestSupport.texts(home.mHeadWidget.findViewById<LinearLayout>(R.id.amhfs_ll_tabContainer))
        assertEquals(listOf("骑行装备", "摩托配件", "更多分类"), tabs)

        val shown = ShopFlow.listTexts(home.recycleView)
        assertTrue(shown.toString(), shown.contains("限时头灯"))
        assertTrue(shown.toString(), shown.contains("秒杀价：￥66.00"))
        assertTrue(shown.toString(), shown.contains("复古半盔 机车风"))
        assertTrue(shown.toString(), shown.contains("拼团价：￥219.00"))
        // section heads come first: the seckill head, its goods, then the group head and its goods
        val rows = home.mMBaseQuickAdapter.data
        // The first data row is a head (item false) of the seckill section, so the seckill section
        // comes before the group section.
        assertFalse(rows[0].item)
        assertTrue(rows[0].isSeckill)
        assertEquals(ShopFlow.id(goods), rows.first { it.item && it.isSeckill && it.apiSeckill.name == "限时头灯" }.apiSeckill.id)

        // a seckill goods opens its detail as a seckill
        val index = rows.indexOfFirst { it.item && it.apiSeckill.name == "限时头灯" } + home.mMBaseQuickAdapter.headerLayoutCount
        ShopFlow.rowView(home.recycleView, index).performClick()
        // nextStartedActivity removes the intent it returns, so a later call sees only later
        // starts.
        val started = shadowOf(main).nextStartedActivity
        assertEquals(ShopDetailActivity::class.java.name, started.component!!.className)
        assertEquals(ShopFlow.id(goods), started.getIntExtra("KEY_ID", 0))
        // KEY_TYPE 1 is what the seckill row passes. A plain search result passes 0, as
        // ShopSearchTest checks.
        assertEquals(1, started.getIntExtra("KEY_TYPE", -1))
    }

    @Test
    fun tabsAndSectionHeadsOpenTheirPages() {
        ShopFlow.newRider()
        val (main, home) = ShopFlow.shopTab()
        // The same three tabs as in the first test are loaded before the container is read.
        AppTestSupport.waitUntil(what = "the tabs") { home.mHeadWidget.findViewById<LinearLayout>(R.id.amhfs_ll_tabContainer).childCount == 3 }
        val tabs = home.mHeadWidget.findViewById<LinearLayout>(R.id.amhfs_ll_tabContainer)

        // The first tab opens the search with KEY_ID 1 and KEY_VALUES1 false, while the search bar
        // below passes true.
        tabs.getChildAt(0).performClick()
        var started = shadowOf(main).nextStartedActivity
        assertEquals(ShopSearchActivity::class.java.name, started.component!!.className)
        assertEquals(1, started.getIntExtra("KEY_ID", 0))
        assertFalse(started.getBooleanExtra("KEY_VALUES1", true))

        tabs.getChildAt(2).performClick()
        assertEquals(CategoryActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // the group section's "更多"
        val groupHead = home.mMBaseQuickAdapter.data.indexOfFirst { !it.item && !it.isSeckill } + home.mMBaseQuickAdapter.headerLayoutCount
        // The group head is the first row that is neither an item nor seckill; its more button is
        // found inside that row by id.
        ShopFlow.rowView(home.recycleView, groupHead, R.id.amihfs_tv_more).performClick()
        assertEquals(ShopMoreGrouponActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // the search bar
        home.mHeadWidget.findViewById<android.view.View>(R.id.amhfs_rll_searchContainer).performClick()
        started = shadowOf(main).nextStartedActivity
        assertEquals(ShopSearchActivity::class.java.name, started.component!!.className)
        assertTrue(started.getBooleanExtra("KEY_VALUES1", false))
    }
}
