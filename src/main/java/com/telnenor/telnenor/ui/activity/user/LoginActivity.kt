/*
 * Drives a login screen whose second input is rebuilt whenever loginByCode flips, so the same
 * field serves as password or SMS code. Phone and password, phone and code, and carrier one-tap
 * logins each yield a token Observable. subscribeLogin turns that Observable into a LocalUserInfo,
 * then calls onLoginAction and finishes. Platform sign-in first fetches the WeChat or QQ profile
 * through UMShareAPI and posts it to loginByWechatOrQq. It then either logs in with the answer or
 * opens BindPhoneActivity with the raw profile JSON.
 */
package com.telnenor.telnenor.ui.activity.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.pack.pack_wrapper.utils.GsonUtilsWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.ruffian.library.widget.RTextView
import com.telnenor.motor_wrapper.model.internal.LocalUserInfo
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.widget.InputWidget
import com.telnenor.motor_wrapper.wrapper.umeng.SimpleUMAuthListener
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.user.ApiAutoToken
import com.telnenor.telnenor.model.api.user.ApiTokenWrapper
import com.telnenor.telnenor.model.api.user.ApiWechat
import com.telnenor.telnenor.model.local.VerificationType
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.viewmodel.user.UserViewModel
import com.telnenor.telnenor.viewmodel.user.VerificationCodeViewModel
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import io.reactivex.Observable

/**
 * Login: phone with password or with an SMS code (aual_tv_loginByCode switches), WeChat/QQ
 * sign-in (a phone is bound first when the account has none), the carrier's one-tap sign-in, and
 * the ways to register and to reset the password.
 */
class LoginActivity : TemplateThemeActivity() {
    override fun addBodyView(): Any = R.layout.app_user_activity_login

    /**
     * Created on first use, which is the first tap of the send-code button.
     */
    val mVm by lazy { getVM(VerificationCodeViewModel::class.java) }

    /** false: the second field is the password; true: it is the SMS code. */
    private var loginByCode = false

    companion object {
        fun goIntent(context: Context) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        initView()
        initListener()
    }

    /**
     * These getters look the view up on every access instead of caching it.
     */
    private val userNameView: InputWidget get() = findViewById(R.id.aual_iw_userName)
    private val passwordView: InputWidget get() = findViewById(R.id.aual_iw_password)

    private fun initView() {
        // The phone field takes digits only.
        userNameView.initCommonView("请输入手机号", getKDrawable(R.drawable.app_user_phone), UserViewModel.PHONE_LEN, null, null, InputType.TYPE_CLASS_NUMBER)
        initThemeInputView(userNameView)
        initSecondInput()
    }

    /** The second field as a password field, or as an SMS code field with its send button. */
    private fun initSecondInput() {
        // Clearing the text on each switch keeps a typed password from being sent as a code, or a
        // code as a password.
        passwordView.editView.setText("")
        if (loginByCode) {
            passwordView.initVerificationCode("请输入验证码", getKDrawable(R.drawable.app_user_code), onRightTextClick = View.OnClickListener {
                val userPhone = userNameView.editView.text.toString()
                // checkUnPhone returning true means the phone is rejected, so no code is
                // requested.
                if (UserViewModel.checkUnPhone(userPhone)) return@OnClickListener
                // The phone, the login-by-code type and the right-hand send view go to the view
                // model together.
                mVm.bindIVerificationStatus(userPhone, VerificationType.TYPE_LOGIN_BY_CODE, null, passwordView.rightTextView, this, this)
            })
        } else {
            passwordView.initPassword(UserViewModel.PASSWORD_HINT, getKDrawable(R.drawable.app_user_password), null, UserViewModel.PASSWORD_MAX_LEN)
            // Password mode hides the right-hand text view that code mode uses as its send button.
            passwordView.rightTextView.visibility = View.GONE
        }
        initThemeInputView(passwordView)
        // The link text names the mode that a tap switches to.
        findViewById<TextView>(R.id.aual_tv_loginByCode).text = if (loginByCode) "密码登录" else "验证码登录"
    }

    private fun initListener() {
        findViewById<RTextView>(R.id.aual_rtv_login).setOnClickListener { login() }
        findViewById<TextView>(R.id.aual_tv_loginByCode).setOnClickListener {
            loginByCode = !loginByCode
            initSecondInput()
        }
        findViewById<TextView>(R.id.aual_tv_register).setOnClickListener { RegisterActivity.goIntent(mContext) }
        findViewById<TextView>(R.id.aual_tv_forget).setOnClickListener { ForgetPasswordActivity.goIntent(mContext) }
        findViewById<TextView>(R.id.aual_tv_quickLogin).setOnClickListener { quickLogin() }
        findViewById<ImageView>(R.id.aual_iv_wechat).setOnClickListener { loginByPlatform(false) }
        findViewById<ImageView>(R.id.aual_iv_qq).setOnClickListener { loginByPlatform(true) }
    }

