/*
 * Shows a paged list of nearby hotels under a header with three sort icons. It builds on a
 * list-fragment template that calls convertItem for each row, onItemClick on a tap and
 * onRealLoadData to fetch a page. The three icon handlers share orderType and orderWay. A tap
 * picks the sort field, flips the direction, resets the other two icons and asks the refresh
 * widget to reload. onRealLoadData sends those two values with the current location and hands the
 * result list to the adapter with the current page number.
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
import com.telnenor.telnenor.model.api.drive.ApiHotel
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.ui.activity.drive.DriveHotelActivity
import com.pack.pack_wrapper.ui.fragment.PackTemplateListFragment
import com.pack.pack_wrapper.utils.ConvertUtilsWrapper
import com.pack.pack_wrapper.utils.GsonUtilsWrapper
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.ruffian.library.widget.RImageView
import com.ruffian.library.widget.RTextView

/**
 * 酒店
 */
class DriveHotelFragment : PackTemplateListFragment<ApiHotel>() {

    //头部
    val mHeadWidget: View by lazy {
        // Inflated once, on first access, with a null parent. onInit adds it as the list header
        // and looks up the sort icons inside it.
        LayoutInflater.from(mContext).inflate(R.layout.app_header_drive_select, null);
    }

    /**
     * Empty means no sort field has been chosen yet. It is sent unchanged under the "order_bay"
     * key.
     */
    var orderType: String = ""

    /**
     * Starts as "desc", so the first tap on any sort icon toggles it to "asc".
     */
    var orderWay: String = "desc"

    companion object {
        fun newInstance(): DriveHotelFragment {
            return DriveHotelFragment()
        }
    }


