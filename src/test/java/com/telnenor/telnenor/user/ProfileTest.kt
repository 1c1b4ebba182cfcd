/*
 * Drives the profile screens of the user area under Robolectric against the test server's store,
 * and checks each change both in the stored users row and on a screen opened again. Each test
 * starts from UserTestSupport.openUserCenter, which signs the seeded rider in, then reaches the
 * screen under test with open, which taps a view and waits for a started activity of the expected
 * type. Edits go through the widgets a user touches: text fields, option pickers driven by pick,
 * and the title bar's right text as the save button. Saves are awaited with
 * AppTestSupport.waitUntil, mostly until the editing screen is finishing, and only then is the
 * store read.
 */
package com.telnenor.telnenor.user

import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.request.Request
import com.ruffian.library.widget.RTextView
import com.telnenor.motor_wrapper.config.GlobalConfig
import com.telnenor.motor_wrapper.ui.widget.CommonItemWidget
import com.telnenor.telnenor.AppTestSupport
import com.telnenor.telnenor.R
import com.telnenor.telnenor.community.CommunityTestSupport
import com.telnenor.telnenor.ui.activity.setting.CommonInputActivity
import com.telnenor.telnenor.ui.activity.setting.SettingActivity
import com.telnenor.telnenor.ui.activity.user.RealVerifyActivity
import com.telnenor.telnenor.ui.activity.user.SetPrivateActivity
import com.telnenor.telnenor.ui.activity.user.UserInfoActivity
import com.telnenor.telnenor.user.UserTestSupport.open
import com.telnenor.telnenor.user.UserTestSupport.pick
import com.telnenor.telnenor.user.UserTestSupport.store
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The profile: its fields edited, the nearby visibility, real-name verification. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    /**
     * Reads the value text on the right of a CommonItemWidget row, which is how the info screen
     * shows each field; the activity is the receiver so assertions read as info.right(id).
     */
    private fun UserInfoActivity.right(id: Int) = findViewById<CommonItemWidget>(id).rightTextView.text.toString()

    @Test
    fun profileIsEditedSavedAndShownAgain() {
        val center = UserTestSupport.openUserCenter()
        val info: UserInfoActivity = open(center, R.id.auauc_ll_userinfo)
        // The seeded nickname is checked before any edit, so the later assertion proves a change
        // and not a default.
        assertEquals("摩友老王", info.right(R.id.auaui_ciw_nickname))

        // the nickname through its own input screen
        val input: CommonInputActivity = open(info, R.id.auaui_ciw_nickname)
        // Typing here and tapping the input screen's bar text hands the value back to the info
        // screen; the next assertion runs with no wait, and nothing is stored until the info
        // screen's own save.
        input.findViewById<EditText>(R.id.auaci_et_input).setText("风一样的老王")
        input.barRightText.performClick()
        assertEquals("风一样的老王", info.right(R.id.auaui_ciw_nickname))

        // Picker index 1 is shown as 女 and stored as sex 2, so the shown index and the stored
        // value differ by one.
        info.pick(info.mGenderPickerView, 1, R.id.auaui_ciw_gender)
        assertEquals("女", info.right(R.id.auaui_ciw_gender))
        // Marital index 2 ends up in oneself_feeling as the string "2", not an int as sex is, and
        // is shown again as 结婚.
        info.pick(info.mMaritalPickerView, 2, R.id.auaui_ciw_marital_status)
        info.findViewById<CommonItemWidget>(R.id.auaui_ciw_word_to_self).rightEditView.setText("稳稳地骑")
        // This single save carries all four edits; waiting until the screen is finishing is what
        // orders the store reads below after the write.
        info.barRightText.performClick()
        AppTestSupport.waitUntil(what = "the profile saved") { info.isFinishing }

        // Row 1 of users is the signed-in rider.
        val user = store.find("users", 1)
        assertEquals("风一样的老王", user["user_nickname"])
        assertEquals(2, user["sex"])
        assertEquals("稳稳地骑", user["autograph"])
        assertEquals("2", user["oneself_feeling"])
        // the center's header follows, and the screen opened again shows what was saved
        AppTestSupport.waitUntil(what = "the header") { center.findViewById<TextView>(R.id.auauc_tv_name).text == "风一样的老王" }
        // The screen is opened anew from the center, so these checks fail if a value lived only in
        // the first screen's widgets.
        val again: UserInfoActivity = open(center, R.id.auauc_ll_userinfo)
        assertEquals("风一样的老王", again.right(R.id.auaui_ciw_nickname))
        assertEquals("女", again.right(R.id.auaui_ciw_gender))
        assertEquals("结婚", again.right(R.id.auaui_ciw_marital_status))
        assertEquals("稳稳地骑", again.findViewById<CommonItemWidget>(R.id.auaui_ciw_word_to_self).rightEditView.text.toString())
    }

    @Test
    fun avatarIsUploadedSavedAndShownAgain() {
        val center = UserTestSupport.openUserCenter()
        val info: UserInfoActivity = open(center, R.id.auauc_ll_userinfo)
        // Tapping the head image starts a picture pick, which CommunityTestSupport.pick answers
        // with a test picture.
        info.findViewById<ImageView>(R.id.auaui_riv_head).performClick()
        CommunityTestSupport.pick(info, CommunityTestSupport.picture("me.png"))
        info.barRightText.performClick()
        AppTestSupport.waitUntil(what = "the profile saved") { info.isFinishing }

        val head = store.find("users", 1)["head_img"] as String
        // Exactly one files row, whose path equals head_img: the save uploaded the picture once
        // and linked its path to the user.
        assertEquals(listOf(head), store.table("files").map { it["path"] })
        // The nickname is unchanged, so saving the avatar did not overwrite the other fields.
        assertEquals("摩友老王", store.find("users", 1)["user_nickname"])
        // opened again, the screen loads the new avatar from the server
        val again: UserInfoActivity = open(center, R.id.auauc_ll_userinfo)
        // The store keeps a server:/ prefix; the cached user detail holds the same path with that
        // prefix turned into the test server's base URL, so server:/a.png becomes <baseUrl>/a.png.
        assertEquals(head.replace("server:/", AppTestSupport.server.baseUrl() + "/"), GlobalConfig.getApiUserDetail()?.head_img)
        val shown = again.findViewById<ImageView>(R.id.auaui_riv_head)
        // Glide keeps its request in the view's tag; the avatar counts as shown once that request
        // is complete.
        AppTestSupport.waitUntil(what = "the avatar shown") { (shown.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as? Request)?.isComplete == true }
    }

    @Test
    fun nearbyVisibilityIsSaved() {
        // a rider who never set a sex (0)
        store.find("users", 1)["sex"] = 0
        // The cached user detail gets sex 0 as well, so the screens and the store start from the
        // same state.
        GlobalConfig.getApiUserDetail()!!.sex = 0
        val settings: SettingActivity = open(UserTestSupport.openUserCenter(), R.id.auauc_iv_setting)
        val privacy: SetPrivateActivity = open(settings, R.id.asas_ciw_private)
        // The visible-nearby row starts as 否.
        assertEquals("否", privacy.findViewById<CommonItemWidget>(R.id.auasp_ciw_visible_nearby).rightTextView.text.toString())
        // Option 0 on the screen's mGenderPickerView, opened from the visible-nearby row, turns
        // visibility on: both the store and the cached detail end with is_visible 1.
        privacy.pick(privacy.mGenderPickerView, 0, R.id.auasp_ciw_visible_nearby)
        AppTestSupport.waitUntil(what = "the setting saved") { privacy.isFinishing }
        assertEquals(1, store.find("users", 1)["is_visible"])
        assertEquals(1, GlobalConfig.getApiUserDetail()?.is_visible)
        // The nickname is unchanged, so this save touched only visibility.
        assertEquals("摩友老王", store.find("users", 1)["user_nickname"])
    }

    @Test
    fun realNameVerificationIsSubmittedAndShownPending() {
        val center = UserTestSupport.openUserCenter()
        // Waits until the center has put the verification state into the cached user detail, so
        // the verify screen opens with it known.
        AppTestSupport.waitUntil(what = "the verification state") { GlobalConfig.getApiUserDetail()?.realVerifyStatu != null }
        val verify: RealVerifyActivity = open(center, R.id.auauc_rfl_real_verify)
        val submit = verify.findViewById<RTextView>(R.id.apapr_rtv_summit)
        // Not yet verified, the button reads 提交.
        assertEquals("提交", submit.text.toString())

        submit.performClick()
        // An empty name is refused at once with a toast and no wait, before the server is asked.
        assertEquals("请填写真实姓名", AppTestSupport.toast())
        verify.findViewById<EditText>(R.id.auarv_et_realname).setText("王大力")
        verify.findViewById<EditText>(R.id.auarv_et_id).setText("440304199001010012")
        submit.performClick()
        // The server refuses this ID number with a format error; the toast is polled because the
        // answer comes back later.
        AppTestSupport.waitUntil(what = "the refusal") { AppTestSupport.toast() == "身份证号格式错误" }

        verify.findViewById<EditText>(R.id.auarv_et_id).setText("440304199001010011")
        submit.performClick()
        // An accepted submission finishes the screen; one real_verifies row for user 1 then holds
        // the name with status 0.
        AppTestSupport.waitUntil(what = "the submission") { verify.isFinishing }
        assertEquals("已提交，等待审核", AppTestSupport.toast())
        val row = store.where("real_verifies") { it["user_id"] == 1 }.single()
        assertEquals("王大力", row["name"])
        assertEquals(0, row["status"])

        // opened again (the center reads the state anew), it shows the pending state
        GlobalConfig.getApiUserDetail()?.realVerifyStatu = null
        // With the cached state cleared, a fresh center must read it again from the server, so the
        // state waited on comes from the stored row.
        val center2 = Robolectric.buildActivity(com.telnenor.telnenor.ui.activity.user.UserCenterActivity::class.java).setup().get()
        AppTestSupport.waitUntil(what = "the state read") { GlobalConfig.getApiUserDetail()?.realVerifyStatu != null }
        val again: RealVerifyActivity = open(center2, R.id.auauc_rfl_real_verify)
        // The pending state reads 待审核 on a disabled button, so the form cannot be submitted again.
        assertEquals("待审核", again.findViewById<RTextView>(R.id.apapr_rtv_summit).text.toString())
        assertFalse(again.findViewById<RTextView>(R.id.apapr_rtv_summit).isEnabled)
    }
}
