/*
 * Unwraps ApiBase responses for subclasses. A successful response passes its data to
 * onFinalSuccess, and an unsuccessful response or a stream error goes to onFinalFail, which logs
 * out on auth failure and shows a toast.
 */
package com.telnenor.motor_wrapper.repository.net

import com.telnenor.motor_wrapper.config.AppLifeCallbackImpl
import com.telnenor.motor_wrapper.model.ApiBase
import com.pack.pack_wrapper.exception.ApiSuccessNullException
import com.pack.pack_wrapper.repository.net.SafeSimpleObserverWrapper
import com.pack.pack_wrapper.wrapper.rxjava.IDisposable
import com.pack.pack_wrapper.wrapper.smartshow.ILoading
import com.pack.pack_wrapper.wrapper.smartshow.IRefresh
import com.pack.pack_wrapper.wrapper.smartshow.SmartToastWrapper

abstract class ApiSafeSimpleObserverWrapper <T: Any>(disposable: IDisposable?=null, loading: ILoading?=null, refresh: IRefresh?=null)
    : SafeSimpleObserverWrapper<ApiBase<T>>(disposable, loading, refresh){

    override fun handlerOnNext(t: ApiBase<T>) {
        if (t.isSuccess()){
            onInnerSuccess(t)
        }else{
            onFinalFail(t, null)
        }
    }

    /**
     * The superclass handles the error first. Anything thrown by it or by onFinalFail goes to
     * onCatchFail instead of escaping.
     */
    override fun onError(e: Throwable) {
        try {
            super.onError(e)
            onFinalFail(null, e)
        }catch (throwable: Throwable){
            onCatchFail(throwable)
        }
    }

    open fun onInnerSuccess(t: ApiBase<T>){
        // A success flag with null data throws ApiSuccessNullException rather than passing null
        // on.
        t.data?.let { onFinalSuccess(it) } ?:run { throw ApiSuccessNullException("data不允许为null,请检查") }
    }

    abstract fun onFinalSuccess(data: T)

    open fun onFinalFail(apiBase: ApiBase<T>? = null, e: Throwable?){
        (e as java.lang.Throwable?)?.printStackTrace()
        // Stream errors carry no apiBase, so they never trigger logout.
        if (apiBase?.authFailure() == true){
            AppLifeCallbackImpl.ins.onLogout()
        }
        // Shows the server message when one exists, otherwise a fixed network-error text.
        var toastMsg = apiBase?.msg ?: "网络异常（数据异常）"

        SmartToastWrapper.show(toastMsg)
    }

    open fun onCatchFail(throwable: Throwable) {
        onHandler(throwable)
    }

    open fun getMsgByCode(errorCode: Int?, e: Throwable?): String {
        return "TODO：去实现"//FIXME no complete
    }

}
