/*
 * Checks the store page, reached from a goods detail's store row, against the in-memory store.
 * openStore opens the detail through ShopFlow.detail, taps into ShopActivity and settles. tab
 * switches the bottom tab layout and settles. The tests count store_follows rows before and after
 * each tap, and find each tab's fragment by type in the activity's fragment manager.
 */
package com.telnenor.telnenor.shop

import android.view.View
import android.widget.TextView
import benben.server.Store
import com.pack.pack_wrapper.wrapper.tablayout.CustomCommonTabLayout
import com.telnenor.telnenor.AppTestSupport
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.local.ShopType
import com.telnenor.telnenor.ui.activity.shop.ShopActivity
import com.telnenor.telnenor.ui.fragment.WebViewFragment
import com.telnenor.telnenor.ui.fragment.shop.CategoryFragment
import com.telnenor.telnenor.ui.fragment.shop.ShopGoodsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URL

/** The store page from the goods detail: its header and follow, its goods, categories and service tabs. */
@RunWith(RobolectricTestRunner::class)
class ShopStoreTest {

    private fun openStore(): ShopActivity {
        val detail = ShopFlow.detail(1, ShopType.VIP_TYPE)
        val shop: ShopActivity = ShopFlow.open(detail, detail.findViewById(R.id.asad_ll_shop))
        // settle(200) runs before the page is returned, so callers read it after its queued work.
        AppTestSupport.settle(200)
        return shop
    }

    private fun ShopActivity.tab(index: Int) {
        // Setting currentTab switches the shown fragment: the tests use 1 for goods, 2 for
        // categories and 3 for service.
        findViewById<CustomCommonTabLayout>(R.id.asas_cctl_bottomTab).currentTab = index
        AppTestSupport.settle(100)
    }

    /**
     * These are the follow rows of this user for store 1: one while followed, none after
     * unfollowing.
     */
    private fun follows(user: Map<String, Any>) =
        ShopFlow.store.where("store_follows") { Store.eq(it["user_id"], ShopFlow.id(user)) && Store.eq(it["store_id"], 1) }

    @Test
    fun followAndUnfollowTheStore() {
        val user = ShopFlow.newRider()
        val shop = openStore()
        // The follower count is read from the store first, so the expected text holds whatever
        // number of follows was seeded.
        val followers = ShopFlow.store.where("store_follows") { Store.eq(it["store_id"], 1) }.size
        assertEquals("奔奔官方旗舰店", shop.findViewById<TextView>(R.id.asas_tv_shop_name).text.toString())
        assertEquals("${followers}人关注", shop.findViewById<TextView>(R.id.asas_tv_shop_followers_num).text.toString())
        val follow = shop.findViewById<TextView>(R.id.asas_tv_follow)
        assertEquals("关注", follow.text.toString())

        follow.performClick()
        // The button text changes once the follow is answered; the count text then rises by
        // exactly one.
        AppTestSupport.waitUntil(what = "followed") { follow.text.toString() == "已关注" }
        assertEquals(1, follows(user).size)
        assertEquals("${followers + 1}人关注", shop.findViewById<TextView>(R.id.asas_tv_shop_followers_num).text.toString())

        follow.performClick()
        AppTestSupport.waitUntil(what = "unfollowed") { follow.text.toString() == "关注" }
        assertEquals(0, follows(user).size)
    }

    @Test
    fun goodsCategoriesAndServiceTabs() {
        ShopFlow.newRider()
        val shop = openStore()

        shop.tab(1)
        // single() fails unless exactly one ShopGoodsFragment is hosted.
        val goods = shop.supportFragmentManager.fragments.filterIsInstance<ShopGoodsFragment>().single()
        AppTestSupport.waitUntil(what = "the store's goods") { goods.mShopSearchAdapter.data.isNotEmpty() }
        val names = goods.mShopSearchAdapter.data.map { it.name }
        assertTrue(names.toString(), names.containsAll(listOf("奔奔AR-1全盔 四季通用", "夏季网眼防摔骑行服", "半热熔摩托车轮胎 120/70")))
        // Every listed goods belongs to store 1.
        assertTrue(names.toString(), goods.mShopSearchAdapter.data.all { it.store_id == 1 })
        // by price, cheapest first; tapped again, dearest first as the arrow turns down
        goods.mHeadWidget.findViewById<View>(R.id.ashas_tv_price).performClick()
        AppTestSupport.waitUntil(what = "sorted by price") {
            val prices = goods.mShopSearchAdapter.data.map { it.shop_price.toDouble() }
            // size > 1 keeps the sorted check from passing on an empty or one-item list.
            prices.size > 1 && prices == prices.sorted()
        }
        goods.mHeadWidget.findViewById<View>(R.id.ashas_tv_price).performClick()
        AppTestSupport.waitUntil(what = "sorted by price, dearest first") {
            val prices = goods.mShopSearchAdapter.data.map { it.shop_price.toDouble() }
            prices.size > 1 && prices == prices.sortedDescending()
        }

        shop.tab(2)
        val categories = shop.supportFragmentManager.fragments.filterIsInstance<CategoryFragment>().single()
        // Two top categories are expected here, and the bar container is hidden inside the store
        // page.
        AppTestSupport.waitUntil(what = "the categories") { categories.datas.size == 2 }
        assertEquals(View.GONE, categories.requireView().findViewById<View>(R.id.ashas_fl_barContainer).visibility)

        // the service tab shows the store's customer-service page, served by the server
        shop.tab(3)
        val service = shop.supportFragmentManager.fragments.filterIsInstance<WebViewFragment>().single()
        // readText fetches mUrl over HTTP, so the content checks what the server builds from the
        // store's name and hours.
        val page = URL(service.mUrl).readText()
        assertTrue(page, page.contains("奔奔官方旗舰店 在线客服") && page.contains("09:00-21:00"))
    }
}
