package com.hi.dhl.binding.viewbind

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.hi.dhl.binding.bindMethod
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binds the holder's itemView on the first read; a holder keeps its itemView, so the binding is
 * kept with it.
 */
class ViewHolderViewBinding<T : ViewBinding>(
    classes: Class<T>
) : ReadOnlyProperty<RecyclerView.ViewHolder, T> {
    private var viewBinding: T? = null
    private val bindView = bindMethod(classes)

    override fun getValue(thisRef: RecyclerView.ViewHolder, property: KProperty<*>): T {
        return viewBinding ?: run {
            @Suppress("UNCHECKED_CAST")
            val binding = bindView.invoke(null, thisRef.itemView) as T
            viewBinding = binding
            binding
        }
    }
}
