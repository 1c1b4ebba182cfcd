/*
 * Binds a mixed shop list of section headers and product rows, where the wrapper's item flag picks
 * the row type and its isSeckill flag switches every row between seckill and group-buy
 * presentation. The delegate set up in init turns each wrapper into a type id and a layout, and
 * convert then sends the row to the header or item binder by that type. Header rows choose the
 * cover drawable, show the current hour session and its timer only in seckill mode, and open the
 * matching "more" activity. Product rows fill cover, name, sales progress, sale and original
 * price, and button text from the wrapped ApiSeckill.
 */
package com.telnenor.telnenor.ui.adapter

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.shop.ApiSeckill
import com.telnenor.telnenor.model.api.shop.ApiSeckillAdapterWrapper
import com.telnenor.telnenor.model.local.ShopType
import com.telnenor.telnenor.ui.activity.shop.ShopMoreGrouponActivity
import com.telnenor.telnenor.ui.activity.shop.ShopMoreSeckillActivity
import com.pack.pack_wrapper.utils.MathUtil
import com.pack.pack_wrapper.utils.XFormatUtil
import com.pack.pack_wrapper.wrapper.ResourcesUtilsWrapper
import com.pack.pack_wrapper.wrapper.TimeUtilsWrapper
import com.pack.pack_wrapper.wrapper.adapter.BaseDelegateMultiAdapterWrapper
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper
import com.ruffian.library.widget.RImageView
import com.ruffian.library.widget.RLinearLayout
import com.ruffian.library.widget.RTextView

class MainShopFragmentAdapter(context: Context) : BaseDelegateMultiAdapterWrapper<ApiSeckillAdapterWrapper, BaseViewHolder>(context) {
    companion object{
        /**
         * The type ids are the keys that the layouts are registered under in init and that convert
         * switches on, so the two must stay in step.
         */
        const val TYPE_HEAD = 0x00
        const val TYPE_ITEM = TYPE_HEAD + 1
    }

    init {
        multiTypeDelegate = object : BaseMultiTypeDelegate<ApiSeckillAdapterWrapper>() {
            override fun getItemType(data: List<ApiSeckillAdapterWrapper>, position: Int): Int {
                val item = data[position]
                // A true item flag means a product row. A false one means a section header, whose
                // apiSeckill field is never read.
                return if (item.item) {
                    TYPE_ITEM
                } else {
                    TYPE_HEAD
                }
            }
        }
        // This pairing of type and layout decides which view ids exist in each holder, and the
        // binders below look up ids from only one of the two layouts.
        multiTypeDelegate?.addItemType(TYPE_HEAD,R.layout.app_main_item_head_fragment_shop)
        multiTypeDelegate?.addItemType(TYPE_ITEM,R.layout.app_main_item_fragment_shop)
    }

    override fun convert(holder: BaseViewHolder, item: ApiSeckillAdapterWrapper, payloads: List<Any>) {
        super.convert(holder, item, payloads)
    }

    override fun convert(holder: BaseViewHolder, item: ApiSeckillAdapterWrapper) {
        when(holder.itemViewType){
            // Header rows need only the mode flag, because nothing in the header reads product
            // data.
            TYPE_HEAD->convertByHead(holder,item.isSeckill)
            TYPE_ITEM->convertByItem(holder,item.apiSeckill,item.isSeckill)
        }
    }

    private fun convertByHead(holder: BaseViewHolder, isSeckill: Boolean) {
        holder.itemView.apply {
            findViewById<ImageView>(R.id.amihfs_iv_cover).setImageDrawable(ResourcesUtilsWrapper.getDrawable(if (isSeckill){
                R.drawable.app_shop_seckill
            }else{
                R.drawable.app_shop_home_pdd
            }))
            if (isSeckill){
                findViewById<RLinearLayout>(R.id.amihfs_rll_item1).visibility = View.VISIBLE
                findViewById<TextView>(R.id.amihfs_tv_item2).visibility = View.GONE

                // The hour is read once and used for both the session label and the timer text, so
                // the two always refer to the same hour.
                val realCurrTimeInt = TimeUtilsWrapper.getRealCurrTimeInt()
                findViewById<RTextView>(R.id.amihfs_tv_time).text = "${realCurrTimeInt}点场"

                findViewById<RTextView>(R.id.amihfs_tv_timer).text = TimeUtilsWrapper.getTimerByCurrHourFormat(realCurrTimeInt)
            }else{
                findViewById<RLinearLayout>(R.id.amihfs_rll_item1).visibility = View.GONE
                findViewById<TextView>(R.id.amihfs_tv_item2).visibility = View.VISIBLE

            }
            // The click listener is set again on every bind, so a recycled header opens the
            // activity for its current mode rather than an earlier one.
            findViewById<TextView>(R.id.amihfs_tv_more).setOnClickListener {
                if (isSeckill){
                    ShopMoreSeckillActivity.goIntent(context)
                }else{
                    ShopMoreGrouponActivity.goIntent(context)
                }
            }
        }
    }


    private fun convertByItem(holder: BaseViewHolder, item: ApiSeckill, seckill: Boolean) {
        holder.itemView.apply {
            val seckillText = if (seckill){
                "秒杀"
            } else{
                "拼团"
            }
            val realPrice = item.getRealPrice(if(seckill) ShopType.SECKILL_TYPE else ShopType.GROUP_TYPE, false)
            // In seckill mode the hint counts units sold (sales_sum). In group mode it counts
            // participants (join_number).
            val achievement: Any = if (seckill){item.sales_sum
            }else{
                item.join_number
            }
            // The share sold is sales_sum over have_sum, scaled to a percentage. For example, 30
            // of 120 gives 25, and toInt cuts a value such as 33.3 down to 33 for the progress
            // bar.
            val percentage = MathUtil.divide(item.sales_sum,item.have_sum) * 100
            //商品封面
            GlideWrapper.loadImage(findViewById<RImageView>(R.id.amifs_riv_cover),this@MainShopFragmentAdapter.mContext,item.thumb)
            //商品名称
            findViewById<TextView>(R.id.amifs_tv_name).text = item.name
            //商品销售进度
            findViewById<ProgressBar>(R.id.amifs_pb_progress).progress = percentage.toInt()
            findViewById<TextView>(R.id.amifs_tv_percentage).text = XFormatUtil.renderPercentage(percentage,true)
            findViewById<TextView>(R.id.amifs_tv_hint).text = "${achievement}人成功${seckillText}"


            // Two spans are joined in one TextView: the mode label at 12sp and the price at 16sp.
            SpanUtils.with(findViewById<TextView>(R.id.amifs_tv_realPrice))
                .append("${seckillText}价：").setFontSize(12, true)
                .append("￥$realPrice").setFontSize(16, true).create()
            findViewById<TextView>(R.id.amifs_tv_orginPrice).text = "原价：￥${item.getRealPrice(if(seckill) ShopType.SECKILL_TYPE else ShopType.GROUP_TYPE,true)}"
            //中划线
            findViewById<TextView>(R.id.amifs_tv_orginPrice).apply{
                // The strike-through flag is set on every bind, so recycled rows always show the
                // original price crossed out.
                paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            }
            findViewById<RTextView>(R.id.amifs_rtv_buy).text = if (seckill) "马上抢" else "发起拼团"

        }
    }
}
