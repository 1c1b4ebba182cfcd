/*
 * Base dialog that falls back to a default theme when none is given, exposes a class-name tag and
 * the host activity lazily, and can subscribe itself to the default EventBus. Subclasses opt in by
 * overriding bindEventBus: the dialog then registers when created or attached and unregisters when
 * detached from its window.
 */
package com.pack.pack_wrapper.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import com.pack.pack_wrapper.R
import com.pack.pack_wrapper.ui.activity.PackBaseActivity
import org.greenrobot.eventbus.EventBus

abstract class PackBaseDialog @JvmOverloads constructor(
    val mContext: Context,
    themeResId: Int ?= null
) :Dialog(mContext, themeResId ?: R.style.wrapper_BaseDialogTheme){

    protected val TAG:String by lazy {
        this.javaClass.simpleName
    }

    /**
     * Resolved on first read, so a context that is not a PackBaseActivity only fails with
     * IllegalArgumentException when a subclass first uses this property.
     */
    protected val mPackBaseActivity:PackBaseActivity by lazy {
        if (mContext is PackBaseActivity) mContext
        else throw IllegalArgumentException( "请检查PackBaseDialog的上下文是否来自activity")
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here and in onAttachedToWindow pairs with unregister in onDetachedFromWindow,
        // so bindEventBus() must return the same value each time.
        if(bindEventBus() )EventBus.getDefault().register(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Detaching unregisters the dialog, so showing it again registers it here; the
        // isRegistered check skips the first attach that follows onCreate.
        if (bindEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (bindEventBus()) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * handlerBackKey boolean: 处理返回键的监听，如果true拦截反馈键，false不进行拦截
     */
    open fun handlerKey(handlerBackKey: Boolean,
                        canceledOnTouchOutside: Boolean){
        if (handlerBackKey){
            // Returning true for KEYCODE_BACK consumes the event, so back neither cancels nor
            // dismisses the dialog; every other key falls through.
            setOnKeyListener { dialog, keyCode, event -> keyCode == KeyEvent.KEYCODE_BACK }
        }
        setCanceledOnTouchOutside(canceledOnTouchOutside)
    }


    open fun bindEventBus():Boolean{
        return false
    }
}
