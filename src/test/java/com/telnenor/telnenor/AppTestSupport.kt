package com.telnenor.telnenor

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import benben.server.AppServer
import com.pack.pack_wrapper.repository.net.AbstractRetrofitWrapper
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.telnenor.motor_wrapper.config.GlobalConfig
import com.telnenor.motor_wrapper.model.internal.LocalUserInfo
import com.telnenor.motor_wrapper.repository.local.sp.MotorUserSp
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.viewmodel.user.UserViewModel
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

/**
 * What the app's tests and the launcher share: the stand-in server on this machine (the app's
 * base URL setting points at it), waiting for answers, and reading the screen.
 */
object AppTestSupport {
    /** One server for the whole run; the Application reads the setting when it first calls it. */
    val server: AppServer by lazy {
        AppServer.start(0).also { System.setProperty(AbstractRetrofitWrapper.SERVER_PROPERTY, it.baseUrl()) }
    }

    /**
     * Signs in as the app does after a password login (LoginActivity's pipeline: token, then profile
     * and IM signature, then the session stored), and returns the signed-in user.
     */
    fun loginAs(mobile: String, password: String): LocalUserInfo {
        // Requests an earlier test left going (screens it left open answer its events) go out with its session first:
        // sent without one, their "lost session" answer would sign this test out.
        settle(300)
        signOut()
        val answer = UserViewModel.loginByTokenObservableWrapper(
            AppServiceWrapper.getUserService().loginByPassword(hashMapOf<String, Any>("mobile" to mobile, "password" to password))
        ).blockingFirst()
        if (!answer.isSuccess()) throw AssertionError("login failed: " + answer.msg)
        // The login screen is an activity; from the application context, starting the main screen needs a new task.
        val app = RuntimeEnvironment.getApplication()
        UserViewModel.onLoginAction(object : ContextWrapper(app) {
            override fun startActivity(intent: Intent) = super.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }, answer.data)
        ShadowLooper.idleMainLooper()
        return answer.data
    }

    /** Signs out: each test starts from the server's seed data, and the session lives in static state and cached preferences. */
    fun signOut() {
        GlobalConfig.updateLocalUserInfo(null)
        MotorUserSp.motorUserSp.updateApiUser(null)
    }

    /** The seeded rider: 13800000001 / 123456. */
    const val RIDER_MOBILE = "13800000001"
    const val RIDER_PASSWORD = "123456"

    /**
     * Runs the main looper until condition holds (answers arrive on other threads), or fails after timeoutMs.
     * The looper's clock moves on with the time waited, so delayed posts and animations run.
     */
    fun waitUntil(timeoutMs: Long = 20_000, what: String = "condition", condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            if (condition()) return letRefreshesEnd()
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /**
     * A list whose refresh is still ending ignores the next one (SmartRefreshLayout.autoRefresh), which a user
     * would not start so soon: the looper's clock runs on (at most 3 s) until every list on screen is at rest.
     */
    private fun letRefreshesEnd() {
        fun walk(v: View): Boolean = if (v is SmartRefreshLayout) v.state == RefreshState.None
            else v !is ViewGroup || (0 until v.childCount).all { walk(v.getChildAt(it)) }
        repeat(150) {
            if (WindowManagerGlobal.getInstance().windowViews.all(::walk)) return
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        }
    }

    /** Lets answers arrive and the main looper run for ms milliseconds. */
    fun settle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        ShadowLooper.idleMainLooper()
    }

    /** The activity the app started last from [from], created and shown as Android would. */
    fun <T : Activity> nextActivity(from: Activity): T {
        val intent: Intent = shadowOf(from).nextStartedActivity ?: throw AssertionError("no activity started from ${from.javaClass.simpleName}")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** The texts shown on screen, in order. */
    fun texts(root: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotEmpty()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** Clicks the visible view showing text, or the nearest clickable view holding it. */
    fun clickText(root: View, text: String) {
        var view: View? = find(root, text) ?: throw AssertionError("no \"$text\" in\n" + dump(root))
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        (view ?: throw AssertionError("\"$text\" is not clickable")).performClick()
    }

    /** The list rows (children of a RecyclerView) under root, outer rows before the rows nested in them. */
    fun rows(root: View): List<View> {
        val out = mutableListOf<View>()
        fun walk(v: View) {
            if (v.parent is RecyclerView) out.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** The first visible text view under root showing text, or null. */
    fun find(root: View, text: String): TextView? {
        if (root.visibility != View.VISIBLE) return null
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** The view tree with ids and texts, one view a line. */
    fun dump(root: View): String {
        val out = StringBuilder()
        fun walk(v: View, depth: Int) {
            if (v.visibility == View.GONE) return
            val id = if (v.id != View.NO_ID) try { v.resources.getResourceEntryName(v.id) } catch (e: Exception) { null } else null
            out.append("  ".repeat(depth)).append(v.javaClass.simpleName)
            if (id != null) out.append(" #").append(id)
            if (v is TextView && v.text.isNotEmpty()) out.append(" \"").append(v.text).append('"')
            out.append('\n')
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i), depth + 1)
        }
        walk(root, 0)
        return out.toString()
    }

    /** Draws the activity's window into target/screenshots/<name>.png. */
    fun screenshot(activity: Activity, name: String): File {
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val file = File("target/screenshots/$name.png")
        file.parentFile.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** The text of the last toast (the app's toasts show their text in a view of their own). */
    fun toast(): String? {
        val toast = ShadowToast.getLatestToast() ?: return null
        return ShadowToast.getTextOfLatestToast() ?: toast.view?.let { texts(it).joinToString(" ") }
    }

    fun mainLooper(): Looper = Looper.getMainLooper()
}
