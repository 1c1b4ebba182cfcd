/*
 * Covers paid content bought through the cashier's wallet flow. Each test seeds a priced item and
 * a fresh buyer with a hashed pay password, then opens the item's detail screen. It presses buy,
 * and payFromWallet waits for the cashier, presses pay and types the password into the dialog. The
 * outcome is read both from the screen and from the store's users and pay_orders rows. One case
 * pays, one uses a wrong password, and one buys at the member price.
 */
package com.telnenor.telnenor.photo

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.telnenor.telnenor.AppTestSupport
import com.telnenor.telnenor.R
import com.telnenor.telnenor.photo.PhotoTestSupport.id
import com.telnenor.telnenor.photo.PhotoTestSupport.photo
import com.telnenor.telnenor.photo.PhotoTestSupport.store
import com.telnenor.telnenor.ui.activity.photo.RideStrategyDetailActivity
import com.telnenor.telnenor.ui.activity.photo.ZhuijiaoDayDetailActivity
import com.telnenor.telnenor.ui.activity.shop.PayOrderActivity
import com.telnenor.telnenor.ui.dialog.PayPwdDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.security.MessageDigest

/** Buying a chasing photo and a ride strategy: an order, then the wallet pays it with the pay password. */
@RunWith(RobolectricTestRunner::class)
class PhotoBuyTest {
    /**
     * Lowercase hex of the SHA-256 digest, two digits per byte (a byte 0x0a becomes "0a"); the
     * users rows hold passwords in this form, and sign-in with the plain text is expected to match
     * it.
     */
    private fun sha256(text: String) = MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    /** A signed-in rider with money in the wallet and the pay password 135790. */
    private fun buyer(mobile: String, money: String, vip: Boolean = false): Map<String, Any> {
        // pay_pass 1 with a pay_password hash lets the cashier ask for the pay password; is_vip
        // follows the flag, so only the third test buys as a member.
        val user = store.insert("users", mutableMapOf<String, Any>("mobile" to mobile, "password" to sha256("123456"), "user_nickname" to "买家$mobile",
            "user_name" to "buyer$mobile", "head_img" to "", "user_level" to 1, "user_money" to money, "pay_pass" to 1,
            "pay_password" to sha256("135790"), "is_vip" to (if (vip) 1 else 0), "vip_last_time" to "2099-12-31 23:59:59"))
        // Signs in as the new row, so the orders and wallet checked later belong to id(me).
        PhotoTestSupport.signIn(mobile, "123456")
        return user
    }

    /** Pays the order the screen opened the cashier for, from the wallet with password. */
    private fun payFromWallet(from: android.app.Activity, password: String): PayOrderActivity {
        // Order creation is asynchronous, so the cashier start is awaited before nextActivity
        // builds it.
        PhotoTestSupport.waitUntil(what = "the cashier") { org.robolectric.Shadows.shadowOf(from).peekNextStartedActivity() != null }
        val cashier = AppTestSupport.nextActivity<PayOrderActivity>(from)
        cashier.findViewById<View>(R.id.asapo_rtv_pay).performClick()
        // Both the type and isShowing are checked, because the latest dialog could be an earlier
        // one that is already closed.
        PhotoTestSupport.waitUntil(what = "the pay password dialog") { ShadowDialog.getLatestDialog() is PayPwdDialog && ShadowDialog.getLatestDialog().isShowing }
        (ShadowDialog.getLatestDialog() as PayPwdDialog).pwdview.setText(password)
        // Returned so a caller can check that the cashier stays open after a failed payment.
        return cashier
    }

    @Test
    fun aChasingPhotoIsBoughtFromTheWalletAndThenDownloads() {
        val author = PhotoTestSupport.photographer("摄影师小周")
        val shot = photo(author, 3, "弯道侧影", "30.00", "2026-08-08 08:08", "2026-08-08 09:00", mapOf("chase_id" to 2))
        val me = buyer("13911110001", "100.00")
        // KEY_ID is passed as a string and KEY_VALUES1 carries the photo's type, which is 3 here.
        val detail = Robolectric.buildActivity(ZhuijiaoDayDetailActivity::class.java,
            android.content.Intent(RuntimeEnvironment.getApplication(), ZhuijiaoDayDetailActivity::class.java).putExtra("KEY_ID", id(shot).toString()).putExtra("KEY_VALUES1", 3)).setup().get()
        // The detail loads asynchronously; the formatted price shows that it arrived.
        PhotoTestSupport.waitUntil(what = "the photo") { detail.findViewById<TextView>(R.id.apazdd_tv_price).text == "¥ 30.00" }
        detail.findViewById<View>(R.id.apazdd_tv_pay).performClick()

        payFromWallet(detail, "135790")
        // A bought photo swaps the buy bar for the download button, which the next line confirms.
        PhotoTestSupport.waitUntil(what = "the photo bought") { detail.findViewById<View>(R.id.apazdd_tv_download).visibility == View.VISIBLE }
        assertEquals(View.GONE, detail.findViewById<View>(R.id.apazdd_ll_bottom).visibility)
        // 100.00 − 30.00 leaves 70.00, which the store keeps as a two-decimal string.
        assertEquals("70.00", store.find("users", id(me))["user_money"])
        // single() also fails if the purchase made more than one order.
        val order = store.where("pay_orders") { it["user_id"] == id(me) }.single()
        assertEquals(listOf(12, "30.00", 1), listOf(order["order_type"], order["payable_money"], order["status"]))
        // order_info is a JSON string whose aid is the photo id written as a quoted string.
        assertTrue((order["order_info"] as String).contains("\"aid\":\"${id(shot)}\""))
    }

