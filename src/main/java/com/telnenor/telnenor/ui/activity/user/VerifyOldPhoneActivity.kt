/*
 * Verifies the user's current phone number as the first step of changing it. initView shows the
 * stored mobile and sets up the code input, whose send button asks VerificationCodeViewModel for a
 * code of the update-phone type. The submit button in initListener posts the mobile and the
 * entered code with step 1 to bindPhone, and on success opens BindNewPhoneActivity. Both methods
 * read the mobile from getApiUserDetail, and initView closes the screen when that is null.
 */
package com.telnenor.telnenor.ui.activity.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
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
import java.util.HashMap

/**
 *
 *     验证旧的手机页面
 */
class VerifyOldPhoneActivity : TemplateBarActivity() {

    companion object {
        /**
         * Starts the screen with no extras, because the mobile and user id are read later from
         * getApiUserDetail.
         */
        fun goIntent(context: Context) {
            context.startActivity(Intent(context, VerifyOldPhoneActivity::class.java))
        }
    }

    /**
     * Lazy, so the view model is only created when the send button is first tapped, since that
     * click is its only use.
     */
    val mVm by lazy {
        getVM(VerificationCodeViewModel::class.java)
    }

    override fun barTitle() = "验证绑定手机"

    override fun addBodyView(): Any = R.layout.app_user_activity_verify_old_phone

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        initView()
        initListener()
    }

    fun initView() {
        val apiUserDetail = getApiUserDetail()
        // With no user detail there is no mobile to verify, so the screen closes; the return keeps
        // initView from binding views on a closing screen, but onInit still calls initListener
        // afterwards.
        if (apiUserDetail == null) {
            finish()
            return
        }
        val userMobile = apiUserDetail.user_mobile

        //页面信息
        findViewById<TextView>(R.id.auavop_tv_curent_phone).text = "当前手机号: $userMobile"


        //验证码
        val iwCode = findViewById<InputWidget>(R.id.auavop_iw_code)
        iwCode.initVerificationCode(
            "请输入验证码",
            getKDrawable(R.drawable.app_user_code),
            6,
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // If checkUnPhone returns true for the mobile, the tap ends here and no code
                    // is requested.
                    if (UserViewModel.checkUnPhone(userMobile)) return
                    // The right text view of the code widget is cast to IVerificationStatus and
                    // handed over as the status target for this send request, along with the user
                    // id and the activity passed twice.
                    mVm.bindIVerificationStatus(
                        userMobile,
                        VerificationType.TYPE_UPDATE_PHONE,
                        apiUserDetail.id.toString(),
                        findViewById<InputWidget>(R.id.auavop_iw_code).rightTextView as IVerificationStatus,
                        this@VerifyOldPhoneActivity,
                        this@VerifyOldPhoneActivity
                    )
                }
            },
            R.color.motor_lbk_txt_theme, R.color.motor_lbk_txt_third,
            R.color.motor_lbk_theme_bg, R.color.motor_lbk_theme_bg, getKColor(
                R.color.motor_lbk_txt_third
            )
        )
        // Hides the left icon passed to initVerificationCode above.
        iwCode.leftIconView.visibility = View.GONE
    }


    /**
     * 初始化监听事件
     */
    fun initListener() {
        //提交
        findViewById<RTextView>(R.id.auavop_rtv_summit).setOnClickListener {
            // Re-reads the user detail on each tap; if it or its mobile is null, the tap does
            // nothing.
            getApiUserDetail()?.user_mobile?.let { mobile ->
                val code = findViewById<InputWidget>(R.id.auavop_iw_code).editView.text.toString()
                // Only codes shorter than 4 characters are rejected here, so "123" shows the toast
                // while "1234" goes to the server to be checked.
                if (code.length < 4) {
                    showToast("请输入有效的验证码")
                    return@setOnClickListener
                }
                val updateParams = HashMap<String, Any>()
                updateParams["mobile"] = mobile
                updateParams["code"] = code
                // step is fixed at 1, and type uses the same VerificationType as the send-code
                // request, so both requests name the same purpose.
                updateParams["step"] = 1
                updateParams["type"] = VerificationType.TYPE_UPDATE_PHONE.apiKey
                AppServiceWrapper.userService.bindPhone(updateParams).compose(
                    RxWrapper.rxObSchedulerHelper()
                ).subscribe(object :
                    ApiSafeSimpleObserverWrapper<Void>(this@VerifyOldPhoneActivity, this@VerifyOldPhoneActivity) {
                    // Navigation happens here rather than in onFinalSuccess, which is left empty;
                    // this screen is not finished and stays under BindNewPhoneActivity.
                    override fun onInnerSuccess(t: ApiBase<Void>) {
                        showToast("验证旧手机成功")
                        BindNewPhoneActivity.goIntent(getMContext())
                    }

                    //成功处理在 onInnerSuccess 中完成
                    override fun onFinalSuccess(data: Void) {
                    }
                })
            }
        }
    }
}
