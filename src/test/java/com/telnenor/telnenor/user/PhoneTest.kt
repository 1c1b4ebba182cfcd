/*
 * Tests how an account's phone is bound and changed. The first test calls the user service
 * directly, to show that a WeChat sign-in without a bound phone returns no userinfo. It then binds
 * a phone through BindPhoneActivity and shows that the same sign-in now returns the bound account.
 * The second test changes the rider's phone with codes sent to the old and the new number. After
 * the change, the session is cleared and the rider must sign in again with the new number.
 */
package com.telnenor.telnenor.user

import android.view.View
import com.pack.pack_wrapper.utils.GsonUtilsWrapper
import com.telnenor.motor_wrapper.config.GlobalConfig
import com.telnenor.telnenor.AppTestSupport
import com.telnenor.telnenor.R
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.ui.activity.MainActivity
import com.telnenor.telnenor.ui.activity.setting.SettingActivity
import com.telnenor.telnenor.ui.activity.user.BindNewPhoneActivity
import com.telnenor.telnenor.ui.activity.user.BindPhoneActivity
import com.telnenor.telnenor.ui.activity.user.LoginActivity
import com.telnenor.telnenor.ui.activity.user.VerifyOldPhoneActivity
import com.telnenor.telnenor.user.UserTestSupport.open
import com.telnenor.telnenor.user.UserTestSupport.store
import com.telnenor.telnenor.user.UserTestSupport.type
import com.telnenor.telnenor.user.UserTestSupport.typeSmsCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The phone of an account: bound to a WeChat sign-in, and changed for a new one. */
@RunWith(RobolectricTestRunner::class)
class PhoneTest {

    @Test
    fun weChatAccountGetsAPhoneBoundAndThenSignsInByItsOpenid() {
        val login = UserTestSupport.openLogin()
        // what LoginActivity sends the server after WeChat's consent: no userinfo while no phone is bound
        val platform = hashMapOf<String, Any>("openId" to "wx-open-77", "unionId" to "wx-union-77", "client_id" to "wx-open-77", "is_type" to 1)
        // blockingFirst waits for the service's first answer; a missing userinfo is what sends the
        // app to the binding screen.
        assertNull(AppServiceWrapper.getUserService().loginByWechatOrQq(platform).blockingFirst().data.userinfo)

        // ... so it opens the binding screen with the profile WeChat handed over
        val profile = mapOf("openid" to "wx-open-77", "unionid" to "wx-union-77", "name" to "山路骑士", "gender" to "男",
            "iconurl" to "", "province" to "浙江", "city" to "杭州")
        // The profile is passed as JSON text in the intent, the same form the binding screen
        // receives after WeChat's consent.
        BindPhoneActivity.goIntent(login, GsonUtilsWrapper.toJson(profile)!!, false)
        val bind: BindPhoneActivity = AppTestSupport.nextActivity(login)
        bind.type(R.id.auabp_iw_userName, "13900000456")
        bind.typeSmsCode(R.id.auabp_iw_code, "13900000456", "5")
        bind.findViewById<View>(R.id.auabp_rtv_login).performClick()
        // A phone and code without a password are refused, and the test waits for that toast.
        AppTestSupport.waitUntil(what = "the refusal") { AppTestSupport.toast() == "密码为空" }

        bind.type(R.id.auabp_iw_password, "ride2026")
        bind.findViewById<View>(R.id.auabp_rtv_login).performClick()
        AppTestSupport.waitUntil(what = "the binding") { GlobalConfig.isLogin() }
        assertEquals("绑定成功", AppTestSupport.toast())
        // A successful binding starts MainActivity from the binding screen.
        assertEquals(MainActivity::class.java.name, shadowOf(bind).nextStartedActivity.component?.className)
        val user = store.userByMobile("13900000456")!!
        // The server's new user row holds the WeChat openid and the nickname from the profile.
        assertEquals("wx-open-77", user["wx_openid"])
        assertEquals("山路骑士", user["user_nickname"])
        assertEquals(user["id"], GlobalConfig.getApiUserDetail()?.id)
        // The password is stored as the server's hash, the same one AccountTest reaches by
        // reflection.
        assertEquals(AccountTest.hash("ride2026"), user["password"])

        // the next WeChat sign-in answers the bound account's token
        assertEquals(user["id"], AppServiceWrapper.getUserService().loginByWechatOrQq(platform).blockingFirst().data.userinfo.id)
    }

    @Test
    fun boundPhoneIsChangedByCodesToTheOldAndTheNewPhone() {
        val settings: SettingActivity = open(UserTestSupport.openUserCenter(), R.id.auauc_iv_setting)
        val verify: VerifyOldPhoneActivity = open(settings, R.id.asas_ciw_update_phone)
        // The screen shows the rider's current number.
        assertTrue(AppTestSupport.texts(verify.window.decorView).contains("当前手机号: ${AppTestSupport.RIDER_MOBILE}"))
        verify.findViewById<View>(R.id.auavop_rtv_summit).performClick()
        // An empty code is refused on the screen, before any request.
        assertEquals("请输入有效的验证码", AppTestSupport.toast())

        verify.typeSmsCode(R.id.auavop_iw_code, AppTestSupport.RIDER_MOBILE, "4")
        val bindNew: BindNewPhoneActivity = open(verify, R.id.auavop_rtv_summit)
        bindNew.type(R.id.auabnp_iw_userName, "13900000789")
        bindNew.typeSmsCode(R.id.auabnp_iw_code, "13900000789", "4")
        // Confirming the new number must lead to the login screen, with the rider signed out.
        val login: LoginActivity = open(bindNew, R.id.auabnp_rtv_login)
        assertEquals("新手机绑定成功，请重新登录", AppTestSupport.toast())
        // The seeded rider's row (id 1) now holds the new number.
        assertEquals("13900000789", store.find("users", 1)["mobile"])
        assertFalse(GlobalConfig.isLogin())

        // Only the number changes; the rider's password stays the same.
        login.type(R.id.aual_iw_userName, "13900000789")
        login.type(R.id.aual_iw_password, AppTestSupport.RIDER_PASSWORD)
        login.findViewById<View>(R.id.aual_rtv_login).performClick()
        AppTestSupport.waitUntil(what = "the login") { GlobalConfig.isLogin() }
        // Signing in with the new number reaches the same account, id 1, which now carries the new
        // number.
        assertEquals(1, GlobalConfig.getApiUserDetail()?.id)
        assertEquals("13900000789", GlobalConfig.getApiUserDetail()?.mobile)
    }
}
