/*
 * Exercises the 教学 tab's two pages, ride strategies (genre 1) and video courses (genre 2). The
 * tests seed teachings, open the tab and read each list row's free or paid tag. They then open
 * details and check what stays locked. A paid strategy shows only its first paragraph with its
 * price and member price, and a non-member's tap leads to BeVIPActivity. A free course plays,
 * while a paid one refuses to play with a toast.
 */
package com.telnenor.telnenor.photo

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.telnenor.motor_wrapper.repository.net.service.FileService
import com.telnenor.motor_wrapper.video.SampleControlVideo
import com.telnenor.telnenor.AppTestSupport
import com.telnenor.telnenor.R
import com.telnenor.telnenor.photo.PhotoTestSupport.page
import com.telnenor.telnenor.photo.PhotoTestSupport.row
import com.telnenor.telnenor.photo.PhotoTestSupport.store
import com.telnenor.telnenor.ui.activity.photo.RideStrategyDetailActivity
import com.telnenor.telnenor.ui.activity.photo.VideoCourseDetailActivity
import com.telnenor.telnenor.ui.activity.user.BeVIPActivity
import com.telnenor.telnenor.ui.fragment.photo.PhotoEducationFragment
import com.telnenor.telnenor.ui.fragment.photo.education.RideStrategyFragment
import com.telnenor.telnenor.ui.fragment.photo.education.VideoCourseFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** 教学: ride strategies and video courses, their details, the lock on paid ones and the player. */
@RunWith(RobolectricTestRunner::class)
class PhotoEducationTest {

