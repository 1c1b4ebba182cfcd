package com.hi.dhl.binding.databind

import android.app.Activity
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The first read sets resId as the activity's content through DataBindingUtil, which has the
 * binding of the layout's root; there is no binding class to fall back on here, so a layout
 * without one throws. The activity becomes the binding's lifecycle owner when it is one, and the
 * binding is dropped when the activity is destroyed.
 */
class ActivityDataBinding<T : ViewDataBinding>(
    val activity: Activity,
    @LayoutRes val resId: Int,
    private var block: (T.() -> Unit)? = null
) : ReadOnlyProperty<Activity, T> {
    private var viewBinding: T? = null

    init {
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) viewBinding = null
        })
    }

    override fun getValue(thisRef: Activity, property: KProperty<*>): T {
        return viewBinding ?: run {
            val binding: T = DataBindingUtil.setContentView<T>(thisRef, resId)
                ?: throw IllegalStateException("layout $resId has no data binding for its root")
            binding.apply {
                // Cached before the block runs, so a read inside the block returns this instance.
                viewBinding = this
                lifecycleOwner = thisRef as? LifecycleOwner
                block?.invoke(this)
            }
            // The block runs once and is not kept afterwards.
            block = null
            binding
        }
    }
}
