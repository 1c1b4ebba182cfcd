/*
 * Binds a phone number to a QQ or WeChat account that has already signed in through that provider.
 * goIntent starts the screen with a provider flag and the provider's profile as JSON.
 * getIntentExtras reads the flag and parses the JSON into mWechat or mApiQq, but never both.
 * onInit then builds the phone, code and password inputs and wires the submit button. Submit
 * merges the typed values with the profile fields into one form, sends it to the bind-phone
 * service, and passes the returned user to the login flow.
 */
package com.telnenor.telnenor.ui.activity.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.View

import com.telnenor.motor_wrapper.model.internal.LocalUserInfo
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.motor_wrapper.ui.widget.IVerificationStatus
import com.telnenor.motor_wrapper.ui.widget.InputWidget
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.user.ApiQq
import com.telnenor.telnenor.model.api.user.ApiWechat
import com.telnenor.telnenor.model.local.VerificationType
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.viewmodel.user.UserViewModel
import com.telnenor.telnenor.viewmodel.user.VerificationCodeViewModel
import com.pack.pack_wrapper.exception.ParamsException
import com.pack.pack_wrapper.utils.GsonUtilsWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.pack.pack_wrapper.wrapper.smartshow.ILoading
import com.ruffian.library.widget.RTextView

import java.util.HashMap

/**
 * desc：QQ，微信绑定手机
 *
 */
class BindPhoneActivity : TemplateBarActivity() {
    /**
     * Set only when mQqType is false; reading it while in QQ mode throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mWechat: ApiWechat
    /**
     * Set only when mQqType is true, so every read must sit behind a check of mQqType.
     */
    lateinit var mApiQq: ApiQq
    /**
     * True selects QQ and false selects WeChat; it stays false until getIntentExtras reads the
     * extra.
     */
    var mQqType: Boolean = false
    /**
     * Created lazily, so getVM first runs when the send-code text is tapped.
     */
    val mVm: VerificationCodeViewModel by lazy {
        this.getVM(VerificationCodeViewModel::class.java)
    }

    companion object {
        /**
         * @param qqType true qq; false 微信
         */
        fun goIntent(context: Context, json: String, qqType: Boolean) {
            // These extra keys must match the ones read back in getIntentExtras.
            val intent = Intent(context, BindPhoneActivity::class.java)
            intent.putExtra("KEY_TYPE", qqType)
            intent.putExtra("KEY_MODEL_JSON", json)
            context.startActivity(intent)
        }
    }

    override fun getIntentExtras(intent: Intent) {
        super.getIntentExtras(intent)
        mQqType = intent.getBooleanExtra("KEY_TYPE", false)
        // Throws ParamsException when the JSON extra is absent.
        val json = intent.getStringExtra("KEY_MODEL_JSON") ?: throw ParamsException()
        // The flag picks which model type the JSON is parsed into; a null parse result throws
        // ParamsException.
        if (!mQqType)
            mWechat = GsonUtilsWrapper.fromJson(json, ApiWechat::class.java) ?: throw ParamsException()
        else
            mApiQq = GsonUtilsWrapper.fromJson(json, ApiQq::class.java) ?: throw ParamsException()
    }

    override fun addBodyView(): Any? {
        return R.layout.app_user_activity_bind_phone
    }

