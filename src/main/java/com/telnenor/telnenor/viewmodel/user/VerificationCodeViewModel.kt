/*
 * Requests a verification code from the user service and mirrors the request's progress on an
 * IVerificationStatus. The status is set to loading before the request. On success it is set after
 * a toast, and on failure it is set to error after the base failure handling runs. Non-release
 * builds mark the request as a test and show the server's message instead of the fixed text.
 */
package com.telnenor.telnenor.viewmodel.user

import com.telnenor.motor_wrapper.config.GlobalConfig
import com.telnenor.motor_wrapper.model.ApiBase
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.widget.IVerificationStatus
import com.telnenor.telnenor.model.local.VerificationType
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.pack.pack_wrapper.viewmodel.BaseViewModel
import com.pack.pack_wrapper.wrapper.rxjava.IDisposable
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.pack.pack_wrapper.wrapper.smartshow.ILoading
import com.pack.pack_wrapper.wrapper.smartshow.SmartToastWrapper

/**
 * 支持
 * @see IVerificationStatus
 */
class VerificationCodeViewModel : BaseViewModel() {
    companion object {
        const val VERIFICATION_MOBILE_SIZE = 6
        const val VERIFICATION_EMAIL_SIZE = 6
    }

    fun bindIVerificationStatus(userName: String,
                                type: VerificationType,
                                userId: String? = null,
                                iVerificationStatus: IVerificationStatus,
                                iDisposable: IDisposable? = null,
                                iLoading: ILoading? = null) {
        // The observer below captures this value, so the same flag decides both the is_test
        // parameter and which toast is shown.
        val isTest = if (GlobalConfig.isRelease()) 0 else 1
        val params = HashMap<String, Any>()
        params["mobile"] = userName
        params["type"] = type.apiKey
        params["is_test"] = isTest
        // user_id is sent only when a userId is given; otherwise the key is absent from the
        // request.
        userId?.let {
            params["user_id"] = it
        }
        iVerificationStatus.loading()

        AppServiceWrapper.getUserService().getCode(params)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<Any>(iDisposable, iLoading) {
                // Success feedback is given in onInnerSuccess below.
                override fun onFinalSuccess(data: Any) {
                }

                override fun onInnerSuccess(t: ApiBase<Any>) {
                    if (isTest == 1) {
                        SmartToastWrapper.success(t.msg)
                    } else {
                        SmartToastWrapper.success("验证码发送成功")
                    }
                    iVerificationStatus.loadSuccess()
                }

                override fun onFinalFail(apiBase: ApiBase<Any>?, e: Throwable?) {
                    // The default failure handling runs first, and only then is the widget told
                    // that the request failed.
                    super.onFinalFail(apiBase, e)
                    iVerificationStatus.loadError()
                }
            })
    }
}
