/*
 * Shows a paged, two-column grid of street-scene photos (request type 2), with a tappable header
 * that opens the publish screen. After super.onInit, the header is inflated, titled and added to
 * the adapter, and its click listener is set. onRealLoadData then requests the page held by
 * mPageHelper and hands the results to mMBaseQuickAdapter, which convertItem binds card by card.
 * Tapping a card passes that item as JSON to the detail activity. An EventRealtimePublish event,
 * received on the main thread, starts the refresh widget's auto-refresh.
 */
package com.telnenor.telnenor.ui.fragment.photo

import android.view.LayoutInflater

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnenor.motor_wrapper.model.ApiRoadStatu
import com.telnenor.motor_wrapper.model.ApiUserDetail
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.widget.MotorFlexibleDividerDecorationWrapper
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.event.EventRealtimePublish
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.ui.activity.photo.PublishRealtimeActivity
import com.telnenor.telnenor.ui.activity.photo.RealtimePhotoActivity
import com.pack.pack_wrapper.ui.fragment.PackTemplateListFragment
import com.pack.pack_wrapper.utils.toJson
import com.pack.pack_wrapper.wrapper.adapter.loadMulitPageData
import com.pack.pack_wrapper.wrapper.glide.loadImage
import com.pack.pack_wrapper.wrapper.rxjava.IDisposable
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.pack.pack_wrapper.wrapper.smartshow.ILoading
import com.pack.pack_wrapper.wrapper.smartshow.IRefresh

import kotlinx.android.synthetic.main.app_layout_realtime.view.*
import kotlinx.android.synthetic.main.app_photo_item_fragment_realtime_scene.view.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *description：拍街景
 * APIFRS->app_photo_item_fragment_realtime_scene
 * APIFRR->app_photo_item_fragment_realtime_road
 * */
class PhotoRealtimeSceneFragment : PackTemplateListFragment<ApiRoadStatu>() {
    companion object {
        fun newInstance() = PhotoRealtimeSceneFragment()
    }

    /**
     * Inflated lazily without a parent, so the XML root's layout attributes are ignored. initView
     * and initListener then share this one instance.
     */
    val mAdapterHeader by lazy {
        LayoutInflater.from(mContext)
            .inflate(R.layout.app_layout_realtime, null)
    }

    /**
     * Two columns per row.
     */
    override fun generateLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(mContext, 2)
    }

    /**
     * The colour comes from mPackBaseActivity, so the host activity must already be attached.
     */
    override fun generateItemDecoration(): RecyclerView.ItemDecoration? {
        return MotorFlexibleDividerDecorationWrapper(
            mContext,
            mPackBaseActivity.getKColor(R.color.motor_lbk_transparent),
            16.0f
        )
    }

    override fun itemLayoutId(): Int {
        return R.layout.app_photo_item_fragment_realtime_scene
    }

    /**
     * Binds the street-scene card layout. The address shows as city and address joined by "-", for
     * example "A" and "B" become "A-B".
     */
    override fun convertItem(helper: BaseViewHolder, item: ApiRoadStatu) {
        with(helper.itemView) {

            apifrs_iv_top_photo.loadImage(this@PhotoRealtimeSceneFragment.mContext, item.path)

            apifrs_iv_ivatar.loadImage(this@PhotoRealtimeSceneFragment.mContext, item.head_img)

            apifrs_iv_name.text = item.user_nickname

            apifrs_tv_address.text = item.city + "-" + item.address

            // user_identity is mapped to its display text by ApiUserDetail.getUserIdentity.
            apifrs_rtv_badge.text = ApiUserDetail.getUserIdentity(item.user_identity)

            apifrs_tv_time.text = item.add_time
        }
    }

    /**
     * Opens RealtimePhotoActivity only when toJson gives a non-null string; otherwise the tap is
     * ignored.
     */
    override fun onItemClick(it: ApiRoadStatu) {
        val detail = it.toJson()
        if (null != detail) {
            RealtimePhotoActivity.goIntent(mContext, detail!!)
        }
    }

    /**
     * initView must run before initListener because it is the first to touch mAdapterHeader, which
     * triggers the lazy inflation.
     */
    override fun onInit() {
        super.onInit()
        initView()
        initListener()
    }

    fun initView() {
        mAdapterHeader.alr_tv_center.text = "拍街景"

        mMBaseQuickAdapter.addHeaderView(mAdapterHeader)
    }

    /**
     * Type 2 is passed to the publish screen, matching the is_type sent in onRealLoadData.
     */
    fun initListener() {
        mAdapterHeader.setOnClickListener {
            PublishRealtimeActivity.goIntent(mContext, 2)
        }
    }

    override fun onVisible(visible: Boolean, firstVisible: Boolean) {
        super.onVisible(visible, firstVisible)
    }

    /**
     * Loads one page of type-2 photos. The casts fail at runtime if the host activity lacks
     * IDisposable or ILoading.
     */
    override fun onRealLoadData() {
        val params = hashMapOf<String, Any>()
        params["is_type"] = 2
        params["page"] = mPageHelper.getMCurrPage()
        AppServiceWrapper.photoService
            .getPhotoTakedAngtime(params)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object :
                ApiSafeSimpleObserverWrapper<List<ApiRoadStatu>>(
                    mPackBaseActivity as IDisposable,
                    mPackBaseActivity as ILoading,
                    this as IRefresh
                ) {
                override fun onFinalSuccess(data: List<ApiRoadStatu>) {
                    // Passes the page number as it stands when the response arrives, which should
                    // still be the page that was requested.
                    mMBaseQuickAdapter.loadMulitPageData(data, mPageHelper.getMCurrPage())
                }
            })
    }

    /**
     * Main-thread delivery lets the refresh widget be called directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPicSelectEvent(event: EventRealtimePublish) {
        refreshWidget.autoRefresh()
    }

    /**
     * Enables EventBus registration in the base class so that onPicSelectEvent can receive
     * EventRealtimePublish.
     */
    override fun bindEventBus(): Boolean = true

    /**
     * Allows further pages to be loaded as the list is scrolled.
     */
    override fun loadMoreEnable(): Boolean {
        return true
    }

}
