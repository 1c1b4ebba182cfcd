/*
 * Drives the car-owner verification and garage screens under Robolectric against the test server,
 * with a rider whose real-name state has passed. The rider opens the verification form, picks a
 * brand and then a model through two chooser screens, attaches photos and submits, and the test
 * checks the rows the server store now holds. A back-office review call then puts the car into the
 * garage. Tapping a car there posts an EventBus event and closes the garage, while deleting one
 * keeps it open. Each check reads the store through mine and store, so what one step writes is
 * what the next assertion sees.
 */
package com.telnenor.telnenor.choose

import android.view.View
import android.widget.TextView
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
import com.telnenor.telnenor.model.event.EventMyCarGarageChoose
import com.telnenor.telnenor.ui.activity.motorchoose.BrandDetailActivity
import com.telnenor.telnenor.ui.activity.motorchoose.ChooseCarActivity
import com.telnenor.telnenor.ui.activity.motorchoose.MyCarGarageActivity
import com.telnenor.telnenor.ui.activity.motorchoose.VerifyMotorActivity
import com.telnenor.telnenor.ui.activity.motorchoose.VerifyMotorPhotoActivity
import com.telnenor.telnenor.ui.activity.motorchoose.VerifySubmitSuccessActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Date

/** Choosing a model for the car-owner verification, and my garage: a car added by verification, chosen, deleted. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp")
class MyGarageTest {

    /**
     * Runs before each test and in this order: getApiUserDetail() is dereferenced with !!, so
     * signIn must already have left a user detail in GlobalConfig, or the test stops here with a
     * NullPointerException.
     */
    @Before
    fun signIn() {
        ChooseTestSupport.signIn()
        // the rider's real-name verification has passed (the state the user center keeps from the server)
        GlobalConfig.getApiUserDetail()!!.realVerifyStatu = RealVerifyStatu().apply { status = 1 }
    }

    /** The car-owner form, reached from the verification page's submit button. */
    private fun openCarOwnerForm(intro: VerifyMotorActivity): VerifyMotorPhotoActivity {
        // The intro page's submit button starts the form, and nextActivity builds whatever that
        // click started, so the click has to come first.
        intro.findViewById<View>(R.id.amavm_rtv_summit).performClick()
        return nextActivity(intro)
    }

    /**
     * Walks the brand list and then the model list, and ends by requiring that the single model
     * tap closed both chooser screens. The caller then checks the form's text and id.
     */
    private fun chooseModel(form: VerifyMotorPhotoActivity, brandName: String, modelName: String) {
        form.findViewById<View>(R.id.amavmp_rl_car_choose).performClick()
        val chooser = nextActivity<ChooseCarActivity>(form)
        // The brand list is filled from the server, so the click waits until the brand's name is
        // among the screen's texts; clicking earlier would find nothing to tap.
        waitFor("the brands") { texts(chooser.window.decorView).contains(brandName) }
        // Opened from the verification form, the chooser hides its search bar, and this assertion
        // pins that mode.
        assertEquals(View.GONE, chooser.findViewById<View>(R.id.amfc_rl_search).visibility)
        clickText(chooser.window.decorView, brandName)
        val models = nextActivity<BrandDetailActivity>(chooser)
        waitFor("the models") { texts(models.window.decorView).contains(modelName) }
        clickText(models.window.decorView, modelName)
        // One tap on a model must finish both screens, not only the model list, so control returns
        // straight to the form.
        assertTrue(models.isFinishing && chooser.isFinishing)
    }

    @Test
    fun chooseAModelForTheCarOwnerVerification() {
        // Type 1 opens the car-owner verification, the only type in these tests whose form has a
        // car chooser.
        val form = openCarOwnerForm(open { VerifyMotorActivity.goIntent(it, 1) })
        chooseModel(form, "雅马哈", "雅马哈MT-09")
        assertEquals("雅马哈MT-09", form.findViewById<TextView>(R.id.amavmp_tv_car_choose).text.toString())
        // carID must hold the model's id. Here that is 2 for 雅马哈MT-09 while its brand's id is 5,
        // so a form that kept the brand id would fail this line.
        assertEquals(2, form.carID) // the model's id, not its brand's (5)
    }

    /**
     * Subscriber for the garage's choice event. It keeps only the last event posted while it is
     * registered.
     */
    class Chosen {
        var car: EventMyCarGarageChoose? = null

        @Subscribe
        fun on(event: EventMyCarGarageChoose) {
            car = event
        }
    }

    @Test
    fun addACarByVerificationThenChooseItInTheGarage() {
        // Declared as var because the garage is opened twice more further down, and each open
        // gives a fresh activity.
        var garage = open<MyCarGarageActivity> { MyCarGarageActivity.goIntent(it) }
        // Lets the garage's first load run before its bar icon is tapped.
        AppTestSupport.settle(300)
        // The bar's right icon leads to the verification intro page, which nextActivity picks up
        // on the next line.
        garage.barRightIcon.performClick()
        val form = openCarOwnerForm(nextActivity(garage))
        chooseModel(form, "杜卡迪", "杜卡迪Monster")
        form.findViewById<View>(R.id.amavmp_iv_motor_pic).performClick()
        // pickImages answers the picker that the vehicle-photo tile started. That photo alone is
        // not enough, as the next submit shows.
        pickImages(form)
        form.findViewById<View>(R.id.amavmp_rtv_summit).performClick()
        // The refusal happens before anything is written, which the single() below relies on: a
        // row from this attempt would make it fail.
        assertEquals("请上传照片", toast()) // the licence photo is missing
        form.findViewById<View>(R.id.amavmp_iv_drive_license).performClick()
        pickImages(form)
        form.findViewById<View>(R.id.amavmp_rtv_summit).performClick()
        // Submitting uploads both images and posts the form, so the success page starts only after
        // that work. peekNextStartedActivity looks at that page without consuming it.
        waitFor("the success page") { shadowOf(form).peekNextStartedActivity() != null }
        assertEquals(VerifySubmitSuccessActivity::class.java.name, shadowOf(form).peekNextStartedActivity().component!!.className)

        val application = mine("verify_applications").single()
        // Type 1 is the car-owner verification, 4 is the id the server data gives 杜卡迪Monster, and
        // status 0 is an application not yet reviewed.
        assertEquals(listOf(1, 4, 0), listOf(application["type"], application["car_id"], application["status"]))
        assertNotNull(store.find("files", application["vehicle_img"] as Int))
        assertNotNull(store.find("files", application["travel_img"] as Int))
        // The two photos must be separate file rows, so a form that reused one upload for both
        // slots fails here.
        assertNotEquals(application["vehicle_img"], application["travel_img"])

        // the back office passes it: the car is in the garage
        @Suppress("UNCHECKED_CAST")
        ChooseRoutes.review(AppTestSupport.server, Store.id(application as Map<String, Any>), true, null)
        // A new garage activity is opened so that it loads after the review; the first one is
        // never reloaded.
        garage = open<MyCarGarageActivity> { MyCarGarageActivity.goIntent(it) }
        waitFor("the garage") { texts(garage.window.decorView).contains("杜卡迪Monster") }
        // The passed car's row is expected to show today's date in yyyy-MM-dd form, the day the
        // review ran.
        assertTrue(texts(garage.window.decorView).contains(SimpleDateFormat("yyyy-MM-dd").format(Date())))

        val chosen = Chosen()
        // The subscriber is registered only around the click, so it catches this one tap's event.
        // It is unregistered in finally so that a failing click doesn't leave it on the default
        // bus.
        EventBus.getDefault().register(chosen)
        try {
            clickText(garage.window.decorView, "杜卡迪Monster")
        } finally {
            EventBus.getDefault().unregister(chosen)
        }
        assertEquals("杜卡迪Monster", chosen.car?.name)
        // The event's id is a String while the store's id is an Int, hence toString. The id must
        // be the garage row's id from my_motors.
        assertEquals(mine("my_motors").single()["id"].toString(), chosen.car?.id)
        // Choosing a car closes the garage.
        assertTrue(garage.isFinishing)

        // a second motorcycle: a model already in the garage is refused, another one is applied for
        garage = open<MyCarGarageActivity> { MyCarGarageActivity.goIntent(it) }
        // Local helper that reuses the current garage. Both photos are picked before submitting,
        // so the chosen model is the only thing left that can be refused.
        fun applyFor(brandName: String, modelName: String): VerifyMotorPhotoActivity {
            garage.barRightIcon.performClick()
            val again = openCarOwnerForm(nextActivity(garage))
            chooseModel(again, brandName, modelName)
            for (photo in listOf(R.id.amavmp_iv_motor_pic, R.id.amavmp_iv_drive_license)) {
                again.findViewById<View>(photo).performClick()
                pickImages(again)
            }
            again.findViewById<View>(R.id.amavmp_rtv_summit).performClick()
            return again
        }
        applyFor("杜卡迪", "杜卡迪Monster")
        // The duplicate model is refused with this toast. The final row count shows that this
        // attempt wrote nothing.
        waitFor("the refusal") { toast() == "该车型已在你的车库中" }
        val second = applyFor("雅马哈", "雅马哈MT-09")
        waitFor("the success page") { shadowOf(second).peekNextStartedActivity() != null }
        // Two rows are expected: the passed first application (status 1) and the new 雅马哈 one
        // (status 0).
        assertEquals(listOf(1, 0), mine("verify_applications").map { it["status"] })
    }

    @Test
    fun deleteACarFromTheGarage() {
        // Seeds a garage row for user 1 straight into the store, without any verification. Its
        // images value is empty, so the row has no picture.
        store.insert("my_motors", mutableMapOf<String, Any>("user_id" to 1, "motor_id" to 6, "name" to "本田CB400F", "images" to "", "pass_time" to "2026-01-10"))
        val garage = open<MyCarGarageActivity> { MyCarGarageActivity.goIntent(it) }
        waitFor("the garage") { texts(garage.window.decorView).contains("本田CB400F") }
        // findViewById returns the first delete icon in the tree, which is the seeded car's
        // because it is the only row.
        garage.window.decorView.findViewById<View>(R.id.amimmg_iv_delete).performClick()
        waitFor("the deletion") { !texts(garage.window.decorView).contains("本田CB400F") }
        assertTrue(mine("my_motors").isEmpty())
        // Deleting removes the row but leaves the garage open, unlike choosing a car.
        assertFalse(garage.isFinishing)
    }
}
