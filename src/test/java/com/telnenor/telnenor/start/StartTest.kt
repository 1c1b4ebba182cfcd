/*
 * Covers the app's start with the test server behind it: splash screen, login and the stored
 * session. Each test begins signed out, so the splash screen moves on to LoginActivity, and
 * openLogin returns that screen built. The tests type into InputWidget fields, press the login
 * button and wait for the login screen to finish or for a toast. Password login must open the main
 * screen and survive a new splash screen, a code login must create the account, and wrong input or
 * a cancelled third-party sign-in must leave the login screen open.
 */
package com.telnenor.telnenor.start

import android.widget.TextView
import com.ruffian.library.widget.RTextView
import com.telnenor.motor_wrapper.config.GlobalConfig
import com.telnenor.motor_wrapper.ui.widget.InputWidget
import com.telnenor.telnenor.AppTestSupport
import com.telnenor.telnenor.R
import com.telnenor.telnenor.SplashActivity
import com.telnenor.telnenor.ui.activity.MainActivity
import com.telnenor.telnenor.ui.activity.user.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The app's start: splash, login and the session. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    /**
     * Clearing the session before each test makes the splash screen route to login rather than to
     * the main screen.
     */
    @Before
    fun signOut() = AppTestSupport.signOut()

    private fun openLogin(): LoginActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        AppTestSupport.waitUntil(what = "the splash screen to move on") { splash.isFinishing }
        // The splash screen is expected to have started LoginActivity; this helper returns that
        // activity built.
        return AppTestSupport.nextActivity(splash)
    }

    /**
     * Writes into the InputWidget's inner edit view, so the text the activity reads is set
     * directly without key events.
     */
    private fun LoginActivity.type(id: Int, text: String) = findViewById<InputWidget>(id).editView.setText(text)

    @Test
    fun passwordLoginOpensTheMainScreenAndTheSessionSurvivesARestart() {
        val login = openLogin()
        login.type(R.id.aual_iw_userName, AppTestSupport.RIDER_MOBILE)
        login.type(R.id.aual_iw_password, AppTestSupport.RIDER_PASSWORD)
        login.findViewById<RTextView>(R.id.aual_rtv_login).performClick()
        AppTestSupport.waitUntil(what = "the login") { login.isFinishing }

        val main = AppTestSupport.nextActivity<MainActivity>(login)
        assertEquals("摩友老王", main.findViewById<TextView>(R.id.amam_tv_name).text.toString())
        // The seeded rider has id 1 on the test server.
        assertEquals(1, GlobalConfig.getApiUserDetail()?.id)

        // started again, the splash screen finds the stored session and skips the login
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        AppTestSupport.waitUntil(what = "the splash screen to move on") { splash.isFinishing }
        assertEquals(MainActivity::class.java.name, org.robolectric.Shadows.shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun smsCodeLoginCreatesTheAccount() {
        val login = openLogin()
        // Switches the screen to code login, after which the password field takes the SMS code.
        login.findViewById<TextView>(R.id.aual_tv_loginByCode).performClick()
        // This number is not in the seeded data, so signing in with it must create a new account.
        login.type(R.id.aual_iw_userName, "13900000077")
        // In code mode, the right text view of the password widget sends the code request.
        login.findViewById<InputWidget>(R.id.aual_iw_password).rightTextView.performClick()
        val store = AppTestSupport.server.store
        // codeSentTo stays null until the server has recorded a code for this number, so the test
        // polls for it before typing it in.
        AppTestSupport.waitUntil(what = "the SMS code") { store.codeSentTo("13900000077", "3") != null }
        login.type(R.id.aual_iw_password, store.codeSentTo("13900000077", "3")!!)
        login.findViewById<RTextView>(R.id.aual_rtv_login).performClick()
        AppTestSupport.waitUntil(what = "the login") { login.isFinishing }
        assertEquals("13900000077", GlobalConfig.getApiUserDetail()?.mobile)
        // The new user row must exist on the server, not only in the app's session.
        assertTrue(store.userByMobile("13900000077") != null)
    }

    @Test
    fun wrongInputIsRefused() {
        val login = openLogin()
        login.findViewById<RTextView>(R.id.aual_rtv_login).performClick()
        // An empty phone number is refused before any request, so the toast can be read without
        // waiting.
        assertEquals("手机号为空", AppTestSupport.toast())

        login.type(R.id.aual_iw_userName, AppTestSupport.RIDER_MOBILE)
        login.type(R.id.aual_iw_password, "wrongpass")
        login.findViewById<RTextView>(R.id.aual_rtv_login).performClick()
        // The wrong password is refused by the server, so the toast arrives asynchronously.
        AppTestSupport.waitUntil(what = "the server's answer") { AppTestSupport.toast() == "手机号或密码错误" }
        assertFalse(login.isFinishing)
        assertFalse(GlobalConfig.isLogin())

        // WeChat, QQ and the carrier's one-tap sign-in can't be had here: they answer as cancelled
        login.findViewById<android.widget.ImageView>(R.id.aual_iv_wechat).performClick()
        // The sign-in ends as cancelled, and the login screen stays open.
        AppTestSupport.waitUntil(what = "the cancelled sign-in") { AppTestSupport.toast() == "已取消登录" }
        login.findViewById<android.widget.TextView>(R.id.aual_tv_quickLogin).performClick()
        AppTestSupport.waitUntil(what = "the cancelled one-tap sign-in") { AppTestSupport.toast() == "用户取消登录" }
        login.findViewById<android.widget.ImageView>(R.id.aual_iv_qq).performClick()
        AppTestSupport.waitUntil(what = "the cancelled QQ sign-in") { AppTestSupport.toast() == "已取消登录" }
        // After all three cancelled sign-ins, the login screen must still be open.
        assertFalse(login.isFinishing)
    }
}
