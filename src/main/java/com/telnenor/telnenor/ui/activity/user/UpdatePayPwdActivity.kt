/*
 * Resets the pay password by first proving ownership of the logged-in user's phone with an SMS
 * code. onInit builds the view, then the listeners. The code widget's right-hand text requests a
 * code through the verification view model. The submit button checks that code with the server
 * through bindPhone and, on success, opens SetPayPwdActivity with the same code. This page stays
 * open until an EventPayPwdUpdateSuccess arrives on the event bus and closes it.
 */
package com.telnenor.telnenor.ui.activity.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.telnenor.motor_wrapper.config.GlobalConfig
import com.telnenor.motor_wrapper.model.ApiBase
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.motor_wrapper.ui.widget.IVerificationStatus
import com.telnenor.motor_wrapper.ui.widget.InputWidget
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.event.EventPayPwdUpdateSuccess
import com.telnenor.telnenor.model.local.VerificationType
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.viewmodel.user.UserViewModel
import com.telnenor.telnenor.viewmodel.user.VerificationCodeViewModel
import com.pack.pack_wrapper.exception.NoLoginException
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.ruffian.library.widget.RTextView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.HashMap

/**
 *@Desc: 重置支付密码页
 * 页面布局，展示当前手机号码，【验证码】输入框，【获取验证码】、【下一步】
 */
class UpdatePayPwdActivity : TemplateBarActivity() {

    // 验证码，Vm
    val mVm: VerificationCodeViewModel by lazy {
        // 获取验证码的 vm
        getVM(VerificationCodeViewModel::class.java)
    }

    override fun addBodyView(): Any = R.layout.app_user_activity_update_pay_pwd
    override fun barTitle(): String = "重置支付密码"
    /**
     * Must stay true so that onPicSelectEvent is registered and can close this page once the pay
     * password has been set.
     */
    override fun bindEventBus(): Boolean = true

    /**
     * 重置支付密码成功，直接关闭页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPicSelectEvent(event: EventPayPwdUpdateSuccess) {
        // Closes this page so it does not stay on the back stack after the reset is complete.
        finish()
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        // initView runs before initListener, but its early login return does not skip
        // initListener, so the submit button is wired either way.
        initView()
        initListener()
    }

    /**
     * 初始化，展示基础性内容
     */
    fun initView() {
        // Without a login, the phone label and the code widget are left uninitialised.
        if (!isLogin()) return
        this.apply {
            // The masking expects mobile to have at least 7 characters, for example "13812345678"
            // gives "138 ****5678". Note that the label uses mobile while the code request uses
            // user_mobile.
            val apiUser = GlobalConfig.getApiUserDetail() ?: throw NoLoginException("请先登录")
            // 设置当前手机号
            findViewById<TextView>(R.id.auaupp_tv_curent_phone).text = "当前手机号:" +
                    apiUser.mobile.substring(0, 3) + " ****" + apiUser.mobile.substring(7, apiUser.mobile.length)
            // 设置验证码
            findViewById<InputWidget>(R.id.auaupp_iw_code).initVerificationCode(
                "请输入验证码",
                getKDrawable(R.drawable.app_user_code),
                onRightTextClick = object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // The captured apiUser is the one read when the view was built, not
                        // re-read on each click.
                        val userMobile = apiUser.user_mobile
                        // 校验手机号码
                        if (UserViewModel.checkUnPhone(userMobile)) {
                            // checkUnPhone returning true means the number was rejected, so no
                            // code request is sent.
                            return
                        }
                        // 获取验证码
                        mVm.bindIVerificationStatus(
                            userMobile,
                            VerificationType.TYPE_UPDATE_PAY,
                            apiUser.user_id.toString(),
                            findViewById<InputWidget>(R.id.auaupp_iw_code).rightTextView as IVerificationStatus,
                            this@UpdatePayPwdActivity,
                            this@UpdatePayPwdActivity
                        )
                    }
                },
                enableTxtColorId = R.color.motor_lbk_txt_theme,
                enableBgColorId = R.color.motor_lbk_theme_bg
            )
        }
    }

    /**
     * 初始化点击事件
     */
    fun initListener() {
        this.apply {
            // 设置下一步提交监听
            findViewById<RTextView>(R.id.auaupp_rtv_summit).setOnClickListener {
                // The user detail is re-read on each tap, and a missing login throws instead of
                // showing a toast.
                val apiUserDetail = GlobalConfig.getApiUserDetail() ?: throw NoLoginException("请先登录")
                val code = findViewById<InputWidget>(R.id.auaupp_iw_code).editView.text.toString()
                // Only a minimum length of 4 is checked here; the server decides whether the code
                // is correct.
                if (code.length < 4) {
                    showToast("请输入有效的验证码")
                    return@setOnClickListener
                }
                // 验证
                val map = HashMap<String, Any>()
                map["mobile"] = apiUserDetail.user_mobile
                map["code"] = code
                // The step and type values are sent exactly as written, together with user_mobile,
                // which is the same number the code was requested for.
                map["step"] = 1
                map["type"] = 6
                AppServiceWrapper.getUserService().bindPhone(map).compose(RxWrapper.rxObSchedulerHelper())
                    .subscribe(object : ApiSafeSimpleObserverWrapper<Void>(this@UpdatePayPwdActivity, this@UpdatePayPwdActivity) {
                        // The verified code is passed on to SetPayPwdActivity, which takes it for
                        // the next step of the reset.
                        override fun onInnerSuccess(t: ApiBase<Void>) {
                            // 打开设置支付密码页
                            SetPayPwdActivity.goIntent(mContext, code)
                        }

                        // Left empty because all follow-up work happens in onInnerSuccess.
                        override fun onFinalSuccess(data: Void) {
                        }

                    })
            }
        }
    }

    companion object {
        /**
         * 页面跳转
         */
        fun goIntent(context: Context) {
            // Needs no extras, because the page reads the user from GlobalConfig.
            context.startActivity(Intent(context, UpdatePayPwdActivity::class.java))
        }

    }

}