    @Test
    fun aPaidStrategyShowsItsFirstParagraphAndItsPricesUntilBought() {
        // The content has two paragraphs, so the locked detail can be checked for showing only the
        // first.
        store.insert("photo_teachings", mutableMapOf<String, Any>("genre" to 1, "user_id" to 1, "title" to "雨天骑行要点", "price" to "15", "atlas" to "",
            "add_time" to "2099-01-01 08:00", "content" to "<p>雨天先降胎压。</p><p>刹车提前，轻柔。</p>"))
        PhotoTestSupport.signIn()
        // Tab 2 hosts the education fragment, and its first pager page is the strategy list.
        val education = page<PhotoEducationFragment>(PhotoTestSupport.openPhotoTab(2))
        val strategies = page<RideStrategyFragment>(education)
        PhotoTestSupport.waitForText({ strategies.requireView() }, "雨天骑行要点")
        // A row reads title, add time and a paid tag for a nonzero price; 新手过弯三要点 is not inserted
        // here, so it comes from the store's starting data.
        assertEquals(listOf("雨天骑行要点", "2099-01-01 08:00", "付费"), AppTestSupport.texts(row(strategies.requireView(), "雨天骑行要点")))
        assertTrue(AppTestSupport.texts(row(strategies.requireView(), "新手过弯三要点")).contains("免费"))
        row(strategies.requireView(), "雨天骑行要点").performClick()

        val detail = AppTestSupport.nextActivity<RideStrategyDetailActivity>(strategies.requireActivity())
        PhotoTestSupport.waitUntil(what = "the strategy") { detail.findViewById<TextView>(R.id.aparsd_tv_title).text == "雨天骑行要点" }
        // While locked, the WebView is loaded with the first paragraph only.
        assertEquals("<p>雨天先降胎压。</p>", shadowOf(detail.findViewById<WebView>(R.id.aparsd_wv_content)).lastLoadDataWithBaseURL.data)
        // The non-member prompt gives 15.00 and the member price 15 × 0.8 = 12.00.
        assertEquals("￥15.00付费查看完整攻略\n开通会员￥12.00", detail.findViewById<TextView>(R.id.aparsd_tv_lock).text.toString())
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.aparsd_rl_bottom).visibility)
        // a rider who is no member is sent to become one
        detail.findViewById<View>(R.id.aparsd_tv_lock).performClick()
        assertEquals(BeVIPActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
    }

    @Test
    fun aFreeVideoCoursePlaysAndAPaidOneAsksForPayment() {
        PhotoTestSupport.signIn()
        // 2048 bytes counting 0 to 255 and wrapping, since toByte keeps the low eight bits; the
        // upload's stored path becomes both courses' atlas.
        val video = File(RuntimeEnvironment.getApplication().cacheDir, "course.mp4").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        val uploaded = FileService.uploadImageFilesObservable(RuntimeEnvironment.getApplication(), listOf(video), false).blockingFirst().data[0]
        // Price "0" makes this course free; the other, at 40, is paid.
        store.insert("photo_teachings", mutableMapOf<String, Any>("genre" to 2, "user_id" to 1, "title" to "冬季暖车", "price" to "0", "atlas" to uploaded.path,
            "add_time" to "2099-01-02 08:00", "content" to "冷启动后怠速两分钟。"))
        store.insert("photo_teachings", mutableMapOf<String, Any>("genre" to 2, "user_id" to 1, "title" to "压弯进阶", "price" to "40", "atlas" to uploaded.path,
            "add_time" to "2099-01-01 08:00", "content" to "膝盖着地的练习。"))

        val education = page<PhotoEducationFragment>(PhotoTestSupport.openPhotoTab(2))
        // The course list is the education pager's second page, so it exists only after this
        // switch.
        education.requireView().findViewById<ViewPager>(R.id.amfe_vp_viewpager).currentItem = 1
        val courses = page<VideoCourseFragment>(education)
        PhotoTestSupport.waitForText({ courses.requireView() }, "压弯进阶")
        assertEquals(listOf("冬季暖车", "免费"), AppTestSupport.texts(row(courses.requireView(), "冬季暖车")))
        assertEquals(listOf("压弯进阶", "付费"), AppTestSupport.texts(row(courses.requireView(), "压弯进阶")))

        row(courses.requireView(), "冬季暖车").performClick()
        val free = AppTestSupport.nextActivity<VideoCourseDetailActivity>(courses.requireActivity())
        PhotoTestSupport.waitUntil(what = "the free course") { free.findViewById<TextView>(R.id.apavcd_tv_title).text == "冬季暖车" }
        assertEquals("冷启动后怠速两分钟。", free.findViewById<TextView>(R.id.apavcd_tv_content).text.toString())
        // The assertion expects a watch count of one after this first opening of the course.
        assertEquals("1人观看", free.findViewById<TextView>(R.id.apavcd_tv_watch_num).text.toString())
        assertEquals(View.GONE, free.findViewById<View>(R.id.apavcd_ll_bottom).visibility)
        free.findViewById<View>(R.id.apavcd_rl_play).performClick()
        // A free course starts preparing the player as soon as play is pressed.
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PREPAREING, free.findViewById<SampleControlVideo>(R.id.apavcd_scv_video).currentState)

        row(courses.requireView(), "压弯进阶").performClick()
        val paid = AppTestSupport.nextActivity<VideoCourseDetailActivity>(courses.requireActivity())
        PhotoTestSupport.waitUntil(what = "the paid course") { paid.findViewById<TextView>(R.id.apavcd_tv_title).text == "压弯进阶" }
        assertEquals("价格：¥40.00", paid.findViewById<TextView>(R.id.apavcd_tv_price).text.toString())
        // 40 × 0.8 = 32.00 for members.
        assertEquals("开通会员¥32.00", paid.findViewById<TextView>(R.id.apavcd_tv_vip_price).text.toString())
        assertEquals(View.VISIBLE, paid.findViewById<View>(R.id.apavcd_ll_bottom).visibility)
        paid.findViewById<View>(R.id.apavcd_rl_play).performClick()
        // A paid course refuses to play with a toast and leaves the player in its normal state.
        assertEquals("请先支付", AppTestSupport.toast())
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_NORMAL, paid.findViewById<SampleControlVideo>(R.id.apavcd_scv_video).currentState)
    }
}
