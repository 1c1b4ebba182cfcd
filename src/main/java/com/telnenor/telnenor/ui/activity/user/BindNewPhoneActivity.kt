/*
 * Screen where the user enters a new phone number, requests a verification code for it, and
 * submits the number and code to bind them. onInit builds the two input widgets first, then wires
 * the submit button. The code button's click goes through the lazily created
 * VerificationCodeViewModel, which gets the code widget's right text view as its status display. A
 * successful bind logs the user out, then opens the main screen and the login screen.
 */
package com.telnenor.telnenor.ui.activity.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.telnenor.motor_wrapper.config.AppLifeCallbackImpl
import com.telnenor.motor_wrapper.model.ApiBase
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.motor_wrapper.ui.widget.IVerificationStatus
import com.telnenor.motor_wrapper.ui.widget.InputWidget
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.local.VerificationType
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.ui.activity.MainActivity
import com.telnenor.telnenor.viewmodel.user.UserViewModel
import com.telnenor.telnenor.viewmodel.user.VerificationCodeViewModel
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.ruffian.library.widget.RTextView

/**
 * 功    能：绑定新手机号 页面
 */
class BindNewPhoneActivity : TemplateBarActivity() {
    companion object {
        /**
         * Takes only the context, because getIntentExtras reads no extras for this screen.
         */
        fun goIntent(context: Context) {
            context.startActivity(Intent(context, BindNewPhoneActivity::class.java))
        }
    }

    override fun addBodyView(): Any = R.layout.app_user_activity_bind_new_phone
    override fun getIntentExtras(intent: Intent) {
        super.getIntentExtras(intent)
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        initView()
        initListener()
    }

    /**
     * Created on first access, which happens only when the code button is clicked.
     */
    val mVm by lazy {
        getVM(VerificationCodeViewModel::class.java)
    }

    private fun initView() {
        findViewById<InputWidget>(R.id.auabnp_iw_userName).apply {
            initCommonView(
                "请输入手机号",
                getKDrawable(R.drawable.app_user_phone),
                11, null, getKColor(R.color.motor_lbk_txt_third), 2
            )
        }
        findViewById<InputWidget>(R.id.auabnp_iw_code).apply {
            initVerificationCode(
                "请输入验证码",
                getKDrawable(R.drawable.app_user_code),
                onRightTextClick = View.OnClickListener { getVerificationCode() },
                leftIconColor = getKColor(R.color.motor_lbk_txt_third)
            )
            // Normal and unable states share one background, so when the code button is disabled
            // only its text color changes.
            rightTextView.helper.run {
                setBackgroundColorNormal(getKColor(R.color.motor_lbk_theme_bg))
                setBackgroundColorUnable(getKColor(R.color.motor_lbk_theme_bg))
                setTextColorNormal(getKColor(R.color.motor_lbk_txt_theme))
                setTextColorUnable(getKColor(R.color.motor_lbk_txt_third))
            }
        }
    }

    /**
     * 预设监听
     */
    private fun initListener() {
        findViewById<RTextView>(R.id.auabnp_rtv_login).setOnClickListener {
            //校验验证码长度
            val phone = findViewById<InputWidget>(R.id.auabnp_iw_userName).editView.text.toString()
            val code = findViewById<InputWidget>(R.id.auabnp_iw_code).editView.text.toString()
            // Only the code's length is checked here, not the phone. For example, "123" is
            // rejected with a toast, while "1234" is sent together with whatever phone text was
            // entered.
            if (code.length < 4) {
                showToast("请输入有效的验证码")
                return@setOnClickListener
            }
            val params = HashMap<String, Any>().apply {
                put("mobile", phone)
                put("code", code)
                // Step 2 and the update-phone type go with this request; getVerificationCode
                // requests its code under the same type.
                put("step", 2)
                put("type", VerificationType.TYPE_UPDATE_PHONE.apiKey)
            }
            AppServiceWrapper.getUserService().bindPhone(params)
                .compose(RxWrapper.rxObSchedulerHelper())
                .subscribe(object : ApiSafeSimpleObserverWrapper<Void>(this, this) {
                    // Left empty; the success handling is in onInnerSuccess, which receives the
                    // whole ApiBase response.
                    override fun onFinalSuccess(data: Void) {
                    }

                    override fun onInnerSuccess(t: ApiBase<Void>) {
                        showToast("新手机绑定成功，请重新登录")
                        //app内部退出登录
                        AppLifeCallbackImpl.ins.onLogout()
                        MainActivity.goIntent(mContext)
                        LoginActivity.goIntent(mContext)
                    }
                })
        }
    }

    /**
     * 获取验证码
     */
    private fun getVerificationCode() {
        val phone = findViewById<InputWidget>(R.id.auabnp_iw_userName).editView.text.toString()
        // A true result ends the request here, before the view model is ever created or called.
        if (UserViewModel.checkUnPhone(phone)) {
            return
        }

        // Sends the user id when apiUserDetail is present, otherwise null. The right text view is
        // cast to IVerificationStatus so the view model can drive the button's state, and the
        // activity is passed twice.
        mVm.bindIVerificationStatus(
            phone,
            VerificationType.TYPE_UPDATE_PHONE,
            apiUserDetail?.id?.toString(),
            findViewById<InputWidget>(R.id.auabnp_iw_code).rightTextView as IVerificationStatus,
            this,
            this
        )
    }

    override fun barTitle(): String = "绑定新手机"
}
