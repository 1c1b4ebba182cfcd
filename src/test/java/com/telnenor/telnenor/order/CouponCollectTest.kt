/*
 * Checks the shop's coupon, collection and footprint screens against rows put straight into the
 * test server's tables. claim gives a rider a coupon by inserting a user_coupons row; the coupons
 * it points at, with their names, amounts and dates, come from the server's seeded coupons table,
 * which the tests read back by name. Screens are opened from the user center, and paged fragments
 * are looked up by their type after the pager is moved, since the pager keeps only the pages next
 * to the current one. Lists load asynchronously, so each check waits on the adapter data before
 * reading rows.
 */
package com.telnenor.telnenor.order

import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.telnenor.telnenor.AppTestSupport
import com.telnenor.telnenor.AppTestSupport.texts
import com.telnenor.telnenor.order.ShopTestData.waitUntil
import com.telnenor.telnenor.R
import com.telnenor.telnenor.order.ShopTestData.id
import com.telnenor.telnenor.order.ShopTestData.newGoods
import com.telnenor.telnenor.order.ShopTestData.newOrder
import com.telnenor.telnenor.order.ShopTestData.newRider
import com.telnenor.telnenor.order.ShopTestData.rowView
import com.telnenor.telnenor.order.ShopTestData.store
import com.telnenor.telnenor.ui.activity.shop.CouponsActivity
import com.telnenor.telnenor.ui.activity.shop.MyFootprintActivity
import com.telnenor.telnenor.ui.activity.shop.MyShopCollectActivity
import com.telnenor.telnenor.ui.activity.shop.ShopDetailActivity
import com.telnenor.telnenor.ui.activity.shop.VipCouponsActivity
import com.telnenor.telnenor.ui.fragment.shop.CouponsFragment
import com.telnenor.telnenor.ui.fragment.shop.GoodsCollectFragment
import com.telnenor.telnenor.ui.fragment.shop.ShopsCollectFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** My coupons by state and claiming coupons; collected goods and followed stores; the footprint. */
@RunWith(RobolectricTestRunner::class)
class CouponCollectTest {

    /**
     * Each call adds a new row, even for a coupon the rider already holds, which
     * myCouponsLoadPageByPage relies on to make sixteen claims.
     */
    private fun claim(user: Map<String, Any>, couponId: Int) =
        store.insert("user_coupons", linkedMapOf<String, Any>("user_id" to id(user), "coupon_id" to couponId, "create_time" to ShopTestData.now()))

    @Test
    fun myCouponsByState() {
        val rider = newRider()
        claim(rider, 1)
        val used = claim(rider, 2)
        claim(rider, 3)
        // The order naming the second claim in coupon_id is what makes that coupon count as used.
        newOrder(rider, 1, extra = mapOf("coupon_id" to id(used), "coupon_money" to "30.00"))
        val coupons: CouponsActivity = ShopTestData.openFromUserCenter(R.id.auauc_rll_couponsContainer)
        val pager = coupons.findViewById<ViewPager>(R.id.asac_vp_viewPager)

        // Keyed by tab type: type 1 lists every claim with its state, while types 2, 3 and 4 each
        // list only the unused, used or expired one.
        val expected = mapOf(
            1 to listOf("全场满100减10" to "未使用", "头盔满300减30" to "已使用", "新年满50减5" to "已过期"),
            2 to listOf("全场满100减10" to "未使用"), 3 to listOf("头盔满300减30" to "已使用"), 4 to listOf("新年满50减5" to "已过期")
        )
        for ((type, rows) in expected) {
            // Tab type n sits at pager index n - 1, for example type 4 at index 3.
            pager.currentItem = type - 1
            AppTestSupport.settle(100)
            // The page is found by its mType rather than by position, since the pager keeps and
            // reuses its fragments.
            val page = ShopTestData.fragment<CouponsFragment>(coupons) { it.mType == type }
            waitUntil(what = "coupons of type $type") { page.mMBaseQuickAdapter.data.size == rows.size }
            val shown = rows.indices.map { i ->
                val row = rowView(page.recycleView, i, 0)
                row.findViewById<TextView>(R.id.asifc_tv_scope).text.toString() to row.findViewById<TextView>(R.id.asifc_tv_get).text.toString()
            }
            // The scope cell shows the coupon's coupon_name, looked up here from the seeded coupon
            // by its name; sets are compared, so row order does not matter.
            assertEquals(rows.map { (name, state) -> store.where("coupons") { it["name"] == name }.single()["coupon_name"] to state }.toSet(), shown.toSet())
        }
        // The loop ended on index 3, so index 1 (type 2) has to be brought back before its row is
        // read.
        pager.currentItem = 1 // the pager keeps only the pages next to the current one
        AppTestSupport.settle(100)
        val first = rowView(ShopTestData.fragment<CouponsFragment>(coupons) { it.mType == 2 }.recycleView, 0, 0)
        // The unused coupon's row shows its amount, its minimum spend and its end date after a
        // line break.
        assertTrue(texts(first).containsAll(listOf("10.00", "满100.00可用", "有效期至\n2099-12-31 23:59:59")))
    }

