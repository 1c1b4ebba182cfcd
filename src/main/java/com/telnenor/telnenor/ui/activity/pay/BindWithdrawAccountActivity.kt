/*
 * Lets the user choose which kind of withdrawal account to bind, Alipay or WeChat, shown as two
 * rows. Tapping a row opens BindWithdrwaAccountNextActivity with a title string. The next screen
 * shows that string in its bar and also compares it to decide the account type.
 */
package com.telnenor.telnenor.ui.activity.pay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.telnenor.R

import kotlinx.android.synthetic.main.app_user_activity_bind_withdraw_account.*

class BindWithdrawAccountActivity : TemplateBarActivity() {


    companion object {
        fun goIntent(context: Context) {
            val intent = Intent(context, BindWithdrawAccountActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun addBodyView() = R.layout.app_user_activity_bind_withdraw_account

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        initView()
    }

    // The titles passed here must match exactly. The next screen treats only "绑定支付宝" as Alipay,
    // and any other string as WeChat.
    private fun initView() {
        //支付宝
        auabwa_ciw_item1.initCommonView2(
            "支付宝",
            null,
            View.OnClickListener {
                BindWithdrwaAccountNextActivity.goIntent(mContext, "绑定支付宝")

            },
            true,
            true,
            getKDrawable(R.drawable.app_pay_ali)
        )
        //微信
        auabwa_ciw_item2.initCommonView2(
            "微信",
            null,
            View.OnClickListener {
                BindWithdrwaAccountNextActivity.goIntent(mContext, "绑定微信")

            },
            true,
            true,
            getKDrawable(R.drawable.app_pay_wechat)
        )
    }


    override fun barTitle() = "绑定提现账号"
}
