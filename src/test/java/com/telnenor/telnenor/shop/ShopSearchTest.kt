/*
 * Exercises the goods search screen and the category tree against the server's seeded goods and
 * the stored search history. openSearch reaches the search through the shop tab's search bar.
 * typeAndSearch, sortBy and names drive the head widgets and read the results adapter, so each
 * result check follows a tap and a wait. The keyword, history-chip and category searches all fill
 * the same mShopSearchFragment.mShopSearchAdapter.
 */
package com.telnenor.telnenor.shop

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nex3z.flowlayout.FlowLayout
import com.telnenor.telnenor.AppTestSupport
import com.telnenor.telnenor.R
import com.telnenor.telnenor.repository.local.sp.MotorShopSp
import com.telnenor.telnenor.ui.activity.shop.CategoryActivity
import com.telnenor.telnenor.ui.activity.shop.ShopDetailActivity
import com.telnenor.telnenor.ui.activity.shop.ShopSearchActivity
import com.telnenor.telnenor.ui.fragment.shop.CategoryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Searching goods by keyword and by category, sorting, list/card view, the search history; the category tree. */
@RunWith(RobolectricTestRunner::class)
class ShopSearchTest {

    private fun openSearch(): ShopSearchActivity {
        val (main, home) = ShopFlow.shopTab()
        // The search bar opens the search with KEY_VALUES1 true, as ShopHomeTest checks.
        return ShopFlow.open(main, home.mHeadWidget.findViewById(R.id.amhfs_rll_searchContainer))
    }

    private fun ShopSearchActivity.typeAndSearch(text: String) {
        mHeadWidget.findViewById<EditText>(R.id.ashas_et_edit).setText(text)
        mHeadWidget.findViewById<TextView>(R.id.ashas_tv_search).performClick()
        AppTestSupport.settle(50)
    }

    /**
     * Reads the adapter's data rather than the views, so it reflects the order the results arrived
     * in.
     */
    private fun ShopSearchActivity.names() = mShopSearchFragment.mShopSearchAdapter.data.map { it.name }

    private fun ShopSearchActivity.sortBy(id: Int) {
        mShopSearchFragment.mHeadWidget.findViewById<View>(id).performClick()
        AppTestSupport.settle(50)
    }

    @Test
    fun keywordSearchSortsSwitchesToCardsAndIsRemembered() {
        ShopFlow.newRider()
        // The prices 80/120/60 and sales 5/50/20 give each sort a different order.
        ShopFlow.newGoods("防雨套装甲款", "80.00", sales = 5)
        ShopFlow.newGoods("防雨套装乙款", "120.00", sales = 50)
        ShopFlow.newGoods("防雨套装丙款", "60.00", sales = 20)
        val search = openSearch()

        search.typeAndSearch("防雨套装")
        // composite order; the screen's start selects 综合 with a tap of its own, which turns the order to ascending: oldest first
        AppTestSupport.waitUntil(what = "the results") { search.names() == listOf("防雨套装甲款", "防雨套装乙款", "防雨套装丙款") }
        val shown = ShopFlow.listTexts(search.mShopSearchFragment.recycleView)
        assertTrue(shown.toString(), shown.containsAll(listOf("防雨套装乙款", "￥120.00", "月销量50件")))
        // The keyword is stored once the search runs.
        assertEquals(listOf("防雨套装"), MotorShopSp.shopSp.getSearchHistoryList())

        // another sort keeps the direction; tapping it again turns it
        search.sortBy(R.id.ashas_tv_price)
        // Price ascending gives 丙 at 60.00, 甲 at 80.00, then 乙 at 120.00.
        AppTestSupport.waitUntil(what = "cheapest first") { search.names() == listOf("防雨套装丙款", "防雨套装甲款", "防雨套装乙款") }
        search.sortBy(R.id.ashas_tv_price)
        AppTestSupport.waitUntil(what = "dearest first") { search.names() == listOf("防雨套装乙款", "防雨套装甲款", "防雨套装丙款") }
        search.sortBy(R.id.ashas_tv_sales)
        // The sales sort keeps the now descending direction: 乙 at 50, 丙 at 20, then 甲 at 5.
        AppTestSupport.waitUntil(what = "most sales first") { search.names() == listOf("防雨套装乙款", "防雨套装丙款", "防雨套装甲款") }

        // the card view shows the same goods two to a row
        search.mShopSearchFragment.mHeadWidget.findViewById<View>(R.id.ashas_tv_type).performClick()
        // The type button flips mCardType, and the card layout has its own title view,
        // asias_tv_title_card.
        assertTrue(search.mShopSearchFragment.mShopSearchAdapter.mCardType)
        // The first data row sits after the header views, so its position is headerLayoutCount;
        // here that row is 乙, the top seller.
        val card = ShopFlow.rowView(search.mShopSearchFragment.recycleView, search.mShopSearchFragment.mShopSearchAdapter.headerLayoutCount)
        assertEquals("防雨套装乙款", card.findViewById<TextView>(R.id.asias_tv_title_card).text.toString())

        // a result opens the goods' detail
        card.performClick()
        val started = shadowOf(search).nextStartedActivity
        assertEquals(ShopDetailActivity::class.java.name, started.component!!.className)
        // A plain result opens the detail with KEY_TYPE 0, unlike the seckill row's 1.
        assertEquals(0, started.getIntExtra("KEY_TYPE", -1))
    }

