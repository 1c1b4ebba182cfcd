package com.pack.pack_wrapper.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.pack.pack_wrapper.ui.activity.PackBaseActivity

import org.greenrobot.eventbus.EventBus

// mContext is a field: android-all, which the app compiles against, shows View.mContext too, and Kotlin reads
// that field by name from subclasses.
abstract class BaseWidget @JvmOverloads constructor(@JvmField val mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(mContext, attrs, defStyleAttr) {

    val TAG: String by lazy {
        javaClass.simpleName
    }
    /**
     * Checked on first read, not at construction, so a widget whose context is not a
     * PackBaseActivity fails only when this property is used.
     */
    val mPackBaseActivity: PackBaseActivity by lazy {
        if (mContext !is PackBaseActivity) throw IllegalArgumentException("必须继承基类BaseActivity去实现")
        mContext as PackBaseActivity
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registering on attach and unregistering on detach keeps each registration paired;
        // bindEventBus must return the same value at both points.
        if (bindEventBus()) EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (bindEventBus()) EventBus.getDefault().unregister(this)
    }

    /**
    Description Event Bus Pattern
    Don't forget to add the @Subscribe annotation for your receive method
     */
    open fun bindEventBus(): Boolean {
        return false
    }
}
