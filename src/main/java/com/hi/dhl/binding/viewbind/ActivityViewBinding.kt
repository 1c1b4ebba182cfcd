package com.hi.dhl.binding.viewbind

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.hi.dhl.binding.inflateMethod
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The first read inflates the layout with the activity's inflater and sets its root as the
 * content view. The binding is dropped when the activity is destroyed.
 */
class ActivityViewBinding<T : ViewBinding>(
    classes: Class<T>,
    val activity: Activity
) : ReadOnlyProperty<Activity, T> {
    private var viewBinding: T? = null
    private val layoutInflater = inflateMethod(classes)

    init {
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) viewBinding = null
        })
    }

    override fun getValue(thisRef: Activity, property: KProperty<*>): T {
        return viewBinding ?: run {
            @Suppress("UNCHECKED_CAST")
            val binding = layoutInflater.invoke(null, thisRef.layoutInflater) as T
            thisRef.setContentView(binding.root)
            viewBinding = binding
            binding
        }
    }
}