    @Test
    fun historyChipsSearchAgainAndAreCleared() {
        ShopFlow.newRider()
        // The history is seeded before the screen opens, and the chips show it in stored order.
        MotorShopSp.shopSp.updateSearchHistory(listOf("机油", "头盔"))
        var search = openSearch()
        val chips = search.findViewById<FlowLayout>(R.id.asfsh_fl_flowContainer)
        assertEquals(listOf("机油", "头盔"), AppTestSupport.texts(chips))

        // Chip 1 is 头盔. Tapping its item view searches that word, and the helmets are compared as
        // a set since their order is not checked.
        chips.getChildAt(1).findViewById<View>(R.id.asifsh_rtv_item).performClick()
        AppTestSupport.waitUntil(what = "the helmets") { search.names().toSet() == setOf("奔奔AR-1全盔 四季通用", "复古半盔 机车风") }

        // a blank search is not remembered
        search.typeAndSearch("   ")
        assertEquals(listOf("机油", "头盔"), MotorShopSp.shopSp.getSearchHistoryList())

        // A fresh screen is opened so the history is cleared from its delete icon.
        search = openSearch()
        search.findViewById<ImageView>(R.id.asfsh_iv_del).performClick()
        ShopFlow.confirm()
        // After the delete and ShopFlow.confirm, the chips are gone and the stored list reads null
        // rather than an empty list.
        assertEquals(0, search.findViewById<FlowLayout>(R.id.asfsh_fl_flowContainer).childCount)
        assertNull(MotorShopSp.shopSp.getSearchHistoryList())
    }

    @Test
    fun categoryTreeLeadsToTheGoodsOfACategory() {
        ShopFlow.newRider()
        val (main, home) = ShopFlow.shopTab()
        AppTestSupport.waitUntil(what = "the tabs") { home.mHeadWidget.findViewById<android.widget.LinearLayout>(R.id.amhfs_ll_tabContainer).childCount == 3 }
        // The third tab, 更多分类, opens CategoryActivity.
        val categories: CategoryActivity = ShopFlow.open(main, home.mHeadWidget.findViewById<android.widget.LinearLayout>(R.id.amhfs_ll_tabContainer).getChildAt(2))
        // single() fails unless the activity hosts exactly one CategoryFragment.
        val tree = categories.supportFragmentManager.fragments.filterIsInstance<CategoryFragment>().single()
        AppTestSupport.waitUntil(what = "the categories") { tree.datas.isNotEmpty() }

        val left = tree.requireView().findViewById<RecyclerView>(R.id.asfc_rcy_left)
        val right = tree.requireView().findViewById<RecyclerView>(R.id.asfc_rcy_right)
        // The left list has one row per top category. The right list's texts give each section's
        // title followed by its grid's children.
        assertEquals(listOf("骑行装备", "摩托配件"), ShopFlow.listTexts(left))
        assertEquals(listOf("骑行装备", "头盔", "骑行服", "骑行手套", "摩托配件", "轮胎", "机油"), ShopFlow.listTexts(right))

        // "头盔" in the first section's grid searches that category, without the history
        val grid = ShopFlow.rowView(right, 0, R.id.aslicr_rcy_second) as RecyclerView
        val search: ShopSearchActivity = ShopFlow.open(categories, ShopFlow.rowView(grid, 0))
        // The search carries the tapped category's cid and lists that category's goods.
        assertEquals(11, search.cid)
        AppTestSupport.waitUntil(what = "the helmets") { search.names().isNotEmpty() }
        assertEquals(setOf("奔奔AR-1全盔 四季通用", "复古半盔 机车风"), search.names().toSet())
    }
}
