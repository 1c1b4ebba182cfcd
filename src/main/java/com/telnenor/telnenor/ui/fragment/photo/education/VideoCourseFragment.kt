/*
 * Shows a paged grid of video courses with load-more turned on. It follows the same
 * request-and-bind flow as the ride strategy list, but asks for genre 2. It lays rows out in two
 * columns, separated by a transparent divider. Each cell shows the course image, its title and the
 * free/paid label. Tapping a cell opens the video course detail screen for that course's aid.
 */
package com.telnenor.telnenor.ui.fragment.photo.education

import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnenor.motor_wrapper.model.ApiEducationCourse
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.widget.MotorFlexibleDividerDecorationWrapper
import com.telnenor.telnenor.R
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.ui.activity.photo.VideoCourseDetailActivity
import com.pack.pack_wrapper.ui.fragment.PackTemplateListFragment
import com.pack.pack_wrapper.wrapper.adapter.loadMulitPageData
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.ruffian.library.widget.RImageView

/**
 * <p>描述：视频课程 </p>
 */
class VideoCourseFragment : PackTemplateListFragment<ApiEducationCourse>() {

    companion object {
        fun newInstance(): VideoCourseFragment = VideoCourseFragment()
    }

    override fun loadMoreEnable(): Boolean = true
    override fun itemLayoutId(): Int = R.layout.app_photo_item_fragment_education_video_course

    override fun generateLayoutManager(): RecyclerView.LayoutManager? =
        GridLayoutManager(mContext, 2)

    override fun generateItemDecoration(): RecyclerView.ItemDecoration? =
        MotorFlexibleDividerDecorationWrapper(mContext,
            mPackBaseActivity
                .getKColor(R.color.motor_lbk_transparent), 16f)

    override fun onItemClick(it: ApiEducationCourse) {
        // Only the aid is passed, so the detail screen loads the course by that id.
        VideoCourseDetailActivity.goIntent(mContext, it.aid)
    }

    override fun convertItem(helper: BaseViewHolder, item: ApiEducationCourse) {
        helper.itemView.run {
            GlideWrapper.loadImage(findViewById<RImageView>(R.id.apifevc_iv_top_photo), mContext, item.atlas)
            findViewById<TextView>(R.id.apifevc_tv_title).text = item.title
            // There is no time here. This view shows only the free/paid label, by the same rule as
            // the ride strategy list: zero price or is_order 1 gives "免费", anything else "付费". A
            // null price falls through to the is_order check.
            findViewById<TextView>(R.id.apifrr_tv_time).text =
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
                put("genre", 2)//课程类型，1=摄影攻略;2=视频教程
                // The page comes from mPageHelper and is read again in onFinalSuccess, so the rows
                // are appended for the page that was asked for.
                put("page", mPageHelper.mCurrPage)
            })
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<List<ApiEducationCourse>>(
                mPackBaseActivity, mPackBaseActivity, this) {
                override fun onFinalSuccess(data: List<ApiEducationCourse>) {
                    // Failures never reach the adapter. Only onFinalSuccess hands the list over,
                    // together with the current page number.
                    mMBaseQuickAdapter.loadMulitPageData(
                        data, mPageHelper.mCurrPage)
                }
            })
    }

    fun initView() {

    }
}
