/*
 * Records rides on the drive tab's track page under Robolectric. A click on the start button
 * begins recording, ride() feeds one fix a second while advancing the main looper, and a second
 * click on the same button stops and uploads. Each test counts user 1's tracks before and after:
 * one more track means an upload, and an unchanged count means the ride was rejected. The first
 * test then checks the stored row against the screen and against the trace points kept for the
 * ride. The second checks that a two-second ride of about 4 m only brings the too-short toast.
 */
package com.telnenor.telnenor.drive

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.pack.pack_wrapper.utils.ConvertUtilsWrapper
import com.telnenor.telnenor.AppTestSupport
import com.telnenor.telnenor.R
import com.telnenor.telnenor.drive.DriveTestSupport.LAT
import com.telnenor.telnenor.drive.DriveTestSupport.LNG
import com.telnenor.telnenor.drive.DriveTestSupport.fix
import com.telnenor.telnenor.drive.DriveTestSupport.store
import com.telnenor.telnenor.ui.fragment.drive.DriveRideTrackFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Recording a ride on the drive tab's first page (骑行轨迹): start, positions, stop, upload. */
@RunWith(RobolectricTestRunner::class)
class RideRecordTest {

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Number of user 1's tracks, compared before and after a ride.
     */
    private fun ridersTracks() = store.where("tracks") { it["user_id"] == 1 }.size

    /** Rides for [seconds] seconds, one GPS fix a second, [stepMetres] further north each time, and lets the screen tick. */
    private fun ride(seconds: Int, stepMetres: Double) {
        // Fix i lies i × stepMetres north of the start, taking one degree of latitude as 111 320
        // m. Six fixes of 20 m end about 120 m away, and two fixes of 2 m end about 4 m away.
        for (i in 1..seconds) {
            // Real time passes as well as looper time, so code that reads the system clock also
            // sees a second go by between fixes.
            Thread.sleep(1000)
            fix(LAT + i * stepMetres / 111_320, LNG)
            // 1001 ms of main-looper time runs the screen's work that is due within that second.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1001))
        }
    }

    @Test
    fun aRideIsShownAndUploadedWithItsPoints() {
        val drive = DriveTestSupport.openDriveTab(0)
        val track = DriveTestSupport.page<DriveRideTrackFragment>(drive)
        val screen = track.requireView()
        // Recording needs the service id taken from the page's trace arguments, so the wait comes
        // before the start click.
        AppTestSupport.waitUntil(what = "the trace arguments") { track.serviceId == 225991L }
        val before = ridersTracks()

        screen.findViewById<View>(R.id.adfrt_iv_start).performClick()
        // A short settle so the started recording is in place before the first fix.
        AppTestSupport.settle(100)
        ride(6, 20.0)
        // the elapsed time runs and the positions are drawn as they come
        assertNotEquals("0秒", screen.text(R.id.adfrt_tv_duration))
        // At least 4 of the 6 fixes must be drawn while the ride is still running.
        assertTrue("points drawn: ${track.trackpoints.size}", track.trackpoints.size >= 4)

        screen.findViewById<View>(R.id.adfrt_iv_start).performClick()
        // The second click on the same button stops the ride, and the toast marks the end of the
        // upload.
        AppTestSupport.waitUntil(what = "the upload") { AppTestSupport.toast() == "轨迹上传成功" }
        assertEquals(before + 1, ridersTracks())
        // The newest of user 1's tracks is the one with the largest id.
        val stored = store.where("tracks") { it["user_id"] == 1 }.maxByOrNull { (it["id"] as Number).toInt() }!!
        val metres = (stored["metres"] as Number).toDouble()
        // Six steps of 20 m make about 120 m, and the check accepts 90 to 130 m.
        assertTrue("distance $metres", metres in 90.0..130.0)
        assertTrue((stored["duration"] as Number).toInt() >= 5)
        assertTrue("average ${stored["speed"]} above top ${stored["top_speed"]}", (stored["speed"] as Number).toDouble() <= (stored["top_speed"] as Number).toDouble())
        // the screen shows what was uploaded
        assertEquals(ConvertUtilsWrapper.convertDistanceUnit(metres.toInt(), 2), screen.text(R.id.adfrt_tv_distance))
        assertEquals(String.format("%.2fkm/h", (stored["speed"] as Number).toDouble()), screen.text(R.id.adfrt_tv_average_speed))
        assertEquals(String.format("%.2fkm/h", (stored["top_speed"] as Number).toDouble()), screen.text(R.id.adfrt_tv_speed_top))
        assertEquals("${stored["zoom"]}次", screen.text(R.id.adfrt_tv_speed_up))
        // the trace service kept the ride's points under the rider's entity
        val start = (stored["start_time"] as Number).toLong() - 5
        val points = store.where("trace_points") { it["entity_name"] == "laowang" && (it["loc_time"] as Number).toLong() >= start }
        assertTrue("points kept: ${points.size}", points.size >= 6)
    }

    @Test
    fun aRideTooShortIsNotUploaded() {
        val drive = DriveTestSupport.openDriveTab(0)
        val track = DriveTestSupport.page<DriveRideTrackFragment>(drive)
        val screen = track.requireView()
        val before = ridersTracks()

        screen.findViewById<View>(R.id.adfrt_iv_start).performClick()
        AppTestSupport.settle(100)
        // Two fixes of 2 m each, about 4 m in all, which brings the too-short answer.
        ride(2, 2.0)
        screen.findViewById<View>(R.id.adfrt_iv_start).performClick()
        AppTestSupport.waitUntil(what = "the analysis") { AppTestSupport.toast() == "行驶距离太短，不记录分析" }
        // Half a second more after the toast gives any late upload time to land before the count
        // is compared.
        AppTestSupport.settle(500)
        assertEquals(before, ridersTracks())
    }
}
