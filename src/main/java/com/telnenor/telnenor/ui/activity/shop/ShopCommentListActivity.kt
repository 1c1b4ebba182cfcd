/*
 * Shows a paged list of reviews for one goods id, which is passed as an int extra. The base list
 * activity calls onRealLoadData, which adds goods_id to the page map from the PagerHelper. It then
 * hands the returned list and the current page number to the adapter. convertItem binds each
 * review: the avatar, nickname, time and text, plus a nine-grid of images built from the thumb
 * URLs.
 */
package com.telnenor.telnenor.ui.activity.shop

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lzy.ninegrid.ImageInfo
import com.lzy.ninegrid.NineGridView
import com.lzy.ninegrid.preview.NineGridViewClickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.activity.TemplateListActivity
import com.telnenor.motor_wrapper.ui.widget.MotorDividerDecorationWrapper
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.shop.ApiShopComment
import com.telnenor.telnenor.model.api.shop.ApiShopCommentWrapper
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.pack.pack_wrapper.wrapper.adapter.BaseQuickAdapterWrapper
import com.pack.pack_wrapper.wrapper.adapter.PagerHelper
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.ruffian.library.widget.RImageView

class ShopCommentListActivity : TemplateListActivity<ApiShopComment>() {
    companion object {
        /**
         * goodsId is stored under KEY_ID and read back in getIntentExtras.
         */
        fun goIntent(context: Context, goodsId: Int) {
            context.startActivity(Intent(context, ShopCommentListActivity::class.java).apply {
                putExtra("KEY_ID", goodsId)
            })
        }
    }

    /**
     * Stays 0 when the extra is absent, and 0 is then sent as goods_id.
     */
    var mGoodsId: Int = 0

    override fun getIntentExtras(intent: Intent) {
        // The base implementation runs before the goods id is read.
        super.getIntentExtras(intent)
        mGoodsId = intent.getIntExtra("KEY_ID", 0)
    }

    override fun generateItemDecoration(): RecyclerView.ItemDecoration? {
        return MotorDividerDecorationWrapper()
    }

    override fun barTitle(): String {
        return "商品评价"
    }

    override fun itemLayoutId(): Int {
        return R.layout.app_shop_item_activity_comment_list
    }

    override fun pagerHelperIns(): PagerHelper {
        // The page map this helper builds uses the keys page and size, and those keys go out as
        // request parameters.
        return PagerHelper.newInstants(pageNumKey = "page", pageSizeKey = "size")
    }

    override fun convertItem(helper: BaseViewHolder, item: ApiShopComment) {
        val view = helper.itemView
        GlideWrapper.loadImage(
            view.findViewById<RImageView>(R.id.asiacl_riv_image),
            mContext,
            item.head_img
        )
        view.findViewById<TextView>(R.id.asiacl_tv_nickName).text = item.user_nickname
        view.findViewById<TextView>(R.id.asiacl_tv_time).text = item.create_time
        view.findViewById<TextView>(R.id.asiacl_tv_content).text = item.content

        val nineGridView = view.findViewById<NineGridView>(R.id.asiacl_ngv_grid)
        // Each URL serves as both thumbnail and full image, and a null thumb list gives an empty
        // grid. A new adapter is set on every bind, so a recycled row shows only this review's
        // images.
        nineGridView.adapter = NineGridViewClickAdapter(
            mContext,
            item.thumb?.map {
                ImageInfo().apply {
                    bigImageUrl = it
                    thumbnailUrl = it
                }
            } ?: mutableListOf()
        )
    }

    override fun onRealLoadData() {
        super.onRealLoadData()
        // The map already holds the page number and size, and goods_id is added to the same map
        // before the request.
        val params = mPageHelper.getPageMap()
        params["goods_id"] = mGoodsId
        AppServiceWrapper.shopService.shopCommentList(params)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<ApiShopCommentWrapper>(
                this@ShopCommentListActivity,
                this@ShopCommentListActivity,
                this@ShopCommentListActivity
            ) {
                override fun onFinalSuccess(data: ApiShopCommentWrapper) {
                    // The list is handed over together with mPageHelper's current page number.
                    mMBaseQuickAdapter.loadMulitPageData(data.list, mPageHelper.currPage())
                }
            })
    }
}
