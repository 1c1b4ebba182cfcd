package com.hi.dhl.binding.viewbind

import android.app.Dialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewbinding.ViewBinding
import com.hi.dhl.binding.inflateMethod
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The first read inflates the layout with the dialog's inflater and sets its root as the dialog's
 * content. With a lifecycle, the binding is dropped when that lifecycle is destroyed.
 */
class DialogViewBinding<T : ViewBinding>(
    classes: Class<T>,
    lifecycle: Lifecycle? = null
) : ReadOnlyProperty<Dialog, T> {
    private var viewBinding: T? = null
    private val layoutInflater = inflateMethod(classes)

    init {
        lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) viewBinding = null
        })
    }

    override fun getValue(thisRef: Dialog, property: KProperty<*>): T {
        return viewBinding ?: run {
            @Suppress("UNCHECKED_CAST")
            val binding = layoutInflater.invoke(null, thisRef.layoutInflater) as T
            thisRef.setContentView(binding.root)
            viewBinding = binding
            binding
        }
    }
}
