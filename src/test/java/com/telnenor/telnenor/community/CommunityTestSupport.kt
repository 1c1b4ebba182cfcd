package com.telnenor.telnenor.community

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import benben.server.ImRoutes
import benben.server.Store
import com.luck.picture.lib.entity.LocalMedia
import com.telnenor.motor_wrapper.config.GlobalConfig
import com.telnenor.motor_wrapper.model.internal.AddressDetail
import com.telnenor.motor_wrapper.model.other.ApiGlobalAddress
import com.telnenor.telnenor.AppTestSupport
import com.telnenor.telnenor.R
import com.telnenor.telnenor.ui.activity.MainActivity
import com.telnenor.telnenor.ui.fragment.main.MainHomeFragment
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** What the community tests share: the home tab's pages, rows and dialogs, picked files, clubs made on the server. */
object CommunityTestSupport {
    val store: Store get() = AppTestSupport.server.store

    /** The seeded rider (user 1) and the community's seeded riders. */
    const val ME = 1
    const val AFEI = 501
    const val XIAOLU = 502
    const val LAOZHOU = 503

    /** Signs in as the seeded rider, on a device that doesn't know its position yet (as after a fresh start). */
    fun signIn() {
        GlobalConfig.currentLocation.latitude = 0.0
        GlobalConfig.currentLocation.longitude = 0.0
        GlobalConfig.currentLocation.addressDetail = AddressDetail()
        AppTestSupport.loginAs(AppTestSupport.RIDER_MOBILE, AppTestSupport.RIDER_PASSWORD)
    }

    /** The main screen's home tab (华车), showing page F of its pager (0 clubs, 1 events, 2 nearby, 3 chat, 4 community). */
    inline fun <reified F : Fragment> homePage(page: Int): F {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppTestSupport.waitUntil(what = "the home tab") { main.supportFragmentManager.fragments.any { it is MainHomeFragment && it.view != null } }
        val home = main.supportFragmentManager.fragments.filterIsInstance<MainHomeFragment>().single()
        home.requireView().findViewById<ViewPager>(R.id.amfh_vp_viewpager).currentItem = page
        AppTestSupport.waitUntil(what = "the home page $page") { home.childFragmentManager.fragments.any { it is F && it.view != null } }
        return home.childFragmentManager.fragments.filterIsInstance<F>().single()
    }

    /** Opens the screen that start (a screen's goIntent) starts, as its caller in the app does. */
    inline fun <reified A : Activity> open(start: (Context) -> Unit): A {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        start(host)
        return AppTestSupport.nextActivity(host)
    }

    /** Chooses a city as the city screen does: it posts the city, and every location switch follows. */
    fun chooseCity(name: String) {
        val city = store.table("cities").first { it["name"] == name }
        EventBus.getDefault().post(ApiGlobalAddress((city["id"] as Number).toInt(), city["shortname"] as String, name, 1,
            city["first"] as String, 0, city["province"] as String))
    }

    fun shows(root: View, text: String) = AppTestSupport.texts(root).contains(text)

    fun waitFor(root: View, text: String) = AppTestSupport.waitUntil(what = "\"$text\" on screen") { shows(root, text) }

    fun screen(activity: Activity): View = activity.window.decorView

    /** The list rows (children of a RecyclerView) under root, outer rows before the rows nested in them. */
    fun rows(root: View): List<View> = AppTestSupport.rows(root)

    /** The innermost list row under root that shows text. */
    fun row(root: View, text: String): View =
        rows(root).lastOrNull { shows(it, text) } ?: throw AssertionError("no row showing \"$text\" in\n" + AppTestSupport.dump(root))

    fun clickText(root: View, text: String) = AppTestSupport.clickText(root, text)

    fun find(root: View, text: String): TextView? = AppTestSupport.find(root, text)

    fun dialog(): Dialog = ShadowDialog.getLatestDialog() ?: throw AssertionError("no dialog")

    /** Confirms the open confirm dialog (CenterTemplateDialog). */
    fun confirm() {
        dialog().findViewById<View>(com.telnenor.motor_wrapper.R.id.mdct_rtv_ok).performClick()
        AppTestSupport.settle(50)
    }

    /** Submits the open picker (address or time) after setting its wheels, left to right, to the given positions (null keeps one). */
    fun pickWheels(vararg positions: Int?) {
        val wheels = mutableListOf<NumberPicker>()
        fun walk(v: View) {
            if (v is NumberPicker) wheels.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        val d = dialog()
        walk(d.window!!.decorView)
        positions.forEachIndexed { i, p ->
            if (p != null) {
                wheels[i].value = p
                // the picker listens for changes the user makes
                val listener = NumberPicker::class.java.getDeclaredField("mOnValueChangeListener").apply { isAccessible = true }.get(wheels[i])
                (listener as NumberPicker.OnValueChangeListener?)?.onValueChange(wheels[i], 0, p)
            }
        }
        clickText(d.window!!.decorView, "选择")
        AppTestSupport.settle(50)
    }

    /** Answers the media picker the activity opened last with files, as the picker returns them. */
    fun pick(activity: Activity, vararg files: File) {
        val started = shadowOf(activity).nextStartedActivityForResult ?: throw AssertionError("no picker opened")
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("picture.result",
            ArrayList(files.map { LocalMedia(it.path, it.path, "image/png", 0, it.name) })))
    }

    /** A small picture file on the device (an 8x8 PNG), as the media picker would return it. */
    fun picture(name: String): File = File(RuntimeEnvironment.getApplication().cacheDir, name).apply {
        writeBytes(android.util.Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR4nGPQqDiBFTEMLQkAAtVaAcSRe60AAAAASUVORK5CYII=", 0))
    }

    fun id(row: Map<String, Any>): Int = (row["id"] as Number).toInt()

    /** A club (or city group) on the server, owned by owner, with other members given as user id to role (0 member, 1 admin). */
    fun club(name: String, owner: Int, city: String = "北京市", members: Map<Int, Int> = emptyMap(), pending: List<Int> = emptyList(), type: Int = 1): Map<String, Any> {
        val group = store.insert("groups", mutableMapOf<String, Any>("type" to type, "name" to name, "info" to "$name 的简介", "thumb" to "", "photo" to "",
            "province" to city, "city" to city, "area" to "", "owner_id" to owner, "status" to 1, "create_time" to "2026-06-01 10:00:00"))
        ImRoutes.addMember(store, id(group), owner, 1, 2)
        members.forEach { (user, role) -> ImRoutes.addMember(store, id(group), user, 1, role) }
        pending.forEach { ImRoutes.addMember(store, id(group), it, 0, 0) }
        return group
    }

    /** The membership row of user in group, or null. */
    fun member(group: Map<String, Any>, user: Int): Map<String, Any>? = ImRoutes.membership(store, id(group), user)
}
