/*
 * Builds the phone-number registration screen: a phone field, a verification-code field with a
 * send-code button, a password field and an agreement checkbox. Tapping the send-code button
 * checks the phone number, then hands the request and the button view to a lazily created
 * VerificationCodeViewModel. Tapping register checks the agreement and all three fields in order,
 * posts them as a map to the register service, and runs the response through UserViewModel's login
 * wrapper. A successful response is treated as a login.
 */
package com.telnenor.telnenor.ui.activity.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import com.telnenor.motor_wrapper.model.internal.LocalUserInfo
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.widget.InputWidget
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.local.VerificationType
import com.telnenor.telnenor.model.local.user.ProtocalType
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.ui.activity.setting.UserProtocalActivity
import com.telnenor.telnenor.viewmodel.user.UserViewModel
import com.telnenor.telnenor.viewmodel.user.VerificationCodeViewModel
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.ruffian.library.widget.RCheckBox
import com.ruffian.library.widget.RTextView

class RegisterActivity : TemplateThemeActivity() {
    override fun addBodyView(): Any = R.layout.app_user_activity_register

    /**
     * Created on first access, which is the first tap on the send-code button, so the screen opens
     * without building this view model.
     */
    val mVm by lazy { getVM(VerificationCodeViewModel::class.java) }

    companion object {
        fun goIntent(context: Context) {
            context.startActivity(Intent(context, RegisterActivity::class.java))
        }
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        initView()
        initListener()
    }

    private fun initView() {
        // Both click handlers read the phone field by this id when tapped, so it must match the
        // layout; the numeric and null arguments are passed to InputWidget as they stand.
        findViewById<InputWidget>(R.id.auar_iw_userName).initCommonView(
            "请输入手机号", getKDrawable(R.drawable.app_user_phone),  11,null,null, 2
        )
        initThemeInputView(findViewById<InputWidget>(R.id.auar_iw_userName))

        findViewById<InputWidget>(R.id.auar_iw_code).initVerificationCode(
            "请输入验证码", getKDrawable(R.drawable.app_user_code), onRightTextClick = object : View.OnClickListener {
                override fun onClick(v: View) {
                    // The phone number is read at tap time, not at setup, so it reflects whatever
                    // the user has typed by then.
                    val userPhone =
                        findViewById<InputWidget>(R.id.auar_iw_userName).editView.text.toString()
                    // checkUnPhone returning true means the number is rejected, so no code is
                    // requested; any message comes from UserViewModel.
                    if (UserViewModel.checkUnPhone(userPhone)) return
                    // The code field's right text view is handed to the view model along with this
                    // activity, and the view model then works on that same view; TYPE_REGISTER
                    // ties the code to registration.
                    mVm.bindIVerificationStatus(
                        userPhone, VerificationType.TYPE_REGISTER, null,
                        findViewById<InputWidget>(R.id.auar_iw_code).rightTextView,
                        this@RegisterActivity, this@RegisterActivity)
                }
            }
        )
        // Normal and unable backgrounds are both transparent, so the button's background looks the
        // same whether it is enabled or disabled; only the white text shows.
        findViewById<InputWidget>(R.id.auar_iw_code).rightTextView.setTextColor(getKColor(R.color.motor_lbk_txt_white))
        findViewById<InputWidget>(R.id.auar_iw_code).rightTextView.helper.setBackgroundColorNormal(getKColor(R.color.motor_lbk_transparent))
        findViewById<InputWidget>(R.id.auar_iw_code).rightTextView.helper.setBackgroundColorUnable(getKColor(R.color.motor_lbk_transparent))
        initThemeInputView(findViewById<InputWidget>(R.id.auar_iw_code))

        findViewById<InputWidget>(R.id.auar_iw_password).initPassword("请输入密码(6-32)",getKDrawable(R.drawable.app_user_password),null,32)
        initThemeInputView(findViewById<InputWidget>(R.id.auar_iw_password))
    }


    private fun initListener() {
        //用户协议
        findViewById<TextView>(R.id.auar_tv_agreement).setOnClickListener {
            UserProtocalActivity.goIntent(mContext, ProtocalType.USER_TYPE)
        }

        // The agreement is checked first, then phone, code and password; the first failing check
        // ends the tap, so at most one problem is reported per tap.
        findViewById<RTextView>(R.id.auar_rtv_register).setOnClickListener {
            //判断同意了协议和用户输入了密码手机号和验证码
            if (!findViewById<RCheckBox>(R.id.auar_rcb_checkbox).isChecked){
                showToast("请先同意《用户注册协议》")
                return@setOnClickListener
            }
            val originPhone =  findViewById<InputWidget>(R.id.auar_iw_userName).editView.text.toString()
            val verificationCode = findViewById<InputWidget>(R.id.auar_iw_code).editView.text.toString()
            val password = findViewById<InputWidget>(R.id.auar_iw_password).editView.text.toString()
            if (UserViewModel.checkUnPhone(originPhone)) return@setOnClickListener
            if (UserViewModel.checkUnVerificationCode(verificationCode)) return@setOnClickListener
            if (UserViewModel.checkUnPassword(password)) return@setOnClickListener
            //请求服务器注册
            val map = hashMapOf<String, Any>()
            map["mobile"] = originPhone
            map["code"] = verificationCode
            map["password"] = password
            // The same TYPE_REGISTER used for the code request is sent as the type, so the code
            // and the registration carry the same purpose key.
            map["type"] = VerificationType.TYPE_REGISTER.apiKey
            // The raw register call is wrapped so the stream emits a LocalUserInfo, which lets the
            // observer below treat registration as a login.
            val ob = UserViewModel.loginByTokenObservableWrapper(AppServiceWrapper.userService.register(map))

            ob.compose(RxWrapper.rxObSchedulerHelper())
                .subscribe(object : ApiSafeSimpleObserverWrapper<LocalUserInfo>(this@RegisterActivity, this@RegisterActivity){
                    // On success the user info is logged, a message is posted and onLoginAction
                    // runs with it; failures are left to the observer wrapper.
                    override fun onFinalSuccess(data: LocalUserInfo) {
                        Log.d(TAG,"onFinalSuccess: $data")
                        post("注册成功")
                        UserViewModel.onLoginAction(mContext,data)
                    }
                })
        }
    }
}
