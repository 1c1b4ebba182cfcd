/*
 * Shows a pull-to-refresh list of group chats under a header that holds a location switch, a
 * nearby-user count, weather, and links to city selection, a traffic violation query page and the
 * nearby list. onRealLoadData fetches groups filtered by the page map, and onLoadRefresh also
 * reloads the header's count and weather. The header is inflated lazily once and reused, so the
 * location switch callback, initAdapter and the weather callback all work on the same view
 * instance the adapter shows. Tapping a group either reports a pending review, asks the user to
 * confirm a join request, or opens the chat.
 */
package com.telnenor.telnenor.ui.fragment.home

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnenor.motor_wrapper.config.GlobalConfig
import com.telnenor.motor_wrapper.model.other.ApiGlobalAddress
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.activity.CitySelectActivity
import com.telnenor.motor_wrapper.ui.dialog.CenterTemplateDialog
import com.telnenor.motor_wrapper.ui.widget.LocationSwitchWidget
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.im.ApiImGroup
import com.telnenor.telnenor.model.api.user.ApiSessionNumAndWeather
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.ui.activity.WebViewActivity
import com.telnenor.telnenor.ui.activity.community.VIPNearByActivity
import com.telnenor.telnenor.ui.activity.im.ChatActivity
import com.pack.pack_wrapper.ui.fragment.PackTemplateListFragment
import com.pack.pack_wrapper.utils.ViewUtils
import com.pack.pack_wrapper.wrapper.adapter.BaseQuickAdapterWrapper
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.ruffian.library.widget.RImageView

class HomeVipFragment : PackTemplateListFragment<ApiImGroup>() {
    //头布局
    val mHeadWidget: View by lazy {
        LayoutInflater.from(mContext).inflate(R.layout.app_main_head_fragment_vip, null).apply {
            findViewById<LocationSwitchWidget>(R.id.amhfv_rll_localContainer).getRightTextView().apply {
                // The right text of the location switch is cleared so only the drawable passed to
                // ViewUtils.compoundDrawables2 next shows there.
                text = ""
                ViewUtils.compoundDrawables2(
                    this,
                    mPackBaseActivity.getKDrawable(R.drawable.app_home_vip_more_vertical)
                )
            }

            findViewById<LocationSwitchWidget>(R.id.amhfv_rll_localContainer).bindLocationSwitchWidgetClick(
                false, object :
                    LocationSwitchWidget.LocationSwitchWidgetClick {
                    override fun onClick(apiGlobalAddress: ApiGlobalAddress?, init: Boolean) {
                        // A null address or a null name drops the city filter; otherwise the name
                        // is stored under "city" in the page map, and autoRefresh reloads so the
                        // next request carries the change.
                        if (apiGlobalAddress?.name == null) {
                            currPageMap().remove("city")
                        } else {
                            currPageMap().put("city", apiGlobalAddress.name)
                        }
                        refreshWidget.autoRefresh()
                    }
                })
        }
    }


    /**
     * Binds one group row: the thumbnail through Glide, the name, the member count after a fixed
     * label, and whatever statusName() returns; for users = 8 the hint reads 当前人数：8.
     */
    override fun convertItem(helper: BaseViewHolder, item: ApiImGroup) {

        helper.itemView.run {
            findViewById<RImageView>(R.id.amifv_riv_head).run {
                GlideWrapper.loadImage(
                    this,
                    mContext,
                    item.thumb
                )
            }
            findViewById<TextView>(R.id.amifv_rtv_nickName).run {
                this.text = item.name
            }
            findViewById<TextView>(R.id.amifv_rtv_hint).run {
                this.text = ("当前人数：${item.users}")
            }
            findViewById<TextView>(R.id.amifv_iv_notic).run {
                this.text = (item.statusName())
            }
        }
    }

    /**
     * Takes no arguments, so the fragment is built with no bundle.
     */
    companion object {
        fun newInstance() =
            HomeVipFragment()
    }

    override fun onInit() {
        super.onInit()
        //设置头布局
        initAdapter()
    }

    override fun itemLayoutId(): Int = R.layout.app_main_item_fragment_vip

    /**
     * Each refresh also reloads the header's nearby count and weather, after the base refresh
     * work.
     */
    override fun onLoadRefresh() {
        super.onLoadRefresh()
        loadWeatherAndNum()
    }

