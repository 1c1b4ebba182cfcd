/*
 * Shows a paged list of maintenance shops near the current location, with a header of three sort
 * toggles (distance, discount, hot) above the list. Tapping a toggle sets orderType to its key,
 * flips orderWay between "desc" and "asc", resets the other two icons and asks refreshWidget to
 * auto-refresh. onRealLoadData reads both fields, along with the paging map and coordinates, when
 * it builds the request. convertItem binds each shop row, including a nested tag grid, and tapping
 * a row passes the shop as JSON to DriveMaintenanceActivity.
 */
package com.telnenor.telnenor.ui.fragment.drive

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnenor.motor_wrapper.config.GlobalConfig
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.drive.ApiMaintenanceShop
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.ui.activity.drive.DriveMaintenanceActivity
import com.pack.pack_wrapper.ui.fragment.PackTemplateListFragment
import com.pack.pack_wrapper.utils.ConvertUtilsWrapper
import com.pack.pack_wrapper.utils.GsonUtilsWrapper
import com.pack.pack_wrapper.wrapper.adapter.loadMulitPageData
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.ruffian.library.widget.RImageView
import com.ruffian.library.widget.RTextView

/**
 * Desc:维修保养
 */
class DriveMaintenanceFragment : PackTemplateListFragment<ApiMaintenanceShop>() {
    /**
     * Sort header with distance / discount / hot toggles
     */
    val mHeadWidget by lazy {
        // Inflated with a null parent, so no parent layout params are applied. Being lazy, it is
        // created on first access in onInit, before addContainerHead attaches it.
        LayoutInflater.from(mContext).inflate(R.layout.app_header_drive_select, null)
    }

    /**
     * Empty until a toggle is tapped. It is sent as "order_bay" in onRealLoadData.
     */
    var orderType: String = ""
    /**
     * Starts at "desc", so the first tap on any toggle switches to "asc" and shows the up arrow.
     */
    var orderWay = "desc"

    companion object {
        fun newInstance(): DriveMaintenanceFragment {
            return DriveMaintenanceFragment()
        }
    }

    override fun onInit() {
        super.onInit()
        addContainerHead(mHeadWidget)
        mHeadWidget.findViewById<ImageView>(R.id.ahds_iv_distance).setOnClickListener {
            if (orderType == "distance") {
            } else {
                if (orderWay == "desc") {

                }
            }
            orderType = "distance"
            // The direction is shared by all three toggles, not kept per key. For example, tapping
            // distance turns "desc" into "asc", and then tapping discount turns it back into
            // "desc" and shows discount's down arrow.
            if (orderWay == "desc") {
                orderWay = "asc"
                mHeadWidget.findViewById<ImageView>(R.id.ahds_iv_distance).setImageDrawable(mPackBaseActivity.getKDrawable(R.drawable.app_order_up))
            } else {
                orderWay = "desc"
                mHeadWidget.findViewById<ImageView>(R.id.ahds_iv_distance).setImageDrawable(mPackBaseActivity.getKDrawable(R.drawable.app_order_down))
            }
            // Resets the other two icons to the neutral drawable, so only the active key shows a
            // direction arrow.
            mHeadWidget.findViewById<ImageView>(R.id.ahds_iv_discount).setImageDrawable(mPackBaseActivity.getKDrawable(R.drawable.app_order_enable))
            mHeadWidget.findViewById<ImageView>(R.id.ahds_iv_hot).setImageDrawable(mPackBaseActivity.getKDrawable(R.drawable.app_order_enable))
            // Reloads the list so the new orderType and orderWay take effect.
            refreshWidget.autoRefresh()

        }
        mHeadWidget.findViewById<ImageView>(R.id.ahds_iv_discount).setOnClickListener {
            if (orderType == "discount") {
            } else {
                if (orderWay == "desc") {

                }
            }
            // Same flow as the distance toggle, using the key "discount".
            orderType = "discount"
            if (orderWay == "desc") {
                orderWay = "asc"
                mHeadWidget.findViewById<ImageView>(R.id.ahds_iv_discount).setImageDrawable(mPackBaseActivity.getKDrawable(R.drawable.app_order_up))
            } else {
                orderWay = "desc"
                mHeadWidget.findViewById<ImageView>(R.id.ahds_iv_discount).setImageDrawable(mPackBaseActivity.getKDrawable(R.drawable.app_order_down))
            }
            mHeadWidget.findViewById<ImageView>(R.id.ahds_iv_distance).setImageDrawable(mPackBaseActivity.getKDrawable(R.drawable.app_order_enable))
            mHeadWidget.findViewById<ImageView>(R.id.ahds_iv_hot).setImageDrawable(mPackBaseActivity.getKDrawable(R.drawable.app_order_enable))
            refreshWidget.autoRefresh()

        }
        mHeadWidget.findViewById<ImageView>(R.id.ahds_iv_hot).setOnClickListener {
            if (orderType == "hot") {
            } else {
                if (orderWay == "desc") {

                }
            }
            // Same flow as the distance toggle, using the key "hot".
            orderType = "hot"
            if (orderWay == "desc") {
                orderWay = "asc"
                mHeadWidget.findViewById<ImageView>(R.id.ahds_iv_hot).setImageDrawable(mPackBaseActivity.getKDrawable(R.drawable.app_order_up))
            } else {
                orderWay = "desc"
                mHeadWidget.findViewById<ImageView>(R.id.ahds_iv_hot).setImageDrawable(mPackBaseActivity.getKDrawable(R.drawable.app_order_down))
            }
            mHeadWidget.findViewById<ImageView>(R.id.ahds_iv_distance).setImageDrawable(mPackBaseActivity.getKDrawable(R.drawable.app_order_enable))
            mHeadWidget.findViewById<ImageView>(R.id.ahds_iv_discount).setImageDrawable(mPackBaseActivity.getKDrawable(R.drawable.app_order_enable))
            refreshWidget.autoRefresh()

        }
    }

