/*
 * Binds a confirm-order list that mixes product rows with a footer holding an order message. Each
 * LocalPostOrderAdapterWrapper's isItem flag picks the view type, the delegate set up in init maps
 * that type to a layout, and convert sends the holder to the row binder or the footer binder. The
 * footer fills its edit field from the stored message.
 */
package com.telnenor.telnenor.ui.adapter

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.local.shop.LocalPostOrderAdapterWrapper
import com.telnenor.telnenor.model.local.shop.LocalPostOrderFooter
import com.telnenor.telnenor.model.local.shop.LocalPostOrderItem
import com.pack.pack_wrapper.wrapper.adapter.BaseDelegateMultiAdapterWrapper
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper
import com.ruffian.library.widget.RImageView

class ConfirmOrderMulitAdapter(context: Context) :
    BaseDelegateMultiAdapterWrapper<LocalPostOrderAdapterWrapper, BaseViewHolder>(
        context
    ) {
    /**
     * The delegate returns these ids and convert matches on them, so they must stay distinct and
     * each must have a layout registered in init.
     */
    companion object {
        const val TYPE_FOOTER = 0
        const val TYPE_ITEM = 1
    }

    init {
        //设置不同type类型
        multiTypeDelegate = object : BaseMultiTypeDelegate<LocalPostOrderAdapterWrapper>() {
            override fun getItemType(
                data: List<LocalPostOrderAdapterWrapper>,
                position: Int
            ): Int {
                // A wrapper with isItem false is treated as the footer, and position indexes the
                // adapter's full data list.
                return if (data[position].isItem) TYPE_ITEM else TYPE_FOOTER
            }
        }
        //添加不同type对应的布局
        multiTypeDelegate?.apply {
            addItemType(TYPE_ITEM, R.layout.app_shop_item_activity_confirm_order)
            addItemType(TYPE_FOOTER, R.layout.app_shop_footer_activity_confirm_order)
        }
    }


    /**
     * Dispatch uses the holder's view type rather than reading isItem again, so a holder is always
     * bound by the binder for the layout it was inflated from. A type with no branch binds
     * nothing.
     */
    override fun convert(holder: BaseViewHolder, item: LocalPostOrderAdapterWrapper) {
        when (holder.itemViewType) {
            TYPE_ITEM -> convertByItem(holder, item.item)
            TYPE_FOOTER -> convertByFooter(holder, item.footer)
        }
    }

    private fun convertByItem(holder: BaseViewHolder, item: LocalPostOrderItem) {
        val view = holder.itemView
        val riv_cover = view.findViewById<RImageView>(R.id.asiaco_riv_cover)
        GlideWrapper.loadImage(riv_cover, mContext, item.image)
        val tv_name = view.findViewById<TextView>(R.id.asiaco_tv_name)
        tv_name.text = item.title
        val tv_originPrice = view.findViewById<TextView>(R.id.asiaco_tv_originPrice)
        // Builds the price as a small currency sign followed by larger price text. For example,
        // realPrice "12.50" shows ￥ at size 11 and 12.50 at size 18, both in sp.
        SpanUtils.with(tv_originPrice)
            .append("￥")
            .setFontSize(11, true)
            .append(item.realPrice)
            .setFontSize(18, true)
            .create()
        val tv_amount = view.findViewById<TextView>(R.id.asiaco_tv_amount)
        // An amount of 3 displays as x3.
        tv_amount.text = "x${item.amount}"
    }

    private fun convertByFooter(holder: BaseViewHolder, item: LocalPostOrderFooter) {
        val et_message = holder.itemView.findViewById<EditText>(R.id.asfaco_et_message)
        et_message.setText(item.message)
    }
}
