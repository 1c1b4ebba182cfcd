/*
 * Checks the personal center and the screens it leads to: the header and unread count, each
 * entry's target activity, the message center clearing its count on reading, the service center's
 * articles, and feedback followed by logging out. Each test signs the seeded rider in with
 * UserTestSupport.openUserCenter. Screens are reached either with open or by checking the intent
 * the center started. Lists are driven through their RecyclerViews with clickRow, and results from
 * the test server are awaited before they are read from the adapters or the store.
 */
package com.telnenor.telnenor.user

import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ruffian.library.widget.RTextView
import com.telnenor.motor_wrapper.config.GlobalConfig
import com.telnenor.motor_wrapper.ui.dialog.CenterTemplateDialog
import com.telnenor.telnenor.AppTestSupport
import com.telnenor.telnenor.R
import com.telnenor.telnenor.ui.activity.MainActivity
import com.telnenor.telnenor.ui.activity.msg.MsgDetailListActivity
import com.telnenor.telnenor.ui.activity.msg.MsgListActivity
import com.telnenor.telnenor.ui.activity.setting.FeedbackActivity
import com.telnenor.telnenor.ui.activity.setting.SettingActivity
import com.telnenor.telnenor.ui.activity.settle.SettleShopHotelActivity
import com.telnenor.telnenor.ui.activity.settle.SettleShopMallActivity
import com.telnenor.telnenor.ui.activity.settle.SettleShopMantenanceActivity
import com.telnenor.telnenor.ui.activity.shop.MyOrderListActivity
import com.telnenor.telnenor.ui.activity.shop.MyPddListActivity
import com.telnenor.telnenor.ui.activity.user.RealVerifyActivity
import com.telnenor.telnenor.ui.activity.user.ServiceCenterActivity
import com.telnenor.telnenor.ui.activity.user.ServiceDetailActivity
import com.telnenor.telnenor.ui.activity.user.VipCenterActivity
import com.telnenor.telnenor.user.UserTestSupport.open
import com.telnenor.telnenor.user.UserTestSupport.store
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The personal center and what it leads to: its entries, messages, the service center, the settings. */
@RunWith(RobolectricTestRunner::class)
class UserCenterTest {

