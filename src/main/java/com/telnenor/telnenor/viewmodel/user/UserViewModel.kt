/*
 * Validates login form input, turns a token response into a full local user record, and passes
 * login and update events to AppLifeCallbackImpl. Each validator shows one toast for the first
 * rule that fails and returns true for bad input. Login data flows through three steps.
 * loginByTokenObservableWrapper hands the token to loginByTokenObservable, which stores it in
 * GlobalConfig. updateFinalUserInfo then reads that stored token back and fetches user detail and
 * IM config in parallel. synApiUserInfo reuses the same fetch for a user who is already logged in
 * and hands the result to onUpdate.
 */
package com.telnenor.telnenor.viewmodel.user

import android.content.Context

import com.blankj.utilcode.util.RegexUtils
import com.telnenor.motor_wrapper.config.AppLifeCallbackImpl
import com.telnenor.motor_wrapper.config.GlobalConfig
import com.telnenor.motor_wrapper.model.ApiBase
import com.telnenor.motor_wrapper.model.ApiImToken
import com.telnenor.motor_wrapper.model.ApiToken
import com.telnenor.motor_wrapper.model.ApiUserDetail
import com.telnenor.motor_wrapper.model.internal.LocalUserInfo
import com.telnenor.motor_wrapper.repository.local.sp.MotorUserSp
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.telnenor.model.api.user.ApiTokenWrapper
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.ui.activity.MainActivity
import com.pack.pack_wrapper.exception.NoLoginException
import com.pack.pack_wrapper.exception.ParamsException
import com.pack.pack_wrapper.wrapper.rxjava.IDisposable
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.pack.pack_wrapper.wrapper.smartshow.ILoading
import com.pack.pack_wrapper.wrapper.smartshow.SmartToastWrapper

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class UserViewModel {
    companion object {
        const val PHONE_LEN = 11
        const val NICKNAME_LEN = 12
        const val PASSWORD_MIN_LEN = 6
        const val PASSWORD_MAX_LEN = 32
        const val VERIFICATION_CODE_LEN = 4
        const val PASSWORD_HINT = "请输入密码($PASSWORD_MIN_LEN-$PASSWORD_MAX_LEN)"

        /**
         * 如果itPhone符合要求返回false 否则返回true
         */
        fun checkUnPhone(userName: String): Boolean {
            // Conditions are checked in order, so an empty value gets only the empty-value toast
            // and never reaches the regex check.
            when {
                userName.isEmpty() -> {
                    SmartToastWrapper.show("手机号为空")
                    true
                }
                !RegexUtils.isMobileSimple(userName) -> {
                    SmartToastWrapper.show("请输入有效的手机号")
                    true
                }
                else -> false
            }.let {
                return it
            }
        }

        /**
         * 如果符合要求返回false 否则返回true
         */
        fun checkUnPassword(password: String): Boolean {
            when {
                // Both bounds are inclusive: a 5-character password returns true, while passwords
                // of 6 and 32 characters return false.
                password.length < UserViewModel.PASSWORD_MIN_LEN ||
                    password.length > PASSWORD_MAX_LEN -> {
                        SmartToastWrapper.show("请输入${PASSWORD_MIN_LEN}~${PASSWORD_MAX_LEN}位的密码")
                        true
                    }
                else -> false
            }.let {
                return it
            }
        }

        /**
         * 如果符合要求返回false 否则返回true
         */
        fun checkUnVerificationCode(code: String): Boolean {
            when {
                code.isEmpty() -> {
                    SmartToastWrapper.show("验证码为空")
                    true
                }
                // Only a minimum length is enforced, so a 6-digit code passes while a 3-digit code
                // fails; there is no digit check.
                code.length < UserViewModel.VERIFICATION_CODE_LEN -> {
                    SmartToastWrapper.show("请输入正确的验证码")
                    true
                }
                else -> false
            }.let {
                return it
            }
        }

        /**
         * 登录后保存用户数据并跳转到主页
         */
        fun onLoginAction(context: Context, localUserInfo: LocalUserInfo) {
            // Login state is handed to the lifecycle callback before MainActivity is launched.
            AppLifeCallbackImpl.ins.onLogin(localUserInfo)

            //发起跳转
            MainActivity.goIntent(context)
        }

        /**
         * 更新用户信息
         */
        fun onUpdate(apiUser: LocalUserInfo) {
            AppLifeCallbackImpl.ins.onUpdate(apiUser)
        }

        /**
         * 自动登录
         */
        fun autoLogin(): Boolean {
            // Uses only the user detail already saved in MotorUserSp, with no network call, and
            // returns false when nothing was saved.
            return MotorUserSp.motorUserSp.getApiUserDetail()?.let {
                AppLifeCallbackImpl.ins.onLogin(it)
                true
            } ?: false
        }

        /**
         * 通过 loginByTokenObservable 实现
         */
        fun loginByTokenObservableWrapper(tokenWrapperObservable: Observable<ApiBase<ApiTokenWrapper>>)
            : Observable<ApiBase<LocalUserInfo>> {
            // A failed token response is turned into an error ApiBase and emitted directly, so no
            // token is stored and no detail or IM request is made.
            return tokenWrapperObservable.flatMap { apiTokenData ->
                apiTokenData.isSuccess().let {
                    if (it) {
                        loginByTokenObservable(apiTokenData.data.userinfo)
                    } else {
                        Observable.just(ApiBase.newErrorIns(apiTokenData))
                    }
                }
            }
        }

        /**
         * 通过token 登录后数据转换
         */
        fun loginByTokenObservable(token: ApiToken): Observable<ApiBase<LocalUserInfo>> {
            // The token must be stored first, because updateFinalUserInfo reads
            // GlobalConfig.temApiToken and throws if it is absent.
            GlobalConfig.updateTempApiToken(token)
            return updateFinalUserInfo()
        }

        /**
         * 更新用户信息
         */
        fun updateFinalUserInfo(): Observable<ApiBase<LocalUserInfo>> {
            // The missing-token check runs when this method is called, so the ParamsException is
            // thrown to the caller rather than emitted through the returned Observable.
            GlobalConfig.temApiToken?.let { token ->
                val userDetailInfo = AppServiceWrapper.getUserService()
                    .getUserDetailInfo(token.id)
                val imToken = AppServiceWrapper.getImService()
                    .imConfig(GlobalConfig.temApiToken?.user_token ?: "")
                // zip waits for one response from each request and pairs them; the result is a
                // success only when both succeed, and otherwise an error built from both
                // responses.
                return Observable.zip(userDetailInfo, imToken,
                    BiFunction<ApiBase<ApiUserDetail>, ApiBase<ApiImToken>, ApiBase<LocalUserInfo>>
                    { t1, t2 ->
                        if (t1.isSuccess()
                            && t2.isSuccess()) {
                            // The token is read again when the pair arrives; if it was cleared in
                            // the meantime, the exception thrown here goes to the subscriber's
                            // error path.
                            return@BiFunction GlobalConfig.temApiToken?.let { token  ->
                                val localInfo = LocalUserInfo()
                                localInfo.apiUserDetail = t1.data
                                localInfo.apiImToken = t2.data
                                localInfo.apiToken = token
                                ApiBase.newSuccessIns(localInfo)
                            } ?: throw ParamsException("获取临时权限时失败")
                        } else {
                            return@BiFunction ApiBase.newErrorIns(listOf(t1, t2))
                        }
                    })
            } ?: throw ParamsException("更新用户信息前请确认已经登录")
        }

        /**
         * 同步用户最新信息到本地
         */
        fun synApiUserInfo(iDisposable: IDisposable? = null,
                           iLoading: ILoading? = null,
                           filterErr: Boolean = GlobalConfig.isRelease()) {
            when {
                // This check runs before any request is built, so calling the method while logged
                // out throws at once instead of reporting through the observer.
                !GlobalConfig.isLogin() -> throw NoLoginException("请在登录后执行该操作")
                else -> {
                    UserViewModel.updateFinalUserInfo()
                        .compose(RxWrapper.rxObSchedulerHelper())
                        .subscribe(object : ApiSafeSimpleObserverWrapper<LocalUserInfo>() {
                            override fun onFinalSuccess(data: LocalUserInfo) {
                                // A fresh record from the server replaces the local one through
                                // the same update path that onUpdate uses.
                                AppLifeCallbackImpl.ins.onUpdate(data)
                            }

                            override fun onFinalFail(apiBase: ApiBase<LocalUserInfo>?, e: Throwable?) {
                                // When filterErr is false, failures are dropped silently; by
                                // default it is true only in release builds.
                                if (filterErr) {
                                    super.onFinalFail(apiBase, e)
                                }
                            }
                        })
                }
            }
        }
    }
}
