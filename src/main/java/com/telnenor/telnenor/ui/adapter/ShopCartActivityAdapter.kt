/*
 * Shows a shopping cart as a flat list of store header rows, goods rows and footer rows, with the
 * row type taken from each wrapper's isItem code. Header rows bind the store name and its
 * selection state from ApiShopStore. Goods rows bind selection, thumbnail, name, price and
 * quantity from ApiShopCartGood. Footer rows have a layout but no data binding, so they appear
 * exactly as inflated.
 */
package com.telnenor.telnenor.ui.adapter

import android.content.Context
import android.widget.CheckBox
import android.widget.TextView
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.shop.ApiShopCartGood
import com.telnenor.telnenor.model.api.shop.ApiShopCartWrapperWrapper
import com.telnenor.telnenor.model.api.shop.ApiShopStore
import com.pack.pack_wrapper.wrapper.adapter.BaseDelegateMultiAdapterWrapper
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper
import com.ruffian.library.widget.RImageView

class ShopCartActivityAdapter(context: Context) : BaseDelegateMultiAdapterWrapper<ApiShopCartWrapperWrapper, BaseViewHolder>(context) {
    companion object{
        const val TYPE_HEAD = 0x00
        const val TYPE_ITEM = TYPE_HEAD + 1
        const val TYPE_FOOTER = TYPE_ITEM +1
    }

    init {
        multiTypeDelegate = object : BaseMultiTypeDelegate<ApiShopCartWrapperWrapper>() {
            override fun getItemType(data: List<ApiShopCartWrapperWrapper>, position: Int): Int {
                // Codes 0, 1 and 2 map to header, goods and footer. Any other value also falls
                // back to the footer layout.
                return when(data[position].isItem){
                    0-> TYPE_HEAD
                    1->TYPE_ITEM
                    2->TYPE_FOOTER
                    else-> TYPE_FOOTER
                }
            }
        }
        multiTypeDelegate?.addItemType(TYPE_HEAD, R.layout.app_shop_head_item_activity_shop_cart)
        multiTypeDelegate?.addItemType(TYPE_ITEM, R.layout.app_shop_item_activity_shop_cart)
        multiTypeDelegate?.addItemType(TYPE_FOOTER, R.layout.app_shop_footer_item_activity_shop_cart)
    }

    /**
     * There is no footer branch, so footer rows keep the content of their layout as it stands.
     */
    override fun convert(holder: BaseViewHolder, item: ApiShopCartWrapperWrapper) {
        when(holder.itemViewType){
            TYPE_HEAD->convertByHead(holder,item.apiShopStore)
            TYPE_ITEM->convertByItem(holder,item.apiShopCartGood)
        }
    }

    private fun convertByHead(holder: BaseViewHolder, item: ApiShopStore){
        holder.itemView.apply {
            findViewById<TextView>(R.id.ashiasc_tv_name).text = item.store_name
            findViewById<CheckBox>(R.id.ashiasc_cb_select).apply {
                // The checkbox is set from mSelect on every bind so a recycled row never keeps
                // another store's checked state. No listener is attached here, so taps are not
                // written back to the model.
                isChecked = item.mSelect
            }
        }
    }

    private fun convertByItem(holder: BaseViewHolder, item: ApiShopCartGood){
        holder.itemView.apply {
            findViewById<CheckBox>(R.id.asiasc_cb_select).apply {
                // The same rule holds for goods rows: the model's mSelect alone decides the shown
                // state.
                isChecked = item.mSelect
            }
            GlideWrapper.loadImage(findViewById<RImageView>(R.id.asiasc_riv_conver),this@ShopCartActivityAdapter.mContext,item.goods_thumb)
            findViewById<TextView>(R.id.asiasc_tv_name).text = item.goods_name
            // The price shows realPrice() with a yuan sign in front, and the quantity is num
            // turned into text.
            findViewById<TextView>(R.id.asiasc_tv_price).text = "￥${item.realPrice()}"
            findViewById<TextView>(R.id.asiasc_tv_amount).text = "${item.num}"

        }
    }
}
