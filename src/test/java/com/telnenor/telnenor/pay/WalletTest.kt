/*
 * Robolectric tests of the wallet screens using the server store. Each test makes a rider with a
 * balance, opens the wallet from the user center and follows one of its rows into recharge,
 * withdraw, the cost detail or account binding. It then checks the toasts, the screens and the
 * stored users, recharges, withdrawals and withdraw_accounts rows. wallet waits for the balance to
 * replace its placeholder, row taps a wallet row and builds the screen it opens, and bind puts a
 * withdraw account of a given type straight into the store. Recharge and withdraw are both
 * RechargeActivity, told apart by the bar title.
 */
package com.telnenor.telnenor.pay

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.luck.picture.lib.entity.LocalMedia
import com.telnenor.telnenor.AppTestSupport
import com.telnenor.telnenor.AppTestSupport.texts
import com.telnenor.telnenor.order.ShopTestData.waitUntil
import com.telnenor.telnenor.R
import com.telnenor.telnenor.order.ShopTestData
import com.telnenor.telnenor.order.ShopTestData.id
import com.telnenor.telnenor.order.ShopTestData.newOrder
import com.telnenor.telnenor.order.ShopTestData.newRider
import com.telnenor.telnenor.order.ShopTestData.rowView
import com.telnenor.telnenor.order.ShopTestData.store
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.ui.activity.pay.BindWithdrawAccountActivity
import com.telnenor.telnenor.ui.activity.pay.BindWithdrwaAccountNextActivity
import com.telnenor.telnenor.ui.activity.pay.CostDetailActivity
import com.telnenor.telnenor.ui.activity.pay.MyWalletActivity
import com.telnenor.telnenor.ui.activity.pay.RechargeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.Base64

/** The wallet: its balance, recharge, withdraw, the cost detail and the bound withdraw accounts. */
@RunWith(RobolectricTestRunner::class)
class WalletTest {

    private fun wallet(): MyWalletActivity {
        val wallet: MyWalletActivity = ShopTestData.openFromUserCenter(R.id.auauc_rll_walletContainer)
        // The balance shows "--.--" until the wallet's request has answered.
        waitUntil(what = "the balance") { wallet.findViewById<TextView>(R.id.apamw_tv_money).text.toString() != "--.--" }
        return wallet
    }

    /**
     * Taps the view id of the wallet and returns the activity that tap started.
     */
    private fun <T : Activity> row(wallet: MyWalletActivity, id: Int): T = ShopTestData.open(wallet, wallet.findViewById(id))

    /**
     * Binds an account without going through the binding screen; type 2 is the one the withdraw
     * test reaches through the Alipay choice and that the Alipay binding below stores.
     */
    private fun bind(user: Map<String, Any>, type: Int) = store.insert("withdraw_accounts", linkedMapOf<String, Any>(
        "user_id" to id(user), "account_type" to type, "true_name" to "王骑手", "account_id" to "rider@example.com", "qrcode" to "", "is_default" to 0
    ))

    @Test
    fun walletShowsTheBalance() {
        newRider(money = "128.50")
        val wallet = wallet()
        // The stored "128.50" shows as "128.5", so the screen drops the trailing zero instead of
        // showing the stored string.
        assertEquals("128.5", wallet.findViewById<TextView>(R.id.apamw_tv_money).text.toString())
        assertTrue(texts(wallet.window.decorView).containsAll(listOf("我的钱包", "充值", "提现", "余额明细", "绑定提现账号")))
    }

    /**
     * Recharging creates one recharge row per channel, both with status 0, while the balance stays
     * at 10.00 and the screen stays open.
     */
    @Test
    fun rechargeGoesToTheBillingStandInsWhichAnswerUnpaid() {
        val rider = newRider(money = "10.00")
        val recharge: RechargeActivity = row(wallet(), R.id.apamw_ciw_item1)
        assertEquals("充值", recharge.barTitle())

        // no amount: refused by the server
        recharge.findViewById<View>(R.id.auarr_rtv_summit).performClick()
        // An empty amount is refused and leaves no recharge row.
        waitUntil(what = "the refusal") { AppTestSupport.toast() == "请输入充值金额" }
        assertTrue(store.where("recharges") { it["user_id"] == id(rider) }.isEmpty())

        recharge.findViewById<EditText>(R.id.auarr_et_price).setText("50")
        recharge.findViewById<View>(R.id.auarr_rtv_summit).performClick()
        // The first submit goes out on the alipay channel, which the screen holds before any
        // channel is tapped.
        waitUntil(what = "the Alipay order") { store.where("recharges") { it["user_id"] == id(rider) && it["channel"] == "alipay" }.size == 1 }
        recharge.findViewById<View>(R.id.auarr_tv_recharge_wechat).performClick()
        // Tapping the WeChat choice selects it, and the next submit then creates a wechat row.
        assertTrue(recharge.findViewById<View>(R.id.auarr_tv_recharge_wechat).isSelected)
        recharge.findViewById<View>(R.id.auarr_rtv_summit).performClick()
        waitUntil(what = "the WeChat order") { store.where("recharges") { it["user_id"] == id(rider) && it["channel"] == "wechat" }.size == 1 }
        // settle(500) gives any answer to the two recharges time to arrive before the checks
        // below.
        AppTestSupport.settle(500)

        // nothing was paid: the orders stay unpaid, the balance stays, the screen stays open
        assertEquals(listOf("50.00", "50.00"), store.where("recharges") { it["user_id"] == id(rider) }.map { it["money"] })
        assertTrue(store.where("recharges") { it["user_id"] == id(rider) }.all { it["status"] == 0 })
        assertEquals("10.00", store.find("users", id(rider))["user_money"])
        assertFalse(recharge.isFinishing)
    }

