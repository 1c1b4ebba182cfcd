/*
 * Walks one settings screen through its rows in order: clearing the disk cache, the push switch,
 * the version check, and the about and privacy-policy screens. The settings screen is reached from
 * the signed-in user center with UserTestSupport.open. Anything that depends on the test server,
 * such as the version answer or the policy text, is awaited with AppTestSupport.waitUntil.
 */
package com.telnenor.telnenor.user

import android.webkit.WebView
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.telnenor.motor_wrapper.ui.widget.CommonItemWidget
import com.telnenor.telnenor.AppTestSupport
import com.telnenor.telnenor.R
import com.telnenor.telnenor.ui.activity.setting.AboutActivity
import com.telnenor.telnenor.ui.activity.setting.SettingActivity
import com.telnenor.telnenor.ui.activity.setting.UserProtocalActivity
import com.telnenor.telnenor.user.UserTestSupport.open
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The settings: the cache's size and clearing it, the push switch, the version check, about and the privacy policy. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Test
    fun cacheIsClearedTheVersionIsCheckedAndTheAgreementsOpen() {
        // Puts 4096 bytes in the disk cache first, so the shown size cannot already be 0B and the
        // clear below has something to remove.
        CacheDiskStaticUtils.put("news", "x".repeat(4096))
        val settings: SettingActivity = open(UserTestSupport.openUserCenter(), R.id.auauc_iv_setting)
        val cache = settings.findViewById<CommonItemWidget>(R.id.asas_ciw_clear_cache)
        assertNotEquals("0B", cache.rightTextView.text.toString())
        cache.performClick()
        // Clearing takes a confirmation in the screen's cacheDialog; after OK both the label and
        // the real cache size are zero.
        settings.cacheDialog.okView().performClick()
        assertEquals("0B", cache.rightTextView.text.toString())
        assertEquals(0L, CacheDiskStaticUtils.getCacheSize())

        val push = settings.findViewById<CommonItemWidget>(R.id.push_off)
        assertEquals("开", push.rightTextView.text.toString())
        // Push shows 开; tapping it opens a dialog offering to turn notification permission off,
        // and the latest dialog's texts are searched for that line.
        push.performClick()
        assertTrue(AppTestSupport.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("关闭通知权限"))

        val version = settings.findViewById<CommonItemWidget>(R.id.asas_ciw_current_version)
        assertEquals("V0.2.0(100644)", version.rightTextView.text.toString())
        // Checking the version asks the server; the toast saying it is already the latest is
        // polled for.
        version.performClick()
        AppTestSupport.waitUntil(what = "the version check") { AppTestSupport.toast() == "已经是最新版本" }

        open<AboutActivity>(settings, R.id.asas_ciw_about_us)
        val policy: UserProtocalActivity = open(settings, R.id.asas_ciw_user_protocal)
        // The policy is loaded as data into a WebView; the shadow records the last
        // loadDataWithBaseURL call, which is polled until its HTML holds the policy title.
        val page = shadowOf(policy.findViewById<WebView>(R.id.asaup_tv_demo))
        AppTestSupport.waitUntil(what = "the privacy policy") { page.lastLoadDataWithBaseURL?.data?.contains("隐私政策") == true }
    }
}