    override fun onRealLoadData() {
        super.onRealLoadData()
        val map = currPageMap()
        // currPageMap() may already hold the city entry written by the location switch; the fixed
        // type key is added on every load.
        map.put("type", 3)

        AppServiceWrapper.imService
            .groupList(map)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object :
                ApiSafeSimpleObserverWrapper<List<ApiImGroup>>(
                    mPackBaseActivity,
                    mPackBaseActivity,
                    this
                ) {
                override fun onFinalSuccess(data: List<ApiImGroup>) {
                    // Passes the current page number from mPageHelper along with the text to show
                    // when the result is empty.
                    mMBaseQuickAdapter.loadMulitPageData(
                        data,
                        mPageHelper.mCurrPage,
                        emptyText = "附近暂无摩友"
                    )
                }
            })
    }


    /**
     * Called from onInit after super.onInit(), since it attaches the header to the base adapter;
     * it then wires the header's three entry points: city selection, the traffic violation web
     * page and the nearby list, opened with an empty argument.
     */
    private fun initAdapter() {
        mMBaseQuickAdapter.run {
            this.addHeaderView(mHeadWidget)
            // the header (post, filters) stays shown above the empty text of an empty list
            this.headerWithEmptyEnable = true
        }
        //选择城市
        mHeadWidget.findViewById<LocationSwitchWidget>(R.id.amhfv_rll_localContainer)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    CitySelectActivity.goIntent(mContext)
                }
            })
        //违规查询
        mHeadWidget.findViewById<LinearLayout>(R.id.amhfv_ll_ilegalContainer)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    WebViewActivity.goIntent(
                        mContext,
                        "https://bj.122.gov.cn/#/inquiry",
                        "违章查询"
                    )
                }
            })
        //本地摩友
        mHeadWidget.findViewById<FrameLayout>(R.id.amhfv_fl_localVipContainer)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    VIPNearByActivity.goIntent(mContext, "")
                }
            })
    }

    override fun onItemClick(it: ApiImGroup) {
        super.onItemClick(it)
        // Nothing happens when no user detail is loaded. Each return inside this run block is a
        // non-local return from onItemClick, since run is inline, so the review, join and chat
        // cases below are exclusive.
        GlobalConfig.apiUserDetail?.run {

            // An apply_status of 0 only shows the under-review toast; no dialog or chat is opened.
            if (it.apply_status == 0) {
                mPackBaseActivity.showToast("正在审核")
                return
            }

            // When isNumber() is false, the user is asked to confirm a join request instead of
            // entering the chat.
            if (!it.isNumber()) {

                CenterTemplateDialog(mContext).also { dialog ->
                    dialog.initCommonView(
                        "申请加入该群聊？",
                        okOnClick = object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                // The dialog is closed before the request starts, so it is gone
                                // whether the request succeeds or fails.
                                dialog.dismiss()

                                hashMapOf<String, Any>().also { map ->
                                    map["group_id"] = it.aid.toString()
                                    // The group id is sent as a string; a missing user id falls
                                    // back to an empty string instead of stopping the request.
                                    map["user_id"] = GlobalConfig.apiUserDetail?.id ?: ""
                                }.also { map ->
                                    AppServiceWrapper.imService.joinGroup(map)
                                        .compose(RxWrapper.rxObSchedulerHelper())
                                        .subscribe(object :
                                            ApiSafeSimpleObserverWrapper<Any>(
                                                mPackBaseActivity,
                                                mPackBaseActivity
                                            ) {
                                            override fun onFinalSuccess(data: Any) {
                                                mPackBaseActivity.showToast("申请成功,请等候管理员审核")
                                                // After a successful request the list is reloaded so
                                                // the row can show its new state.
                                                refreshWidget.autoRefresh()
                                            }

                                        })
                                }


                            }

                        }
                    ).show()
                }
                return
            }
            // Opens the group chat titled with the group's name (as the club page does); this is the
            // current user detail from the enclosing run block.
            ChatActivity.goIntent(mContext, it.aid.toString(), it.name, this.head_img, true)
        }
    }

    override fun onVisible(visible: Boolean, firstVisible: Boolean) {
        super.onVisible(visible, firstVisible)

    }

    /**
     * Without location permission no request is made: fixed texts are written through
     * requireView(), which throws if the fragment has no view yet.
     */
    fun loadWeatherAndNum() {
        val currentLocation = GlobalConfig.currentLocation
        if (!GlobalConfig.hasLocationPermissions()) {
            requireView().findViewById<TextView>(R.id.amhfv_tv_localVip).run {
                text = ("0位摩友在附近")
            }

            requireView().findViewById<TextView>(R.id.amhfv_tv_sun).run {
                text = ("23℃")
            }
        } else {

            hashMapOf<String, Any>().apply {
                // The query is built from GlobalConfig.currentLocation with a geohash_length of 5;
                // a null city is sent as an empty string.
                this["geohash_length"] = 5
                this["longitude"] = currentLocation.longitude
                this["latitude"] = currentLocation.latitude
                this["city"] = currentLocation.addressDetail.city ?: ""
            }.also { map ->
                AppServiceWrapper.imService.localSessionNum(map)
                    .compose(RxWrapper.rxObSchedulerHelper())
                    .subscribe(object :
                        ApiSafeSimpleObserverWrapper<ApiSessionNumAndWeather>(
                            mPackBaseActivity,
                            mPackBaseActivity,
                            null
                        ) {
                        override fun onFinalSuccess(data: ApiSessionNumAndWeather) {
                            // Writes into the cached header rather than through requireView(); for
                            // example users 12 and temperature 18 give 12位摩友在附近 and 18℃, and
                            // weather_pic is loaded into the sun icon.
                            mHeadWidget.apply {
                                findViewById<TextView>(R.id.amhfv_tv_localVip).run {
                                    text = ("${data.users}位摩友在附近")
                                }
                                findViewById<ImageView>(R.id.amhfv_iv_sun).run {
                                    GlideWrapper.loadImage(
                                        this,
                                        mContext,
                                        data.weather_pic
                                    )
                                }

                                findViewById<TextView>(R.id.amhfv_tv_sun).run {
                                    text = ("${data.temperature}℃")
                                }

                            }


                        }

                    })
            }
        }

    }
}