    @Test
    fun myCouponsLoadPageByPage() {
        val rider = newRider()
        // Sixteen claims is one more than the first page's fifteen, so loading more must fetch a
        // second page.
        repeat(16) { claim(rider, 1) }
        val coupons: CouponsActivity = ShopTestData.openFromUserCenter(R.id.auauc_rll_couponsContainer)
        val page = ShopTestData.fragment<CouponsFragment>(coupons) { it.mType == 1 }
        waitUntil(what = "the first page") { page.mMBaseQuickAdapter.data.size == 15 }
        page.onLoadMore()
        // onLoadMore is called directly instead of scrolling to the end of the list.
        waitUntil(what = "the next page") { page.mMBaseQuickAdapter.data.size > 15 }
        AppTestSupport.settle(100)
        // After both pages the list must hold every claim exactly once, highest id first, with no
        // duplicate or gap across the page boundary.
        assertEquals(store.where("user_coupons") { it["user_id"] == id(rider) }.map { id(it) }.sortedDescending(), page.mMBaseQuickAdapter.data.map { it.id })
    }

    @Test
    fun claimCouponsOfAGoods() {
        val rider = newRider()
        // the goods detail opens the coupons of its price and category
        val center = ShopTestData.userCenter()
        // With price 399.00 and category 11 the server offers exactly the two coupons asserted
        // next.
        VipCouponsActivity.goIntent(center, "399.00", "11")
        val claim = ShopTestData.next<VipCouponsActivity>(center)
        waitUntil(what = "the coupons") { claim.mMBaseQuickAdapter.data.size == 2 }
        assertEquals(listOf("全场满100减10", "头盔满300减30"), claim.mMBaseQuickAdapter.data.map { it.name })
        val button = rowView(claim.recycleView, 1, R.id.asifc_tv_get) as TextView
        assertEquals("立即领取", button.text.toString())
        button.performClick()
        // The claim shows on screen when the second row's status turns to 1, and on the server as
        // a single user_coupons row for coupon 2.
        waitUntil(what = "the claim") { claim.mMBaseQuickAdapter.data[1].status == 1 }
        assertEquals(2, store.where("user_coupons") { it["user_id"] == id(rider) }.single()["coupon_id"])
        assertEquals("已领取", (rowView(claim.recycleView, 1, R.id.asifc_tv_get) as TextView).text.toString())
        assertFalse(rowView(claim.recycleView, 1, R.id.asifc_tv_get).isEnabled)

        // opened again, the claimed coupon shows claimed; claiming it twice is refused by the server
        VipCouponsActivity.goIntent(center, "399.00", "11")
        val again = ShopTestData.next<VipCouponsActivity>(center)
        waitUntil(what = "the coupons") { again.mMBaseQuickAdapter.data.size == 2 }
        // A fresh screen reads the claim back from the server: status 0 for the first coupon and 1
        // for the one just claimed.
        assertEquals(listOf(0, 1), again.mMBaseQuickAdapter.data.map { it.status })
        // The claimed coupon's button is disabled, so getCoupons is called directly; the server's
        // refusal arrives as a toast.
        claim.getCoupons(claim.mMBaseQuickAdapter.data[1])
        waitUntil(what = "the refusal") { AppTestSupport.toast() == "您已领取过该优惠券" }
    }

