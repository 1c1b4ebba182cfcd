/*
 * Runs the knight, photographer and fender verification forms. openForm opens a type's intro page,
 * waits for its rights and questions, and follows its submit button to the form. submitAndLeave
 * submits, expects the success page and presses back on it, which must close the form as well.
 * Each stored verify_applications row is then checked for the type, status 0 and the photo field
 * that type fills. Further tests cover three cases: a refused application sent again with its old
 * photo, a pending one that closes the form, and a real-name state under review that keeps the
 * form from opening.
 */
package com.telnenor.telnenor.choose

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import benben.server.ChooseRoutes
import benben.server.Store
import com.telnenor.motor_wrapper.config.GlobalConfig
import com.telnenor.motor_wrapper.model.RealVerifyStatu
import com.telnenor.telnenor.AppTestSupport
import com.telnenor.telnenor.AppTestSupport.nextActivity
import com.telnenor.telnenor.AppTestSupport.texts
import com.telnenor.telnenor.R
import com.telnenor.telnenor.choose.ChooseTestSupport.clickText
import com.telnenor.telnenor.choose.ChooseTestSupport.waitFor
import com.telnenor.telnenor.choose.ChooseTestSupport.mine
import com.telnenor.telnenor.choose.ChooseTestSupport.open
import com.telnenor.telnenor.choose.ChooseTestSupport.pickImages
import com.telnenor.telnenor.choose.ChooseTestSupport.store
import com.telnenor.telnenor.choose.ChooseTestSupport.toast
import com.telnenor.telnenor.ui.activity.motorchoose.VerifyDriverActivity
import com.telnenor.telnenor.ui.activity.motorchoose.VerifyMotorActivity
import com.telnenor.telnenor.ui.activity.motorchoose.VerifyPhotographerActivity
import com.telnenor.telnenor.ui.activity.motorchoose.VerifySubmitSuccessActivity
import com.telnenor.telnenor.ui.activity.user.UserCenterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Verification as knight, photographer and fender (the car owner's is in MyGarageTest): photos sent, the success page, the state after. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp")
class VerifyTest {

    /**
     * Every test starts with a passed real-name state; one test lowers it to 0 before opening its
     * page.
     */
    @Before
    fun signIn() {
        ChooseTestSupport.signIn()
        realName(1)
    }

    /** The rider's real-name state as the user center keeps it from the server (1 passed, 0 under review). */
    private fun realName(status: Int) {
        // !! fails if signIn left no user detail. Only status is set on the new state object.
        GlobalConfig.getApiUserDetail()!!.realVerifyStatu = RealVerifyStatu().apply { this.status = status }
    }

    /** The verification page of the type (showing its rights and questions), then its form. */
    private fun <T : Activity> openForm(type: Int, vararg intro: String): T {
        // type picks the verification the page shows and the form it leads to; below, 0 and 3 lead
        // to VerifyDriverActivity and 2 to VerifyPhotographerActivity.
        val page = open<VerifyMotorActivity> { VerifyMotorActivity.goIntent(it, type) }
        // With no intro texts, containsAll of an empty list is true at once, so the wait passes
        // immediately.
        waitFor("the rights and questions") { texts(page.window.decorView).containsAll(intro.toList()) }
        page.findViewById<View>(R.id.amavm_rtv_summit).performClick()
        return nextActivity(page)
    }

    /** Submits the form, then leaves the success page with back, which closes the form too. */
    private fun submitAndLeave(form: Activity, submit: Int) {
        form.findViewById<View>(submit).performClick()
        waitFor("the success page") { shadowOf(form).peekNextStartedActivity() != null }
        val success = nextActivity<VerifySubmitSuccessActivity>(form)
        // A full key press, down then up, so the success page handles back as it would for a real
        // key.
        success.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        success.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        // Back on the success page must close the form too, so the user returns past it.
        assertTrue(success.isFinishing && form.isFinishing)
    }

    /**
     * A missing id makes the Int cast throw, which fails the test.
     */
    private fun file(id: Any?) = store.find("files", id as Int)

    @Test
    fun knightWithItsStateShownAfter() {
        val form = openForm<VerifyDriverActivity>(0, "骑士标识", "骑士认证需要什么？")
        waitFor("the statement") { texts(form.window.decorView).containsAll(listOf("请上传本人驾驶证照片", "姓名须与实名认证一致")) }
        form.findViewById<View>(R.id.amavd_rtv_summit).performClick()
        // Without a photo the submit is refused and no row is written, as the next line checks.
        assertEquals("请上传照片", toast())
        assertTrue(mine("verify_applications").isEmpty())

        form.findViewById<View>(R.id.amavd_iv_pic).performClick()
        pickImages(form)
        submitAndLeave(form, R.id.amavd_rtv_summit)
        val application = mine("verify_applications").single()
        // Type 0 is the knight verification, and status 0 is still awaiting review.
        assertEquals(listOf(0, 0), listOf(application["type"], application["status"]))
        assertNotNull(file(application["driving_img"]))

        // the user center tells it is waiting for review
        val center = open<UserCenterActivity> { UserCenterActivity.goIntent(it) }
        // The tap waits for verifyStatu because the toast depends on the verification states the
        // center loads.
        waitFor("the verification states") { center.verifyStatu != null }
        clickText(center.window.decorView, "认证骑士")
        // A pending knight application makes the badge tap answer with 待审核.
        assertEquals("待审核", toast())
    }

    @Test
    fun photographer() {
        // Type 2 opens the photographer form, whose photo is stored as certificate_img.
        val form = openForm<VerifyPhotographerActivity>(2, "摄影师标识", "摄影师认证需要什么？")
        waitFor("the statement") { texts(form.window.decorView).contains("请上传摄影作品或摄影证书照片") }
        form.findViewById<View>(R.id.amavd_rtv_summit).performClick()
        assertEquals("请上传照片", toast())
        form.findViewById<View>(R.id.amavd_iv_pic).performClick()
        pickImages(form)
        submitAndLeave(form, R.id.amavd_rtv_summit)
        val application = mine("verify_applications").single()
        assertEquals(listOf(2, 0), listOf(application["type"], application["status"]))
        assertNotNull(file(application["certificate_img"]))
    }

    @Test
    fun fender() {
        // Type 3 also uses VerifyDriverActivity, but its photo goes to fender_img and driving_img
        // stays unset, as checked below.
        val form = openForm<VerifyDriverActivity>(3, "挡泥板标识", "挡泥板认证需要什么？")
        waitFor("the statement") { texts(form.window.decorView).contains("请上传车辆两侧照片") }
        form.findViewById<View>(R.id.amavd_iv_pic).performClick()
        pickImages(form)
        submitAndLeave(form, R.id.amavd_rtv_summit)
        val application = mine("verify_applications").single()
        assertEquals(listOf(3, 0), listOf(application["type"], application["status"]))
        assertNotNull(file(application["fender_img"]))
        assertNull(application["driving_img"])
    }

    @Test
    fun aRefusedVerificationTellsWhyAndIsSentAgainWithItsPhotoWhileAPendingOneClosesTheForm() {
        // A file row with empty path and thumb, just enough for its id to be referenced by the
        // application.
        val photo = Store.id(store.insert("files", mutableMapOf<String, Any>("path" to "", "thumb" to "")))
        // An earlier knight application by user 1 with that photo, which the review call then
        // refuses with a reason.
        val earlier = store.insert("verify_applications", mutableMapOf<String, Any>("user_id" to 1, "type" to 0, "driving_img" to photo, "status" to 0))
        ChooseRoutes.review(AppTestSupport.server, Store.id(earlier), false, "照片模糊")

        // No intro texts are passed, so the page is not waited on.
        var form = openForm<VerifyDriverActivity>(0)
        // apiVerifyDetail is the earlier application the form loads, and the refusal's reason is
        // shown as a toast.
        waitFor("the earlier application") { form.apiVerifyDetail != null }
        assertEquals("照片模糊", toast())
        // The submit succeeds without picking a photo because the form keeps the refused
        // application's photo.
        submitAndLeave(form, R.id.amavd_rtv_summit)
        val again = mine("verify_applications").last()
        // There is now a second row, carrying the same driving_img id as the refused one and
        // status 0.
        assertEquals(listOf(2, photo, 0), listOf(mine("verify_applications").size, again["driving_img"], again["status"]))

        form = openForm(0)
        // This time the form loads the new pending application.
        waitFor("the pending application") { form.apiVerifyDetail?.status == 0 }
        form.findViewById<View>(R.id.amavd_rtv_summit).performClick()
        // With a pending application, submit closes the form instead of sending, so the row count
        // stays at 2.
        waitFor("the form to close") { form.isFinishing }
        assertEquals("你的认证正在审核中", toast())
        assertEquals(2, mine("verify_applications").size)
    }

    @Test
    fun aRealNameVerificationUnderReviewKeepsTheFormsClosed() {
        // Real-name status 0 means the real-name check is still under review.
        realName(0)
        val page = open<VerifyMotorActivity> { VerifyMotorActivity.goIntent(it, 2) }
        page.findViewById<View>(R.id.amavm_rtv_summit).performClick()
        assertEquals("实名认证还在审核中，暂时不能认证该身份", toast())
        // No form is started.
        assertNull(shadowOf(page).nextStartedActivity)
    }
}
