/*
 * Shows a paged list of ApiImGroup clubs with load-more, fetched from the IM service's groupList
 * call and bound into app_main_item_fragment_club rows. A header holds a LocationSwitchWidget. Its
 * callback writes or clears the "city" key in currPageMap() and asks refreshWidget for a refresh.
 * onRealLoadData then sends that map, with type set to 1, to the server. An ApiImGroup posted on
 * EventBus also triggers a refresh, and a row tap opens the club's detail screen by its aid.
 */
package com.telnenor.telnenor.ui.fragment.home

import android.widget.TextView
import com.telnenor.motor_wrapper.model.other.ApiGlobalAddress
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.widget.LocationSwitchWidget
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.im.ApiImGroup
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.ui.activity.community.ClubDetailActivity
import com.pack.pack_wrapper.ui.fragment.PackTemplateListFragment
import com.pack.pack_wrapper.wrapper.adapter.BaseQuickAdapterWrapper
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper
import com.pack.pack_wrapper.wrapper.rxjava.IDisposable
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.pack.pack_wrapper.wrapper.smartshow.ILoading
import com.pack.pack_wrapper.wrapper.smartshow.IRefresh
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ruffian.library.widget.RImageView
import com.ruffian.library.widget.RTextView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeClubFragment :
    PackTemplateListFragment<ApiImGroup>() {

    companion object {
        fun newInstance(): HomeClubFragment {
            return HomeClubFragment()
        }
    }

    override fun bindEventBus(): Boolean {
        return true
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
        return R.layout.app_main_item_fragment_club
    }

    /**
     * Runs on the main thread because it touches refreshWidget. The event's content is not read,
     * so any posted ApiImGroup triggers a full refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventSynEvent(event: ApiImGroup) {
        refreshWidget.autoRefresh()
    }

    override fun convertItem(helper: BaseViewHolder, item: ApiImGroup) {
        with(helper.itemView) {
            GlideWrapper.loadImage(
                findViewById<RImageView>(R.id.amifc_riv_head),
                mContext,
                item.thumb
            )
            findViewById<TextView>(R.id.amifc_tv_nickName).text = item.name
            // The count is the raw users value followed by a fixed suffix; for example, users of
            // 12 renders as 12 and then the suffix.
            findViewById<RTextView>(R.id.amifc_rtv_count).text = "${item.users}摩友"
            findViewById<TextView>(R.id.amifc_tv_own).text = item.user_nickname
            // authCounts is read with ?., so when it is null the string template prints the text
            // null after each of the three labels instead of throwing.
            findViewById<RTextView>(R.id.amifc_rtv_female).text = "女骑士:${item.authCounts?.fender_woman}"
            findViewById<RTextView>(R.id.amifc_rtv_male).text = "骑士:${item.authCounts?.fender_man}"
            findViewById<RTextView>(R.id.amifc_rtv_rideMale).text = "车主:${item.authCounts?.car_owner}"
        }
    }

    override fun onInit() {
        super.onInit()
        // initAdapter runs after super.onInit() and is the first use of mHeadWidget, so the header
        // is created at this point.
        initAdapter()
    }

    private fun initAdapter() {
        // Reading mHeadWidget here runs its lazy block, which inflates the header and wires the
        // location callback before it joins the adapter.
        mMBaseQuickAdapter.addHeaderView(mHeadWidget)
        // the header (post, filters) stays shown above the empty text of an empty list
        mMBaseQuickAdapter.headerWithEmptyEnable = true
    }

    val mHeadWidget by lazy {
        // The header is inflated with a null parent, so no parent layout params are applied to its
        // root.
        val head = layoutInflater.inflate(R.layout.app_main_head_fragment_club, null)
        head.findViewById<LocationSwitchWidget>(R.id.amhfc_lsw_local).bindLocationSwitchWidgetClick(
            false,
            object :
                LocationSwitchWidget.LocationSwitchWidgetClick {
                override fun onClick(
                    apiGlobalAddress: ApiGlobalAddress?,
                    init: Boolean
                ) {
                    // A missing address or a null name removes the city filter, so the next load
                    // is not narrowed by city; otherwise the name is stored under "city".
                    if (apiGlobalAddress?.name == null) {
                        currPageMap().remove("city")
                    } else {
                        currPageMap()["city"] = apiGlobalAddress.name
                    }
                    // The init flag is not read, so every callback, the first one included, starts
                    // a refresh.
                    refreshWidget.autoRefresh()
                }

            }
        )
        head

    }

    override fun onRealLoadData() {
        super.onRealLoadData()
        // type is written as 1 on every load, after super.onRealLoadData(), and goes out with
        // whatever city the header left in the map.
        currPageMap()["type"] = 1
        // The hosting activity must implement IDisposable and ILoading, and this fragment
        // IRefresh, or these casts throw ClassCastException when a load starts.
        AppServiceWrapper.getImService().groupList(currPageMap())
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object :
                ApiSafeSimpleObserverWrapper<List<ApiImGroup>>(
                    mPackBaseActivity as IDisposable,
                    mPackBaseActivity as ILoading,
                    this as IRefresh
                ) {

                // Only a successful response reaches here. The rows and mPageHelper.mCurrPage are
                // handed to loadMulitPageData, which fills mMBaseQuickAdapter.
                override fun onFinalSuccess(data: List<ApiImGroup>) {
                    BaseQuickAdapterWrapper.loadMulitPageData(
                        mMBaseQuickAdapter,
                        data,
                        mPageHelper
                            .mCurrPage
                    )
                }
            })
    }

    override fun onItemClick(it: ApiImGroup) {
        super.onItemClick(it)
        // super.onItemClick runs first, then the club's aid is passed to the detail screen.
        ClubDetailActivity.goIntent(mContext, it.aid)
    }
}
