/*
 * Shows a paged list of ApiRoadStatu items from the photo service, filtered by "is_type" (mGenre)
 * and the logged-in user's id. A header with two RTextView buttons is added above the refresh
 * widget. Picking one sets mGenre and calls autoRefresh, so onRealLoadData fetches again with the
 * new value. The list also refreshes after a delete succeeds, and when a PublishSyn event of type
 * 1 arrives on EventBus. After each load, the RecyclerView switches between a one-column list and
 * a two-column grid depending on whether the adapter holds any data.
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
import com.pack.pack_wrapper.wrapper.adapter.loadMulitPageData
import com.pack.pack_wrapper.wrapper.glide.loadImage
import com.pack.pack_wrapper.wrapper.rxjava.IDisposable
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.pack.pack_wrapper.wrapper.smartshow.ILoading
import com.ruffian.library.widget.RImageView
import com.ruffian.library.widget.RTextView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MySceneFragment : PackTemplateListFragment<ApiRoadStatu>() {

    companion object {
        fun newInstance(): MySceneFragment {
            return MySceneFragment()
        }
    }

    /**
     * Inflated on first access with no parent, so the layout_ attributes on the header's root are
     * not applied. The first access happens in initAdapter.
     */
    val mHeadWidget: View by lazy {
        LayoutInflater.from(mContext).inflate(R.layout.app_community_head_fragment_my_scene, null)
    }

    /**
     * Order matters: index 0 is mapped to genre 1 in initAdapter, and every other index to genre
     * 2.
     */
    val mItemList: List<RTextView> by lazy {
        listOf(
            mHeadWidget.findViewById(R.id.achfms_rtv_item1),
            mHeadWidget.findViewById(R.id.achfms_rtv_item2)
        )
    }

    /**
     * Sent as "is_type" on every load. It starts at 2 and changes only when a header button is
     * clicked.
     */
    var mGenre = 2

    /**
     * Delivered on the main thread, and only because bindEventBus returns true. Otherwise the
     * fragment would not be registered with EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onApiUserUpdateEvent(item: PublishSyn) {
        // Other PublishSyn types are ignored, so only type 1 triggers a reload.
        if (item.type != 1) return
        refreshWidget.autoRefresh()
    }

    override fun bindEventBus(): Boolean = true

    override fun generateItemDecoration(): RecyclerView.ItemDecoration {
        // The divider is 4f in size and uses a transparent colour, so it acts only as spacing
        // between cells.
        return MotorFlexibleDividerDecorationWrapper(
            mContext,
            mPackBaseActivity.getKColor(R.color.motor_lbk_transparent),
            4f
        )
    }

    override fun convertItem(helper: BaseViewHolder, item: ApiRoadStatu) {
        with(helper.itemView) {
            val riv_cover: RImageView = findViewById(R.id.acifmpv_riv_cover)
            riv_cover.loadImage(mContext, item.path, null)

            val tv_title: TextView = findViewById(R.id.acifmpv_tv_title)
            tv_title.text = item.title

            val riv_del: ImageView = findViewById(R.id.acifmpv_riv_del)
            // A new listener is set on every bind. A recycled row view therefore always deletes
            // the item it currently shows, not one from an earlier bind.
            riv_del.setOnClickListener {
                val centerDialog = CenterTemplateDialog(mContext)
                centerDialog.initCommonView("确认删除？", okOnClick = View.OnClickListener {
                    // The dialog is closed before the request starts, so the confirm button cannot
                    // send a second delete while the first is in progress.
                    centerDialog.dismiss()
                    AppServiceWrapper.getPhotoService().delPhotoTakedAngtime(item.aid)
                        .compose(RxWrapper.rxObSchedulerHelper())
                        .subscribe(object : ApiSafeSimpleObserverWrapper<Any>(
                            mPackBaseActivity as IDisposable,
                            mPackBaseActivity as ILoading
                        ) {
                            override fun onFinalSuccess(data: Any) {
                                mPackBaseActivity.post("操作成功")
                                refreshWidget.autoRefresh()
                            }
                        })
                })
                centerDialog.show()
            }
        }
    }

    override fun onInit() {
        super.onInit()
        initAdapter()
    }

    /**
     * 初始化适配器
     */
    private fun initAdapter() {
        // Index 0 puts the header before the container's existing children, so it sits above the
        // refresh widget and does not scroll with the list.
        refreshWidgetContainer.addView(mHeadWidget, 0)
        ViewUtils.onRViewClick(mItemList, object : ViewUtils.ItemClick {
            override fun onItemClick(view: RTextView, position: Int) {
                // Example: clicking the first button (position 0) sets mGenre to 1, and clicking
                // the second (position 1) sets it to 2. The refresh then restarts loading with the
                // new filter.
                mGenre = if (position != 0) 2 else 1
                refreshWidget.autoRefresh()
            }
        }, smartRefreshLayout = refreshWidget)
    }

    override fun onRealLoadData() {
        super.onRealLoadData()

        // For example, with genre 1 and user id 7, the map holds the paging keys plus is_type=1
        // and user_id=7.
        val pageMap = mPageHelper.getPageMap().apply {
            put("is_type", mGenre)
            val apiUserDetail = GlobalConfig.getApiUserDetail()
            // With no logged-in user detail, user_id is sent as an empty string, not omitted.
            put("user_id", apiUserDetail?.id ?: "")
        }

        AppServiceWrapper.getPhotoService().getPhotoTakedAngtime(pageMap)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<List<ApiRoadStatu>>(
                mPackBaseActivity as IDisposable,
                mPackBaseActivity as ILoading,
                this
            ) {
                // An empty list uses a one-column linear layout and any data uses a two-column
                // grid. The layout manager is only replaced when the needed type changes.
                override fun onFinalSuccess(data: List<ApiRoadStatu>) {
                    mMBaseQuickAdapter.loadMulitPageData(
                        data,
                        mPageHelper.getMCurrPage()
                    )
                    // The check uses all data held by the adapter, not just this page. If a later
                    // page comes back empty while earlier items remain, the grid stays.
                    if (mMBaseQuickAdapter.data.isEmpty()) {
                        // A null layout manager means none has been set yet, so an empty first
                        // load still gets a linear one.
                        if (recycleView.layoutManager is GridLayoutManager || recycleView.layoutManager == null) {
                            recycleView.layoutManager = LinearLayoutManager(mContext)
                        }
                    } else if (recycleView.layoutManager !is GridLayoutManager) {
                        recycleView.layoutManager = GridLayoutManager(mContext, 2)
                    }
                }
            })
    }

    override fun onItemClick(it: ApiRoadStatu) {
        super.onItemClick(it)

    }

    override fun itemLayoutId(): Int {
        return R.layout.app_community_item_fragment_my_photo_video
    }


}
