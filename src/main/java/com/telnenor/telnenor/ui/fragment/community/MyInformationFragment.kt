/*
 * Lists posts from myDynamicList under a header of four tabs that filter them by genre. onInit
 * inserts the header at the top of the refresh container. Tapping a tab sets mGenre and calls
 * autoRefresh, and onRealLoadData sends mGenre as the genre field with the page map. A PublishSyn
 * event of type 1 also reloads the list. Tapping a row opens DynamicDetailActivity for that item's
 * aid.
 */
package com.telnenor.telnenor.ui.fragment.community

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.community.ApiDynamic
import com.telnenor.telnenor.model.event.PublishSyn
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.ui.activity.community.DynamicDetailActivity
import com.pack.pack_wrapper.ui.fragment.PackTemplateListFragment
import com.pack.pack_wrapper.utils.ViewUtils
import com.pack.pack_wrapper.wrapper.adapter.loadMulitPageData
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.ruffian.library.widget.RImageView
import com.ruffian.library.widget.RTextView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyInformationFragment : PackTemplateListFragment<ApiDynamic>() {
    companion object {
        fun newInstance() = MyInformationFragment()
    }

    /**
     * Inflated with no parent so it can be added to refreshWidgetContainer by hand. It is built on
     * first access, which happens in initAdapter.
     */
    val mHeadWidget by lazy {
        LayoutInflater.from(mContext).inflate(R.layout.app_community_head_fragment_my_information, null)
    }
    /**
     * Filter value sent as genre. It starts at 1, matching the first tab, and the tab handler sets
     * it to a value from 1 to 4.
     */
    var mGenre: Int = 1
    /**
     * The order of this list fixes the positions that the click handler maps to genre values.
     */
    val mItemList by lazy {
        listOf<RTextView>(
                mHeadWidget.findViewById(R.id.achfmi_rtv_item0),
                mHeadWidget.findViewById(R.id.achfmi_rtv_item1),
                mHeadWidget.findViewById(R.id.achfmi_rtv_item2),
                mHeadWidget.findViewById(R.id.achfmi_rtv_item3)
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onApiUserUpdateEvent(item: PublishSyn) {
        when (item.type) {
            1 -> refreshWidget.autoRefresh()
        }
    }

    /**
     * Kept true because the PublishSyn subscriber above needs this fragment registered with
     * EventBus.
     */
    override fun bindEventBus() = true

    override fun itemLayoutId(): Int {
        return R.layout.app_community_item_fragment_my_information
    }

    override fun convertItem(helper: BaseViewHolder, item: ApiDynamic) {
        val mContentWidget = helper.itemView
        // Type 1 items load their atlas value as the picture. Every other type loads video_url
        // into the same RImageView, so one view serves both kinds.
        if (item.type == 1) {
            val mImageWidget = mContentWidget.findViewById<RImageView>(R.id.acifmd_riv_image)
            mImageWidget.let {
                GlideWrapper.loadImage(it, mContext, item.atlas)
            }
        } else {
            val mImageWidget = mContentWidget.findViewById<RImageView>(R.id.acifmd_riv_image)
            mImageWidget.let {
                GlideWrapper.loadImage(it, mContext, item.video_url)
            }
        }

        val mTitleWidget = mContentWidget.findViewById<TextView>(R.id.acifmd_tv_title)
        mTitleWidget.text = item.title
        val mTimeWidget = mContentWidget.findViewById<TextView>(R.id.acifmd_tv_time)
        mTimeWidget.text = item.add_time
        val mRTextWidget = mContentWidget.findViewById<RTextView>(R.id.acifmd_rtv_status)
        mRTextWidget.text = item.checkFormat()
        // Successful items hide the status label with GONE so it takes no space. Any other item
        // shows the checkFormat() text.
        if (item.success()) {
            mRTextWidget.visibility = View.GONE
        } else {
            mRTextWidget.visibility = View.VISIBLE
        }
    }

    override fun onInit() {
        super.onInit()
        initAdapter()
    }

    private fun initAdapter() {
        // Index 0 puts the header above the list inside the container. addView throws if the
        // header already has a parent, so this must run only once for this header view.
        refreshWidgetContainer.addView(mHeadWidget, 0)
        ViewUtils.onRViewClick(mItemList, object : ViewUtils.ItemClick {
            override fun onItemClick(view: RTextView, position: Int) {
                // For example, tapping the third tab (position 2) sets mGenre to 3; any position
                // past 2 maps to 4.
                mGenre = when (position) {
                    0 -> 1
                    1 -> 2
                    2 -> 3
                    else -> 4
                }
                // Reloading picks up the new mGenre when onRealLoadData builds its request.
                refreshWidget.autoRefresh()
            }
        }, smartRefreshLayout = refreshWidget)
    }

    override fun onRealLoadData() {
        super.onRealLoadData()
        val map = mPageHelper.getPageMap()
        // The genre is written into the page map on each load, so first pages and load-more pages
        // alike carry the current filter.
        map["genre"] = mGenre
        AppServiceWrapper.communityService.myDynamicList(map)
                .compose(RxWrapper.rxObSchedulerHelper(false))
                .subscribe(object : ApiSafeSimpleObserverWrapper<List<ApiDynamic>>(mPackBaseActivity, mPackBaseActivity, this) {
                    override fun onFinalSuccess(data: List<ApiDynamic>) {
                        mMBaseQuickAdapter.loadMulitPageData(data, mPageHelper.getMCurrPage())
                    }
                })
    }

    override fun onItemClick(it: ApiDynamic) {
        super.onItemClick(it)
        // The detail screen is opened by the item's aid alone.
        DynamicDetailActivity.goIntent(mContext, it.aid)
    }


}
