/*
 * Shows shop search results in a RecyclerView as either a two-column card grid or a single-column
 * list, chosen by the one flag mCardType. The multi-type delegate gives every row the same view
 * type from that flag, so all rows use one layout at a time. updateSearchType flips the flag,
 * swaps the layout manager on the attached RecyclerView and forces a full rebind. convert then
 * sends each holder by its view type to one of two binders. Both binders fill image, title, price,
 * struck-through original price and monthly sales with the same logic on different view ids.
 */
package com.telnenor.telnenor.ui.adapter

import android.content.Context
import android.graphics.Paint

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.shop.ApiShopGoods
import com.pack.pack_wrapper.wrapper.adapter.BaseDelegateMultiAdapterWrapper
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper
import kotlinx.android.synthetic.main.app_shop_item_activity_search.view.*
import kotlinx.android.synthetic.main.app_shop_item_activity_search_card.view.*

/**
 * 描述：〈商城-搜索的适配器〉
 */
class ShopSearchAdapter(context: Context) : BaseDelegateMultiAdapterWrapper<ApiShopGoods, BaseViewHolder>(context) {
    // View type keys, each registered against its own item layout in init and matched again in
    // convert.
    companion object {
        const val TYPE_LIST = 0                                 //列表示
        const val TYPE_CARD = 1                                  //卡片式
    }

    /**
     * 是否使用卡片式样式（true卡片式，false 列表式）
     */
    var mCardType = true

    // The type ignores both the data and the position, so changing mCardType changes the layout of
    // every row at once.
    init {
        multiTypeDelegate = object : BaseMultiTypeDelegate<ApiShopGoods>() {
            override fun getItemType(data: List<ApiShopGoods>, position: Int): Int {
                return if (mCardType) {
                    TYPE_CARD
                }else{
                    TYPE_LIST
                }
            }
        }
        // Each type needs a registered layout; a type without one would have no layout to inflate.
        multiTypeDelegate?.addItemType(TYPE_LIST, R.layout.app_shop_item_activity_search)
        multiTypeDelegate?.addItemType(TYPE_CARD, R.layout.app_shop_item_activity_search_card)
    }

    /**
     * 更新搜索展示样式
     * @param cardType true 为卡片式，false 为列表显示
     */
    fun updateSearchType(cardType: Boolean){
        mCardType = cardType
        if (mCardType){
            // Two columns for cards; the layout manager is replaced rather than reconfigured, so
            // recyclerView must already be attached when this is called.
            recyclerView.layoutManager = GridLayoutManager(mContext,2)
        }else{
            recyclerView.layoutManager = LinearLayoutManager(mContext)
        }
        // Every row's view type changes with the flag, so existing holders must be rebound;
        // otherwise they keep showing the old layout.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: ApiShopGoods) {
        // Only the two registered types occur, so each holder goes to exactly one binder.
        when(holder.itemViewType){
            TYPE_LIST -> convertByList(holder,item)
            TYPE_CARD -> convertByCard(holder,item)
        }

    }

    /**
     * 列表式
     */
    private fun convertByList(holder: BaseViewHolder,item: ApiShopGoods){
        val root = holder.itemView
        //图片
        val riv = root.asias_riv_image
        GlideWrapper.loadImage(riv,mContext,item.thumb)
        //标题
        val tvTitle = root.asias_tv_title
        tvTitle.text = item.name
        //价格
        val tvPrice = root.asias_tv_price
        // Prefixes the raw value with the yuan sign, e.g. shop_price 99.00 gives "￥99.00".
        tvPrice.text = "￥${item.shop_price}"
        //原价
        val tvOldPrice = root.asias_tv_old_price
        tvOldPrice.text = "￥${item.market_price}"
        //原价加中横线
        val oldPrice = root.asias_tv_old_price
        // Assigning flags replaces any earlier paint flags with strike-through plus anti-alias,
        // and it runs on every bind so recycled holders keep the line.
        oldPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        //月销量
        val tvSales = root.asias_tv_sales
        // Wraps the count in the label, e.g. sales_sum 12 gives "月销量12件".
        tvSales.text = "月销量${item.sales_sum}件"
    }

    /**
     * 卡片式
     */
    private fun convertByCard(holder: BaseViewHolder,item: ApiShopGoods){
        val root = holder.itemView
        //图片
        val riv = root.asias_riv_image_card
        GlideWrapper.loadImage(riv,mContext,item.thumb)
        //标题
        val tvTitle = root.asias_tv_title_card
        tvTitle.text = item.name
        //价格
        val tvPrice = root.asias_tv_price_card
        tvPrice.text = "￥${item.shop_price}"
        //原价
        val tvOldPrice = root.asias_tv_old_price_card
        tvOldPrice.text = "￥${item.market_price}"
        //原价加中横线
        val oldPrice = root.asias_tv_old_price_card
        oldPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        //月销量
        val tvSales = root.asias_tv_sales_card
        tvSales.text = "月销量${item.sales_sum}件"
    }

}
