/*
 * Shows a paged, two-column grid of road-condition photos (request type 1), with a tappable header
 * that opens the publish screen. The base list fragment calls onInit, which adds the header and
 * its click listener. It then calls onRealLoadData, which requests the page held by mPageHelper
 * and passes the result to mMBaseQuickAdapter. Each row is bound by convertItem, and tapping a row
 * opens the detail screen with the item as JSON. An EventRealtimePublish event starts the refresh
 * widget's auto-refresh, so the list can show a photo that has just been published.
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
import kotlinx.android.synthetic.main.app_photo_item_fragment_realtime_road.view.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *description：拍路况
 * APIFRR->app_photo_item_fragment_realtime_road
 * APIFRS->app_photo_item_fragment_realtime_scene
 * */
class PhotoRealtimeRoadFragment : PackTemplateListFragment<ApiRoadStatu>() {

    companion object {
        fun newInstance() = PhotoRealtimeRoadFragment()
    }

    /**
     * Inflated on first access, in initView, and the same view is reused by initListener. No
     * parent is passed, so the layout attributes on the XML root are not applied.
     */
    val mAdapterHeader by lazy {
        LayoutInflater.from(mContext)
            .inflate(R.layout.app_layout_realtime, null)
    }

    /**
     * Two columns, so two photo cards share each row.
     */
    override fun generateLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(mContext, 2)
    }

    /**
     * Reads its colour through mPackBaseActivity, so it needs the host activity to be available
     * when the list is built.
     */
    override fun generateItemDecoration(): RecyclerView.ItemDecoration? {
        return MotorFlexibleDividerDecorationWrapper(
            mContext,
            mPackBaseActivity.getKColor(R.color.motor_lbk_transparent),
            16.0f
        )
    }

    override fun itemLayoutId(): Int {
        return R.layout.app_photo_item_fragment_realtime_road
    }

    /**
     * Fills one card from an ApiRoadStatu. The address line joins city and address with "-", so
     * city "A" and address "B" show as "A-B".
     */
    override fun convertItem(helper: BaseViewHolder, item: ApiRoadStatu) {
        with(helper.itemView) {

            apifrr_iv_top_photo.loadImage(this@PhotoRealtimeRoadFragment.mContext, item.path)

            apifrr_iv_ivatar.loadImage(this@PhotoRealtimeRoadFragment.mContext, item.head_img)

            apifrr_iv_name.text = item.user_nickname

            apifrr_tv_address.text = item.city + "-" + item.address

            // The raw user_identity value is turned into display text by
            // ApiUserDetail.getUserIdentity.
            apifrr_rtv_badge.text = ApiUserDetail.getUserIdentity(item.user_identity)

            apifrr_tv_time.text = item.add_time
        }
    }

    /**
     * Serialises the tapped item and opens RealtimePhotoActivity with that JSON. If toJson returns
     * null, nothing happens.
     */
    override fun onItemClick(it: ApiRoadStatu) {
        val detail = it.toJson()
        if (null != detail) {
            RealtimePhotoActivity.goIntent(mContext, detail!!)
        }
    }

    /**
     * super.onInit runs first so the base class can set up the adapter before initView adds the
     * header to it.
     */
    override fun onInit() {
        super.onInit()

        initView()

        initListener()
    }

    fun initView() {
        mAdapterHeader.alr_tv_center.text = "拍路况"

        mMBaseQuickAdapter.addHeaderView(mAdapterHeader)


    }

    /**
     * The header opens the publish screen with type 1, the same value that onRealLoadData sends as
     * is_type.
     */
    fun initListener() {
        mAdapterHeader.setOnClickListener {
            PublishRealtimeActivity.goIntent(mContext, 1)
        }
    }

    override fun onVisible(visible: Boolean, firstVisible: Boolean) {
        super.onVisible(visible, firstVisible)
    }

    /**
     * Requests one page of type-1 photos. The `as` casts throw if the host activity does not
     * implement IDisposable and ILoading.
     */
    override fun onRealLoadData() {
        val params = hashMapOf<String, Any>()
        params["is_type"] = 1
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
                    // mPageHelper's page is read again when the response arrives, so it must still
                    // match the page that was requested.
                    mMBaseQuickAdapter.loadMulitPageData(data, mPageHelper.getMCurrPage())
                }
            })
    }

    /**
     * Runs on the main thread because it calls the refresh widget.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPicSelectEvent(event: EventRealtimePublish) {
        refreshWidget.autoRefresh()
    }

    /**
     * Returning true asks the base class to register this fragment with EventBus, which
     * onPicSelectEvent needs in order to receive events.
     */
    override fun bindEventBus(): Boolean = true

    override fun loadMoreEnable(): Boolean {
        return true
    }

}