    @Test
    fun aWrongPayPasswordTakesNothing() {
        val author = PhotoTestSupport.photographer("摄影师小吴")
        // A type-4 photo is opened on the same detail screen with KEY_VALUES1 set to 4.
        val shot = photo(author, 4, "街角", "8.00", "2026-08-09 08:08", "2026-08-09 09:00")
        val me = buyer("13911110002", "100.00")
        val detail = Robolectric.buildActivity(ZhuijiaoDayDetailActivity::class.java,
            android.content.Intent(RuntimeEnvironment.getApplication(), ZhuijiaoDayDetailActivity::class.java).putExtra("KEY_ID", id(shot).toString()).putExtra("KEY_VALUES1", 4)).setup().get()
        PhotoTestSupport.waitUntil(what = "the photo") { detail.findViewById<TextView>(R.id.apazdd_tv_price).text == "¥ 8.00" }
        detail.findViewById<View>(R.id.apazdd_tv_pay).performClick()

        val cashier = payFromWallet(detail, "000000")
        // The message carries the foreground state to help explain a timeout if the toast never
        // shows.
        PhotoTestSupport.waitUntil(what = "the refusal (app in the foreground: ${com.blankj.utilcode.util.AppUtils.isAppForeground()})") { AppTestSupport.toast() == "支付密码错误" }
        // Nothing is taken: the wallet is unchanged and the order exists but stays at status 0.
        assertEquals("100.00", store.find("users", id(me))["user_money"])
        assertEquals(0, store.where("pay_orders") { it["user_id"] == id(me) }.single()["status"])
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.apazdd_ll_bottom).visibility)
        // The cashier stays open so the rider can try the password again.
        assertEquals(false, cashier.isFinishing)
    }

    @Test
    fun aMemberBuysAStrategyAtTheMemberPriceAndReadsItWhole() {
        // A genre-1 strategy priced 15, so the member price asserted below is 15 × 0.8 = 12.00.
        val strategy = store.insert("photo_teachings", mutableMapOf<String, Any>("genre" to 1, "user_id" to 1, "title" to "山路会车", "price" to "15", "atlas" to "",
            "add_time" to "2026-07-01 08:00", "content" to "<p>靠右慢行。</p><p>弯前鸣笛。</p>"))
        val me = buyer("13911110003", "50.00", vip = true)
        val detail = Robolectric.buildActivity(RideStrategyDetailActivity::class.java,
            android.content.Intent(RuntimeEnvironment.getApplication(), RideStrategyDetailActivity::class.java).putExtra("KEY_ID", id(strategy))).setup().get()
        PhotoTestSupport.waitUntil(what = "the strategy") { detail.findViewById<TextView>(R.id.aparsd_tv_title).text == "山路会车" }
        // A member sees only the member price and a pay prompt, unlike a non-member in
        // PhotoEducationTest.
        assertEquals("￥12.00\n去支付", detail.findViewById<TextView>(R.id.aparsd_tv_lock).text.toString())
        detail.findViewById<View>(R.id.aparsd_tv_lock).performClick()

        payFromWallet(detail, "135790")
        // Hiding the lock bar marks the unlock; the WebView then holds both paragraphs, not only
        // the first.
        PhotoTestSupport.waitUntil(what = "the strategy unlocked") { detail.findViewById<View>(R.id.aparsd_rl_bottom).visibility == View.GONE }
        assertEquals("<p>靠右慢行。</p><p>弯前鸣笛。</p>", org.robolectric.Shadows.shadowOf(detail.findViewById<WebView>(R.id.aparsd_wv_content)).lastLoadDataWithBaseURL.data)
        // 50.00 − 12.00 = 38.00, so the member price is what was charged.
        assertEquals("38.00", store.find("users", id(me))["user_money"])
    }
}
