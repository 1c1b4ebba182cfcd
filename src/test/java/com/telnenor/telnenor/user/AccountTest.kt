/*
 * Tests the account flows: registration, password reset, password change and pay password. The
 * tests move through the screens with UserTestSupport helpers and check both the toasts and the
 * rows in the server's store. The server's own hash is called by reflection, so the stored
 * password values can be compared exactly. Each successful password change is then confirmed by a
 * fresh loginAs with the new password.
 */
package com.telnenor.telnenor.user

import com.ruffian.library.widget.RCheckBox
import com.telnenor.motor_wrapper.config.GlobalConfig
import com.telnenor.telnenor.AppTestSupport
import com.telnenor.telnenor.R
import com.telnenor.telnenor.ui.activity.setting.SettingActivity
import com.telnenor.telnenor.ui.activity.user.ForgetPasswordActivity
import com.telnenor.telnenor.ui.activity.user.RegisterActivity
import com.telnenor.telnenor.ui.activity.user.SetPayPwdActivity
import com.telnenor.telnenor.ui.activity.user.UpdatePayPwdActivity
import com.telnenor.telnenor.ui.activity.user.UpdatePwdActivity
import com.telnenor.telnenor.ui.widget.PwdEditText
import com.telnenor.telnenor.user.UserTestSupport.open
import com.telnenor.telnenor.user.UserTestSupport.store
import com.telnenor.telnenor.user.UserTestSupport.type
import com.telnenor.telnenor.user.UserTestSupport.typeSmsCode
import benben.server.CoreRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The account: registration, a forgotten password, the login password and the pay password. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {

    /**
     * invoke is called with a null receiver, which works only for a static method; isAccessible
     * lets the reflection call a method that is not public.
     */
    companion object {
        /** The server's password hash (CoreRoutes.hash). */
        fun hash(text: String) = CoreRoutes::class.java.getDeclaredMethod("hash", String::class.java)
            .apply { isAccessible = true }.invoke(null, text) as String
    }

    @Test
    fun registerWithPhoneCodeAndPasswordThenLogInWithIt() {
        // open is given the login screen and the register link's id, and returns the
        // RegisterActivity the click leads to.
        val register: RegisterActivity = open(UserTestSupport.openLogin(), R.id.aual_tv_register)
        register.type(R.id.auar_iw_userName, "13900000123")
        register.typeSmsCode(R.id.auar_iw_code, "13900000123", "1")
        register.type(R.id.auar_iw_password, "ride2026")

        // the agreement must be ticked first
        register.findViewById<android.view.View>(R.id.auar_rtv_register).performClick()
        assertEquals("请先同意《用户注册协议》", AppTestSupport.toast())
        // A refused registration leaves no user row on the server.
        assertEquals(null, store.userByMobile("13900000123"))

        register.findViewById<RCheckBox>(R.id.auar_rcb_checkbox).isChecked = true
        register.findViewById<android.view.View>(R.id.auar_rtv_register).performClick()
        // Successful registration also signs the app in, so the wait ends when the session exists.
        AppTestSupport.waitUntil(what = "the registration") { GlobalConfig.isLogin() }
        assertEquals("13900000123", GlobalConfig.getApiUserDetail()?.mobile)

        val user = AppTestSupport.loginAs("13900000123", "ride2026")
        // A new login with the registered password must return the same id as the server's new
        // user row.
        assertEquals(store.userByMobile("13900000123")!!["id"], user.apiUserDetail?.id)
    }

    @Test
    fun forgottenPasswordIsResetBySmsCodeThenLogsIn() {
        val forget: ForgetPasswordActivity = open(UserTestSupport.openLogin(), R.id.aual_tv_forget)
        forget.type(R.id.auafp_iv_userName, AppTestSupport.RIDER_MOBILE)
        forget.typeSmsCode(R.id.auafp_iv_code, AppTestSupport.RIDER_MOBILE, "2")
        forget.type(R.id.auafp_iv_password, "newpass1")
        forget.type(R.id.auafp_iv_repassword, "newpass2")
        forget.findViewById<android.view.View>(R.id.auafp_rtv_summit).performClick()
        // Mismatched passwords are refused on the screen before any request, so the toast is there
        // right away.
        assertEquals("两次密码不一致", AppTestSupport.toast())

        // Only the repeat field is corrected; the SMS code and the first password stay as typed.
        forget.type(R.id.auafp_iv_repassword, "newpass1")
        forget.findViewById<android.view.View>(R.id.auafp_rtv_summit).performClick()
        AppTestSupport.waitUntil(what = "the reset") { forget.isFinishing }
        assertEquals("密码设置成功", AppTestSupport.toast())
        // The rider (id 1) can now sign in with the new password.
        assertEquals(1, AppTestSupport.loginAs(AppTestSupport.RIDER_MOBILE, "newpass1").apiUserDetail?.id)
    }

    @Test
    fun loginPasswordIsChangedWithTheOldOne() {
        val settings: SettingActivity = open(UserTestSupport.openUserCenter(), R.id.auauc_iv_setting)
        val update: UpdatePwdActivity = open(settings, R.id.asas_ciw_update_pwd)
        update.type(R.id.auaup_iw_old_pwd, "wrong1")
        update.type(R.id.auaup_iw_new_pwd, "654321")
        update.type(R.id.auaup_iw_new_pwd_confirm, "654321")
        update.findViewById<android.view.View>(R.id.auaup_rtv_summit).performClick()
        // The wrong old password is refused by the server, so the test waits for the toast and the
        // screen stays open.
        AppTestSupport.waitUntil(what = "the refusal") { AppTestSupport.toast() == "旧密码错误" }
        assertFalse(update.isFinishing)

        // Only the old password is corrected; both new-password fields keep 654321.
        update.type(R.id.auaup_iw_old_pwd, AppTestSupport.RIDER_PASSWORD)
        update.findViewById<android.view.View>(R.id.auaup_rtv_summit).performClick()
        AppTestSupport.waitUntil(what = "the change") { update.isFinishing }
        assertEquals(1, AppTestSupport.loginAs(AppTestSupport.RIDER_MOBILE, "654321").apiUserDetail?.id)
    }

    /** The settings' pay password entry: the phone checked by SMS code, then the 6 digits. */
    private fun setPayPassword(settings: SettingActivity, entry: Int, password: String) {
        val check: UpdatePayPwdActivity = open(settings, entry)
        check.typeSmsCode(R.id.auaupp_iw_code, AppTestSupport.RIDER_MOBILE, "6")
        // The submit button leads to the screen where the digits are entered, once the SMS code is
        // accepted.
        val set: SetPayPwdActivity = open(check, R.id.auaupp_rtv_summit)
        // Entering the six digits alone must complete the flow; no button is pressed.
        set.findViewById<PwdEditText>(R.id.auaspp_icv).setText(password)
        // Both the digit screen and the SMS check screen must finish before the password counts as
        // set.
        AppTestSupport.waitUntil(what = "the pay password") { set.isFinishing && check.isFinishing }
    }

    @Test
    fun payPasswordIsSetAndChangedAfterAnSmsCheck() {
        val settings: SettingActivity = open(UserTestSupport.openUserCenter(), R.id.auauc_iv_setting)
        setPayPassword(settings, R.id.asas_ciw_update_pay_pwd, "135790")
        // The server stores the pay password as its hash, not as the plain digits.
        assertEquals(hash("135790"), store.find("users", 1)["pay_password"])
        // The row's pay_pass field must be 1 after the first setting.
        assertEquals(1, store.find("users", 1)["pay_pass"])

        // The second password goes through the forgotten-password entry and must replace the first
        // one's hash.
        setPayPassword(settings, R.id.asas_ciw_forget_pay_pwd, "246802")
        assertEquals(hash("246802"), store.find("users", 1)["pay_password"])
        // each new pay password needs its own SMS check
        assertTrue(store.where("phone_checks") { true }.isEmpty())
    }
}
