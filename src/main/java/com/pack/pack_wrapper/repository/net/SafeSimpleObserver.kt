/*
 * Wraps each RxJava observer callback in a try/catch and forwards it to the matching abstract
 * handler method. An Exception thrown by subclass code then goes to onHandler instead of escaping
 * the callback. By default, onHandler passes it to the configured throwableHandler with
 * ExceptionType.DEFAULT, and subclasses may override this.
 */
package com.pack.pack_wrapper.repository.net

import com.pack.pack_wrapper.config.PackConfig
import com.pack.pack_wrapper.exception.ExceptionType
import com.pack.pack_wrapper.wrapper.simple.SimpleObserver

import io.reactivex.disposables.Disposable

abstract class SafeSimpleObserver<T> : SimpleObserver<T>() {
    override fun onSubscribe(d: Disposable) {
        // Only Exception is caught, so Errors still propagate; this holds for all four callbacks.
        try {
            handlerOnSubscribe(d)
        } catch (e: Exception) {
            onHandler(e)
        }
    }

    override fun onNext(t: T) {
        try {
            handlerOnNext(t)
        } catch (e: Exception) {
            onHandler(e)
        }
    }

    override fun onError(e: Throwable) {
        try {
            handlerOnError(e)
        } catch (e: Exception) {
            onHandler(e)
        }
    }

    override fun onComplete() {
        try {
            handlerOnComplete()
        } catch (e: Exception) {
            onHandler(e)
        }
    }

    abstract fun handlerOnSubscribe(d: Disposable)
    abstract fun handlerOnNext(t: T)
    abstract fun handlerOnError(e: Throwable)
    abstract fun handlerOnComplete()
    open fun onHandler(throwable: Throwable) {
        PackConfig.configModel.throwableHandler.handler(throwable, null, ExceptionType.DEFAULT)
    }
}
