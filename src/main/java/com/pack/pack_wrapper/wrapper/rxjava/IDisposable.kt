/*
 * Receives each subscription Disposable that RxWrapper's wrapper methods create, when a collector
 * is passed.
 */
package com.pack.pack_wrapper.wrapper.rxjava

import io.reactivex.disposables.Disposable

interface IDisposable {
    fun addDisposable(disposable: Disposable)
}
