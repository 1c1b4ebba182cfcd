/*
 * Shows a paged list of collect records from the shop service, with an edit mode that shows a
 * delete icon on each row. onRealLoadData requests a page and hands the returned list to the
 * adapter wrapper. convertItem binds each row and reads the shared statu flag to decide whether
 * the delete icon shows. The bar's right text flips statu and makes the adapter rebind every row.
 * A delete tap calls cancleCollect, whose success refreshes the list, and a row tap opens the shop
 * detail screen.
 */
package com.telnenor.telnenor.ui.activity.shop

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.activity.TemplateListActivity
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.shop.ApiCollect
import com.telnenor.telnenor.model.api.shop.ApiCollectWrapper
import com.telnenor.telnenor.model.local.ShopType
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.pack.pack_wrapper.wrapper.adapter.BaseQuickAdapterWrapper
import com.pack.pack_wrapper.wrapper.glide.loadImage
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import kotlinx.android.synthetic.main.app_shop_item_activity_search.view.*
import java.util.HashMap

/**
 *  Synopsis:我的足迹 模板
 */
class MyFootprintActivity : TemplateListActivity<ApiCollect>() {

    companion object {
        fun goIntent(context: Context) {
            context.startActivity(Intent(context, MyFootprintActivity::class.java))
        }
    }

    /**
     * Edit-mode flag shared by initRight and convertItem: 0 means browsing with delete icons
     * hidden, and any other value means editing with them shown.
     */
    var statu = 0

    override fun onRealLoadData() {
        // Paging parameters come from the page helper's map, and type is set to 3 on it before
        // each request.
        val map = mPageHelper.pageMap
        map["type"] = 3
        AppServiceWrapper.getShopService()
            .shopCollect(map)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<ApiCollectWrapper>(this@MyFootprintActivity, this@MyFootprintActivity, this@MyFootprintActivity) {
                override fun onFinalSuccess(data: ApiCollectWrapper) {
                    // The rows are passed with the helper's current page number, so the adapter
                    // wrapper knows which page this data belongs to.
                    BaseQuickAdapterWrapper.loadMulitPageData(mMBaseQuickAdapter, data.list, mPageHelper.mCurrPage)
                }
            })
    }


    override fun convertItem(helper: BaseViewHolder, item: ApiCollect) {
        helper.itemView.apply {
            this.asias_riv_image.loadImage(mContext, item.collect_img)
            this.asias_tv_title.text = item.collect_title
            // The price gets a yuan sign in front, so a collect_price of 12.5 shows as "￥12.5".
            this.asias_tv_price.text = "￥${item.collect_price}"
            // The shared search-row layout has old price and sales views that this screen always
            // hides.
            this.asias_tv_old_price.visibility = View.GONE
            this.asias_tv_sales.visibility = View.GONE
            this.asias_iv_select.setImageDrawable(getKDrawable(R.drawable.delete))
            // Both branches set visibility on every bind, because a recycled row may still carry
            // the state from its last item.
            if (statu == 0) {
                this.asias_iv_select.visibility = View.GONE
            } else {
                this.asias_iv_select.visibility = View.VISIBLE
            }
            // Deleting uses the record's aid, while a row tap in onItemClick uses collect_id.
            this.asias_iv_select.setOnClickListener {
                cancleCollect(item.aid)
            }
        }
    }

    override fun onItemClick(item: ApiCollect) {
        // Every row opens the detail screen with ShopType.VIP_TYPE, whatever the record is.
        ShopDetailActivity.goIntent(mContext, item.collect_id, ShopType.VIP_TYPE)
    }

    override fun barTitle(): String {
        return "我的足迹"
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        barRightText.visibility = View.VISIBLE
        // Sets the label and listener once here; each later tap calls initRight again, which
        // resets the label and replaces the listener.
        initRight()
    }

    fun initRight() {
        if (statu == 0) {
            barRightText.text = "编辑"
        } else {
            barRightText.text = "完成"
        }
        barRightText.setOnClickListener {
            if (statu == 0) {
                statu = 1
            } else {
                statu = 0
            }
            initRight()
            // Rebinding all rows lets convertItem apply the new statu to every delete icon.
            mMBaseQuickAdapter.notifyDataSetChanged()
        }
    }

    override fun itemLayoutId(): Int = R.layout.app_shop_item_activity_search

    /**
     * Removes one record by its aid. The row only disappears when autoRefresh reloads the list
     * after the server call succeeds.
     */
    fun cancleCollect(id: Int) {
        val map: MutableMap<String, Any> = HashMap()
        map["aid"] = id
        AppServiceWrapper.getShopService()
            .cancleCollect(map)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object :
                ApiSafeSimpleObserverWrapper<Any>(mPackBaseActivity, mPackBaseActivity) {
                override fun onFinalSuccess(data: Any) {
                    refreshWidget.autoRefresh()
                }
            })
    }

}
