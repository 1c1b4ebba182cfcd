/*
 * Builds a password-reset screen from four input widgets and sends the new password to the user
 * service. onInit runs initView before initListener, so the widgets are set up before the submit
 * button reads them. Tapping the code widget's right-side text asks the lazily created
 * VerificationCodeViewModel for a verification code. The view model is given the activity as its
 * disposable holder and loading indicator. On submit, the phone, code and password checks run in
 * order and the first failure stops the request. A successful response shows a toast and closes
 * the screen.
 */
package com.telnenor.telnenor.ui.activity.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.telnenor.motor_wrapper.model.ApiBase
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.motor_wrapper.ui.widget.IVerificationStatus
import com.telnenor.motor_wrapper.ui.widget.InputWidget
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.local.VerificationType
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.viewmodel.user.UserViewModel
import com.telnenor.telnenor.viewmodel.user.VerificationCodeViewModel
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.ruffian.library.widget.RTextView

class ForgetPasswordActivity : TemplateBarActivity() {

    companion object {
        /**
         * Starts the screen with no extras, since the activity reads nothing from its intent.
         */
        fun goIntent(context: Context) {
            context.startActivity(Intent(context, ForgetPasswordActivity::class.java))
        }
    }

    /**
     * Resolved on first access, so no view model is obtained until the user asks for a code.
     */
    val mVm by lazy { getVM(VerificationCodeViewModel::class.java) }

    override fun rootContainerBgColor() = getKColor(R.color.motor_lbk_item)

    override fun addBodyView() = R.layout.app_user_activity_forget_password

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        initView()
        initListener()
    }

    private fun initView() {
        findViewById<InputWidget>(R.id.auafp_iv_userName).initCommonView(
            "请输入手机号",
            getKDrawable(R.drawable.app_user_phone),
            leftIconColor = getKColor(R.color.motor_lbk_txt_third),
            inputType = 2
        )
        findViewById<InputWidget>(R.id.auafp_iv_code).initVerificationCode("请输入验证码",
            getKDrawable(R.drawable.app_user_code), leftIconColor = getKColor(R.color.motor_lbk_txt_third)
            , enableTxtColorId = R.color.motor_lbk_txt_theme, enableBgColorId = R.color.motor_lbk_theme_bg
            , onRightTextClick = object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val userName =
                        findViewById<InputWidget>(R.id.auafp_iv_userName).getEditView().text.toString()
                    // checkPhone returns true when the number fails the check, so no code is
                    // requested for a rejected number.
                    if (checkPhone(userName)) return
                    // The code widget's right text view is cast to IVerificationStatus so the view
                    // model can drive its state; the cast throws if that view does not implement
                    // the interface.
                    mVm.bindIVerificationStatus(
                        userName,
                        VerificationType.TYPE_FORGET,
                        iVerificationStatus = findViewById<InputWidget>(R.id.auafp_iv_code).getRightTextView() as IVerificationStatus,
                        iDisposable = this@ForgetPasswordActivity,
                        iLoading = this@ForgetPasswordActivity
                    )
                }
            })
        findViewById<InputWidget>(R.id.auafp_iv_password).initPassword("请输入新密码（6~12位）",
            getKDrawable(R.drawable.app_user_password), leftIconColor = getKColor(R.color.motor_lbk_txt_third))
        findViewById<InputWidget>(R.id.auafp_iv_repassword).initPassword("请重新输入新密码（6~12位）",
            getKDrawable(R.drawable.app_user_password), leftIconColor = getKColor(R.color.motor_lbk_txt_third))
    }

    private fun initListener() {
        findViewById<RTextView>(R.id.auafp_rtv_summit).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // All four fields are read again on every tap, so the checks always use the
                // current text.
                val inputPhone =
                    findViewById<InputWidget>(R.id.auafp_iv_userName).getEditView().text.toString()
                val code =
                    findViewById<InputWidget>(R.id.auafp_iv_code).getEditView().text.toString()
                val password =
                    findViewById<InputWidget>(R.id.auafp_iv_password).getEditView().text.toString()
                val repassword =
                    findViewById<InputWidget>(R.id.auafp_iv_repassword).getEditView().text.toString()

                if (checkPhone(inputPhone)) return
                // Only a minimum length is enforced: "123" is rejected, while "1234" or any longer
                // string goes on to the server.
                if (code.length < 4) {
                    showToast("请输入有效的验证码")
                    return
                }
                // Matching is checked before length, so "abc" against "abd" reports the mismatch
                // first; only matching pairs reach the length rule.
                if (password != repassword) {
                    showToast("两次密码不一致")
                    return
                }
                // The bounds are inclusive: 6 and 12 characters pass, while 5 or 13 are refused.
                if (password.length < 6 || password.length > 12) {
                    showToast("密码长度：${6}~${12}")
                    return
                }
                //设置密码
                AppServiceWrapper.getUserService().forgetPassword(HashMap<String, Any>().apply {
                    // The body carries the phone under "mobile" along with the code and the new
                    // password; the repeated password is not sent.
                    put("mobile", inputPhone)
                    put("code", code)
                    put("password", password)
                }).compose(RxWrapper.rxObSchedulerHelper())
                    .subscribe(object :
                        ApiSafeSimpleObserverWrapper<Void>(
                            this@ForgetPasswordActivity,
                            this@ForgetPasswordActivity
                        ) {
                        // The activity is passed as both constructor arguments of the wrapper. On
                        // success, finish closes this screen after the toast.
                        override fun onInnerSuccess(t: ApiBase<Void>) {
                            showToast("密码设置成功")
                            finish()
                        }

                        // Left empty because onInnerSuccess handles success, and the response data
                        // type is Void.
                        override fun onFinalSuccess(data: Void) {

                        }

                    })
            }

        })
    }

    /**
     * Delegates to UserViewModel.checkUnPhone; a true result means the caller must stop.
     */
    internal fun checkPhone(userName: String): Boolean {
        return UserViewModel.checkUnPhone(userName)
    }

    override fun barTitle() = "忘记密码"

}
