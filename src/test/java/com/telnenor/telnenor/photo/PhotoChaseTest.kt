/*
 * Walks the 追焦 flow from the photo tab down to a single photo. The list shows each chase location
 * with its photo count, then the location's month and day rows, then a day split into morning and
 * afternoon pages, then the photo's detail with its prices. Photos are seeded with times in the
 * current year and updated today, so the derived counts hold whenever the test runs. The detail is
 * also checked for its chat and VIP links and for surviving a recreate. A second test filters the
 * locations by a city posted on the EventBus.
 */
package com.telnenor.telnenor.photo

import android.widget.TextView
import android.view.View
import com.telnenor.telnenor.AppTestSupport
import com.telnenor.telnenor.R
import com.telnenor.telnenor.photo.PhotoTestSupport.id
import com.telnenor.telnenor.photo.PhotoTestSupport.page
import com.telnenor.telnenor.photo.PhotoTestSupport.photo
import com.telnenor.telnenor.photo.PhotoTestSupport.row
import com.telnenor.telnenor.photo.PhotoTestSupport.store
import com.telnenor.telnenor.ui.activity.im.ChatActivity
import com.telnenor.telnenor.ui.activity.photo.ZhuijiaoActivity
import com.telnenor.telnenor.ui.activity.photo.ZhuijiaoDayDetailActivity
import com.telnenor.telnenor.ui.activity.photo.ZhuijiaoMonthPhotoActivity
import com.telnenor.telnenor.ui.activity.user.BeVIPActivity
import com.telnenor.telnenor.ui.fragment.photo.PhotoDayZhuijiaoFragment
import com.telnenor.telnenor.ui.fragment.photo.PhotoZhuijiaoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/** 追焦: chase locations, then a location's months and days, then a half day's photos, then one photo. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp") // tall enough for every location card of the list (a list lays out only the rows on screen)
class PhotoChaseTest {
    /**
     * Computed at run time, so the seeded photos always fall in the current year and count as
     * updated today.
     */
    private val year = Calendar.getInstance().get(Calendar.YEAR)
    private val today = SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date())

    @Test
    fun locationThenMonthThenDayThenAPhotoWithItsPrice() {
        val author = PhotoTestSupport.photographer("摄影师阿杰")
        // id(chase) becomes each photo's chase_id, which ties the three photos to this card.
        val chase = store.insert("photo_chases", mutableMapOf<String, Any>("name" to "九溪烟树弯道", "picture" to "", "province" to "浙江", "city" to "杭州市", "area" to "西湖区"))
        // Two photos on the 8th (07:30 and 14:00, both updated today) and one on the 9th give 共3张
        // and 今日更新2张, and day rows of 更新2张 and 更新1张.
        val morning = photo(author, 3, "晨雾过弯", "30.00", "$year-03-08 07:30", today, mapOf("chase_id" to id(chase)))
        photo(author, 3, "午后直道", "0.00", "$year-03-08 14:00", today, mapOf("chase_id" to id(chase)))
        photo(author, 3, "次日回程", "0.00", "$year-03-09 10:00", "$year-03-09 12:00", mapOf("chase_id" to id(chase)))
        PhotoTestSupport.signIn()

        val tab = PhotoTestSupport.openPhotoTab(0)
        val locations = page<PhotoZhuijiaoFragment>(tab)
        // waitForText polls because the list loads asynchronously; row() then finds the card
        // holding that text.
        PhotoTestSupport.waitForText({ locations.requireView() }, "九溪烟树弯道(共3张)")
        val location = row(locations.requireView(), "九溪烟树弯道(共3张)")
        assertTrue(AppTestSupport.texts(location).contains("今日更新2张"))
        location.performClick()

        val months = AppTestSupport.nextActivity<ZhuijiaoActivity>(locations.requireActivity())
        PhotoTestSupport.waitForText({ months.window.decorView }, "03.09")
        assertEquals("九溪烟树弯道", months.barTitle())
        val march = row(months.window.decorView, "3月")
        // The month header comes first, then its days with the later day (03.09) ahead of the 8th.
        assertEquals(listOf("3月", "03.09", "更新1张", "03.08", "更新2张"), AppTestSupport.texts(march))
        row(months.window.decorView, "03.08").performClick()

        val day = AppTestSupport.nextActivity<ZhuijiaoMonthPhotoActivity>(months)
        assertEquals("$year-03-08", day.date)
        // The day screen has one page per half day: 07:30 falls in the time-0 page and 14:00 in
        // the time-12 page.
        val halves = PhotoTestSupport.pages(day.supportFragmentManager.fragments).filterIsInstance<PhotoDayZhuijiaoFragment>()
        PhotoTestSupport.waitUntil(what = "the two half days") { halves.all { it.mMBaseQuickAdapter.data.isNotEmpty() } }
        assertEquals(listOf("晨雾过弯"), halves.first { it.time == 0 }.mMBaseQuickAdapter.data.map { it.title })
        assertEquals(listOf("午后直道"), halves.first { it.time == 12 }.mMBaseQuickAdapter.data.map { it.title })
        // single() also checks that the morning page holds just one photo.
        PhotoTestSupport.rows(halves.first { it.time == 0 }.requireView()).single().performClick()

        val detail = AppTestSupport.nextActivity<ZhuijiaoDayDetailActivity>(day)
        assertEquals(id(morning).toString(), detail.mAid)
        PhotoTestSupport.waitUntil(what = "the photo") { detail.findViewById<TextView>(R.id.apazdd_iv_name).text == "摄影师阿杰" }
        assertEquals("晨雾过弯", detail.getBarTitle().text.toString())
        assertEquals("¥ 30.00", detail.findViewById<TextView>(R.id.apazdd_tv_price).text.toString())
        // 30.00 × 0.8 = 24.00 is offered to a rider who is not a member.
        assertEquals("会员开通价¥24.00\n立即开通", detail.findViewById<TextView>(R.id.apazdd_tv_vip_price).text.toString())
        assertEquals(View.GONE, detail.findViewById<TextView>(R.id.apazdd_tv_download).visibility)

        // the author is a chat away; a rider who is no member is offered VIP
        detail.findViewById<View>(R.id.apazdd_iv_chat).performClick()
        // nextStartedActivity removes each intent it returns, so the next assertion sees the VIP
        // start rather than the chat.
        assertEquals(ChatActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
        detail.findViewById<View>(R.id.apazdd_tv_vip_price).performClick()
        assertEquals(BeVIPActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)

        // turned, the day screen is made again with its half days restored
        val turned = Robolectric.buildActivity(ZhuijiaoMonthPhotoActivity::class.java, day.intent).setup().recreate().get()
        val again = PhotoTestSupport.pages(turned.supportFragmentManager.fragments).filterIsInstance<PhotoDayZhuijiaoFragment>()
        // size == 2 also catches halves added twice after the restore.
        PhotoTestSupport.waitUntil(what = "the half days again") { again.size == 2 && again.all { it.mMBaseQuickAdapter.data.isNotEmpty() } }
        assertEquals(listOf("午后直道"), again.first { it.time == 12 }.mMBaseQuickAdapter.data.map { it.title })
    }

    @Test
    fun theCityChosenFiltersTheLocations() {
        // A Chengdu location with no photos, so its card reads 共0张.
        store.insert("photo_chases", mutableMapOf<String, Any>("name" to "成都龙泉山", "picture" to "", "province" to "四川", "city" to "成都市", "area" to "龙泉驿区"))
        val tab = PhotoTestSupport.openPhotoTab(0)
        val locations = page<PhotoZhuijiaoFragment>(tab)
        PhotoTestSupport.waitForText({ locations.requireView() }, "成都龙泉山(共0张)")
        // This location is not inserted by this test, so it comes from the store's starting data
        // and shows before any city is chosen.
        assertTrue(AppTestSupport.texts(locations.requireView()).contains("上海滴水湖环湖路(共3张)"))

        // the city picker posts the chosen city to the header's switch
        org.greenrobot.eventbus.EventBus.getDefault().post(com.telnenor.motor_wrapper.model.other.ApiGlobalAddress().apply { name = "成都市" })
        PhotoTestSupport.waitUntil(what = "the locations of 成都") { !AppTestSupport.texts(locations.requireView()).contains("上海滴水湖环湖路(共3张)") }
        assertTrue(AppTestSupport.texts(locations.requireView()).contains("成都龙泉山(共0张)"))
    }
}
