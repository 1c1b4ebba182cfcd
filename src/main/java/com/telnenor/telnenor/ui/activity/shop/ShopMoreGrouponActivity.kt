/*
 * Shows a paged list of group-buy goods: TemplateListActivity calls onRealLoadData for each page,
 * and the response list is passed with the current page number to the shared adapter helper.
 * convertItem fills each row from one ApiSeckill, showing progress, prices and join count. A tap
 * opens the detail page in group mode.
 */
package com.telnenor.telnenor.ui.activity.shop

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.widget.ProgressBar
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.activity.TemplateListActivity
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.shop.ApiSeckill
import com.telnenor.telnenor.model.api.shop.ApiSeckillWrapper
import com.telnenor.telnenor.model.local.ShopType
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.pack.pack_wrapper.utils.MathUtil
import com.pack.pack_wrapper.utils.XFormatUtil
import com.pack.pack_wrapper.wrapper.adapter.BaseQuickAdapterWrapper
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.ruffian.library.widget.RImageView

/**
 * 超值拼团
 */
class ShopMoreGrouponActivity : TemplateListActivity<ApiSeckill>() {
    companion object {
        /**
         * Opens the screen with no extras, so every request uses the fixed query built in
         * onRealLoadData.
         */
        fun goIntent(context: Context) {
            val intent = Intent(context, ShopMoreGrouponActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun convertItem(helper: BaseViewHolder, item: ApiSeckill) {
        helper.itemView.run {
            val join_number = item.join_number
            // Progress is the sold share as a percentage, e.g. sales_sum 30 of have_sum 120 gives
            // 0.25 * 100 = 25.0.
            val salerProgress: Double = MathUtil.divide(item.sales_sum,item.have_sum) * 100

            val amifs_riv_cover: RImageView = findViewById(R.id.amifs_riv_cover)
            GlideWrapper.loadImage(amifs_riv_cover, mContext, item.thumb)
            val amifs_tv_name: TextView = findViewById(R.id.amifs_tv_name)
            amifs_tv_name.text = item.name
            val amifs_pb_progress: ProgressBar = findViewById(R.id.amifs_pb_progress)
            // toInt drops the fraction, so 33.7 fills the bar to 33, while the text below is
            // rendered from the full 33.7.
            amifs_pb_progress.progress = salerProgress.toInt()
            val amifs_tv_percentage: TextView = findViewById(R.id.amifs_tv_percentage)
            amifs_tv_percentage.text = XFormatUtil.renderPercentage(salerProgress)
            val amifs_tv_hint: TextView = findViewById(R.id.amifs_tv_hint)
            amifs_tv_hint.text = "${join_number}人成功拼团"
            val amifs_tv_realPrice: TextView = findViewById(R.id.amifs_tv_realPrice)
            // Two spans in one view: the label at size 12 and the member price at size 16, built
            // in append order.
            SpanUtils.with(amifs_tv_realPrice).append("拼团价：")
                .setFontSize(12, true)
                .append("￥${item.member_price}")
                .setFontSize(16, true)
                .create()
            val amifs_tv_orginPrice: TextView = findViewById(R.id.amifs_tv_orginPrice)
            amifs_tv_orginPrice.text = "原价：￥${item.market_price}"
            // The same view is looked up again by id, and the strike-through marks the original
            // price as crossed out next to the group price.
            val amifs_tv_orginPrice1: TextView = findViewById(R.id.amifs_tv_orginPrice)
            amifs_tv_orginPrice1.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG//中划线
        }
    }

    override fun onItemClick(it: ApiSeckill) {
        // The row's id and GROUP_TYPE tell the detail page which item to show and in which mode.
        ShopDetailActivity.goIntent(mContext, it.id,ShopType.GROUP_TYPE)
    }

    override fun onRealLoadData() {
        // Only page changes between calls; start_time 0, end_time 23, type 2 and size 20 are sent
        // the same on every page.
        val map = hashMapOf<String, Any>()
        map["start_time"] = 0
        map["end_time"] = 23
        map["type"] = 2
        map["page"] = mPageHelper.mCurrPage
        map["size"] = 20
        // The scheduler helper is composed before subscribe, so the result reaches onFinalSuccess
        // through RxWrapper's scheduling.
        AppServiceWrapper.shopService.moreSecskillList(map)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<ApiSeckillWrapper>(this,this,this) {
                override fun onFinalSuccess(data: ApiSeckillWrapper) {
                    // The page's list goes to the adapter together with mCurrPage, the same page
                    // number that was sent in the request.
                    BaseQuickAdapterWrapper.loadMulitPageData(
                        mMBaseQuickAdapter,
                        data.list,
                        mPageHelper.mCurrPage
                    )
                }
            })
    }


    /**
     * Every row is inflated from this layout, which holds the ids looked up in convertItem.
     */
    override fun itemLayoutId() = R.layout.app_main_item_fragment_shop

    override fun barTitle() = "超值拼团"
}
