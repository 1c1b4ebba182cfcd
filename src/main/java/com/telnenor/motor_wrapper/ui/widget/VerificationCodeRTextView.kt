/*
 * Implements a verification-code button as a small state cycle. loading shows a loading message
 * and disables the button. loadSuccess starts a countdown, and each tick rewrites the text as
 * "Ns后重新发送". loadError and loadFinish re-enable the button as "重新发送". Countdown subscriptions are
 * held in one shared CompositeDisposable, which is cleared when a new countdown starts and when
 * the view detaches.
 */
package com.telnenor.motor_wrapper.ui.widget

import android.content.Context
import android.util.AttributeSet
import com.telnenor.motor_wrapper.R
import com.pack.pack_wrapper.wrapper.ResourcesUtilsWrapper
import com.pack.pack_wrapper.wrapper.rxjava.IDisposable
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.ruffian.library.widget.RTextView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class VerificationCodeRTextView : RTextView, IVerificationStatus, IDisposable {

    companion object {
        const val DEF_VERIFICATION_TIME = 60
    }

    /**
     * Created on first use, so a view that never counts down never allocates it.
     */
    val mDisposables by lazy { CompositeDisposable() }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun loading() {
        rightTextStatus(
            ResourcesUtilsWrapper.getString(R.string.wrapper_common_data_Loading),
            false
        )
    }

    override fun loadError() {
        loadFinish()
    }

    override fun loadSuccess() {
        // Clearing first stops a countdown that is still running. Without this, a second success
        // would let two timers fight over the text.
        mDisposables.clear()
        val disposable = RxWrapper.countDown(DEF_VERIFICATION_TIME)
            .subscribe { aLong: Int ->
                rightTextStatus("${aLong}s后重新发送", aLong <= 0)
                // The tick that reaches zero, such as value 0, first enables the button with
                // "0s后重新发送". loadError then replaces that text with "重新发送".
                if (aLong <= 0) {
                    loadError()
                }
            }
        addDisposable(disposable)
    }

    override fun loadFinish() {
        rightTextStatus("重新发送", true)
    }

    fun rightTextStatus(msg: String, enable: Boolean) {
        text = msg
        isEnabled = enable
    }

    override fun addDisposable(disposable: Disposable) {
        mDisposables.add(disposable)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the countdown so its ticks no longer touch a view that has left the window.
        mDisposables.clear()
    }
}
