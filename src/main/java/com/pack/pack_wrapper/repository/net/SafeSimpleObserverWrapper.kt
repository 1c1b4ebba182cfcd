/*
 * Adds shared UI bookkeeping to SafeSimpleObserver. On subscribe, the Disposable is registered
 * with iDisposable and loading is shown. On error or completion, loading is hidden and refresh
 * ends with false or true. handlerOnNext stays abstract for subclasses, and caught failures are
 * reported as ExceptionType.NET.
 */
package com.pack.pack_wrapper.repository.net

import android.util.Log

import com.pack.pack_wrapper.config.PackConfig
import com.pack.pack_wrapper.exception.ExceptionType
import com.pack.pack_wrapper.wrapper.rxjava.IDisposable
import com.pack.pack_wrapper.wrapper.smartshow.ILoading
import com.pack.pack_wrapper.wrapper.smartshow.IRefresh

import io.reactivex.disposables.Disposable

abstract class SafeSimpleObserverWrapper<T>(
    val iDisposable: IDisposable? = null,
    val iLoading: ILoading? = null,
    val iRefresh: IRefresh? = null
) : SafeSimpleObserver<T>() {

    val TAGs = SafeSimpleObserverWrapper::class.java.simpleName

    override fun handlerOnSubscribe(d: Disposable) {
        // Without an iDisposable, only a warning is logged, and the caller must dispose the
        // subscription itself.
        iDisposable?.addDisposable(d) ?: Log.w(TAGs, "没有传递mIDisposable,需要自己手动回收Disposable，不然会内存泄露！！！")
        iLoading?.loading(null, true)
    }

    override fun handlerOnError(e: Throwable) {
        iLoading?.loading(null, false)
        iRefresh?.onRefreshFinish(false)
    }

    override fun handlerOnComplete() {
        iLoading?.loading(null, false)
        iRefresh?.onRefreshFinish(true)
    }

    override fun onHandler(throwable: Throwable) {
        PackConfig.configModel.throwableHandler.handler(throwable, null, ExceptionType.NET)
    }
}
