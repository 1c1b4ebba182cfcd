/*
 * Shows the user's balance from payService.myMoney, plus four entries that open recharge,
 * withdraw, balance detail and account binding screens. onInit restyles the bar as white on the
 * theme color, then calls initView, which sets a "--.--" placeholder and builds the entries, and
 * only then calls loadData. On success the balance view is overwritten with user_money. The
 * recharge and withdraw entries pass the balance view's current text, so they send the placeholder
 * until the request succeeds.
 */
package com.telnenor.telnenor.ui.activity.pay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.pay.ApiMyWallet
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.pack.pack_wrapper.wrapper.rxjava.IDisposable
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.pack.pack_wrapper.wrapper.smartshow.ILoading
import kotlinx.android.synthetic.main.app_pay_activity_my_wallet.*

/**
 * 我的钱包
 */
class MyWalletActivity : TemplateBarActivity() {

    override fun addBodyView(): Any {
        return R.layout.app_pay_activity_my_wallet
    }

    // Paints the status bar in the same theme color that initView gives the bar container.
    override fun statusBar() {
        statusBar(getKColor(R.color.motor_lbk_theme), 0)
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        barTitle.setTextColor(getKColor(R.color.white))
        barLeftIcon.setImageDrawable(getKDrawable(R.drawable.motor_common_back_white))
        // initView runs before loadData so the placeholder is in place before the result can
        // arrive.
        initView()
        loadData()
    }

    private fun loadData() {
        // The activity itself serves as IDisposable and ILoading for the observer.
        AppServiceWrapper.payService.myMoney().compose(RxWrapper.rxObSchedulerHelper()).subscribe(object : ApiSafeSimpleObserverWrapper<ApiMyWallet>(this as IDisposable, this as ILoading) {
            override fun onFinalSuccess(data: ApiMyWallet) {
                Log.d(TAG, "onFinalSuccess: ")
                // The value is shown as its plain toString, with no formatting applied here.
                apamw_tv_money.text = data.user_money.toString()

            }

        })
    }

    private fun initView() {
        barContainer.setBackgroundColor(getKColor(R.color.motor_lbk_theme))
        barDivider.visibility = View.GONE

        apamw_tv_money.text = "--.--"

        // The balance text is read when the entry is clicked, not when the listener is built, so
        // it is either the loaded value or "--.--".
        apamw_ciw_item1.initCommonView2("充值", null, View.OnClickListener { RechargeActivity.goIntent(mContext, "充值", apamw_tv_money.text.toString()) }, true, true, getKDrawable(R.drawable.app_pay_mywallet_recharge))
        apamw_ciw_item2.initCommonView2("提现", null, View.OnClickListener { RechargeActivity.goIntent(mContext, "提现", apamw_tv_money.text.toString()) }, true, true, getKDrawable(R.drawable.app_pay_mywallet_witdraw))
        apamw_ciw_item3.initCommonView2("余额明细", null, View.OnClickListener { CostDetailActivity.goIntent(mContext) }, true, true, getKDrawable(R.drawable.app_pay_mywallet_detail))
        apamw_ciw_item4.initCommonView2("绑定提现账号", null, View.OnClickListener { BindWithdrawAccountActivity.goIntent(mContext) }, true, true, getKDrawable(R.drawable.app_pay_mywallet_bind))

    }

    override fun barTitle(): String {
        return "我的钱包"
    }

    companion object {
        fun goIntent(context: Context) {
            context.startActivity(Intent(context, MyWalletActivity::class.java))
        }
    }
}
