/*
 * Shows a paged list of ApiEvent entries with load-more, from the community service's eventList
 * call, bound into app_main_item_fragment_event rows with an 8dp gap between them. The header is a
 * LocationSwitchWidget built in code. Its location callback writes or clears city_code in
 * currPageMap() and then refreshes. Its right-hand text view becomes a publish button that opens
 * EventPublishActivity. An EventSynEvent on EventBus refreshes the list, and a row tap opens
 * EventDetailActivity for that row's aid. No type key is added to the request map here.
 */
package com.telnenor.telnenor.ui.fragment.home

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnenor.motor_wrapper.model.other.ApiGlobalAddress
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.widget.LocationSwitchWidget
import com.telnenor.motor_wrapper.ui.widget.MotorDividerDecorationWrapper
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.community.ApiEvent
import com.telnenor.telnenor.model.event.EventSynEvent
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.ui.activity.community.EventDetailActivity
import com.telnenor.telnenor.ui.activity.community.EventPublishActivity
import com.pack.pack_wrapper.ui.fragment.PackTemplateListFragment
import com.pack.pack_wrapper.wrapper.adapter.BaseQuickAdapterWrapper
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper
import com.pack.pack_wrapper.wrapper.rxjava.IDisposable
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.pack.pack_wrapper.wrapper.smartshow.ILoading
import com.pack.pack_wrapper.wrapper.smartshow.IRefresh
import com.ruffian.library.widget.RImageView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeEventFragment :
    PackTemplateListFragment<ApiEvent>() {

    companion object {
        fun newInstance(): HomeEventFragment {
            return HomeEventFragment()
        }
    }

    /**
     * The EventSynEvent handler below only receives events while this fragment is registered with
     * EventBus, which this switch enables.
     */
    override fun bindEventBus(): Boolean {
        return true
    }

    /**
     * Adds an 8dp divider strip between rows. dp2px turns this into pixels, e.g. 16px at density 2.
     */
    override fun generateItemDecoration(): RecyclerView.ItemDecoration {
        return MotorDividerDecorationWrapper(
            mDividerHeight = SizeUtils.dp2px(8f)
        )
    }

    override fun loadMoreEnable(): Boolean {
        return true
    }

    /**
     * Reports false for automatic loading. Within this file, loads start through
     * refreshWidget.autoRefresh() in the location callback and in the EventBus handler.
     */
    override fun autoLoadData(): Boolean {
        return false
    }

    override fun itemLayoutId(): Int {
        return R.layout.app_main_item_fragment_event
    }

    /**
     * Runs on the main thread because it touches refreshWidget. The event's fields are not read,
     * so every EventSynEvent triggers a full refresh.
     */
    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun onEventSynEvent(event: EventSynEvent) {
        refreshWidget.autoRefresh()
    }


    override fun convertItem(helper: BaseViewHolder, item: ApiEvent) {
        with(helper.itemView) {
            GlideWrapper.loadImage(
                findViewById<RImageView>(R.id.amife_riv_image),
                mContext,
                item.image
            )
            findViewById<TextView>(R.id.amife_tv_title).text = item.title
            // Each of these three lines joins a fixed label prefix to a raw field, so a null field
            // prints as the text null after its label.
            findViewById<TextView>(R.id.amifv_tv_nickName).text = "发布人：${item.user_nickname}"
            findViewById<TextView>(R.id.amife_tv_startTime).text = "活动时间：${item.sat_time}"
            findViewById<TextView>(R.id.amife_tv_address).text = "活动地址：${item.activity_addr}"
            findViewById<TextView>(R.id.amife_tv_status).text = item.statusName
            // statusColor goes through the hosting activity's getKColor to become the color int,
            // so the status text takes a color that follows each event's status.
            findViewById<TextView>(R.id.amife_tv_status).setTextColor(
                mPackBaseActivity.getKColor(item.statusColor))
        }
    }

    override fun onRealLoadData() {
        super.onRealLoadData()
        // The map is sent as it stands, carrying any city_code the header set; nothing else is
        // added before the call.
        AppServiceWrapper.getCommunityService().eventList(currPageMap())
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object :
                ApiSafeSimpleObserverWrapper<List<ApiEvent>>(
                    mPackBaseActivity as IDisposable,
                    mPackBaseActivity as ILoading,
                    this as IRefresh
                ) {

                // Only a successful response reaches here. The rows and mPageHelper.mCurrPage are
                // handed to loadMulitPageData, which fills mMBaseQuickAdapter.
                override fun onFinalSuccess(data: List<ApiEvent>) {
                    BaseQuickAdapterWrapper.loadMulitPageData(
                        mMBaseQuickAdapter,
                        data,
                        mPageHelper
                            .mCurrPage
                    )
                }
            })
    }

    override fun onItemClick(it: ApiEvent) {
        super.onItemClick(it)
        // super.onItemClick runs first, then the event's aid is passed to the detail screen.
        EventDetailActivity.goIntent(mContext, it.aid)
    }

    val mHeadWidget by lazy {
        // The header is built directly from mContext on its first access, which happens in
        // initAdapter, instead of being inflated from a layout.
        LocationSwitchWidget(mContext).apply {
            bindLocationSwitchWidgetClick(
                true,
                object :
                    LocationSwitchWidget.LocationSwitchWidgetClick {
                    override fun onClick(
                        apiGlobalAddress: ApiGlobalAddress?,
                        init: Boolean
                    ) {
                        // A missing address or a null name removes city_code, so the next load is
                        // not narrowed by location; otherwise the address name is stored under
                        // city_code.
                        if (apiGlobalAddress?.name == null) {
                            currPageMap().remove("city_code")
                        } else {
                            currPageMap()["city_code"] = apiGlobalAddress.name
                        }
                        // The init flag is not read, so every callback, the first one included,
                        // starts a refresh.
                        refreshWidget.autoRefresh()
                    }
                }
            )
            getRightTextView().text = "发布"
            // setCompoundDrawables draws a drawable only by its bounds, so they are first set to
            // its minimum size; the icon sits at the left of the text.
            getRightTextView().setCompoundDrawables(
                mPackBaseActivity.getKDrawable(R.drawable.app_community_event_add).apply {
                    setBounds(0, 0, minimumWidth, minimumHeight)
                }, null, null, null

            )
            // The tap only opens the publish screen. The list changes only after a later refresh,
            // for example one started by an EventSynEvent.
            getRightTextView().setOnClickListener { EventPublishActivity.goIntent(mContext) }
        }

    }

    override fun onInit() {
        super.onInit()
        // initAdapter runs after super.onInit() and is the first use of mHeadWidget, so the header
        // is built at this point.
        initAdapter()
    }

    private fun initAdapter() {
        // Reading mHeadWidget here runs its lazy block, which creates the widget and wires its
        // callback and publish button before it joins the adapter.
        mMBaseQuickAdapter.addHeaderView(mHeadWidget)
        // the header (post, filters) stays shown above the empty text of an empty list
        mMBaseQuickAdapter.headerWithEmptyEnable = true
    }
}
