package com.hi.dhl.binding.viewbind

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.hi.dhl.binding.base.FragmentDelegate
import com.hi.dhl.binding.bindMethod
import com.hi.dhl.binding.inflateMethod
import kotlin.reflect.KProperty

class FragmentViewBinding<T : ViewBinding>(
    classes: Class<T>,
    val fragment: Fragment
) : FragmentDelegate<T>(fragment) {
    private val layoutInflater = inflateMethod(classes)
    private val bindView = bindMethod(classes)

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        return viewBinding ?: run {
            // Read before the fragment has a view (as in onCreateView), the layout is inflated
            // here and its root becomes the view. Read later, the fragment's view is bound.
            @Suppress("UNCHECKED_CAST")
            val binding = (if (thisRef.view == null)
                layoutInflater.invoke(null, thisRef.layoutInflater)
            else
                bindView.invoke(null, thisRef.view)) as T
            viewBinding = binding
            binding
        }
    }
}