    /**
     * Fills one hotel row. It also sets the visibility of the recommended badge and the discount
     * label on every bind, so a recycled row does not keep the previous hotel's state.
     */
    override fun convertItem(helper: BaseViewHolder, item: ApiHotel) {
        helper.itemView.run {
            //更新图片
            GlideWrapper.loadImage(
                findViewById<RImageView>(R.id.adifh_iv_picture),
                mContext,
                item.thumb
            )
            //店名
            findViewById<TextView>(R.id.adifh_tv_shop_name).run {
                text = item.shop_name
            }
            //会员折扣
            findViewById<TextView>(R.id.adifh_tv_discount).run {
                // For example, a discount of 8.5 shows "会员8.5折".
                text = "会员${item.discount}折"
            }
            //距离
            findViewById<RTextView>(R.id.adifh_tv_distance).run {
                // The distance is cut to an Int before unit conversion, so 1234.9 is passed as
                // 1234.
                text =
                    "距离${
                        ConvertUtilsWrapper.convertDistanceUnit(
                            item.distance.toInt()
                        )
                    }"
            }
            //推荐
            findViewById<RTextView>(R.id.adifh_tv_recommended).run {
                // INVISIBLE keeps the badge's space, so the row layout does not shift between
                // recommended and other hotels.
                visibility =
                    if (item.is_recommend == 1) View.VISIBLE else View.INVISIBLE
            }

            //标签
            findViewById<RecyclerView>(R.id.adifh_rl_tags).run {
                // A new layout manager and a new tag adapter are made on each bind, so a reused
                // row shows only the current hotel's tags.
                layoutManager = GridLayoutManager(mContext, 3)
                // Splitting "a,b" gives ["a", "b"]. An empty tags string gives one empty entry,
                // which shows as one blank tag cell.
                adapter =
                    getTagAapter(",".toRegex().split(item.tags).toMutableList())
            }

            // Hides the discount label when the discount is exactly 0.0. Its text was already set
            // above.
            findViewById<TextView>(R.id.adifh_tv_discount).run {
                visibility =
                    if (item.discount == 0.0) View.INVISIBLE else View.VISIBLE
            }
        }
    }

    /**
     * Opens the detail screen with the hotel's aid and the whole item as JSON. If serialization
     * gives null, the elvis return skips navigation.
     */
    override fun onItemClick(it: ApiHotel) {
        DriveHotelActivity.goIntent(
            mContext,
            it.aid,
            GsonUtilsWrapper.toJson(it) ?: return
        );
    }

    override fun onInit() {
        super.onInit()
        // The header has to be added before the icon lookups below, which search inside
        // mHeadWidget.
        addContainerHead(mHeadWidget);
        //按距离排序
        mHeadWidget.findViewById<ImageView>(R.id.ahds_iv_distance).run {
            setOnClickListener {
                // The run block compares "distance" with the old orderType before the assignment.
                // When the field changes, orderWay is reset to "desc", so the toggle below always
                // starts a newly picked field at "asc".
                orderType =
                    "distance".run {
                        if (this != orderType)//选择其他标签
                            orderWay = "desc"
                        return@run this;
                    }
                //切换方式
                if (orderWay == "desc") {
                    orderWay = "asc"
                    mHeadWidget.findViewById<ImageView>(R.id.ahds_iv_distance)
                        .setImageDrawable(mPackBaseActivity.getKDrawable(R.drawable.app_order_up))
                } else {
                    orderWay = "desc"
                    mHeadWidget.findViewById<ImageView>(R.id.ahds_iv_distance)
                        .setImageDrawable(mPackBaseActivity.getKDrawable(R.drawable.app_order_down))
                }
                // The other two icons go back to the neutral drawable, so only the active field
                // shows a direction.
                mHeadWidget.findViewById<ImageView>(R.id.ahds_iv_discount)
                    .setImageDrawable(mPackBaseActivity.getKDrawable(R.drawable.app_order_enable))
                mHeadWidget.findViewById<ImageView>(R.id.ahds_iv_hot)
                    .setImageDrawable(mPackBaseActivity.getKDrawable(R.drawable.app_order_enable))
                refreshWidget.autoRefresh()//自动刷新
            }
        }

        //按折扣排序
        mHeadWidget.findViewById<ImageView>(R.id.ahds_iv_discount).run {
            // Same flow as the distance handler, for the "discount" field.
            setOnClickListener {
                orderType =
                    "discount".run {
                        if (this != orderType)//选择其他标签
                            orderWay = "desc"
                        return@run this;
                    }
                //切换方式
                if (orderWay == "desc") {
                    orderWay = "asc"
                    mHeadWidget.findViewById<ImageView>(R.id.ahds_iv_discount)
                        .setImageDrawable(mPackBaseActivity.getKDrawable(R.drawable.app_order_up))
                } else {
                    orderWay = "desc"
                    mHeadWidget.findViewById<ImageView>(R.id.ahds_iv_discount)
                        .setImageDrawable(mPackBaseActivity.getKDrawable(R.drawable.app_order_down))
                }
                mHeadWidget.findViewById<ImageView>(R.id.ahds_iv_distance)
                    .setImageDrawable(mPackBaseActivity.getKDrawable(R.drawable.app_order_enable))
                mHeadWidget.findViewById<ImageView>(R.id.ahds_iv_hot)
                    .setImageDrawable(mPackBaseActivity.getKDrawable(R.drawable.app_order_enable))
                refreshWidget.autoRefresh()//自动刷新
            }
        }

        //按热度排序
        mHeadWidget.findViewById<ImageView>(R.id.ahds_iv_hot).run {
            // Same flow as the distance handler, for the "hot" field.
            setOnClickListener {
                orderType =
                    "hot".run {
                        if (this != orderType)//选择其他标签
                            orderWay = "desc"
                        return@run this;
                    }
                //切换方式
                if (orderWay == "desc") {
                    orderWay = "asc"
                    mHeadWidget.findViewById<ImageView>(R.id.ahds_iv_hot)
                        .setImageDrawable(mPackBaseActivity.getKDrawable(R.drawable.app_order_up))
                } else {
                    orderWay = "desc"
                    mHeadWidget.findViewById<ImageView>(R.id.ahds_iv_hot)
                        .setImageDrawable(mPackBaseActivity.getKDrawable(R.drawable.app_order_down))
                }
                mHeadWidget.findViewById<ImageView>(R.id.ahds_iv_distance)
                    .setImageDrawable(mPackBaseActivity.getKDrawable(R.drawable.app_order_enable))
                mHeadWidget.findViewById<ImageView>(R.id.ahds_iv_discount)
                    .setImageDrawable(mPackBaseActivity.getKDrawable(R.drawable.app_order_enable))
                refreshWidget.autoRefresh()//自动刷新
            }
        }
    }

    override fun onRealLoadData() {
        // A missing permission only shows a toast. Loading still goes on with whatever
        // GlobalConfig returns as the current location.
        if (GlobalConfig.hasLocationPermissions().not()) {
            mPackBaseActivity.showToast("没有定位权限，无法定位")
        }
        // Adds the sort and location values to the map from currPageMap, then passes that map to
        // getHotelList.
        currPageMap().run {
            this["order_bay"] =
                if (orderType != "") orderType else ""
            this["order_way"] = orderWay
            this["longitude"] = GlobalConfig.getCurrentLocation().longitude
            this["latitude"] = GlobalConfig.getCurrentLocation().latitude

            // The request runs through RxWrapper's scheduler helper. Only onFinalSuccess is
            // overridden here, so any other outcome is left to ApiSafeSimpleObserverWrapper.
            AppServiceWrapper.driveService.getHotelList(this)
                .compose(
                    RxWrapper.rxObSchedulerHelper()
                ).subscribe(object :
                    ApiSafeSimpleObserverWrapper<List<ApiHotel>>(
                        mPackBaseActivity, mPackBaseActivity,
                        this@DriveHotelFragment
                    ) {
                    override fun onFinalSuccess(data: List<ApiHotel>) {
                        // Passes the page's rows with mPageHelper.mCurrPage so the adapter can
                        // load this page. "附近暂无商家" is given as the empty text.
                        mMBaseQuickAdapter.loadMulitPageData(
                            data,
                            mPageHelper.mCurrPage,
                            emptyText = "附近暂无商家"
                        );
                    }
                })
        }
    }

    /**
     * The row layout bound by convertItem. It must contain every adifh_ view id used there.
     */
    override fun itemLayoutId() = R.layout.app_drive_item_fragment_hotel


    /**
     * Builds the adapter for the tag grid. Each tag string is shown in one cell of the tag layout,
     * in the order given by the split.
     */
    fun getTagAapter(data: MutableList<String>): BaseQuickAdapter<String, BaseViewHolder> {
        return object :
            BaseQuickAdapter<String, BaseViewHolder>(
                R.layout.app_drive_item_fragment_maintenance_tag,
                data
            ) {
            override fun convert(helper: BaseViewHolder, item: String) {
                helper.itemView.run {
                    findViewById<TextView>(R.id.adifmt_tv_tag).run {
                        text = item;
                    }
                }
            }
        }
    }

}
