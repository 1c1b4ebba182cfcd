/*
 * Drives the main screen under Robolectric with the seeded rider signed in, and checks the screen
 * against the test server's data. The tests cover the nickname in the header, the privacy dialog
 * and its stored consent, one visible fragment per bottom tab, and a notification prompt that
 * appears once. They also cover an update dialog built from a row added to app_versions, a
 * sign-out once the server has dropped the user, and a deep link that goes from the splash screen
 * to a club page and its share panel. Dialogs are found by their text in ShadowDialog's list of
 * shown dialogs, and that list keeps every dialog shown so far in the test.
 */
package com.telnenor.telnenor.start

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import benben.server.Store
import com.pack.pack_wrapper.wrapper.tablayout.CustomCommonTabLayout
import com.telnenor.motor_wrapper.R as MotorR
import com.telnenor.motor_wrapper.config.GlobalConfig
import com.telnenor.motor_wrapper.repository.local.sp.MotorUserSp
import com.telnenor.telnenor.AppTestSupport
import com.telnenor.telnenor.R
import com.telnenor.telnenor.SplashActivity
import com.telnenor.telnenor.ui.activity.MainActivity
import com.telnenor.telnenor.ui.activity.community.ClubDetailActivity
import com.telnenor.telnenor.ui.activity.user.LoginActivity
import com.telnenor.telnenor.ui.fragment.main.MainChooseFragment
import com.telnenor.telnenor.ui.fragment.main.MainDriveFragment
import com.telnenor.telnenor.ui.fragment.main.MainHomeFragment
import com.telnenor.telnenor.ui.fragment.main.MainPhotoFragment
import com.telnenor.telnenor.ui.fragment.main.MainShopFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The main screen: the rider in its header, the privacy consent, the five tabs, the version check, a lost session, deep links and sharing. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    @Test
    fun theRiderThePrivacyConsentOnceAndTheFiveTabs() {
        // The session is stored before the activity is built, so MainActivity starts signed in;
        // setup() takes the activity through create, start and resume.
        AppTestSupport.loginAs(AppTestSupport.RIDER_MOBILE, AppTestSupport.RIDER_PASSWORD)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The expected nickname comes from the server's seeded rider, so changing that seed breaks
        // this assertion.
        assertEquals("摩友老王", main.findViewById<TextView>(R.id.amam_tv_name).text.toString())

        // The policy dialog appears asynchronously, so reading getLatestDialog without waiting
        // could return null or an earlier dialog.
        AppTestSupport.waitUntil(what = "the privacy policy") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(AppTestSupport.texts(dialog.window!!.decorView).contains("隐私政策"))
        // The OK button's id comes from the motor_wrapper module's resources, hence the MotorR
        // alias; the click must store the consent that the next line reads from MotorUserSp.
        dialog.findViewById<TextView>(MotorR.id.mdct_rtv_ok).performClick()
        assertTrue(MotorUserSp.motorUserSp.isPrivacy())

        val tabs = main.findViewById<CustomCommonTabLayout>(R.id.amam_cctl_bottomTab)
        // The list order must match the tab indices 0 to 4, because the loop sets currentTab to
        // each element's index.
        val pages = listOf(MainHomeFragment::class, MainPhotoFragment::class, MainDriveFragment::class, MainChooseFragment::class, MainShopFragment::class)
        pages.forEachIndexed { i, page ->
            tabs.currentTab = i
            // Gives the fragment transaction time to run before visibility is read; without it,
            // the previous tab's fragment could still be the visible one.
            AppTestSupport.settle(50)
            // Other visible fragments that are not pages are filtered out, and the result must be
            // exactly the one page, so a page left visible from an earlier tab fails the check.
            assertEquals(listOf(page), main.supportFragmentManager.fragments.filter { it.isVisible }.map { it::class }.filter { it in pages })
        }

        // agreed once, the policy is not asked again
        val policies = { ShadowDialog.getShownDialogs().count { AppTestSupport.texts(it.window!!.decorView).contains("隐私政策") } }
        // The count covers every dialog shown in this test, so it is 1 after the first
        // MainActivity.
        assertEquals(1, policies())
        // A second MainActivity must read the stored consent; if it asked again, the count would
        // become 2.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        AppTestSupport.settle(300)
        assertEquals(1, policies())
    }

    @Test
    fun withNotificationsOffTheRiderIsAskedOnceToTurnThemOn() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // Notifications are turned off before any activity is built, so the first MainActivity
        // finds them off.
        shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).setNotificationsEnabled(false)
        AppTestSupport.loginAs(AppTestSupport.RIDER_MOBILE, AppTestSupport.RIDER_PASSWORD)
        val prompts = { ShadowDialog.getShownDialogs().count { AppTestSupport.texts(it.window!!.decorView).contains("打开通知权限") } }
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The first launch shows the prompt once.
        assertEquals(1, prompts())
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The second launch must not show it again, so the count stays at 1 across the two
        // activities.
        assertEquals(1, prompts())
    }

    @Test
    fun aNewerReleaseOnTheServerIsOfferedAsAForcedUpdate() {
        AppTestSupport.loginAs(AppTestSupport.RIDER_MOBILE, AppTestSupport.RIDER_PASSWORD)
        // The row's version_name must appear in the title the test searches for, and its
        // app_readme must appear in the same dialog's body.
        AppTestSupport.server.store.insert("app_versions", mutableMapOf<String, Any>("version" to "100700", "version_name" to "0.3.0",
            "app_readme" to "修复已知问题", "is_update_apk" to "", "force" to "1"))
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val offer = { ShadowDialog.getShownDialogs().firstOrNull { AppTestSupport.texts(it.window!!.decorView).contains("发现新版本 0.3.0") } }
        // The dialog is matched by its title text, not by order, because the privacy and
        // notification dialogs may be shown as well.
        AppTestSupport.waitUntil(what = "the update offer") { offer() != null }
        assertTrue(AppTestSupport.texts(offer()!!.window!!.decorView).contains("修复已知问题"))
        // A dialog that is not cancelable cannot be dismissed with back or an outside touch.
        assertFalse(shadowOf(offer()).isCancelable)
    }

    @Test
    fun aSessionTheServerNoLongerKnowsSignsOut() {
        AppTestSupport.loginAs(AppTestSupport.RIDER_MOBILE, AppTestSupport.RIDER_PASSWORD)
        // Removes the seeded rider (id 1) on the server only; the session stored on the device
        // stays, so the next request uses a token the server no longer knows.
        AppTestSupport.server.store.remove("users") { Store.id(it) == 1 }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppTestSupport.waitUntil(what = "the sign-out") { !GlobalConfig.isLogin() }
        // Drains Robolectric's queue of started activities until it returns null, so every intent
        // is listed in order and LoginActivity does not have to be the first.
        val started = generateSequence { shadowOf(main).nextStartedActivity }.map { it.component!!.className }.toList()
        // The list of started activities is the failure message, so a failing run shows what was
        // started instead.
        assertTrue(started.toString(), started.contains(LoginActivity::class.java.name))
    }

    @Test
    fun aDeepLinkOnAColdStartOpensItsScreenAndItIsShared() {
        // a session is stored; the app starts from the link
        AppTestSupport.loginAs(AppTestSupport.RIDER_MOBILE, AppTestSupport.RIDER_PASSWORD)
        // The link reaches SplashActivity as its launch intent, the way a cold start from a link
        // would, with type club and data 201.
        val splash = Robolectric.buildActivity(SplashActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("motor://motor.app/router?type=club&data=201"))).setup().get()
        AppTestSupport.waitUntil(what = "the splash screen to move on") { splash.isFinishing }
        // MainActivity must be what the splash screen starts next.
        val main = AppTestSupport.nextActivity<MainActivity>(splash)
        var club: Intent? = null
        AppTestSupport.waitUntil(what = "the club's page") {
            // Each poll takes intents from the queue until one is for ClubDetailActivity; the
            // intents it skips are used up and not seen again.
            club = generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component?.className == ClubDetailActivity::class.java.name }
            club != null
        }
        // Non-empty extras show that the link's data reached the club page's intent, and the page
        // is then built from that same intent.
        assertFalse(club!!.extras!!.isEmpty)

        // its share button: the server's share data reach the share panel
        val page = Robolectric.buildActivity(ClubDetailActivity::class.java, club).setup().get()
        // The bar's right icon is the share button on this page.
        page.barRightIcon.performClick()
        val panel = { ShadowDialog.getShownDialogs().firstOrNull { AppTestSupport.texts(it.window!!.decorView).contains("京城摩旅俱乐部") } }
        AppTestSupport.waitUntil(what = "the share panel") { panel() != null }
        // The share link must hold the same 201 that the deep link carried.
        assertTrue(AppTestSupport.texts(panel()!!.window!!.decorView).any { it.contains("/share/group/201") })
    }
}
