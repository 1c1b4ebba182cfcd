package com.hi.dhl.binding.databind

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.hi.dhl.binding.bindMethod
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binds the holder's itemView on the first read (the binding already made for it, or the binding
 * class's static bind); a holder keeps its itemView, so the binding is kept with it.
 */
class ViewHolderDataBinding<T : ViewDataBinding>(
    classes: Class<T>,
    private var block: (T.() -> Unit)? = null
) : ReadOnlyProperty<RecyclerView.ViewHolder, T> {
    private var viewBinding: T? = null
    private val bindView = bindMethod(classes)

    override fun getValue(thisRef: RecyclerView.ViewHolder, property: KProperty<*>): T {
        return viewBinding ?: run {
            @Suppress("UNCHECKED_CAST")
            val binding: T = DataBindingUtil.bind<T>(thisRef.itemView) ?: bindView.invoke(null, thisRef.itemView) as T
            binding.apply {
                viewBinding = this
                block?.invoke(this)
            }
            block = null
            binding
        }
    }
}
