/*
 * Lists chase categories from the photo service in a paged list, with a location-switch header
 * above the rows. The header is built lazily and added in onInit. Its click callback edits the
 * "city" key in the shared page map and triggers a refresh, and onRealLoadData sends that same
 * map, so a city choice applies to the next load. autoLoadData returns false, which leaves the
 * header's refresh as the shown code's way to start loading. Tapping a row turns the item into
 * JSON and passes that string to the next screen.
 */
package com.telnenor.telnenor.ui.fragment.photo

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnenor.motor_wrapper.model.ApiZhuiJiaoType
import com.telnenor.motor_wrapper.model.other.ApiGlobalAddress
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.widget.LocationSwitchWidget
import com.telnenor.telnenor.R
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.ui.activity.photo.ZhuijiaoActivity
import com.pack.pack_wrapper.ui.fragment.PackTemplateListFragment
import com.pack.pack_wrapper.utils.GsonUtilsWrapper
import com.pack.pack_wrapper.wrapper.adapter.loadMulitPageData
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.ruffian.library.widget.RImageView

class PhotoZhuijiaoFragment : PackTemplateListFragment<ApiZhuiJiaoType>() {

    /**
     * Inflated once, on first access, with a null parent, so the parent never applies layout
     * params from the XML root.
     */
    val mHeadWidget: View by lazy {
        LayoutInflater.from(mContext).inflate(R.layout.app_photo_zhuijiao_location, null).apply {
            findViewById<LocationSwitchWidget>(R.id.apzl_lsw_header).bindLocationSwitchWidgetClick(
                true, object : LocationSwitchWidget.LocationSwitchWidgetClick {
                    // Filter the list by the chosen city, or drop the filter when none is chosen
                    override fun onClick(apiGlobalAddress: ApiGlobalAddress?, init: Boolean) {
                        // A null address and an address with a null name both take this branch.
                        // The init flag is not read.
                        if (apiGlobalAddress?.name == null)
                            currPageMap().remove("city")
                        else currPageMap()["city"] = apiGlobalAddress.name
                        // The refresh runs onRealLoadData again, this time with the updated map.
                        refreshWidget.autoRefresh()
                    }
                })
        }
    }

    override fun convertItem(helper: BaseViewHolder, item: ApiZhuiJiaoType) {
        with(helper) {
            itemView.apply {
                findViewById<TextView>(R.id.apifz_tv_title).apply {
                    // For example, name "A" with chase_count 12 shows "A(共12张)". The tip below
                    // uses chase_day_count, the photos added today.
                    text = "${item.name}(共${item.chase_count}张)"
                }
                findViewById<TextView>(R.id.apifz_tv_tip).apply {
                    text = "今日更新${item.chase_day_count}张"
                }
                findViewById<RImageView>(R.id.apifz_iv_bg).apply {
                    GlideWrapper.loadImage(this, mContext, item.picture)
                }
            }
        }
    }

    override fun onItemClick(it: ApiZhuiJiaoType) {
        // If toJson returns null, the tap does nothing.
        GsonUtilsWrapper.toJson(it)?.run {
            ZhuijiaoActivity.goIntent(mContext,this)
        }
    }

    /**
     * Returning false turns off the base class's automatic first load.
     */
    override fun autoLoadData(): Boolean = false

    override fun loadMoreEnable(): Boolean = true

    /**
     * Adds nothing beyond the base behaviour.
     */
    override fun onVisible(visible: Boolean, firstVisible: Boolean) {
        super.onVisible(visible, firstVisible)

    }

    override fun itemLayoutId(): Int = R.layout.app_photo_item_fragment_zhuijiao

    override fun onInit() {
        super.onInit()
        initView()
    }

    fun initView() {
        // The first read of mHeadWidget happens here, so the header is inflated and its click
        // handler is bound during onInit.
        addContainerHead(mHeadWidget)
    }

    override fun onRealLoadData() {
        // The map is sent as it is, so the only filter is a "city" value set by the header.
        currPageMap().run {
            AppServiceWrapper.photoService.getZhuisuType(this)
                .compose(RxWrapper.rxObSchedulerHelper())
                .subscribe(object : ApiSafeSimpleObserverWrapper<List<ApiZhuiJiaoType>>(
                    mPackBaseActivity, mPackBaseActivity, this@PhotoZhuijiaoFragment
                ) {
                    override fun onFinalSuccess(data: List<ApiZhuiJiaoType>) {
                        // The current page number from the page helper goes along with the data.
                        mMBaseQuickAdapter.loadMulitPageData(data, mPageHelper.mCurrPage)
                    }
                })
        }
    }

    companion object {
        fun newInstance(): PhotoZhuijiaoFragment {
            return PhotoZhuijiaoFragment()
        }
    }
}
