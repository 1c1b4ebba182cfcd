/*
 * Tests three screens reached from the user center: the invite list, the city list and the service
 * page. The invite list's order and the invite code are compared with the server's store. The city
 * list must equal the bundled city asset, in the same order. The service page's web view must load
 * the server's customer-service URL, and its upload bridge is called directly. The picked picture
 * must end up in the server's files table, and its URL must be passed back to the page as a
 * javascript: call.
 */
package com.telnenor.telnenor.user

import android.view.View
import com.telnenor.telnenor.AppTestSupport
import com.telnenor.telnenor.R
import com.telnenor.telnenor.community.CommunityTestSupport
import com.telnenor.telnenor.ui.activity.WebViewActivity
import com.telnenor.telnenor.ui.activity.other.CityListActivity
import com.telnenor.telnenor.ui.activity.user.InviteListActivity
import com.telnenor.telnenor.ui.activity.user.ServiceCenterActivity
import com.telnenor.telnenor.ui.fragment.WebViewFragment
import com.telnenor.telnenor.user.UserTestSupport.open
import com.telnenor.telnenor.user.UserTestSupport.store
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URL

/** The invite list and code, the bundled city list, the service page's picture upload through the app's web bridge. */
@RunWith(RobolectricTestRunner::class)
class MoreUserTest {

    @Test
    fun invitedRidersAndTheInviteCodeAreShown() {
        val invites: InviteListActivity = open(UserTestSupport.openUserCenter(), R.id.auauc_rll_item32)
        // The adapter fills from the server's answer; the settle that follows gives the rows time
        // to be drawn before their text is read.
        AppTestSupport.waitUntil(what = "the invited riders") { invites.mMBaseQuickAdapter.data.size == 2 }
        AppTestSupport.settle(100)
        // the riders the server has as registered with this user's code, newest first
        val names = store.where("invites") { it["inviter_id"] == 1 }.sortedByDescending { it["create_time"] as String }
            .map { UserTestSupport.user(it["user_id"] as Int)["user_nickname"] }
        assertEquals(listOf("老周", "小鹿"), names)
        val shown = AppTestSupport.texts(invites.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("老周", "2026-01-03 09:30:00", "小鹿", "2026-01-02 10:00:00")))
        // indexOf compares the first place each name appears, which checks the order shown on
        // screen.
        assertTrue(shown.indexOf("老周") < shown.indexOf("小鹿"))

        // the share icon shows the user's own code
        invites.barRightIcon.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // The code in the dialog arrives asynchronously, so the test waits for the whole text,
        // label included.
        AppTestSupport.waitUntil(what = "the invite code") { AppTestSupport.find(dialog.window!!.decorView, "推广码：BB0001") != null }
        // The shown code must be the one stored on the server for the current user.
        assertEquals("BB0001", UserTestSupport.user()["invite_code"])
    }

    @Test
    fun cityListShowsTheBundledCities() {
        // nothing in the app starts this screen (a tapped city goes nowhere): opened as its goIntent would
        val cities = Robolectric.buildActivity(CityListActivity::class.java).setup().get()
        // The adapter fills asynchronously; the settle that follows lets the rows be drawn before
        // the title and names are read.
        AppTestSupport.waitUntil(what = "the cities") { cities.mMBaseQuickAdapter.data.isNotEmpty() }
        AppTestSupport.settle(100)
        // The expected names are read from the same bundled asset, so the check holds if that file
        // changes.
        val asset = JSONObject(RuntimeEnvironment.getApplication().assets.open("json/city.json").reader().readText()).getJSONArray("data")
        val names = (0 until asset.length()).map { asset.getJSONObject(it).getString("name") }
        // The names must match in full and in the same order as the asset.
        assertEquals(names, cities.mMBaseQuickAdapter.data.map { it.name })
        assertTrue(AppTestSupport.texts(cities.window.decorView).containsAll(listOf("选择城市", "北京市", "成都市")))
    }

    @Test
    fun servicePageSendsAPictureThroughTheAppBridge() {
        val service: ServiceCenterActivity = open(UserTestSupport.openUserCenter(), R.id.auauc_rll_item33)
        // The bottom widget's service button needs the setting loaded from the server, so the test
        // waits for it first.
        AppTestSupport.waitUntil(what = "the service setting") { service.mApiServiceSetting != null }
        val web: WebViewActivity = open(service.mBottomWidget.findViewById<View>(R.id.aubasc_ll_servcie), service)
        // The activity must hold exactly one WebViewFragment; single() fails otherwise.
        val page = shadowOf(web.supportFragmentManager.fragments.filterIsInstance<WebViewFragment>().single().webview!!)
        assertEquals(service.mApiServiceSetting!!.customer_service, page.lastLoadedUrl)
        // The page is fetched from the test server over plain HTTP and must contain the bridge
        // call that the test makes by hand below.
        assertTrue(URL(page.lastLoadedUrl).readText().contains("window.android.UploadPhoto()"))

        // the page's button calls the bridge the app registers as window.android; the picked file is uploaded
        (page.getJavascriptInterface("android") as WebViewFragment.MyJavascriptInterface).UploadPhoto()
        CommunityTestSupport.pick(web, CommunityTestSupport.picture("receipt.png"))
        // The app answers the page by loading a javascript: URL that calls UploadImg.
        AppTestSupport.waitUntil(what = "the page answered") { page.lastLoadedUrl.startsWith("javascript:UploadImg(") }
        val file = store.table("files").single()
        // The stored path's server:/ prefix is replaced with the server's base URL, which gives
        // the URL the app hands to the page.
        val url = (file["path"] as String).replace("server:/", AppTestSupport.server.baseUrl() + "/")
        // Escaped slashes are unescaped before the comparison, since the app may write the URL as
        // JSON.
        assertEquals("javascript:UploadImg(\"$url\")", page.lastLoadedUrl.replace("\\/", "/"))
        // The uploaded file must actually be served from that URL.
        assertTrue(URL(url).readBytes().isNotEmpty())
    }
}