    @Test
    fun collectedGoodsAndFollowedStoresCanBeRemoved() {
        val rider = newRider()
        val gloves = newGoods("冬季骑行手套", "129.00")
        val jacket = newGoods("防摔骑行服", "899.00", storeName = "骑士装备店")
        // type 1 in collections marks collected goods; footprintListsBrowsedGoods uses type 3 in
        // the same table for visits.
        for (goods in listOf(gloves, jacket)) {
            store.insert("collections", linkedMapOf<String, Any>("user_id" to id(rider), "type" to 1, "collect_id" to id(goods), "create_time" to ShopTestData.now()))
        }
        // Store follows live in their own table, keyed by the jacket's store_id, so only 骑士装备店 is
        // followed.
        store.insert("store_follows", linkedMapOf<String, Any>("user_id" to id(rider), "store_id" to jacket["store_id"]!!, "create_time" to ShopTestData.now()))
        val collect: MyShopCollectActivity = ShopTestData.openFromUserCenter(R.id.auauc_rll_item13)

        val goodsPage = ShopTestData.fragment<GoodsCollectFragment>(collect)
        waitUntil(what = "the goods") { goodsPage.mMBaseQuickAdapter.data.size == 2 }
        assertTrue(texts(goodsPage.recycleView).containsAll(listOf("防摔骑行服", "￥899.00", "冬季骑行手套", "￥129.00")))
        // The bar's right text enters edit mode, labelled 取消, which makes rows selectable and
        // brings up the footer.
        collect.barRightText.performClick()
        assertEquals("取消", collect.barRightText.text.toString())
        rowView(goodsPage.recycleView, goodsPage.mMBaseQuickAdapter.data.indexOfFirst { it.name == "防摔骑行服" }, R.id.asias_iv_select).performClick()
        // The footer's sure button removes the ticked rows, so only the jacket's collection should
        // go.
        goodsPage.footView.findViewById<View>(R.id.ascf_tv_sure).performClick()
        waitUntil(what = "the removal") { goodsPage.mMBaseQuickAdapter.data.map { it.name } == listOf("冬季骑行手套") }
        assertEquals(listOf(id(gloves)), store.where("collections") { it["user_id"] == id(rider) }.map { it["collect_id"] })

        // The stores page is moved to before its fragment is looked up.
        collect.findViewById<ViewPager>(R.id.asamsc_vp_viewpager).currentItem = 1
        AppTestSupport.settle(100)
        val shopsPage = ShopTestData.fragment<ShopsCollectFragment>(collect)
        waitUntil(what = "the stores") { shopsPage.mMBaseQuickAdapter.data.size == 1 }
        // The follower count 1 comes from the single store_follows row.
        assertTrue(texts(shopsPage.recycleView).containsAll(listOf("骑士装备店", "1人关注")))
        rowView(shopsPage.recycleView, 0, R.id.asisc_iv_select).performClick()
        shopsPage.footView.findViewById<View>(R.id.ascf_tv_sure).performClick()
        waitUntil(what = "the unfollow") { store.where("store_follows") { it["user_id"] == id(rider) }.isEmpty() }
        waitUntil(what = "the reload") { shopsPage.mMBaseQuickAdapter.data.isEmpty() }

        // turned, the screen is made again: its restored pages list again and take the edit mode
        val turned = Robolectric.buildActivity(MyShopCollectActivity::class.java, collect.intent).setup().recreate().get()
        val restored = ShopTestData.fragment<GoodsCollectFragment>(turned)
        waitUntil(what = "the goods again") { restored.mMBaseQuickAdapter.data.map { it.name } == listOf("冬季骑行手套") }
        turned.barRightText.performClick()
        assertEquals(View.VISIBLE, restored.footView.visibility)
    }

    @Test
    fun footprintListsBrowsedGoods() {
        val rider = newRider()
        val helmet = newGoods("复古半盔", "268.00")
        val visit = store.insert("collections", linkedMapOf<String, Any>("user_id" to id(rider), "type" to 3, "collect_id" to id(helmet), "create_time" to ShopTestData.now()))
        val footprint: MyFootprintActivity = ShopTestData.openFromUserCenter(R.id.auauc_rll_item12)
        waitUntil(what = "the footprint") { footprint.mMBaseQuickAdapter.data.size == 1 }
        assertTrue(texts(footprint.recycleView).containsAll(listOf("复古半盔", "￥268.00")))

        rowView(footprint.recycleView, 0, 0).performClick()
        // Outside edit mode a tap on the row opens the goods detail; the started intent is only
        // checked, not launched.
        val detail = shadowOf(footprint).nextStartedActivity
        assertEquals(ShopDetailActivity::class.java.name, detail.component!!.className)

        // The select mark stays hidden until edit mode is on.
        assertEquals(View.GONE, rowView(footprint.recycleView, 0, R.id.asias_iv_select).visibility)
        footprint.barRightText.performClick()
        assertEquals("完成", footprint.barRightText.text.toString())
        // In edit mode, labelled 完成, a tap on the select mark deletes the visit with no footer
        // step.
        rowView(footprint.recycleView, 0, R.id.asias_iv_select).performClick()
        waitUntil(what = "the delete") { store.find("collections", id(visit)) == null }
        waitUntil(what = "the reload") { footprint.mMBaseQuickAdapter.data.isEmpty() }
    }
}
