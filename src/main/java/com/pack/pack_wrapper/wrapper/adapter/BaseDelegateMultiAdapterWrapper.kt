/*
 * Row types and layouts come from multiTypeDelegate. The base is given layout id 0, which
 * onCreateDefViewHolder here never uses, so the delegate must be set before the list creates its
 * first holder.
 */
package com.pack.pack_wrapper.wrapper.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * BaseQuickAdapterWrapper whose rows have several layouts: multiTypeDelegate gives each row's type
 * and the layout of each type.
 */
abstract class BaseDelegateMultiAdapterWrapper<T, VH : BaseViewHolder>(context: Context, data: MutableList<T>? = null) :
    BaseQuickAdapterWrapper<T, VH>(context, 0, data) {

    /**
     * While null, row types come from the base class and creating any holder throws.
     */
    var multiTypeDelegate: BaseMultiTypeDelegate<T>? = null

    override fun getDefItemViewType(position: Int): Int =
        multiTypeDelegate?.getItemType(data, position) ?: super.getDefItemViewType(position)

    /**
     * Throws at once instead of inflating layout 0.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VH =
        createBaseViewHolder(parent, multiTypeDelegate?.getLayoutId(viewType) ?: throw IllegalStateException("multiTypeDelegate is not set"))
}
