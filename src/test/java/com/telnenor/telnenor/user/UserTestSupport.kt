package com.telnenor.telnenor.user

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bigkoo.pickerview.view.OptionsPickerView
import com.telnenor.motor_wrapper.ui.widget.InputWidget
import com.telnenor.telnenor.AppTestSupport
import com.telnenor.telnenor.SplashActivity
import com.telnenor.telnenor.ui.activity.user.LoginActivity
import com.telnenor.telnenor.ui.activity.user.UserCenterActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** What the user area's tests share: the app's entries (login screen, user center) and its inputs. */
object UserTestSupport {
    val store get() = AppTestSupport.server.store

    /** The login screen, as the app shows it to a signed-out user: the splash screen moves on to it. */
    fun openLogin(): LoginActivity {
        AppTestSupport.signOut()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        AppTestSupport.waitUntil(what = "the splash screen to move on") { splash.isFinishing }
        return AppTestSupport.nextActivity(splash)
    }

    /** The seeded rider signed in, on the user center (the main screen's header opens it). */
    fun openUserCenter(): UserCenterActivity {
        AppTestSupport.loginAs(AppTestSupport.RIDER_MOBILE, AppTestSupport.RIDER_PASSWORD)
        return Robolectric.buildActivity(UserCenterActivity::class.java).setup().get()
    }

    /** Taps the view of id on from and gives the screen of type T it opens (some open after the server's answer). */
    inline fun <reified T : Activity> open(from: Activity, id: Int): T = open(from.findViewById<View>(id), from)

    inline fun <reified T : Activity> open(view: View, from: Activity): T {
        view.performClick()
        val others = mutableListOf<String>()
        AppTestSupport.waitUntil(what = "${T::class.java.simpleName} opened from ${from.javaClass.simpleName}") {
            val next = shadowOf(from).peekNextStartedActivity()
            if (next != null && next.component?.className != T::class.java.name) {
                others.add(shadowOf(from).nextStartedActivity.component!!.className)
                println("[test] skipped a started ${others.last()} (toast: ${AppTestSupport.toast()})")
            }
            next?.component?.className == T::class.java.name
        }
        return AppTestSupport.nextActivity(from)
    }

    fun Activity.type(id: Int, text: String) = findViewById<InputWidget>(id).editView.setText(text)

    /** Asks for an SMS code with the code button of the input id and types the code the phone got. */
    fun Activity.typeSmsCode(id: Int, mobile: String, type: String) {
        findViewById<InputWidget>(id).rightTextView.performClick()
        AppTestSupport.waitUntil(what = "the SMS code") { store.codeSentTo(mobile, type) != null }
        type(id, store.codeSentTo(mobile, type)!!)
    }

    /** Chooses option index on picker (as turning its wheel would), opens it with the view of id, and confirms. */
    fun Activity.pick(picker: OptionsPickerView<*>, index: Int, id: Int) {
        picker.setSelectOptions(index)
        findViewById<View>(id).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        fun submit(v: View): TextView? {
            if (v is TextView && v.text.toString() == "选择") return v
            if (v is ViewGroup) for (i in 0 until v.childCount) submit(v.getChildAt(i))?.let { return it }
            return null
        }
        submit(dialog.window!!.decorView)!!.performClick()
    }

    fun user(id: Int = 1): Map<String, Any?> = store.find("users", id)
}
