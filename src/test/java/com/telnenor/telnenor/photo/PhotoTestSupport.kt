package com.telnenor.telnenor.photo

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.flyco.tablayout.CommonTabLayout
import com.telnenor.telnenor.AppTestSupport
import com.telnenor.telnenor.R
import com.telnenor.telnenor.ui.activity.MainActivity
import com.telnenor.telnenor.ui.fragment.main.MainPhotoFragment
import androidx.viewpager.widget.ViewPager
import org.robolectric.Robolectric

/** What the photo tab's tests share: the photo tab of the main screen, its pages, and rows found by their texts. */
object PhotoTestSupport {
    val store get() = AppTestSupport.server.store

    /** The main screen (signed in or not, as the test left the session) with the photo tab (摄焦) shown on page [page]. */
    fun openPhotoTab(page: Int): MainPhotoFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        main.findViewById<CommonTabLayout>(R.id.amam_cctl_bottomTab).currentTab = 1
        org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
        val photo = main.supportFragmentManager.fragments.filterIsInstance<MainPhotoFragment>().single()
        photo.requireView().findViewById<ViewPager>(R.id.amfp_vp_viewpager).currentItem = page
        org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
        return photo
    }

    /** The child fragment of type F (a page of a pager), searching nested fragments. */
    inline fun <reified F : Fragment> page(host: FragmentActivity): F = pages(host.supportFragmentManager.fragments).filterIsInstance<F>().first()

    inline fun <reified F : Fragment> page(host: Fragment): F = pages(host.childFragmentManager.fragments).filterIsInstance<F>().first()

    fun pages(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + pages(it.childFragmentManager.fragments) }

    /**
     * The list rows (children of a RecyclerView, without the adapter's header, footer and load-more views) under
     * root, outer rows before the rows nested in them.
     */
    fun rows(root: View): List<View> {
        val out = mutableListOf<View>()
        fun walk(v: View) {
            val list = v.parent as? RecyclerView
            if (list != null && list.getChildViewHolder(v).itemViewType and 0x10000000 == 0) out.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /**
     * AppTestSupport.waitUntil, with the main looper's clock moving on as time passes, so what the screens post with
     * a delay (the refresh layout's automatic refresh, its animations, timers) runs as it would on a device.
     */
    fun waitUntil(timeoutMs: Long = 10_000, what: String = "condition", condition: () -> Boolean) =
        AppTestSupport.waitUntil(timeoutMs, what) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
            condition()
        }

    /** Waits until the screen under root shows text; else fails with the screen's views. */
    fun waitForText(root: () -> View, text: String) {
        try {
            waitUntil(what = "\"$text\"") { AppTestSupport.texts(root()).contains(text) }
        } catch (e: AssertionError) {
            throw AssertionError("no \"$text\" in\n" + AppTestSupport.dump(root()))
        }
    }

    /** Waits until condition holds; else fails with the screen's views. */
    fun waitFor(what: String, root: () -> View, condition: () -> Boolean) {
        try {
            waitUntil(what = what, condition = condition)
        } catch (e: AssertionError) {
            throw AssertionError("timed out waiting for $what; the screen:\n" + AppTestSupport.dump(root()))
        }
    }

    /** The innermost list row under root that shows text, or a failure with the screen's views. */
    fun row(root: View, text: String): View =
        rows(root).lastOrNull { AppTestSupport.texts(it).contains(text) } ?: throw AssertionError("no row showing \"$text\" in\n" + AppTestSupport.dump(root))

    /** Signs in (as the login screen does) and forgets the screens that the sign-in started, so the next one found is the test's. */
    fun signIn(mobile: String = AppTestSupport.RIDER_MOBILE, password: String = AppTestSupport.RIDER_PASSWORD) {
        AppTestSupport.loginAs(mobile, password)
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities()
    }

    /** A user other than the seeded rider, to be the author of photos the rider sees. */
    fun photographer(nickname: String): Map<String, Any> = store.insert(
        "users", mutableMapOf<String, Any>("mobile" to "1390000" + (1000 + store.newId() % 9000), "user_nickname" to nickname, "user_name" to nickname,
            "head_img" to "", "user_level" to 3, "user_money" to "0.00")
    )

    fun id(row: Map<String, Any>): Int = (row["id"] as Number).toInt()

    /** A photo of the photo tab (is_type 1 road, 2 scene, 3 chasing, 4 static) by author. */
    fun photo(author: Map<String, Any>, type: Int, title: String, price: String, shot: String, added: String, extra: Map<String, Any> = emptyMap()): Map<String, Any> =
        store.insert("photo_items", (mutableMapOf<String, Any>("user_id" to id(author), "is_type" to type, "title" to title, "path" to "", "path_download" to "",
            "price" to price, "ms_time" to shot, "add_time" to added, "province" to "浙江", "city" to "杭州市", "area" to "西湖区", "address" to "") + extra).toMutableMap())
}

/** A small picture file on the device (an 8x8 PNG), as the media picker would return it. */
fun pictureFile(name: String): java.io.File =
    java.io.File(org.robolectric.RuntimeEnvironment.getApplication().cacheDir, name).apply {
        writeBytes(android.util.Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR4nGPQqDiBFTEMLQkAAtVaAcSRe60AAAAASUVORK5CYII=", 0))
    }
