/*
 * Lets the user submit a real-name verification (name and ID number) and shows the current state
 * of that verification. onInit calls start, which uses initStatu to reflect the cached status from
 * GlobalConfig in the submit button and fields, then wires the button to submit. submit checks
 * both fields and posts them through submitRealVerifyStatus. On success it marks the cached status
 * as 0, refreshes the view and closes the screen.
 */
package com.telnenor.telnenor.ui.activity.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText

import com.telnenor.motor_wrapper.config.GlobalConfig
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.telnenor.R
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.ruffian.library.widget.RTextView

class RealVerifyActivity : TemplateBarActivity() {
    companion object {
        fun goIntent(context: Context) {
            context.startActivity(Intent(context, RealVerifyActivity::class.java).apply {
            })
        }
    }

    override fun addBodyView(): Any {
        return R.layout.app_user_activity_real_verify
    }

    override fun barTitle(): String {
        return "实名认证"
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        start()
    }

    fun start() {
        initStatu()
        findViewById<RTextView>(R.id.apapr_rtv_summit).setOnClickListener {
            submit()
        }
    }

    /**
     * Status 99 ("submit") and 2 ("rejected, resubmit") keep the button enabled. Status 0
     * ("awaiting review") and 1 ("approved") disable it. A null status, or any other code, leaves
     * the button exactly as the layout defines it.
     */
    fun initStatu() {
        val apiUserDetail = GlobalConfig.getApiUserDetail()
        val realVerifyStatu = apiUserDetail?.realVerifyStatu
        when (realVerifyStatu?.status) {
            99 -> {
                findViewById<RTextView>(R.id.apapr_rtv_summit).isEnabled = true
                findViewById<RTextView>(R.id.apapr_rtv_summit).text = "提交"
            }
            0 -> {
                findViewById<RTextView>(R.id.apapr_rtv_summit).isEnabled = false
                findViewById<RTextView>(R.id.apapr_rtv_summit).text = "待审核"
            }
            1 -> {
                findViewById<RTextView>(R.id.apapr_rtv_summit).isEnabled = false
                findViewById<RTextView>(R.id.apapr_rtv_summit).text = "已通过"
            }
            2 -> {
                findViewById<RTextView>(R.id.apapr_rtv_summit).isEnabled = true
                findViewById<RTextView>(R.id.apapr_rtv_summit).text = "被拒绝，重新提交"
            }
        }
        // Fields are prefilled from the cached status. When there is no status, the null text
        // shows as an empty field.
        findViewById<EditText>(R.id.auarv_et_realname).setText(realVerifyStatu?.name)
        findViewById<EditText>(R.id.auarv_et_id).setText(realVerifyStatu?.idcard_no)
    }


    fun submit() {
        // The check is only for empty text, so input made of spaces passes and is sent.
        if (findViewById<EditText>(R.id.auarv_et_realname).text.isNullOrEmpty()) {
            showToast("请填写真实姓名")
            return
        }
        if (findViewById<EditText>(R.id.auarv_et_id).text.isNullOrEmpty()) {
            showToast("请填写身份证号")
            return
        }
        val map = HashMap<String, Any>()
        // auth_type is always sent as "1", alongside the two field values.
        map["auth_type"] = "1"
        map["idcard_no"] = findViewById<EditText>(R.id.auarv_et_id).text
        map["name"] = findViewById<EditText>(R.id.auarv_et_realname).text
        AppServiceWrapper.getMotorChooseService().submitRealVerifyStatus(map)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<Any>(this, this) {
                override fun onFinalSuccess(data: Any) {
                    showToast("已提交，等待审核")
                    // Setting the cached status to 0 lets later reads of GlobalConfig see a
                    // pending review without refetching. initStatu then disables the button before
                    // finish closes the screen.
                    GlobalConfig.getApiUserDetail()?.realVerifyStatu?.status = 0
                    initStatu()
                    finish()
                }
            })
    }

}
