/*
 * Checks the push service's two callbacks: a client id that must end up on the server, and a
 * notification click. The click is followed through the chain of started activities: from the
 * application to SplashActivity, from the splash screen to MainActivity, and from there to
 * MsgListActivity. Each step builds the next activity from the intent the previous one started, so
 * extras carried along the way arrive at each screen. The server upload is checked last, by
 * polling, so it may finish at any time during the test.
 */
package com.telnenor.telnenor.start

import com.igexin.sdk.message.GTNotificationMessage
import com.telnenor.telnenor.AppTestSupport
import com.telnenor.telnenor.SplashActivity
import com.telnenor.telnenor.model.broadService.GeTuiService
import com.telnenor.telnenor.ui.activity.MainActivity
import com.telnenor.telnenor.ui.activity.msg.MsgListActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Push: the device's push id reaches the server; a notification click opens the message list through the splash. */
@RunWith(RobolectricTestRunner::class)
class PushTest {

    @Test
    fun thePushIdIsUploadedAndANotificationClickOpensTheMessages() {
        AppTestSupport.loginAs(AppTestSupport.RIDER_MOBILE, AppTestSupport.RIDER_PASSWORD)
        val app = RuntimeEnvironment.getApplication()
        val push = Robolectric.buildService(GeTuiService::class.java).create().get()
        // The client id is arbitrary text; the last line looks for exactly this value in the
        // server's user 1 row.
        push.onReceiveClientId(app, "cid-42")
        // The message is empty, so the click alone has to lead to the message list.
        push.onNotificationMessageClicked(app, GTNotificationMessage())

        // The service starts the splash screen from the application context, so the intent is
        // queued on the application's shadow, not on an activity's.
        val toSplash = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, toSplash.component!!.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, toSplash).setup().get()
        AppTestSupport.waitUntil(what = "the splash screen to move on") { splash.isFinishing }
        // The splash screen's started intent is used as-is, so whatever it carries on from the
        // notification reaches MainActivity.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        // peekNextStartedActivity does not take the intent from the queue, so the next line can
        // still read it.
        AppTestSupport.waitUntil(what = "the message list") { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(MsgListActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // The rider is user 1 in the seeded data; the value is polled because the upload runs
        // asynchronously.
        AppTestSupport.waitUntil(what = "the push id on the server") { AppTestSupport.server.store.find("users", 1)["client_id"] == "cid-42" }
    }
}