    /**
     * With 100.00 in the wallet and an account of type 2 bound, a withdrawal of 150 is refused, 30
     * to the unbound WeChat is refused, and 30 by the Alipay choice succeeds, leaving 70.00 and
     * one withdrawals row.
     */
    @Test
    fun withdrawToTheBoundAccountNeverMoreThanTheBalance() {
        val rider = newRider(money = "100.00")
        bind(rider, 2)
        val withdraw: RechargeActivity = row(wallet(), R.id.apamw_ciw_item2)
        assertEquals("提现", withdraw.barTitle())
        // The remaining balance shows "100.0" for the stored "100.00".
        assertEquals("100.0", withdraw.findViewById<TextView>(R.id.auarr_tv_remain).text.toString())

        withdraw.findViewById<EditText>(R.id.auarr_et_price).setText("150")
        withdraw.findViewById<View>(R.id.auarr_rtv_summit).performClick()
        waitUntil(what = "the refusal") { AppTestSupport.toast() == "提现金额超过可用余额" }
        withdraw.findViewById<EditText>(R.id.auarr_et_price).setText("30")
        withdraw.findViewById<View>(R.id.auarr_tv_recharge_wechat).performClick()
        withdraw.findViewById<View>(R.id.auarr_rtv_summit).performClick()
        waitUntil(what = "the refusal") { AppTestSupport.toast() == "请先绑定微信账号" }
        // Neither refusal changed the balance.
        assertEquals("100.00", store.find("users", id(rider))["user_money"])

        withdraw.findViewById<View>(R.id.auarr_tv_recharge_ali).performClick()
        withdraw.findViewById<View>(R.id.auarr_rtv_summit).performClick()
        waitUntil(what = "the withdrawal") { withdraw.isFinishing }
        assertEquals("提现申请提交成功", AppTestSupport.toast())
        assertEquals("70.00", store.find("users", id(rider))["user_money"])
        val withdrawal = store.where("withdrawals") { it["user_id"] == id(rider) }.single()
        // The withdrawal keeps the 30.00 asked for, type 2 from the Alipay choice and the bound
        // account's account_id.
        assertEquals(listOf("30.00", 2, "rider@example.com"), listOf(withdrawal["money"], withdrawal["account_type"], withdrawal["account_id"]))
    }

