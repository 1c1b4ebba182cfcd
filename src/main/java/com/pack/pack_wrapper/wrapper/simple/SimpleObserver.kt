/*
 * Gives every RxJava Observer callback an empty body; subclasses override only the events they
 * handle.
 */
package com.pack.pack_wrapper.wrapper.simple

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

abstract class SimpleObserver<T> : Observer<T> {
    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: T) {
    }

    override fun onError(e: Throwable) {
    }
}
