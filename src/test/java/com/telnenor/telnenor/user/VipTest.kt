/*
 * Checks the VIP center's card and growth log for the seeded rider, then buys a plan and follows
 * the card as the rider becomes a member. The rider's wallet and pay password are written into the
 * store's users row before the VIP screen opens, so the screens load that state from the test
 * server. The purchase runs from the VIP center through the plan screen, the pay screen and the
 * pay password dialog, and ends when the plan screen finishes; then the store and the refreshed
 * card are checked.
 */
package com.telnenor.telnenor.user

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.ruffian.library.widget.RTextView
import com.telnenor.telnenor.AppTestSupport
import com.telnenor.telnenor.R
import com.telnenor.telnenor.ui.activity.shop.PayOrderActivity
import com.telnenor.telnenor.ui.activity.user.BeVIPActivity
import com.telnenor.telnenor.ui.activity.user.VipCenterActivity
import com.telnenor.telnenor.user.UserTestSupport.open
import com.telnenor.telnenor.user.UserTestSupport.store
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The VIP center: status and growth, and a plan bought from the wallet with the pay password. */
@RunWith(RobolectricTestRunner::class)
class VipTest {

    @Test
    fun vipCenterShowsGrowthAndAPlanBoughtFromTheWalletMakesAMember() {
        val center = UserTestSupport.openUserCenter()
        // the rider has 100.00 in the wallet and a pay password
        val rider = store.find("users", 1)
        // Money is stored as a two-decimal string, and the pay password is kept hashed with
        // AccountTest.hash, not as the plain digits.
        rider["user_money"] = "100.00"
        rider["pay_password"] = AccountTest.hash("123123")
        rider["pay_pass"] = 1

        val vip: VipCenterActivity = open(center, R.id.auauc_rll_vipContainer)
        val head = vip.mHeadWidget
        // The card fills after the server answers, so its growth text is the signal waited on.
        AppTestSupport.waitUntil(what = "the VIP card") { head.findViewById<TextView>(R.id.auhavc_rtv_experience).text.isNotEmpty() }
        assertEquals("成长值120.00/500.00", head.findViewById<TextView>(R.id.auhavc_rtv_experience).text.toString())
        // level 2 runs from 100 to 500, so 120 is 5% of the way
        assertEquals(5, head.findViewById<ProgressBar>(R.id.auhavc_pb_progressBar).progress)
        // Before buying the button reads 立即充值; after buying it reads 续费.
        assertEquals("立即充值", head.findViewById<RTextView>(R.id.auhavc_rtv_renewal).text.toString())
        AppTestSupport.waitUntil(what = "the growth log") { vip.mMBaseQuickAdapter.data.size == 2 }
        assertEquals(listOf("参加活动", "完善资料"), vip.mMBaseQuickAdapter.data.map { it.remark })

        // The card's button lives in the head widget, not the activity's layout, so the overload
        // of open that takes a view is used.
        val buy: BeVIPActivity = open(head.findViewById<View>(R.id.auhavc_rtv_renewal), vip)
        // Both lists must be loaded before paying: two plans and three lines of benefits.
        AppTestSupport.waitUntil(what = "the plans") { buy.timeData.size == 2 && buy.rightDesData.size == 3 }
        assertEquals(listOf("月度会员", "年度会员"), buy.timeData.map { it.name })
        val pay: PayOrderActivity = open(buy, R.id.auabv_rtv_pay)
        pay.findViewById<View>(R.id.asapo_rtv_pay).performClick()
        AppTestSupport.waitUntil(what = "the pay password dialog") { pay.mRemainPwdDialog.isShowing }
        // Typing all six digits completes the password and pays with no further tap; the wait is
        // on the plan screen finishing.
        pay.mRemainPwdDialog.pwdview.setText("123123")
        AppTestSupport.waitUntil(what = "the payment") { buy.isFinishing }

        // The wallet drops from 100.00 to 70.00, a charge of 30.00.
        assertEquals("70.00", store.find("users", 1)["user_money"])
        // the card, refreshed after the payment, shows the member's end date
        val expiry = head.findViewById<RTextView>(R.id.auhavc_rtv_expirationTime)
        // The card refresh is awaited by matching the expiry text to the stored vip_last_time, so
        // the check holds whatever date the server sets.
        AppTestSupport.waitUntil(what = "the card refreshed") { store.find("users", 1)["vip_last_time"]?.let { expiry.text.toString() == it } == true }
        assertEquals(1, store.find("users", 1)["is_vip"])
        assertEquals(View.VISIBLE, expiry.visibility)
        assertEquals("续费", head.findViewById<RTextView>(R.id.auhavc_rtv_renewal).text.toString())
    }
}
