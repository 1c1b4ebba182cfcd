/*
 * Shows the same two-type confirm-order list, bound to API DTOs instead of local models. Goods
 * rows show the thumbnail, name, price and number. In the footer, text typed into the message
 * field is saved back, trimmed, into the bound StoreInfoDTO. The footer ties one text watcher to
 * each binding, keeps it in the view's tag, and attaches or detaches it as focus changes, so a
 * recycled footer view writes only to the item it currently shows.
 */
package com.telnenor.telnenor.ui.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.shop.order.ApiPreGood
import com.telnenor.telnenor.model.local.shop.LocalRealPostOrderAdapterWrapper
import com.pack.pack_wrapper.wrapper.adapter.BaseDelegateMultiAdapterWrapper
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper
import com.ruffian.library.widget.RImageView

class ConfirmRealOrderMulitAdapter(context: Context) :
    BaseDelegateMultiAdapterWrapper<LocalRealPostOrderAdapterWrapper, BaseViewHolder>(
        context
    ) {
    companion object {
        const val TYPE_FOOTER = 0
        const val TYPE_ITEM = 1
    }

    init {
        //设置不同type类型
        multiTypeDelegate = object : BaseMultiTypeDelegate<LocalRealPostOrderAdapterWrapper>() {
            override fun getItemType(
                data: List<LocalRealPostOrderAdapterWrapper>,
                position: Int
            ): Int {
                // As in the local-model adapter, isItem false selects the footer layout.
                return if (data[position].isItem) TYPE_ITEM else TYPE_FOOTER
            }
        }
        //添加不同type对应的布局
        multiTypeDelegate?.apply {
            addItemType(TYPE_ITEM, R.layout.app_shop_item_activity_confirm_order)
            addItemType(TYPE_FOOTER, R.layout.app_shop_footer_activity_confirm_order)
        }
    }


    override fun convert(holder: BaseViewHolder, item: LocalRealPostOrderAdapterWrapper) {
        when (holder.itemViewType) {
            TYPE_ITEM -> convertByItem(holder, item.item)
            TYPE_FOOTER -> convertByFooter(holder, item.footer)
        }
    }

    private fun convertByItem(holder: BaseViewHolder, item: ApiPreGood.GoodslistDTO) {
        val view = holder.itemView
        val riv_cover = view.findViewById<RImageView>(R.id.asiaco_riv_cover)
        GlideWrapper.loadImage(riv_cover, mContext, item.thumb)
        val tv_name = view.findViewById<TextView>(R.id.asiaco_tv_name)
        tv_name.text = item.name
        val tv_originPrice = view.findViewById<TextView>(R.id.asiaco_tv_originPrice)
        // Price example: realPrice "8" shows a small ￥ followed by a larger 8.
        SpanUtils.with(tv_originPrice)
            .append("￥")
            .setFontSize(11, true)
            .append(item.realPrice)
            .setFontSize(18, true)
            .create()
        val tv_amount = view.findViewById<TextView>(R.id.asiaco_tv_amount)
        // A number of 2 displays as x2.
        tv_amount.text = "x${item.number}"
    }

    private fun convertByFooter(holder: BaseViewHolder, item: ApiPreGood.StoreInfoDTO) {
        val view = holder.itemView
        val et_message = view.findViewById<EditText>(R.id.asfaco_et_message)
        (et_message.getTag(R.id.asfaco_et_message) as? TextWatcher)?.let { et_message.removeTextChangedListener(it) }
        et_message.setText(item.message)
        // A fresh watcher is created for each binding and closes over this item, so edits land in
        // the StoreInfoDTO being shown now.
        val fitf = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Stores the text with leading and trailing spaces and control characters removed.
                // For example, two spaces, then "note", then a newline are stored as "note". The
                // field itself keeps the untrimmed text.
                item.message = "$s".trim { it <= ' ' }
            }

        }
        // the watcher is only attached while the field has focus
        val ofcl =
            View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    view.findViewById<EditText>(R.id.asfaco_et_message).addTextChangedListener(fitf)
                    // Records the watcher in the view's tag so the next binding can find and
                    // remove it.
                    et_message.setTag(R.id.asfaco_et_message, fitf)
                } else {
                    // Losing focus detaches the watcher, so later text changes on this view update
                    // no item until it is focused again.
                    view.findViewById<EditText>(R.id.asfaco_et_message)
                        .removeTextChangedListener(fitf)
                }
            }
        view.findViewById<EditText>(R.id.asfaco_et_message).onFocusChangeListener = ofcl
        // A listener set while the field already has focus receives no focus event, so the attach
        // step is run directly to keep edits saved.
        if (et_message.hasFocus()) ofcl.onFocusChange(et_message, true)
    }
}
