/*
 * Lists the current user's photos in pages, below a header of three filter tabs, and shows a fixed
 * placeholder for the video tab. A tab tap stores a filter code in mGenre and calls autoRefresh.
 * That leads to onRealLoadData, which either shows the placeholder or sends mGenre as is_type,
 * with the user id, to the photo service. Results go to the adapter, and the list switches between
 * a single column and a two-column grid. Deleting an item and receiving a type-3 PublishSyn event
 * both end in autoRefresh, so the list always reloads through the same path.
 */
package com.telnenor.telnenor.ui.fragment.community

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnenor.motor_wrapper.config.GlobalConfig
import com.telnenor.motor_wrapper.model.ApiRoadStatu
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.dialog.CenterTemplateDialog
import com.telnenor.motor_wrapper.ui.widget.MotorFlexibleDividerDecorationWrapper
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.event.PublishSyn
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.pack.pack_wrapper.ui.fragment.PackTemplateListFragment
import com.pack.pack_wrapper.utils.ViewUtils
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper
import com.pack.pack_wrapper.wrapper.rxjava.IDisposable
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.pack.pack_wrapper.wrapper.smartshow.ILoading
import com.pack.pack_wrapper.wrapper.smartshow.IRefresh
import com.ruffian.library.widget.RImageView
import com.ruffian.library.widget.RTextView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Description: 个人中心-我的照片 fragment
 */

class MyPhotoVideoFragment : PackTemplateListFragment<ApiRoadStatu>() {

    companion object {
        fun newInstance(): MyPhotoVideoFragment {
            val photoVideoFragment = MyPhotoVideoFragment()
            return photoVideoFragment
        }
    }

    /**
     * The header is inflated once with no parent. initAdapter puts it at index 0 of
     * refreshWidgetContainer, and mItemList reads its three tabs from it.
     */
    val mHeadWidget by lazy {
        val mWidgetHead =
            LayoutInflater.from(mContext)
                .inflate(R.layout.app_community_head_fragment_my_photo_video, null)

        mWidgetHead
    }

    /**
     * This value is sent as is_type. It starts at 2, and tab taps change it to 3, 4 or 0, where 0
     * means the video placeholder and no request at all.
     */
    var mGenre = 2

    /** 顶部三个布局 */
    val mItemList: List<RTextView> by lazy {
        // The order here matters, because the click handler in initAdapter maps positions 0, 1 and
        // 2 to filter codes.
        val itemList = mutableListOf<RTextView>()
        itemList.add(mHeadWidget.findViewById(R.id.achfmpv_rtv_item1))
        itemList.add(mHeadWidget.findViewById(R.id.achfmpv_rtv_item2))
        itemList.add(mHeadWidget.findViewById(R.id.achfmpv_rtv_item3))
        itemList
    }

    override fun convertItem(helper: BaseViewHolder, item: ApiRoadStatu) {
        val mItemViewAll = helper.itemView

        val acifmpvRivCover: RImageView = mItemViewAll.findViewById(R.id.acifmpv_riv_cover)
        GlideWrapper.loadImage(acifmpvRivCover, mContext, item.path)

        val acifmpvTvTitle: TextView = mItemViewAll.findViewById(R.id.acifmpv_tv_title)
        acifmpvTvTitle.text = item.title

        // Despite the variable name, this view uses the delete id, and tapping it asks for
        // confirmation before removing the item.
        val acifmpvIvIsVideo: ImageView = mItemViewAll.findViewById(R.id.acifmpv_riv_del)
        acifmpvIvIsVideo.setOnClickListener {
            val dialog = CenterTemplateDialog(mContext)
            // The dialog closes before the request starts. Both casts require the host activity to
            // implement IDisposable and ILoading. On success a message is posted and the list
            // refreshes, so the deleted item disappears.
            dialog.initCommonView("确认删除？", null, null, null, null, View.OnClickListener {
                dialog.dismiss()
                AppServiceWrapper.getPhotoService()
                    .delPhotoTakedAngtime(item.aid)
                    .compose(RxWrapper.rxObSchedulerHelper())
                    .subscribe(object :
                        ApiSafeSimpleObserverWrapper<Any>(
                            mPackBaseActivity as IDisposable,
                            mPackBaseActivity as ILoading
                        ) {

                        override fun onFinalSuccess(data: Any) {
                            mPackBaseActivity.post("操作成功")
                            refreshWidget.autoRefresh()
                        }
                    })
            }).show()
        }
    }

