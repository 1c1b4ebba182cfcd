/*
 * Checks the maintenance and lodging pages of the drive tab against the seeded shops. Each test
 * waits until the shown names fall in an expected order, then clicks sort keys and waits for each
 * new order. Rows are found by shop name and checked for their distance, tags, discount and
 * recommend texts. Clicking a row opens the detail activity, which must show the shop's full
 * address and fields, and a maintenance shop's hot counter in the store grows by one. The last
 * test removes a lodging after the list shows it, so the detail request fails and the screen keeps
 * the list's data.
 */
package com.telnenor.telnenor.drive

import android.view.View
import com.telnenor.telnenor.AppTestSupport
import com.telnenor.telnenor.R
import com.telnenor.telnenor.drive.DriveTestSupport.page
import com.telnenor.telnenor.drive.DriveTestSupport.row
import com.telnenor.telnenor.drive.DriveTestSupport.shownInOrder
import com.telnenor.telnenor.drive.DriveTestSupport.store
import com.telnenor.telnenor.ui.activity.drive.DriveHotelActivity
import com.telnenor.telnenor.ui.activity.drive.DriveMaintenanceActivity
import com.telnenor.telnenor.ui.fragment.drive.DriveHotelFragment
import com.telnenor.telnenor.ui.fragment.drive.DriveMaintenanceFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** 洗美养护 and 餐饮住宿 on the drive tab: shops near the rider, sorted, and a shop's detail. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class ShopsTest {
    /**
     * Names of the seeded maintenance shops, passed to shownInOrder to read the order in which
     * they are shown.
     */
    private val washes = listOf("京城摩托养护中心", "速洗车行", "骑士机车维修", "沪上摩托保养")
    /**
     * Names of the seeded lodgings, used the same way.
     */
    private val lodgings = listOf("骑行驿站客栈", "老北京涮肉馆", "摩友之家民宿")

    /**
     * The message is built once, before waiting, so on a timeout it reports the order that was
     * shown when the wait began.
     */
    private fun waitForOrder(screen: View, names: List<String>, expected: List<String>) =
        AppTestSupport.waitUntil(what = "the order $expected, shown: ${shownInOrder(screen, names)}") { shownInOrder(screen, names) == expected }

    @Test
    fun maintenanceShopsSortByDistanceDiscountAndPopularityAndOneShowsItsDetail() {
        val drive = DriveTestSupport.openDriveTab(1)
        val shops = page<DriveMaintenanceFragment>(drive)
        val screen = shops.requireView()
        // recommended shops first, then the nearest
        waitForOrder(screen, washes, listOf("京城摩托养护中心", "沪上摩托保养", "速洗车行", "骑士机车维修"))
        val wash = row(screen, "速洗车行")
        // A distance under 1000 m is shown in metres, as 距离282m. A shop with no member discount
        // shows no 会员 text at all.
        assertTrue(AppTestSupport.texts(wash).containsAll(listOf("距离282m", "洗车", "打蜡")))
        assertFalse("no member discount shown", AppTestSupport.texts(wash).any { it.startsWith("会员") })
        // A recommended shop shows both its member discount and 推荐.
        assertTrue(AppTestSupport.texts(row(screen, "京城摩托养护中心")).containsAll(listOf("会员8.5折", "距离998m", "推荐")))

        // The distance key sorts nearest first, so the shop at 282 m comes before the one at 998
        // m.
        screen.findViewById<View>(R.id.ahds_iv_distance).performClick()
        waitForOrder(screen, washes, listOf("速洗车行", "京城摩托养护中心", "骑士机车维修", "沪上摩托保养"))
        // one direction for all keys: the next key goes the other way (most popular first)
        screen.findViewById<View>(R.id.ahds_iv_hot).performClick()
        waitForOrder(screen, washes, listOf("速洗车行", "京城摩托养护中心", "沪上摩托保养", "骑士机车维修"))
        // Third key: the expected order puts the shop that shows no member discount last.
        screen.findViewById<View>(R.id.ahds_iv_discount).performClick()
        waitForOrder(screen, washes, listOf("沪上摩托保养", "京城摩托养护中心", "骑士机车维修", "速洗车行"))

        // Hot counter of shop 301, the row clicked next, read before the visit that must add one
        // to it.
        val hot = (store.find("maintenance_shops", 301)["hot"] as Number).toInt()
        row(screen, "京城摩托养护中心").performClick()
        // The detail is started from the hosting activity, so the next started activity is read
        // from it.
        val detail = AppTestSupport.nextActivity<DriveMaintenanceActivity>(drive.requireActivity())
        // The full address only arrives with the detail request, so the test waits for it before
        // checking the other fields.
        AppTestSupport.waitUntil(what = "the shop's address") { AppTestSupport.texts(detail.window.decorView).contains("北京市北京市东城区东四北大街101号") }
        assertTrue(AppTestSupport.texts(detail.window.decorView).containsAll(
            listOf("京城摩托养护中心", "会员8.5折", "营业时间：周一至周日 9:00-21:00", "距离998m")))
        assertEquals(hot + 1, (store.find("maintenance_shops", 301)["hot"] as Number).toInt())
    }

    @Test
    fun lodgingsSortAndOneShowsItsDetail() {
        val drive = DriveTestSupport.openDriveTab(2)
        val hotels = page<DriveHotelFragment>(drive)
        val screen = hotels.requireView()
        waitForOrder(screen, lodgings, listOf("骑行驿站客栈", "老北京涮肉馆", "摩友之家民宿"))
        // A lodging row carries its member discount, its distance of 499 m and each of its tags.
        assertTrue(AppTestSupport.texts(row(screen, "老北京涮肉馆")).containsAll(listOf("会员8.8折", "距离499m", "餐饮", "涮肉")))

        screen.findViewById<View>(R.id.ahds_iv_distance).performClick()
        waitForOrder(screen, lodgings, listOf("老北京涮肉馆", "骑行驿站客栈", "摩友之家民宿"))
        // The same key clicked twice reverses the order: nearest first, then farthest first.
        screen.findViewById<View>(R.id.ahds_iv_distance).performClick()
        waitForOrder(screen, lodgings, listOf("摩友之家民宿", "骑行驿站客栈", "老北京涮肉馆"))
        // each key starts from the smallest: the best discount first, none (0) last
        screen.findViewById<View>(R.id.ahds_iv_discount).performClick()
        waitForOrder(screen, lodgings, listOf("老北京涮肉馆", "骑行驿站客栈", "摩友之家民宿"))

        row(screen, "骑行驿站客栈").performClick()
        val detail = AppTestSupport.nextActivity<DriveHotelActivity>(drive.requireActivity())
        AppTestSupport.waitUntil(what = "the lodging's address") { AppTestSupport.texts(detail.window.decorView).contains("北京市北京市东城区鼓楼东大街8号") }
        // A longer distance is shown in kilometres here, as 距离1km.
        assertTrue(AppTestSupport.texts(detail.window.decorView).containsAll(listOf("骑行驿站客栈", "会员9.0折", "营业时间：全天", "距离1km")))
    }

    @Test
    fun aShopGoneSinceTheListSaysSo() {
        // A lodging inserted only for this test. The returned map is kept so that remove can drop
        // exactly this row by identity.
        val gone = store.insert("hotels", mutableMapOf<String, Any>("shop_name" to "临时驿站", "true_name" to "", "thumb" to "", "business_hours" to "全天",
            "address" to "前门大街1号", "phone" to "13800001499", "is_recommend" to 0, "province" to "北京市", "city" to "北京市", "area" to "东城区",
            "longitude" to 116.4105, "latitude" to 39.9170, "discount" to 0, "picture" to emptyList<String>(), "tags" to "住宿", "mapurl" to "", "hot" to 0))
        // The tab opens after the insert, so its list request includes the new lodging.
        val drive = DriveTestSupport.openDriveTab(2)
        val screen = page<DriveHotelFragment>(drive).requireView()
        AppTestSupport.waitUntil(what = "the lodging") { AppTestSupport.texts(screen).contains("临时驿站") }
        // The lodging is removed only after the list shows it, so its row stays on screen while
        // the detail request no longer finds the shop.
        store.remove("hotels") { it === gone }

        row(screen, "临时驿站").performClick()
        val detail = AppTestSupport.nextActivity<DriveHotelActivity>(drive.requireActivity())
        // The server's answer for the missing shop shows as a toast.
        AppTestSupport.waitUntil(what = "the answer") { AppTestSupport.toast() == "商家不存在" }
        // the screen keeps what the list gave it
        assertTrue(AppTestSupport.texts(detail.window.decorView).contains("临时驿站"))
    }
}
