/*
 * Shows photos for one date, chase id and time window in a three-column grid. newInstance stores
 * time, date and chaseid in the arguments Bundle, and the matching properties read them back on
 * every access. onRealLoadData sends these values, the window end and the page to
 * zhuijiaoDayPhoto, then hands the results to the adapter helper. Tapping a photo opens
 * ZhuijiaoDayDetailActivity with that photo's aid.
 */
package com.telnenor.telnenor.ui.fragment.photo

import android.os.Bundle
import android.util.Log

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnenor.motor_wrapper.model.ApiZhuiJiaoTimePhoto
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.telnenor.R
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.ui.activity.photo.ZhuijiaoDayDetailActivity
import com.pack.pack_wrapper.ui.fragment.PackTemplateListFragment
import com.pack.pack_wrapper.wrapper.adapter.BaseQuickAdapterWrapper
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import kotlinx.android.synthetic.main.app_photo_item_zhuijiao_day.view.*

class PhotoDayZhuijiaoFragment : PackTemplateListFragment<ApiZhuiJiaoTimePhoto>(){
    companion object {

        /**
         * Always create the fragment through this method, because the properties below expect
         * these three keys in its arguments.
         */
        fun newInstance(
            time : Int,
            date:String,
            chaseid:String
        ): PhotoDayZhuijiaoFragment {
            val fragment = PhotoDayZhuijiaoFragment()
            fragment.arguments = Bundle().apply {
                putInt("KEY_TIME", time)
                putString("KEY_DATE", date)
                putString("KEY_CHASE_ID", chaseid)
            }
            return fragment
        }
    }

    // Held in the arguments, which a fragment recreated by the system keeps.
    val time: Int get() = requireArguments().getInt("KEY_TIME")
    // requireArguments throws if no arguments were ever set; orEmpty turns a missing string into
    // "" instead of null.
    val date: String get() = requireArguments().getString("KEY_DATE").orEmpty()
    val chaseid: String get() = requireArguments().getString("KEY_CHASE_ID").orEmpty()
    override fun convertItem(helper: BaseViewHolder, item: ApiZhuiJiaoTimePhoto) {
        // Each cell shows only the photo at path.
        GlideWrapper.loadImage(helper.itemView.apizd_iv_bg, mContext, item.path)
    }

    override fun generateLayoutManager(): RecyclerView.LayoutManager? =
        GridLayoutManager(mContext, 3)


    override fun itemLayoutId(): Int = R.layout.app_photo_item_zhuijiao_day

    override fun onItemClick(it: ApiZhuiJiaoTimePhoto) {
        // The aid is passed on as the decimal string of its Int value.
        ZhuijiaoDayDetailActivity.goIntent(mContext,it.aid.toInt().toString())
    }

    override fun onInit() {
        super.onInit()
        initView()
        // Logs the time window start from the arguments when the fragment is set up.
        Log.d(TAG, "onInit: "+time)

    }


    override fun onRealLoadData() {
        val params = currPageMap()
        params["date"] = date
        params["chase_id"] = chaseid
        // The window runs from time to time + 12. For example, a time of 6 sends start 6 and end
        // 18.
        params["start"] = time
        params["end"] = time + 12
        // The page is set to the pager's current page after the other parameters.
        params["page"] = mPageHelper.mCurrPage
        AppServiceWrapper.photoService.zhuijiaoDayPhoto(params)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<List<ApiZhuiJiaoTimePhoto>>(
                mPackBaseActivity, mPackBaseActivity, this
            ) {
                override fun onFinalSuccess(data: List<ApiZhuiJiaoTimePhoto>) {
                    BaseQuickAdapterWrapper.loadMulitPageData(
                        mMBaseQuickAdapter,
                        data,
                        mPageHelper.mCurrPage
                    )
                }
            })
    }

    fun initView() {

    }
    // Turns on paging, so each further page reuses the same date, chase id and window.
    override fun loadMoreEnable() = true
}
