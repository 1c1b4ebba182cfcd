/*
 * Property delegate that creates a fragment's data binding on the first read and caches it in
 * viewBinding; every later read returns that cached instance.
 */
package com.hi.dhl.binding.databind

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.hi.dhl.binding.base.FragmentDelegate
import com.hi.dhl.binding.inflateMethod
import kotlin.reflect.KProperty

class FragmentDataBinding<T : ViewDataBinding>(
        classes: Class<T>,
        val fragment: Fragment,
        private var block: (T.() -> Unit)? = null
):FragmentDelegate<T>(fragment){
    private val layoutInflater = inflateMethod(classes)
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        @Suppress("UNCHECKED_CAST")
        return viewBinding as T? ?: run {
            @Suppress("UNCHECKED_CAST")
            this as FragmentDataBinding<T>
            // With no view yet, the binding is inflated by invoking the class's inflate method
            // with a null receiver and the fragment's inflater; otherwise the existing view is
            // bound.
            val viewDataBinding: T = (if (thisRef.view == null)
            //保证了ViewDataBinding的内存绑定会先于onViewCreated，在整个Fragment周期内同一个实例，可以安全使用lateinit来保持同一引用，而不是对内存buffer进行持有。
                layoutInflater.invoke(null, thisRef.layoutInflater) as T else {
                DataBindingUtil.bind<T>(thisRef.view!!)
            })!!.apply {
                viewBinding = this
                // Making the fragment the lifecycleOwner lets LiveData used in the layout follow
                // its lifecycle.
                lifecycleOwner = fragment
                block?.invoke(this)
            }
            viewDataBinding.apply {
                // Clearing block means it runs only once and is not held after the first read.
                block = null
            }
        }
    }
}