    override fun onInit() {
        super.onInit()
        initAdapter()
    }

    private fun initAdapter() {
        // Index 0 keeps the header above the refresh widget in the container.
        refreshWidgetContainer.addView(mHeadWidget, 0)

        ViewUtils.onRViewClick(
            mItemList,
            object : ViewUtils.ItemClick {
                override fun onItemClick(view: RTextView, index: Int) {
                    // For example, the middle tab (index 1) sets the filter to 4, and the third
                    // tab (index 2) sets it to 0, which selects the video placeholder.
                    when (index) {
                        0 -> mGenre = 3
                        1 -> mGenre = 4
                        else -> mGenre = 0
                    }

                    refreshWidget.autoRefresh()
                }
            },
            smartRefreshLayout = refreshWidget
        )
    }

    // item点击
    override fun onItemClick(it: ApiRoadStatu) {
        super.onItemClick(it)
    }

    override fun onRealLoadData() {
        super.onRealLoadData()

        // No request is made for videos, so the refresh spinner is stopped here. The adapter is
        // given null data and shows the placeholder layout as its empty view.
        if (mGenre == 0) {
            // 视频部分
            refreshWidget.finishRefresh()
            recycleView.layoutManager = LinearLayoutManager(mContext)
            mMBaseQuickAdapter.loadSinglePageData(null)
            mMBaseQuickAdapter.setEmptyView(layoutInflater.inflate(R.layout.app_photo_fragment_video, null))
            return
        }

        // The page helper's map supplies the paging parameters. When no user detail is available,
        // user_id is sent as an empty string.
        val pageMap = mPageHelper.pageMap
        pageMap["is_type"] = mGenre
        pageMap["user_id"] = GlobalConfig.getApiUserDetail()?.id ?: ""

        AppServiceWrapper.getPhotoService()
            .getPhotoTakedAngtime(pageMap)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object :
                ApiSafeSimpleObserverWrapper<List<ApiRoadStatu>>(
                    mPackBaseActivity as IDisposable,
                    mPackBaseActivity as ILoading,
                    this as IRefresh
                ) {
                override fun onFinalSuccess(data: List<ApiRoadStatu>) {
                    // For example, a first page of five photos while the linear layout is active
                    // switches the list to a two-column grid, and an empty result later switches
                    // it back.
                    mMBaseQuickAdapter.loadMulitPageData(data, mPageHelper.mCurrPage)
                    if (mMBaseQuickAdapter.data.isEmpty()) {
                        // An empty list uses a linear layout so the empty view spans the full
                        // width; results show in two columns.
                        if (recycleView.layoutManager is GridLayoutManager || recycleView.layoutManager == null) {
                            recycleView.layoutManager = LinearLayoutManager(mContext)
                        }
                    } else if (recycleView.layoutManager !is GridLayoutManager) {
                        recycleView.layoutManager = GridLayoutManager(mContext, 2)
                    }
                }
            })
    }

    override fun itemLayoutId() = R.layout.app_community_item_fragment_my_photo_video

    override fun generateItemDecoration(): RecyclerView.ItemDecoration {
        // A transparent divider of 4f only adds spacing between the grid cells.
        val lastModifyItemDecoration = MotorFlexibleDividerDecorationWrapper(
            mContext,
            mPackBaseActivity.getKColor(R.color.motor_lbk_transparent),
            4f
        )

        return lastModifyItemDecoration
    }

    /**
     * Returning true opts this fragment into the base class's EventBus registration, which the
     * subscriber below needs in order to receive events.
     */
    override fun bindEventBus() = true

    // 发布类型为 3（照片）时刷新列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onApiUserUpdateEvent(item: PublishSyn) {
        // Only publish events of type 3 (PublishCommonActivity.TYPE_MEDIA, photos) reload this list.
        if (item.type != 3) return
        // This runs on the main thread, so it is safe to touch the refresh widget here.
        refreshWidget.autoRefresh()
    }
}
