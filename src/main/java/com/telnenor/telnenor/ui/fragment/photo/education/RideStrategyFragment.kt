/*
 * Shows a paged list of ride strategy courses with load-more turned on. onRealLoadData requests
 * the course list for genre 1 and the current page, then passes the returned rows and that page
 * number to the adapter. convertItem fills each row with its image, title, add time and a
 * free/paid label. Tapping a row opens the detail screen for that course's aid.
 */
package com.telnenor.telnenor.ui.fragment.photo.education

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnenor.motor_wrapper.model.ApiEducationCourse
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.telnenor.R
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.ui.activity.photo.RideStrategyDetailActivity
import com.pack.pack_wrapper.ui.fragment.PackTemplateListFragment
import com.pack.pack_wrapper.wrapper.adapter.loadMulitPageData
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.ruffian.library.widget.RImageView
import com.ruffian.library.widget.RTextView

/**
 * <p>描述：骑行攻略 </p>
 */
class RideStrategyFragment : PackTemplateListFragment<ApiEducationCourse>() {

    companion object {
        fun newInstance(): RideStrategyFragment = RideStrategyFragment()
    }

    override fun loadMoreEnable(): Boolean = true
    override fun itemLayoutId(): Int = R.layout.app_photo_item_fragment_education_ride_strategy
    override fun onItemClick(it: ApiEducationCourse) {
        // The detail screen gets only the course aid, so it must look up everything else by that
        // id.
        RideStrategyDetailActivity.goIntent(mContext, it.aid)
    }

    override fun convertItem(helper: BaseViewHolder, item: ApiEducationCourse) {
        helper.itemView.run {
            GlideWrapper.loadImage(findViewById<RImageView>(R.id.apifers_iv_picture), mContext, item.atlas)
            findViewById<TextView>(R.id.apifers_tv_title).text = item.title
            findViewById<TextView>(R.id.apifers_tv_time).text = item.add_time
            // The label is "免费" (free) when the price is zero or is_order is 1, and "付费" (paid)
            // otherwise. For example, price 0 gives free, price 9.9 with is_order 0 gives paid,
            // and a null price with is_order 1 gives free. A null price never equals 0.0, so in
            // that case only is_order decides.
            findViewById<RTextView>(R.id.apifers_tv_type).text =
                if (item.price?.toDouble() == 0.0 || item.is_order == 1) "免费" else "付费"
        }
    }

    override fun onInit() {
        super.onInit()
        initView()
    }

    override fun onRealLoadData() {
        AppServiceWrapper.photoService
            .getCourseList(hashMapOf<String, Any>().apply {
                put("genre", 1)//课程类型，1=摄影攻略;2=视频教程
                // The page is read from mPageHelper at call time, and the success handler reads
                // the same field, so the request and the adapter update use one page number.
                put("page", mPageHelper.mCurrPage)
            })
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<List<ApiEducationCourse>>(
                mPackBaseActivity, mPackBaseActivity, this) {
                override fun onFinalSuccess(data: List<ApiEducationCourse>) {
                    // Only a successful response reaches the adapter. The rows go in with the page
                    // they were requested for.
                    mMBaseQuickAdapter.loadMulitPageData(
                        data, mPageHelper.mCurrPage)
                }
            })
    }

    fun initView() {

    }
}
