/*
 * Tests the main screen's scan button. The scan button starts QrActivity for a result; the test
 * builds that activity itself, gives it text through CaptureFragment.supplyScanResult instead of a
 * camera, and hands the result back to MainActivity. standAt writes GlobalConfig.currentLocation,
 * which is shared static state, so it must be called before the scan whose answer depends on the
 * rider's position. Text that is not a link starts nothing. A shop's code opens QrVipActivity with
 * the shop's name near the shop, and opens QrVipFailActivity far from it.
 */
package com.telnenor.telnenor.start

import android.widget.TextView
import com.telnenor.motor_wrapper.config.GlobalConfig
import com.telnenor.motor_wrapper.model.internal.AddressDetail
import com.telnenor.telnenor.AppTestSupport
import com.telnenor.telnenor.R
import com.telnenor.telnenor.ui.activity.MainActivity
import com.telnenor.telnenor.ui.activity.other.QrActivity
import com.telnenor.telnenor.ui.activity.user.QrVipActivity
import com.telnenor.telnenor.ui.activity.user.QrVipFailActivity
import com.uuzuche.lib_zxing.activity.CaptureFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The main screen's scan button: a shop's QR code opens its member discount, or says the rider is too far from it. */
@RunWith(RobolectricTestRunner::class)
class QrScanTest {

    /** Scans text with the scan screen the main screen opens, and hands its result back as Android would. */
    private fun scan(main: MainActivity, text: String) {
        // The click must start QrActivity for a result; the next line reads the request, including
        // its request code, for use in receiveResult.
        main.findViewById<android.view.View>(R.id.amam_iv_qr).performClick()
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(QrActivity::class.java.name, request.intent.component!!.className)
        // Clears the queue so that later nextStartedActivity checks see only what the scan result
        // caused, not the QrActivity request itself.
        shadowOf(main).clearNextStartedActivities()
        val qr = Robolectric.buildActivity(QrActivity::class.java, request.intent).setup().get()
        CaptureFragment.supplyScanResult(text)
        // The scan screen finishes once it has a result, which is when its result code and data
        // can be read.
        AppTestSupport.waitUntil(what = "the scan") { qr.isFinishing }
        // Passes QrActivity's result code and data to MainActivity as onActivityResult would
        // receive them, matched through the original request intent.
        shadowOf(main).receiveResult(request.intent, shadowOf(qr).resultCode, shadowOf(qr).resultIntent)
    }

    private fun standAt(latitude: Double, longitude: Double) {
        // The fields of the shared location object are changed in place, so the change also
        // affects later tests in the same process until they overwrite it.
        GlobalConfig.currentLocation.latitude = latitude
        GlobalConfig.currentLocation.longitude = longitude
        // addressDetail is replaced by a new object that has only the city set.
        GlobalConfig.currentLocation.addressDetail = AddressDetail().apply { city = "北京市" }
    }

    @Test
    fun aShopsCodeOpensItsDiscountNearByAndTheFailurePageFarAway() {
        AppTestSupport.loginAs(AppTestSupport.RIDER_MOBILE, AppTestSupport.RIDER_PASSWORD)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Drops whatever MainActivity started while it was being set up, so each check below
        // starts with an empty queue.
        shadowOf(main).clearNextStartedActivities()

        // a text that is no link is dropped
        scan(main, "not a link")
        // A wait is not possible here, because the expected outcome is that nothing happens; a
        // fixed settle time is used instead.
        AppTestSupport.settle(200)
        assertNull(shadowOf(main).nextStartedActivity)

        // These coordinates are treated as near the shop, so the shop's code should lead to the
        // discount.
        standAt(39.923629, 116.417144)
        // This is a wash link with id 301; the next check expects that shop's name on
        // QrVipActivity.
        scan(main, "https://motor.app/wash?id=301")
        AppTestSupport.waitUntil(what = "the shop's discount") { shadowOf(main).peekNextStartedActivity() != null }
        // nextActivity must find QrVipActivity as the next started activity and give it back
        // built, so its views can be read.
        val vip = AppTestSupport.nextActivity<QrVipActivity>(main)
        assertEquals("京城摩托养护中心", vip.findViewById<TextView>(R.id.auarv_tv_name).text.toString())

        // These coordinates are treated as far from the shop, so the next scan must fail.
        standAt(31.2304, 121.4737)
        // A cars link with id 401 takes the same member path as the wash link, but is refused here
        // because of the distance.
        scan(main, "https://motor.app/cars?id=401")
        AppTestSupport.waitUntil(what = "the failure page") { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(QrVipFailActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