    @Test
    fun costDetailListsPaymentsAndWithdrawalsOfTheDayPicked() {
        val rider = newRider(money = "200.00")
        // The same value as ShopTestData's PASSWORD_HASH, with pay_pass 1; the payment below sends
        // 123456 and must succeed.
        rider["pay_password"] = "8d9caeac5a93e26669b2d5ad07f466b4917cbcd35cfb6ac113aeb16e17c32365"
        rider["pay_pass"] = 1
        bind(rider, 1)
        // An unpaid order of 99.00 plus 10.00 freight, paid below from the balance as 109.00.
        val order = newOrder(rider, 0)
        // a balance payment of an order and a withdrawal, through the app's own services
        val paid = AppServiceWrapper.payService.payRemain(hashMapOf<String, Any>("order_sn" to order["order_sn"]!!, "pay_pass" to "123456")).blockingFirst()
        assertTrue(paid.msg, paid.isSuccess())
        // 20.5 is withdrawn to the type 1 account bound above, and the ledger shows it as -20.50.
        val withdrawn = AppServiceWrapper.payService.withdraw(hashMapOf<String, Any>("money" to "20.5", "type" to 1)).blockingFirst()
        assertTrue(withdrawn.msg, withdrawn.isSuccess())

        val detail: CostDetailActivity = row(wallet(), R.id.apamw_ciw_item3)
        // Two rows: first the withdrawal, then the order payment that was made before it.
        waitUntil(what = "the ledger") { detail.mMBaseQuickAdapter.data.size == 2 }
        val first = rowView(detail.recycleView, 0, 0)
        val second = rowView(detail.recycleView, 1, 0)
        assertTrue(texts(first).toString(), texts(first).containsAll(listOf("提现", "-20.50")))
        assertTrue(texts(second).toString(), texts(second).containsAll(listOf("余额支付", "-109.00", "备注：订单支付 ${order["order_sn"]}")))
        // The first ten characters of now() are the yyyy-MM-dd date, and the first row's time must
        // start with it.
        val today = ShopTestData.now().substring(0, 10)
        assertTrue(texts(first).any { it.startsWith(today) })

        // a day is picked with the calendar: the list holds that day's rows
        detail.barRightIcon.performClick()
        // The calendar dialog's confirm button is found by walking the dialog's view tree
        // depth-first for a TextView reading "选择".
        ShadowDialog.getLatestDialog().window!!.decorView.let { root ->
            fun find(v: View): View? = if (v is TextView && v.text.toString() == "选择") v else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            find(root)!!.performClick()
        }
        // The header title turns to the picked day, today here, and refreshing must have ended
        // before the rows are counted.
        waitUntil(what = "the day's ledger") { detail.mHeadWidget.findViewById<TextView>(R.id.aijt_tv_title).text.toString() == today && !detail.refreshWidget.isRefreshing }
        AppTestSupport.settle(300)
        // Both of today's entries remain after the day is picked.
        assertEquals(2, detail.mMBaseQuickAdapter.data.size)
    }

    /**
     * Binds Alipay: a submit without a name is refused, then a name, an account and one QR image
     * are sent; the stored account has type 2 and an uploaded qrcode, and reopening fills the
     * form.
     */
    @Test
    fun bindAnAlipayAccountAndSeeItBound() {
        val rider = newRider()
        val accounts: BindWithdrawAccountActivity = row(wallet(), R.id.apamw_ciw_item4)
        val next: BindWithdrwaAccountNextActivity = ShopTestData.open(accounts, accounts.findViewById(R.id.auabwa_ciw_item1))
        assertEquals("绑定支付宝", next.barTitle())
        assertEquals("支付宝账号", next.findViewById<TextView>(R.id.auabwan_et_account_pre).text.toString())
        // settle(500) lets the screen finish loading before the first submit.
        AppTestSupport.settle(500)

        next.findViewById<View>(R.id.auabwan_rtv_summit).performClick()
        waitUntil(what = "the refusal") { AppTestSupport.toast() == "请输入真实姓名" }
        next.findViewById<EditText>(R.id.auabwan_et_name).setText("王骑手")
        next.findViewById<EditText>(R.id.auabwan_et_account).setText("13911112222")
        next.findViewById<View>(R.id.auabwan_iv_coverImage).performClick()
        // Tapping the cover image starts the picker for a result, and the picked file is sent back
        // with the same request intent.
        val request = shadowOf(next).nextStartedActivityForResult
        val png = File.createTempFile("qrcode", ".png")
        png.writeBytes(Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="))
        shadowOf(next).receiveResult(request.intent, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra("picture.result", arrayListOf(LocalMedia(png.path, png.path, "image/png", 0, png.name))))
        next.findViewById<View>(R.id.auabwan_rtv_summit).performClick()
        waitUntil(what = "the binding") { next.isFinishing }
        val account = store.where("withdraw_accounts") { it["user_id"] == id(rider) }.single()
        assertEquals(listOf(2, "王骑手", "13911112222"), listOf(account["account_type"], account["true_name"], account["account_id"]))
        // The stored qrcode starts with "server:/files/", the uploaded form, rather than the local
        // file path.
        assertTrue(account["qrcode"].toString(), account["qrcode"].toString().startsWith("server:/files/"))

        // opened again, the bound account fills the form; the WeChat one is still empty
        val again: BindWithdrwaAccountNextActivity = ShopTestData.open(accounts, accounts.findViewById(R.id.auabwa_ciw_item1))
        waitUntil(what = "the bound account") { again.findViewById<EditText>(R.id.auabwan_et_name).text.toString() == "王骑手" }
        assertEquals("13911112222", again.findViewById<EditText>(R.id.auabwan_et_account).text.toString())
        assertTrue(again.httpUrl, again.httpUrl.matches(Regex("http://127\\.0\\.0\\.1:\\d+/files/.*")))
        val wechat: BindWithdrwaAccountNextActivity = ShopTestData.open(accounts, accounts.findViewById(R.id.auabwa_ciw_item2))
        AppTestSupport.settle(500)
        // The WeChat form stays empty, so the bound Alipay account fills only its own form.
        assertEquals("", wechat.findViewById<EditText>(R.id.auabwan_et_name).text.toString())
    }
}
