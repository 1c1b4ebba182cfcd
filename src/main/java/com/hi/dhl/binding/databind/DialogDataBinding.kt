package com.hi.dhl.binding.databind

import android.app.Dialog
import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.hi.dhl.binding.bindMethod
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The first read inflates resId with the given inflater, binds its root (the binding already made
 * for it, or the binding class's static bind) and sets it as the dialog's content. With a
 * lifecycle, the binding is dropped when that lifecycle is destroyed.
 */
class DialogDataBinding<T : ViewDataBinding>(
    classes: Class<T>,
    val inflater: LayoutInflater,
    @LayoutRes val resId: Int,
    lifecycle: Lifecycle? = null,
    private var block: (T.() -> Unit)? = null
) : ReadOnlyProperty<Dialog, T> {
    private var viewBinding: T? = null
    private val bindView = bindMethod(classes)

    init {
        lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) viewBinding = null
        })
    }

    override fun getValue(thisRef: Dialog, property: KProperty<*>): T {
        return viewBinding ?: run {
            val root = inflater.inflate(resId, null, false)
            @Suppress("UNCHECKED_CAST")
            val binding: T = DataBindingUtil.bind<T>(root) ?: bindView.invoke(null, root) as T
            thisRef.setContentView(binding.root)
            binding.apply {
                viewBinding = this
                block?.invoke(this)
            }
            block = null
            binding
        }
    }
}