    override fun itemLayoutId(): Int = R.layout.app_drive_item_fragment_maintenance


    /**
     * Called for every row bind, so each view is reset from the current shop and keeps no values
     * from a recycled row.
     */
    override fun convertItem(helper: BaseViewHolder, item: ApiMaintenanceShop) = helper.itemView.run {
        findViewById<RImageView>(R.id.adifm_iv_picture).run {
            GlideWrapper.loadImage(this, mContext, item.thumb)
        }
        findViewById<TextView>(R.id.adifm_tv_shop_name).run {
            text = item.shop_name
        }
        findViewById<TextView>(R.id.adifm_tv_discount).run {
            text = "会员${item.discount}折"
        }
        findViewById<RTextView>(R.id.adifm_tv_distance).run {
            // The distance goes through toInt() before ConvertUtilsWrapper formats it with a unit.
            text = "距离" + ConvertUtilsWrapper.convertDistanceUnit(item.distance.toInt())
        }
        findViewById<RTextView>(R.id.adifm_tv_recommended).run {
            // A null is_recommend or any value other than 1 hides the badge. INVISIBLE keeps its
            // space, so the row layout does not shift.
            visibility = if (item.is_recommend?.toInt() == 1) View.VISIBLE else View.INVISIBLE
        }
        findViewById<RecyclerView>(R.id.adifm_rl_tags).run {
            // A new three-column layout manager and adapter are built on each bind, because
            // recycled rows must show the tags of the shop now bound.
            layoutManager = GridLayoutManager(mContext, 3)
            // Tags arrive as one comma-separated string. For example, "wash,tyre" becomes two tag
            // cells.
            adapter = getTagAapter(item.tags.split(Regex(",")).toMutableList())
        }
        findViewById<TextView>(R.id.adifm_tv_discount).run {
            // Runs after the discount text is set and hides it only when the discount is exactly
            // 0.0. For example, 8.5 stays visible as the member discount label.
            visibility = if (item.discount == 0.0) View.INVISIBLE else View.VISIBLE
        }

    }

    /**
     * Wraps the tag strings in a single-layout adapter that writes each string into its TextView.
     */
    fun getTagAapter(data: MutableList<String>): BaseQuickAdapter<String, BaseViewHolder> {

        return object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.app_drive_item_fragment_maintenance_tag, data) {
            override fun convert(holder: BaseViewHolder, item: String) {
                holder.itemView.findViewById<TextView>(R.id.adifmt_tv_tag).run {
                    text = item
                }
            }

        }
    }

    override fun onItemClick(it: ApiMaintenanceShop) {
        // Navigation happens only when toJson returns a non-null string; the shop's aid is passed
        // alongside the JSON.
        GsonUtilsWrapper.toJson(it)?.let { json ->
            DriveMaintenanceActivity.goIntent(mContext, it.aid, json)
        }
    }

    override fun onRealLoadData() {
        // A missing permission only shows a toast. The request is still sent with whatever
        // location GlobalConfig returns.
        if (!GlobalConfig.hasLocationPermissions()) {
            mPackBaseActivity.showToast("没有定位权限，无法定位")
        }
        // currPageMap supplies the paging parameters, and the sort fields and coordinates are
        // added to it.
        val params = currPageMap().apply {
            // Both branches yield orderType, so the value is empty until a toggle sets a key.
            put("order_bay", if (orderType != "") orderType else "")
            put("order_way", orderWay)
            put("longitude", GlobalConfig.getCurrentLocation().longitude)
            put("latitude", GlobalConfig.getCurrentLocation().latitude)
        }
        AppServiceWrapper.getDriveService().getMaintenanceList(params)
                .compose(RxWrapper.rxObSchedulerHelper()).subscribe(object : ApiSafeSimpleObserverWrapper<List<ApiMaintenanceShop>>(mPackBaseActivity, mPackBaseActivity, this) {


                    override fun onFinalSuccess(data: List<ApiMaintenanceShop>) {
                        // Passes the received page, the current page number and the text to show
                        // when the result is empty.
                        mMBaseQuickAdapter.loadMulitPageData(data, mPageHelper.mCurrPage, emptyText = "附近暂无商家")
                    }

                })
    }
}
