/*
 * Robolectric tests for the nearby page and the nearby-riders map and list, run against the test
 * server's store. `locatedAt` grants the permissions and feeds a GPS fix to the shadow
 * `LocationManager`. `nearbyPage` then waits until the app has turned that fix into the Beijing
 * city before it asks the page to reload. Most checks read the store after a tap, for example a
 * membership, a follow or a kept rider position.
 */
package com.telnenor.telnenor.community

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.View
import com.telnenor.motor_wrapper.config.GlobalConfig
import com.telnenor.telnenor.AppTestSupport
import com.telnenor.telnenor.R
import com.telnenor.telnenor.community.CommunityTestSupport.AFEI
import com.telnenor.telnenor.community.CommunityTestSupport.ME
import com.telnenor.telnenor.community.CommunityTestSupport.XIAOLU
import com.telnenor.telnenor.community.CommunityTestSupport.chooseCity
import com.telnenor.telnenor.community.CommunityTestSupport.clickText
import com.telnenor.telnenor.community.CommunityTestSupport.club
import com.telnenor.telnenor.community.CommunityTestSupport.confirm
import com.telnenor.telnenor.community.CommunityTestSupport.member
import com.telnenor.telnenor.community.CommunityTestSupport.row
import com.telnenor.telnenor.community.CommunityTestSupport.screen
import com.telnenor.telnenor.community.CommunityTestSupport.shows
import com.telnenor.telnenor.community.CommunityTestSupport.store
import com.telnenor.telnenor.community.CommunityTestSupport.waitFor
import com.telnenor.telnenor.ui.activity.community.VIPNearByActivity
import com.telnenor.telnenor.ui.activity.community.VIPNearbyListActivity
import com.telnenor.telnenor.ui.activity.im.ChatActivity
import com.telnenor.telnenor.ui.fragment.home.HomeVipFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** 附近摩友: city groups with the local rider count and weather, joining a group, nearby riders on the map and as a list. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class NearbyTest {

    /** The device's GPS has a fix there (WGS-84), and the app may use it (and storage, which its location request also asks for). */
    private fun locatedAt(lat: Double, lng: Double) {
        val app = RuntimeEnvironment.getApplication()
        // The storage permissions are granted as well, because the app's location request also
        // asks for them.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat
            longitude = lng
            accuracy = 5f
            // The fix is stamped with the current wall-clock and boot-clock times.
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
    }

    /** The nearby page, once the app knows where it is (a pull on the list then reloads the count). */
    private fun nearbyPage(): HomeVipFragment {
        CommunityTestSupport.signIn()
        // central Beijing, near the seeded riders 阿飞 and 小鹿; 老周 is across town
        locatedAt(39.915, 116.385)
        val page = CommunityTestSupport.homePage<HomeVipFragment>(2)
        // The page is only usable once permissions are held and the fix has been resolved to a
        // city name.
        AppTestSupport.waitUntil(what = "the location") { GlobalConfig.hasLocationPermissions() && GlobalConfig.currentLocation.addressDetail.city == "北京市" }
        // The page may have loaded before the position was known, so a pull forces a reload with
        // it.
        page.refreshWidget.autoRefresh()
        return page
    }

    @Test
    fun cityGroupsWithLocalRidersAndWeatherThenJoinOne() {
        // Type 3 makes this a city group rather than a club; it has only its owner as a member.
        val group = club("朝阳摩友群", AFEI, type = 3)
        val page = nearbyPage()
        // Only 阿飞 and 小鹿 count as nearby; 老周 is too far from the fix.
        waitFor(page.requireView(), "2位摩友在附近")
        assertTrue(shows(page.requireView(), "26℃"))
        waitFor(page.requireView(), "朝阳摩友群")
        chooseCity("上海市")
        // 上海摩友群 is seeded on the server and shows only when Shanghai is chosen.
        AppTestSupport.waitUntil(what = "Shanghai's groups") { shows(page.requireView(), "上海摩友群") && !shows(page.requireView(), "朝阳摩友群") }
        chooseCity("北京市")
        waitFor(page.requireView(), "朝阳摩友群")
        assertFalse(shows(page.requireView(), "上海摩友群"))
        // The row shows the name, a member count of 1 (the owner alone) and 申请加入, because the
        // rider is not yet a member.
        assertEquals(listOf("朝阳摩友群", "当前人数：1", "申请加入"), AppTestSupport.texts(row(page.requireView(), "朝阳摩友群")))

        row(page.requireView(), "朝阳摩友群").performClick()
        confirm()
        // Confirming the join makes the rider a full member (status 1) rather than a pending one.
        AppTestSupport.waitUntil(what = "joining") { member(group, ME)?.get("status") == 1 }
        AppTestSupport.waitUntil(what = "the list reloaded") { AppTestSupport.texts(row(page.requireView(), "朝阳摩友群")).containsAll(listOf("当前人数：2", "进入群聊")) }
        // For a member, tapping the row opens the group chat instead of asking to join.
        row(page.requireView(), "朝阳摩友群").performClick()
        val chat = shadowOf(page.requireActivity()).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        // the rider's position was kept for others' nearby lists
        assertTrue(store.find("rider_positions", ME) != null)
    }

    @Test
    fun theMapWaitsForTheLocationPermissionAsked() {
        // Here no location permission has been granted; the map must stay open while the
        // permission request is pending instead of finishing.
        CommunityTestSupport.signIn()
        val map = Robolectric.buildActivity(VIPNearByActivity::class.java).setup().get()
        AppTestSupport.settle(100)
        assertFalse(map.isFinishing)
    }

    @Test
    fun nearbyRidersOnTheMapAndAsAListThenFollowAndChat() {
        // Removes any follow of 小鹿, so the follow tap below has to create exactly one row.
        store.remove("follows") { it["user_id"] == ME && it["follow_id"] == XIAOLU }
        val page = nearbyPage()
        page.requireView().findViewById<View>(R.id.amhfv_fl_localVipContainer).performClick()
        val map = AppTestSupport.nextActivity<VIPNearByActivity>(page.requireActivity())
        // the map covers the region: 老周 too
        waitFor(screen(map), "附近摩友（3）人")
        // 沪上骑士 has come to just across the nearer latitude edge of my geohash cell of the list's length (5: 180/2^12 degrees)
        val mine = store.find("rider_positions", ME)
        val lat = mine["latitude"] as Double
        val span = 180 / 4096.0
        val south = Math.floor((lat + 90) / span) * span - 90
        store.find("rider_positions", 504).putAll(mapOf("latitude" to if (lat - south < span / 2) south - 0.0005 else south + span + 0.0005, "longitude" to mine["longitude"]))
        // Tapping the count on the map opens the list, which covers a smaller area than the map.
        clickText(screen(map), "附近摩友（3）人")
        val list = AppTestSupport.nextActivity<VIPNearbyListActivity>(map)
        waitFor(screen(list), "小鹿")
        // 沪上骑士 is listed even though it sits in the neighbouring cell, while 老周 is left out.
        assertTrue(shows(screen(list), "阿飞") && shows(screen(list), "沪上骑士"))
        assertFalse(shows(screen(list), "老周"))
        assertEquals(listOf("小鹿", "女骑士"), AppTestSupport.texts(row(screen(list), "小鹿")).take(2))

        row(screen(list), "小鹿").findViewById<View>(R.id.amiavn_iv_follow).performClick()
        // Following writes a single follow row from the rider to 小鹿.
        AppTestSupport.waitUntil(what = "the follow") { store.where("follows") { it["user_id"] == ME && it["follow_id"] == XIAOLU }.size == 1 }
        row(screen(list), "小鹿").findViewById<View>(R.id.amiavn_iv_chat).performClick()
        val chat = shadowOf(list).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
    }
}