    /**
     * Rows exist only after the adapter has data and a layout pass, so this waits for the view
     * holder at the adapter position, counted from 0, before clicking its item view.
     */
    private fun RecyclerView.clickRow(position: Int) {
        AppTestSupport.waitUntil(what = "row $position laid out") { findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun centerShowsTheUserAndUnreadCountAndItsEntriesOpenTheirScreens() {
        val center = UserTestSupport.openUserCenter()
        assertEquals("摩友老王", center.findViewById<TextView>(R.id.auauc_tv_name).text.toString())
        val dot = center.findViewById<RTextView>(R.id.auauc_rv_dot)
        // The count arrives after a server answer, so it is awaited as both visible and non-empty;
        // 2 matches the two unread system messages in the message test.
        AppTestSupport.waitUntil(what = "the unread count") { dot.visibility == android.view.View.VISIBLE && dot.text.isNotEmpty() }
        assertEquals("2", dot.text.toString())

        // Takes started intents off the center's queue in order, so each call must follow exactly
        // one tap; MainActivity intents left over from sign-in are skipped.
        fun opens(screen: Class<*>) {
            var next = shadowOf(center).nextStartedActivity
            // (the main screen the sign-in started may still be queued)
            while (next.component!!.className == MainActivity::class.java.name) next = shadowOf(center).nextStartedActivity
            assertEquals(screen.name, next.component!!.className)
        }
        // the icons show
        for ((id, screen) in listOf(R.id.auauc_iv_setting to SettingActivity::class.java, R.id.auauc_iv_notice to MsgListActivity::class.java)) {
            // Each icon must have a drawable and open its own screen.
            center.findViewById<ImageView>(id).also { assertNotNull(it.drawable) }.performClick()
            opens(screen)
        }
        // These containers show no single word to find, so they are tapped by id.
        for ((id, screen) in listOf(R.id.auauc_rll_vipContainer to VipCenterActivity::class.java, R.id.auauc_rll_item33 to ServiceCenterActivity::class.java)) {
            center.findViewById<android.view.View>(id).performClick()
            opens(screen)
        }
        // the entries that show a word
        for ((word, screen) in listOf("实名认证" to RealVerifyActivity::class.java, "拼团订单" to MyPddListActivity::class.java,
                "商城商家入驻" to SettleShopMallActivity::class.java, "餐饮住宿服务站入驻" to SettleShopHotelActivity::class.java,
                "洗美养护商家入驻" to SettleShopMantenanceActivity::class.java, "全部订单" to MyOrderListActivity::class.java)) {
            // clickText finds the view showing the word anywhere under the window and taps it.
            AppTestSupport.clickText(center.window.decorView, word)
            opens(screen)
        }
        // The dealer entry starts no screen and only shows a toast, so it is checked apart from
        // the list.
        AppTestSupport.clickText(center.window.decorView, "经销商入驻")
        assertEquals("功能暂未开放", AppTestSupport.toast())
        // The back icon finishes the center itself.
        center.findViewById<ImageView>(R.id.auauc_iv_finish).also { assertNotNull(it.drawable) }.performClick()
        assertTrue(center.isFinishing)
    }

    @Test
    fun messageCenterListsCategoriesAndReadingClearsTheCount() {
        val list: MsgListActivity = open(UserTestSupport.openUserCenter(), R.id.auauc_iv_notice)
        // Two categories load: system with 2 unread, activity with 0.
        AppTestSupport.waitUntil(what = "the categories") { list.mMBaseQuickAdapter.data.size == 2 }
        assertEquals(listOf("系统消息" to 2, "活动消息" to 0), list.mMBaseQuickAdapter.data.map { it.name to it.num })

        // Opening the system category lists its two messages and, in the store, marks every
        // message to user 1 as read.
        list.recycleView.clickRow(0)
        val detail = AppTestSupport.nextActivity<MsgDetailListActivity>(list)
        AppTestSupport.waitUntil(what = "the messages") { detail.mMBaseQuickAdapter.data.size == 2 }
        assertEquals(listOf("安全提醒", "欢迎加入奔奔"), detail.mMBaseQuickAdapter.data.map { it.title })
        assertTrue(store.where("messages") { it["to_user_id"] == 1 }.all { it["is_read"] == 1 })
        // the list reloads on the read event: nothing unread is left
        AppTestSupport.waitUntil(what = "the count cleared") { list.mMBaseQuickAdapter.data.firstOrNull()?.num == 0 }
    }

    @Test
    fun serviceCenterListsArticlesAndOpensOne() {
        val service: ServiceCenterActivity = open(UserTestSupport.openUserCenter(), R.id.auauc_rll_item33)
        // Two articles load in server order; row 1, the second, is opened.
        AppTestSupport.waitUntil(what = "the articles") { service.mMBaseQuickAdapter.data.size == 2 }
        assertEquals(listOf("如何认证骑士", "如何开通会员"), service.mMBaseQuickAdapter.data.map { it.title })
        service.recycleView.clickRow(1)
        val detail = AppTestSupport.nextActivity<ServiceDetailActivity>(service)
        val content = detail.findViewById<TextView>(R.id.auasd_tv_content)
        AppTestSupport.waitUntil(what = "the article") { content.text.isNotEmpty() }
        assertEquals("如何开通会员", detail.findViewById<TextView>(R.id.auasd_tv_title).text.toString())
        // The detail's title and body come from the server; the body is trimmed before comparing.
        assertEquals("在会员中心选择套餐，用钱包余额支付即可开通。", content.text.toString().trim())
    }

    @Test
    fun feedbackNeedsTypeAndTextThenLogOut() {
        val settings: SettingActivity = open(UserTestSupport.openUserCenter(), R.id.auauc_iv_setting)
        val feedback: FeedbackActivity = open(settings, R.id.asas_ciw_feedback)
        val types = feedback.findViewById<RecyclerView>(R.id.asaf_rcy_type)
        // Three feedback types load from the server; row 0 is chosen, and the stored row later
        // shows it as 功能建议.
        AppTestSupport.waitUntil(what = "the feedback types") { feedback.getTypeData().size == 3 }
        types.clickRow(0)

        // empty text is refused
        feedback.findViewById<android.view.View>(R.id.asaf_rtv_summit).performClick()
        // With no text the submission is refused by toast and the screen stays open.
        AppTestSupport.waitUntil(what = "the refusal") { AppTestSupport.toast() == "请输入内容" }
        assertFalse(feedback.isFinishing)

        feedback.findViewById<EditText>(R.id.asaf_et_note).setText("地图偶尔加载慢")
        feedback.findViewById<android.view.View>(R.id.asaf_rtv_summit).performClick()
        // Sent feedback finishes the screen; the single feedback row holds the chosen type and the
        // text.
        AppTestSupport.waitUntil(what = "the feedback sent") { feedback.isFinishing }
        assertEquals("已反馈", AppTestSupport.toast())
        val row = store.where("feedback") { true }.single()
        assertEquals("功能建议", row["type"])
        assertEquals("地图偶尔加载慢", row["body"])

        // Logging out is a button on the settings screen, confirmed in a CenterTemplateDialog;
        // after OK the app no longer counts as logged in.
        settings.findViewById<android.view.View>(R.id.auafp_rtv_summit).performClick()
        (ShadowDialog.getLatestDialog() as CenterTemplateDialog).okView().performClick()
        assertFalse(GlobalConfig.isLogin())
    }
}
