package com.hi.dhl.binding.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Base of the Fragment binding delegates. The binding is cached in viewBinding and cleared when the
 * fragment's view is destroyed, so a view made again later gets a new binding. The delegate is
 * created with the fragment (on the main thread), which is when it starts watching the view's
 * lifecycle.
 */
abstract class FragmentDelegate<T : ViewBinding>(
    fragment: Fragment
) : ReadOnlyProperty<Fragment, T> {
    protected var viewBinding: T? = null

    init {
        fragment.viewLifecycleOwnerLiveData.observe(fragment, Observer { owner ->
            owner?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) viewBinding = null
            })
        })
    }

    abstract override fun getValue(thisRef: Fragment, property: KProperty<*>): T
}
