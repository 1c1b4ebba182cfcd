/*
 * Robolectric tests that drive the event screens end to end against the test server's store: rows
 * are inserted straight into the store, the screens are opened and tapped, and the store is read
 * back to check what each screen sent. Each test signs in first, so the server sees the seeded
 * rider as the caller. The helpers `event`, `signUp` and `edit` build the state and reach the form
 * fields, and `CommunityTestSupport` supplies the navigation, waiting, dialog and picker steps.
 * Screens are chained through `AppTestSupport.nextActivity`, so every step must come after the tap
 * that starts the next screen.
 */
package com.telnenor.telnenor.community

import android.app.Activity
import android.content.Context
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.telnenor.motor_wrapper.ui.widget.CommonItemWidget
import com.telnenor.telnenor.AppTestSupport
import com.telnenor.telnenor.R
import com.telnenor.telnenor.community.CommunityTestSupport.AFEI
import com.telnenor.telnenor.community.CommunityTestSupport.ME
import com.telnenor.telnenor.community.CommunityTestSupport.XIAOLU
import com.telnenor.telnenor.community.CommunityTestSupport.chooseCity
import com.telnenor.telnenor.community.CommunityTestSupport.clickText
import com.telnenor.telnenor.community.CommunityTestSupport.open
import com.telnenor.telnenor.community.CommunityTestSupport.confirm
import com.telnenor.telnenor.community.CommunityTestSupport.id
import com.telnenor.telnenor.community.CommunityTestSupport.pick
import com.telnenor.telnenor.community.CommunityTestSupport.pickWheels
import com.telnenor.telnenor.community.CommunityTestSupport.picture
import com.telnenor.telnenor.community.CommunityTestSupport.row
import com.telnenor.telnenor.community.CommunityTestSupport.screen
import com.telnenor.telnenor.community.CommunityTestSupport.shows
import com.telnenor.telnenor.community.CommunityTestSupport.store
import com.telnenor.telnenor.community.CommunityTestSupport.waitFor
import com.telnenor.telnenor.ui.activity.community.EventDetailActivity
import com.telnenor.telnenor.ui.activity.community.EventPublishActivity
import com.telnenor.telnenor.ui.activity.community.EventSignUpActivity
import com.telnenor.telnenor.ui.activity.community.EventSignUpListActivity
import com.telnenor.telnenor.ui.activity.community.MyEventActivity
import com.telnenor.telnenor.ui.activity.setting.UserProtocalActivity
import com.telnenor.telnenor.ui.fragment.home.HomeEventFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Events: browsing by city, an event with its attendees, signing up, publishing and editing, my events. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class EventsTest {

    /** An event on the server taking sign-ups until 2030. */
    private fun event(title: String, owner: Int, city: String = "北京市"): Map<String, Any> = store.insert("events", mutableMapOf<String, Any>(
        "user_id" to owner, "title" to title, "image" to "", "city_code" to city, "province" to city, "activity_addr" to "$title 目的地",
        "activity_gathering_point" to "$title 集合点", "activity_time" to "2030-05-01 08:00", "assembly_time" to "2030-05-02 07:00",
        "sat_time" to "2030-05-02 08:00", "end_time" to "2030-05-02 18:00", "number_participants" to 10, "per_capita_cost" to "80",
        "phone" to "13800000501", "activity_introduction" to "$title 介绍", "create_time" to "2026-06-01 10:00:00", "update_time" to "2026-06-01 10:00:00"))

    /**
     * A confirmed sign-up (status 1) by user for event, filled in with every field the list screen
     * shows, so the attendee and sign-up-list checks have values to look for.
     */
    private fun signUp(event: Map<String, Any>, user: Int, name: String) = store.insert("event_signups", mutableMapOf<String, Any>(
        "activity_id" to id(event), "user_id" to user, "name" to name, "nickname" to "网名$name", "phone" to "13900000001", "urgent" to "家人",
        "urgent_phone" to "13900000002", "addr" to "北京市海淀区", "bluetooth" to "Sena", "kilometers" to "1200", "status" to 1,
        "create_time" to "2026-06-02 10:00:00", "update_time" to "2026-06-02 10:00:00"))

    /**
     * The forms are built from `CommonItemWidget` rows, and their text lives in each widget's
     * right-hand edit view rather than in the widget itself.
     */
    private fun edit(activity: Activity, item: Int) = activity.findViewById<CommonItemWidget>(item).getRightEditView()

    @Test
    fun eventsByCityThenOneWithItsAttendeesAndSigningUp() {
        CommunityTestSupport.signIn()
        val event = event("雁栖湖骑行", AFEI)
        signUp(event, XIAOLU, "鹿小姐")
        // Page 1 of the home pager is the events list; sign-in cleared the position, so no city
        // filter has been applied yet.
        val events = CommunityTestSupport.homePage<HomeEventFragment>(1)
        waitFor(events.requireView(), "雁栖湖骑行")
        // With no city chosen, the list also shows the seeded Shanghai event, which this test
        // never inserts.
        assertTrue(shows(events.requireView(), "滴水湖环湖骑"))
        chooseCity("上海市")
        AppTestSupport.waitUntil(what = "Shanghai's events") { !shows(events.requireView(), "雁栖湖骑行") }
        // A row's first two texts are its title and its status; the seeded Shanghai event reports
        // that it has ended.
        assertEquals(listOf("滴水湖环湖骑", "已结束"), AppTestSupport.texts(row(events.requireView(), "滴水湖环湖骑")).take(2))
        chooseCity("北京市")
        waitFor(events.requireView(), "雁栖湖骑行")
        val item = row(events.requireView(), "雁栖湖骑行")
        // The row shows the publisher's nickname (阿飞), not the user id, and its 活动时间 is the
        // event's `sat_time`, not `activity_time`.
        assertTrue(AppTestSupport.texts(item).containsAll(listOf("报名中", "发布人：阿飞", "活动时间：2030-05-02 08:00", "活动地址：雁栖湖骑行 目的地")))

        item.performClick()
        val detail = AppTestSupport.nextActivity<EventDetailActivity>(events.requireActivity())
        // The count comes from the single sign-up inserted above; the attendee appears under the
        // user's nickname 小鹿, not under the sign-up name.
        waitFor(screen(detail), "活动报名人员（1人）")
        assertTrue(AppTestSupport.texts(screen(detail)).containsAll(listOf("雁栖湖骑行", "雁栖湖骑行 介绍", "2030-05-01 08:00", "雁栖湖骑行 集合点", "10人", "80", "小鹿", "立即报名")))

        detail.findViewById<View>(R.id.acfaed_rtv_summit).performClick()
        val form = AppTestSupport.nextActivity<EventSignUpActivity>(detail)
        // The agreement link opens the protocol screen, whose WebView is loaded with HTML data
        // rather than a URL.
        form.findViewById<View>(R.id.acaesu_tv_url).performClick()
        val agreement = shadowOf(AppTestSupport.nextActivity<UserProtocalActivity>(form).findViewById<WebView>(R.id.asaup_tv_demo))
        AppTestSupport.waitUntil(what = "the event agreement") { agreement.lastLoadDataWithBaseURL?.data?.contains("活动协议") == true }
        form.findViewById<View>(R.id.acaesu_rtv_summit).performClick()
        // The agreement checkbox is checked before any field, so an empty form first fails on the
        // agreement.
        assertEquals("请同意活动协议", AppTestSupport.toast())
        form.findViewById<CheckBox>(R.id.acaesu_cb_chieckBox).isChecked = true
        form.findViewById<View>(R.id.acaesu_rtv_summit).performClick()
        // Once the agreement is accepted, the name is the first field that is validated.
        assertEquals("姓名不能为空", AppTestSupport.toast())
        val values = listOf("王大锤", "摩友老王", "13811112222", "王太太", "13833334444", "北京市朝阳区", "Cardo", "5000")
        // The eight values follow the widgets' order: name, nickname, phone, emergency contact,
        // emergency phone, address, headset brand, kilometres. The store checks below depend on
        // this order.
        listOf(R.id.acaesu_ciw_item1, R.id.acaesu_ciw_item2, R.id.acaesu_ciw_item3, R.id.acaesu_ciw_item4, R.id.acaesu_ciw_item5,
            R.id.acaesu_ciw_item6, R.id.acaesu_ciw_item7, R.id.acaesu_ciw_item8).forEachIndexed { i, item -> edit(form, item).setText(values[i]) }
        form.findViewById<View>(R.id.acaesu_rtv_summit).performClick()
        // The form finishes itself only after the server accepts the sign-up, so finishing marks
        // success.
        AppTestSupport.waitUntil(what = "the sign-up") { form.isFinishing }

        // `single()` also proves that exactly one sign-up row was written for the rider.
        val stored = store.where("event_signups") { it["activity_id"] == id(event) && it["user_id"] == ME }.single()
        assertEquals("王大锤", stored["name"])
        assertEquals("13833334444", stored["urgent_phone"])
        assertEquals("5000", stored["kilometers"])
        // the detail reloads: the rider is listed and can't sign up twice
        waitFor(screen(detail), "活动报名人员（2人）")
        // Once the rider is listed, the detail's submit button reads 已报名 and is disabled.
        assertEquals("已报名", detail.findViewById<TextView>(R.id.acfaed_rtv_summit).text.toString())
        assertFalse(detail.findViewById<View>(R.id.acfaed_rtv_summit).isEnabled)
    }

    @Test
    fun publishAnEventThenEditIt() {
        CommunityTestSupport.signIn()
        val events = CommunityTestSupport.homePage<HomeEventFragment>(1)
        clickText(events.requireView(), "发布")
        val publish = AppTestSupport.nextActivity<EventPublishActivity>(events.requireActivity())
        // An empty form fails first on the event name.
        clickText(screen(publish), "发布")
        assertEquals("活动名称不能为空", AppTestSupport.toast())

        edit(publish, R.id.acaep_ciw_item1).setText("长城脚下露营")
        edit(publish, R.id.acaep_ciw_item2).setText("慕田峪")
        publish.findViewById<View>(R.id.acaep_ciw_item3_above).performClick()
        // Called without positions, it submits the address picker with whatever its wheels already
        // show.
        pickWheels()
        edit(publish, R.id.acaep_ciw_item3).setText("望京地铁站")
        // deadline, gathering, start and end: years 2027, 2028, 2028, 2029 on the time picker (years from 2000)
        listOf(R.id.acaep_ciw_item4 to 27, R.id.acaep_ciw_item5 to 28, R.id.acaep_ciw_item6 to 28, R.id.acaep_ciw_item7 to 29).forEach { (row, year) ->
            publish.findViewById<CommonItemWidget>(row).performClick()
            pickWheels(year)
        }
        edit(publish, R.id.acaep_ciw_item8).setText("12")
        edit(publish, R.id.acaep_ciw_item9).setText("150")
        edit(publish, R.id.acaep_ciw_item10).setText("13812345678")
        publish.findViewById<EditText>(R.id.acaep_ret_input).setText("带帐篷，夜里看星星")
        clickText(screen(publish), "发布")
        // The image is checked only after every text field passes.
        assertEquals("请选择图片", AppTestSupport.toast())
        publish.findViewById<View>(R.id.acaep_iv_add).performClick()
        pick(publish, picture("camp.png"))
        // `mPostedPath` is set once the picked picture has been uploaded, and publishing waits for
        // it.
        AppTestSupport.waitUntil(what = "the image uploaded") { publish.mPostedPath != null }
        clickText(screen(publish), "发布")
        AppTestSupport.waitUntil(what = "the event published") { publish.isFinishing }

        val stored = store.where("events") { it["title"] == "长城脚下露营" }.single()
        assertEquals(ME, stored["user_id"])
        assertEquals("北京市", stored["city_code"])
        assertTrue((stored["activity_time"] as String).startsWith("2027-"))
        assertTrue((stored["end_time"] as String).startsWith("2029-"))
        // The participant count typed as text "12" is stored as the number 12.
        assertEquals(12, stored["number_participants"])
        assertTrue((stored["image"] as String).endsWith("camp.png"))
        waitFor(events.requireView(), "长城脚下露营")

        // my events, published: edit it, which changes this event
        val mine = open<MyEventActivity> { MyEventActivity.goIntent(it) }
        waitFor(screen(mine), "长城脚下露营")
        clickText(row(screen(mine), "长城脚下露营"), "编辑")
        val editor = AppTestSupport.nextActivity<EventPublishActivity>(mine)
        // When the publish screen is opened from My Events' 编辑, it becomes the edit screen, shown
        // by its bar title, and is prefilled from the event.
        assertEquals("编辑活动", editor.barTitle())
        assertEquals("长城脚下露营", edit(editor, R.id.acaep_ciw_item1).text.toString())
        edit(editor, R.id.acaep_ciw_item1).setText("长城脚下露营（改期）")
        edit(editor, R.id.acaep_ciw_item8).setText("20")
        clickText(screen(editor), "发布")
        AppTestSupport.waitUntil(what = "the event edited") { editor.isFinishing }
        assertNull(store.where("events") { it["title"] == "长城脚下露营" }.firstOrNull())
        // The same id now carries the new title, so editing updates the existing row in place
        // instead of adding one.
        val edited = store.find("events", id(stored))!!
        assertEquals("长城脚下露营（改期）", edited["title"])
        assertEquals(20, edited["number_participants"])
        // The city is kept even though the edit never touched the address.
        assertEquals("北京市", edited["city_code"])
    }

    @Test
    fun myEventsSignUpListDeleteAndCancelASignUp() {
        CommunityTestSupport.signIn()
        val own = event("我办的山路骑", ME)
        signUp(own, XIAOLU, "鹿小姐")
        val other = event("阿飞的夜骑", AFEI)
        // The rider organises one event and has signed up for someone else's, so both pages of My
        // Events have a row.
        signUp(other, ME, "王大锤")
        val mine = open<MyEventActivity> { MyEventActivity.goIntent(it) }
        waitFor(screen(mine), "我办的山路骑")

        // The rows of events the rider published carry 报名列表, 编辑 and 删除 buttons.
        clickText(row(screen(mine), "我办的山路骑"), "报名列表")
        val list = AppTestSupport.nextActivity<EventSignUpListActivity>(mine)
        waitFor(screen(list), "姓名：鹿小姐")
        // The sign-up list labels each stored field, such as the headset brand and kilometres, in
        // front of its value.
        assertTrue(AppTestSupport.texts(screen(list)).containsAll(listOf("我办的山路骑", "网名：网名鹿小姐", "蓝牙耳机品牌：Sena", "驾驶公里数：1200")))

        clickText(row(screen(mine), "我办的山路骑"), "删除")
        confirm()
        AppTestSupport.waitUntil(what = "the delete") { store.find("events", id(own)) == null }
        // Deleting an event also removes its sign-ups on the server.
        assertTrue(store.where("event_signups") { it["activity_id"] == id(own) }.isEmpty())
        AppTestSupport.waitUntil(what = "the list reloaded") { !shows(screen(mine), "我办的山路骑") }

        // Page 1 of My Events lists the events the rider has signed up for.
        mine.findViewById<ViewPager>(R.id.acame_vp_viewPager).currentItem = 1
        waitFor(screen(mine), "阿飞的夜骑")
        clickText(row(screen(mine), "阿飞的夜骑"), "取消报名")
        confirm()
        // Cancelling removes only the rider's own sign-up row for that event.
        AppTestSupport.waitUntil(what = "the cancel") { store.where("event_signups") { it["activity_id"] == id(other) && it["user_id"] == ME }.isEmpty() }
        AppTestSupport.waitUntil(what = "the list reloaded") { !shows(screen(mine), "阿飞的夜骑") }
    }
}