    override fun barTitle(): String = "绑定手机号"

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        initView()
        initListener()
    }

    private fun initView() {
        // Limits the phone field to 11 characters and sets a numeric input type.
        findViewById<InputWidget>(R.id.auabp_iw_userName).initCommonView(
            "请输入手机号",
            getKDrawable(R.drawable.app_user_phone), 11, null,
            getKColor(R.color.motor_lbk_txt_third),
            InputType.TYPE_CLASS_NUMBER
        )
        findViewById<InputWidget>(R.id.auabp_iw_code).initVerificationCode(
            "请输入验证码", getKDrawable(R.drawable.app_user_code),
            onRightTextClick = View.OnClickListener {
                val userName = findViewById<InputWidget>(R.id.auabp_iw_userName).getEditView().text.toString()
                // Returns without requesting a code when checkUnPhone returns true for the typed
                // number.
                if (UserViewModel.checkUnPhone(userName)) return@OnClickListener
                // The code widget's right text view is cast to IVerificationStatus, so that widget
                // must implement it or the tap throws ClassCastException.
                mVm.bindIVerificationStatus(
                    userName, VerificationType.TYPE_BIND_PHONE, null,
                    findViewById<InputWidget>(R.id.auabp_iw_code).getRightTextView() as IVerificationStatus,
                    this@BindPhoneActivity, this@BindPhoneActivity
                )
            },
            leftIconColor = getKColor(R.color.motor_lbk_txt_third)
        )
        // Sets the same background for the normal and unable states, while the text colour differs
        // between them.
        findViewById<InputWidget>(R.id.auabp_iw_code).getRightTextView().let {
            with(it.helper) {
                setBackgroundColorNormal(getKColor(R.color.motor_lbk_theme_bg))
                setBackgroundColorUnable(getKColor(R.color.motor_lbk_theme_bg))
                setTextColorNormal(getKColor(R.color.motor_lbk_txt_theme))
                setTextColorUnable(getKColor(R.color.motor_lbk_txt_third))
            }
        }
        // maxLength caps input at 32 characters, the upper bound shown in the hint.
        findViewById<InputWidget>(R.id.auabp_iw_password).initPassword(
            "请输入密码(6-32)",
            getKDrawable(R.drawable.app_user_password),
            maxLength = 32, leftIconColor = getKColor(R.color.motor_lbk_txt_third)
        )
    }

    private fun initListener() {
        findViewById<RTextView>(R.id.auabp_rtv_login).setOnClickListener {
            val userName = findViewById<InputWidget>(R.id.auabp_iw_userName).getEditView().text.toString()
            val code = findViewById<InputWidget>(R.id.auabp_iw_code).getEditView().text.toString()
            val password = findViewById<InputWidget>(R.id.auabp_iw_password).getEditView().text.toString()
            // Form sent to loginByWechatOrQqBindPhone; each profile value comes from whichever
            // provider model mQqType selects.
            val fields = HashMap<String, Any>()
            fields.put("unionId", if (!mQqType) mWechat.unionid else mApiQq.unionid)
            fields.put("nickName", if (!mQqType) mWechat.name else mApiQq.name)
            fields.put("gender", if (!mQqType) mWechat.genderFormat() else mApiQq.genderFormat())
            fields.put("province", if (!mQqType) mWechat.province else mApiQq.province)
            fields.put("avatarUrl", if (!mQqType) mWechat.iconurl else mApiQq.iconurl)
            fields.put("city", if (!mQqType) mWechat.city else mApiQq.city)
            fields.put("mobile", userName)
            fields.put("code", code)
            // The constant 5 is sent for both QQ and WeChat; only is_type tells the two providers
            // apart.
            fields.put("type", 5)

            // client_id and openId both carry the provider's openid.
            fields.put("client_id", if (!mQqType) mWechat.openid else mApiQq.openid)
            fields.put("openId", if (!mQqType) mWechat.openid else mApiQq.openid)
            fields.put("password", password)
            // is_type: 1 微信，2 qq
            fields.put("is_type", if (!mQqType) 1 else 2)
            // The service observable is wrapped by loginByTokenObservableWrapper and then given
            // RxWrapper's scheduler transformer before subscribing. The observer casts this
            // activity to ILoading.
            UserViewModel.loginByTokenObservableWrapper(
                AppServiceWrapper.getUserService().loginByWechatOrQqBindPhone(fields)
            )
                .compose(RxWrapper.rxObSchedulerHelper())
                .subscribe(object : ApiSafeSimpleObserverWrapper<LocalUserInfo>(this, this as ILoading) {
                    // Runs only on a successful result: it logs the user, shows "绑定成功", then hands
                    // the user to onLoginAction.
                    override fun onFinalSuccess(data: LocalUserInfo) {
                        Log.d(this@BindPhoneActivity.TAG, "onFinalSuccess: $data")
                        post("绑定成功")
                        UserViewModel.onLoginAction(mContext, data)
                    }
                })
        }
    }
}
