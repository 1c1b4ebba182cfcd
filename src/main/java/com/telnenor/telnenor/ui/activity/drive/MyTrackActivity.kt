/*
 * Shows a paged list of recorded tracks under a header that holds a start-date filter, an end-date
 * filter and summary totals. The header view is built once and is both the UI and the source of
 * the date parameters that onRealLoadData reads for each page request. Picking a date writes it
 * into the header, reloads the totals through initCountData and then starts the refresh widget.
 * Tapping a row opens MyTrackDetailActivity with that row's aid.
 */
package com.telnenor.telnenor.ui.activity.drive

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.activity.TemplateListActivity
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.drive.ApiTrackCount
import com.telnenor.telnenor.model.api.drive.ApiTrackDetail
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.pack.pack_wrapper.wrapper.picker.PickerTimeWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import kotlinx.android.synthetic.main.app_drive_item_my_track.view.*
import kotlinx.android.synthetic.main.app_header_my_track.view.*
import java.util.Date
import java.util.HashMap

class MyTrackActivity : TemplateListActivity<ApiTrackDetail>() {
    /**
     * Inflated lazily on first access and kept for the activity's lifetime, so onInit,
     * onRealLoadData and the count callback all read and write the same text views. Each date
     * row's click handler passes its own text view to showTimePick, which writes the chosen date
     * there.
     */
    val mHeadWidget: View by lazy {
        val view = LayoutInflater.from(mContext).inflate(R.layout.app_header_my_track, null)
        view.ahmt_ll_start_time.setOnClickListener {
            val tv = view.findViewById<View>(R.id.ahmt_tv_start_time) as TextView
            showTimePick(tv)
        }
        view.ahmt_ll_end_time.setOnClickListener {
            val tv = view.findViewById<View>(R.id.ahmt_tv_end_time) as TextView
            showTimePick(tv)
        }
        view
    }

    override fun convertItem(helper: BaseViewHolder, item: ApiTrackDetail) {
        helper.itemView.adimt_tv_distance.text = " ${item.kilometre}km"
        // Shortens the server's duration text by swapping the Chinese words for minutes, hours and
        // seconds with m, h and s; for example "1小时5分钟" becomes "1h5m".
        helper.itemView.adimt_tv_duration.text = item.format_duration.replace("分钟", "m").replace("小时", "h").replace("秒", "s")
        helper.itemView.adimt_tv_time.text = item.start_time
        helper.itemView.adimt_tv_max_speed.text = "${item.heigth}km/h"
        helper.itemView.adimt_tv_averager_speed.text = "${item.speed}km/h"
    }

    override fun barTitle(): String = "骑行轨迹"
    override fun itemLayoutId(): Int = R.layout.app_drive_item_my_track

    override fun loadMoreEnable(): Boolean = true

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        // The lazy header is inflated here, before the first load, and is attached as the list's
        // only header.
        val headerViews = listOf<View>(mHeadWidget).toTypedArray()
        addContainerHead(*headerViews)
        initCountData()
    }


    override fun onItemClick(it: ApiTrackDetail) {
        MyTrackDetailActivity.goIntent(mContext, it.aid)
    }

    override fun onRealLoadData() {
        super.onRealLoadData()
        val params: MutableMap<String, Any> = HashMap()
        params["page"] = mPageHelper.mCurrPage
        // The filter dates are read straight from the header text. When a field still equals its
        // fixed label string, an empty value is sent, so a missing start or end date goes out as
        // "" and never as the label.
        var time1: CharSequence = mHeadWidget.ahmt_tv_start_time.text
        if (time1 == "开始时间") {
            time1 = ""
        }
        params["start_date"] = time1;
        var time2: CharSequence = mHeadWidget.ahmt_tv_end_time.text
        if (time2 == "结束时间") {
            time2 = ""
        }
        params["end_date"] = time2;

        AppServiceWrapper.getDriveService().getTrackList(map = params).compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<List<ApiTrackDetail>>(this, this, this) {
                override fun onFinalSuccess(data: List<ApiTrackDetail>) {
                    // The current page number goes to the adapter along with the rows, so it can
                    // add them to the rows it already holds or start over.
                    mMBaseQuickAdapter.loadMulitPageData(data, mPageHelper.mCurrPage)

                }
            })

    }

    /**
     * Fetches the summary figures shown in the header: total distance, longest distance and
     * fastest average speed. Only the page number is sent, so the date filters do not affect these
     * totals.
     */
    fun initCountData() {
        super.onRealLoadData()
        val params: MutableMap<String, Any> = HashMap()
        params["page"] = mPageHelper.mCurrPage

        AppServiceWrapper.getDriveService().getTrackCount(map = params).compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<ApiTrackCount>(this, this) {
                override fun onFinalSuccess(data: ApiTrackCount) {
                    mHeadWidget.ahmt_total_miles.text = "${data.kilometre}公里"
                    mHeadWidget.ahmt_max_miles.text = "最长行驶距离${data.max_kilometre}公里"
                    mHeadWidget.ahmt_max_speed.text = "平均速度最快${data.max_speed}km/h"

                }
            })
    }

    fun showTimePick(textView: TextView) {
        KeyboardUtils.hideSoftInput(mPackBaseActivity)
        PickerTimeWrapper.getDefaultTimePicker3(mContext, object : OnTimeSelectListener {
            override fun onTimeSelect(date: Date?, v: View?) {
                // The chosen date is stored as year-month-day text; onRealLoadData later sends
                // this exact text as start_date or end_date.
                textView.text = TimeUtils.millis2String(date!!.time, TimeUtils.getSafeDateFormat("yyyy-MM-dd"))
                initCountData()
                // The totals reload comes first, then the refresh widget's refresh is started, so
                // the header and the list are both requested again after a new date is picked.
                refreshWidget.autoRefresh()

            }
        }, true).show()


    }

    companion object {
        fun goIntent(context: Context) {
            context.startActivity(Intent(context, MyTrackActivity::class.java))
        }
    }

}
