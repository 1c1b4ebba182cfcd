/*
 * Drives the ride history screen under Robolectric against the test store. Each test seeds tracks
 * or trace points, then opens the history by clicking from the main screen's header into the user
 * center, and checks what is shown against the rows the store holds. The totals are recomputed
 * from all of user 1's tracks, so they stay right whatever rides the store already seeds. The
 * start-date picker narrows the list to today's rides. A ride's row opens its detail, where the
 * map must carry one line for each pair of successive trace points and markers at both ends, or
 * show a toast when the ride has no points.
 */
package com.telnenor.telnenor.drive

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.model.LatLng
import com.telnenor.telnenor.AppTestSupport
import com.telnenor.telnenor.R
import com.telnenor.telnenor.drive.DriveTestSupport.row
import com.telnenor.telnenor.drive.DriveTestSupport.store
import com.telnenor.telnenor.ui.activity.drive.MyTrackActivity
import com.telnenor.telnenor.ui.activity.drive.MyTrackDetailActivity
import com.telnenor.telnenor.ui.activity.user.UserCenterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Date

/** 骑行轨迹 from the user center: totals, the rides by date, a ride's track on the map. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class RideHistoryTest {

    /**
     * Every track row of user 1, the rider whose totals the screen must show, read fresh on each
     * call so that rides inserted by a test are counted.
     */
    private fun riderTracks() = store.where("tracks") { it["user_id"] == 1 }

    /**
     * Store values may come back as Int, Long or Double. Widening through Number lets them be
     * summed and compared alike, and a null or non-numeric value makes the cast throw.
     */
    private fun num(v: Any?) = (v as Number).toDouble()

    /** A ride of the rider that ended just now, with no points at the trace service. */
    private fun rideOfToday(metres: Double, seconds: Int): Map<String, Any> {
        // The tracks table keeps start_time and end_time in whole seconds, so milliseconds are
        // divided by 1000. The ride ends now and starts `seconds` earlier, which puts it among
        // today's rides for the start-date filter.
        val now = (System.currentTimeMillis() / 1000).toInt()
        // The average speed is derived in km/h: metres / seconds gives m/s, and times 3.6 gives
        // km/h. For example, 3250 m in 60 s is 54.17 m/s, or 195 km/h. service_id and entity_name
        // carry the same values as the trace_points rows used in the detail test, and the stored
        // row is returned.
        return store.insert("tracks", mutableMapOf<String, Any>(
            "user_id" to 1, "service_id" to 225991, "entity_name" to "laowang", "duration" to seconds, "metres" to metres,
            "speed" to metres / seconds * 3.6, "top_speed" to 60.0, "zoom" to 0, "down" to 0, "zig" to 0, "overspeed" to 0,
            "start_time" to now - seconds, "end_time" to now
        ))
    }

    /** The main screen's header opens the user center, and its 骑行轨迹 the history. */
    private fun openHistory(): MyTrackActivity {
        val main = DriveTestSupport.openMain()
        main.findViewById<View>(R.id.amam_ll_loginContainer).performClick()
        val center = AppTestSupport.nextActivity<UserCenterActivity>(main)
        center.findViewById<View>(R.id.auauc_rll_item24).performClick()
        val history = AppTestSupport.nextActivity<MyTrackActivity>(center)
        // The adapter only fills once the rides request answers, so callers never read an empty
        // list.
        AppTestSupport.waitUntil(what = "the rides") { history.getMMBaseQuickAdapter().data.isNotEmpty() }
        return history
    }

    /**
     * Text of the TextView with this id below the receiver. A missing id ends in a
     * NullPointerException.
     */
    private fun View.textOf(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun totalsAndRidesShowAndTheStartDateFilters() {
        // 3250 m in 60 s: its row reads " 3.25km" and "1m", and it is the ride that must survive
        // the filter to today below.
        rideOfToday(3250.0, 60)
        val history = openHistory()
        val screen = history.window.decorView

        // totals over all the rider's rides, as the server keeps them (metres → km)
        val metres = riderTracks().map { num(it["metres"]) }
        // The totals come with their own request, so the wait for a non-empty text comes before
        // any comparison.
        AppTestSupport.waitUntil(what = "the totals") { screen.textOf(R.id.ahmt_total_miles) != "" }
        // The total is the sum of the metres divided by 1000, with two decimals. A lone ride of
        // 3250 m would read 3.25公里.
        assertEquals(String.format("%.2f公里", metres.sum() / 1000), screen.textOf(R.id.ahmt_total_miles))
        assertEquals(String.format("最长行驶距离%.2f公里", metres.maxOrNull()!! / 1000), screen.textOf(R.id.ahmt_max_miles))
        // The fastest average is the maximum of the speed column, not of top_speed.
        assertEquals(String.format("平均速度最快%.2fkm/h", riderTracks().maxOf { num(it["speed"]) }), screen.textOf(R.id.ahmt_max_speed))

        // the seeded ride of 1 May 2025: 12345.6 m in 25 minutes
        val seeded = row(screen, " 12.35km")
        // Rows are found by their distance text, which starts with a space. The start time is
        // formatted in the default time zone, so the expectation follows the zone the test runs
        // in. For the average, 12345.6 m / 1500 s × 3.6 = 29.629, shown as 29.63km/h.
        assertTrue(AppTestSupport.texts(seeded).containsAll(
            listOf("25m", SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date(1746100800000L)), "58.20km/h", "29.63km/h")))
        // Durations are split into hours, minutes and seconds: 3725 s reads 1h2m5s, while 60 s
        // reads 1m with no zero seconds.
        assertTrue(AppTestSupport.texts(row(screen, " 45.00km")).contains("1h2m5s"))
        assertTrue(AppTestSupport.texts(row(screen, " 3.25km")).contains("1m"))

        // from today on: the rides of 2025 are gone
        history.findViewById<View>(R.id.ahmt_ll_start_time).performClick()
        // The picker is the latest dialog. Pressing 选择 without changing anything picks today,
        // which the start-date field then shows as yyyy-MM-dd.
        val picker = ShadowDialog.getLatestDialog() as Dialog
        clickText(picker.window!!.decorView, "选择")
        val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
        assertEquals(today, screen.textOf(R.id.ahmt_tv_start_time))
        // The list reloads after the filter changes, so the test waits for the older ride to leave
        // before checking what stays.
        AppTestSupport.waitUntil(what = "the rides from today") { !AppTestSupport.texts(screen).contains(" 12.35km") }
        assertTrue(AppTestSupport.texts(screen).contains(" 3.25km"))
        // start_time is compared as text. Strings of the form "yyyy-MM-dd HH:mm" order like dates,
        // so every ride from today on compares >= today's "yyyy-MM-dd".
        assertTrue(history.getMMBaseQuickAdapter().data.all { it.start_time >= today })
    }

    @Test
    fun aRideShowsItsTrackFromPointToPoint() {
        // the first point of a ride started two seconds after this one ended
        store.insert("trace_points", mutableMapOf<String, Any>("service_id" to 225991, "entity_name" to "laowang",
            "latitude" to 39.95, "longitude" to 116.45, "loc_time" to 1746102302, "speed" to 30.0, "direction" to 0, "radius" to 8, "height" to 0))
        val history = openHistory()
        row(history.window.decorView, " 12.35km").performClick()
        val detail = AppTestSupport.nextActivity<MyTrackDetailActivity>(history)
        // The Baidu map inside the detail's MapView. MapContent reads the lines and markers drawn
        // on it.
        val map = detail.findViewById<MapView>(R.id.adamtd_mv_track).map

        // The expected track is the entity's points whose loc_time lies between the seeded ride's
        // start and end seconds, in time order. The point inserted above, at 1746102302, lies two
        // seconds past the upper bound of 1746102300, so it stays out.
        val points = store.where("trace_points") { it["entity_name"] == "laowang" && num(it["loc_time"]) in 1746100800.0..1746102300.0 }
            .sortedBy { num(it["loc_time"]) }.map { LatLng(num(it["latitude"]), num(it["longitude"])) }
        // Five points give the four segments that the wait below expects.
        assertEquals(5, points.size)
        // Drawing follows the points request, so the test waits until the fourth line is there.
        AppTestSupport.waitUntil(what = "the track") { MapContent.lines(map).size == 4 }
        // one segment from each point to the next, none from a point to itself
        assertEquals(points.zipWithNext().map { listOf(it.first.latitude, it.first.longitude, it.second.latitude, it.second.longitude) },
            MapContent.lines(map).map { listOf(it[0].latitude, it[0].longitude, it[1].latitude, it[1].longitude) })
        // The start and end markers must sit exactly on the first and last points.
        assertTrue(MapContent.markers(map).any { it.latitude == points.first().latitude && it.longitude == points.first().longitude })
        assertTrue(MapContent.markers(map).any { it.latitude == points.last().latitude && it.longitude == points.last().longitude })
    }

    @Test
    fun aRideWithoutPointsSaysSo() {
        // 800 m in 60 s reads " 0.80km", and no trace point is seeded within this ride's times.
        rideOfToday(800.0, 60)
        val history = openHistory()
        row(history.window.decorView, " 0.80km").performClick()
        val detail = AppTestSupport.nextActivity<MyTrackDetailActivity>(history)
        // An empty answer only shows the toast: the detail stays open and no line is drawn.
        AppTestSupport.waitUntil(what = "the answer") { AppTestSupport.toast() == "该轨迹没有轨迹点" }
        assertFalse(detail.isFinishing)
        assertTrue(MapContent.lines(detail.findViewById<MapView>(R.id.adamtd_mv_track).map).isEmpty())
    }

    /**
     * Searches depth first from root for the first TextView whose whole text equals text, and
     * clicks it. If none is found, the AssertionError carries a dump of the view tree.
     */
    private fun clickText(root: View, text: String) {
        fun find(v: View): View? {
            if (v is TextView && v.text.toString() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        (find(root) ?: throw AssertionError("no \"$text\" in\n" + AppTestSupport.dump(root))).performClick()
    }
}