    private fun login() {
        val phone = userNameView.editView.text.toString()
        val secret = passwordView.editView.text.toString()
        // Each check returns true for invalid input and stops the login there. The phone is
        // checked before the secret of the current mode.
        if (UserViewModel.checkUnPhone(phone)) return
        val map = hashMapOf<String, Any>()
        map["mobile"] = phone
        // The code path sends mobile, code and the login-by-code type key; the password path sends
        // mobile and password.
        val tokenObservable = if (loginByCode) {
            if (UserViewModel.checkUnVerificationCode(secret)) return
            map["code"] = secret
            map["type"] = VerificationType.TYPE_LOGIN_BY_CODE.apiKey
            AppServiceWrapper.getUserService().loginByVerificationCode(map)
        } else {
            if (UserViewModel.checkUnPassword(secret)) return
            map["password"] = secret
            AppServiceWrapper.getUserService().loginByPassword(map)
        }
        subscribeLogin(tokenObservable)
    }

    /** A token answer becomes the logged-in user, then the main screen. */
    private fun subscribeLogin(tokenObservable: Observable<com.telnenor.motor_wrapper.model.ApiBase<ApiTokenWrapper>>) {
        UserViewModel.loginByTokenObservableWrapper(tokenObservable)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<LocalUserInfo>(this, this) {
                override fun onFinalSuccess(data: LocalUserInfo) {
                    post("登录成功")
                    UserViewModel.onLoginAction(mContext, data)
                    finish()
                }
            })
    }

    /** WeChat (qqType false) or QQ sign-in; an account without a phone binds one first. */
    private fun loginByPlatform(qqType: Boolean) {
        val platform = if (qqType) SHARE_MEDIA.QQ else SHARE_MEDIA.WEIXIN
        UMShareAPI.get(mContext).getPlatformInfo(this, platform, object : SimpleUMAuthListener(this) {
            override fun onComplete(share_media: SHARE_MEDIA, i: Int, map: Map<String, String>) {
                super.onComplete(share_media, i, map)
                // The platform's map goes through JSON into ApiWechat. If either step yields null,
                // the sign-in ends without a message.
                val json = GsonUtilsWrapper.toJson(map) ?: return
                val profile = GsonUtilsWrapper.fromJson(json, ApiWechat::class.java) ?: return
                val fields = HashMap<String, Any>()
                // Missing profile values are sent as empty strings.
                fields["unionId"] = profile.unionid ?: ""
                fields["openId"] = profile.openid ?: ""
                // client_id carries the same openid as openId.
                fields["client_id"] = profile.openid ?: ""
                fields["nickName"] = profile.name ?: ""
                fields["gender"] = profile.genderFormat()
                fields["avatarUrl"] = profile.iconurl ?: ""
                fields["province"] = profile.province ?: ""
                fields["city"] = profile.city ?: ""
                // is_type: 1 微信，2 qq
                fields["is_type"] = if (qqType) 2 else 1
                AppServiceWrapper.getUserService().loginByWechatOrQq(fields)
                    .compose(RxWrapper.rxObSchedulerHelper())
                    .subscribe(object : ApiSafeSimpleObserverWrapper<ApiTokenWrapper>(this@LoginActivity, this@LoginActivity) {
                        override fun onFinalSuccess(data: ApiTokenWrapper) {
                            val token = data.userinfo
                            // An answer without userinfo sends the profile JSON and the platform
                            // to BindPhoneActivity instead of logging in.
                            if (token == null) {
                                BindPhoneActivity.goIntent(mContext, json, qqType)
                            } else {
                                // The answer already received is wrapped as a successful ApiBase,
                                // so it reuses the same login pipeline as the phone logins.
                                subscribeLogin(Observable.just(com.telnenor.motor_wrapper.model.ApiBase.newSuccessIns(data)))
                            }
                        }
                    })
            }

            override fun onCancel(share_media: SHARE_MEDIA, i: Int) {
                super.onCancel(share_media, i)
                showToast("已取消登录")
            }
        })
    }

    /** The carrier's one-tap sign-in gives a token that the server turns into the user. */
    private fun quickLogin() {
        // The listener receives the carrier result as a JSON string in both callbacks.
        PhoneNumberAuthHelper.getInstance(mContext, object : TokenResultListener {
            override fun onTokenSuccess(result: String) {
                val autoToken = GsonUtilsWrapper.fromJson(result, ApiAutoToken::class.java) ?: return
                // A parsed result that does not report success is dropped without a message.
                if (autoToken.getTokenSuccess()) subscribeLogin(AppServiceWrapper.getUserService().loginByAuto(autoToken.token))
            }

            override fun onTokenFailed(result: String) {
                val autoToken = GsonUtilsWrapper.fromJson(result, ApiAutoToken::class.java)
                // The failure toast uses the result's msg, or a fixed text when parsing fails or
                // msg is null.
                showToast(autoToken?.msg ?: "一键登录失败")
            }
        }).getLoginToken(mContext, 5000)
    }
}
