/*
 * Shows a paged list of balance change entries fetched from payService.costDetail, with a calendar
 * icon in the bar that filters the list by a single day. The inflated header view doubles as the
 * filter state: showTimePick writes the chosen day into its text, and onRealLoadData reads that
 * text back to decide whether to send a date parameter. After a pick, the refresh widget's
 * autoRefresh is called. Each response goes to the adapter together with the current page number,
 * and convertItem fills and colors each row.
 */
package com.telnenor.telnenor.ui.activity.pay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.activity.TemplateListActivity
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.pay.ApiCostDetail
import com.telnenor.telnenor.model.api.pay.ApiCostDetailWrapper
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.pack.pack_wrapper.wrapper.adapter.loadMulitPageData
import com.pack.pack_wrapper.wrapper.picker.PickerTimeWrapper
import com.pack.pack_wrapper.wrapper.rxjava.IDisposable
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.pack.pack_wrapper.wrapper.smartshow.ILoading
import com.pack.pack_wrapper.wrapper.smartshow.IRefresh
import com.ruffian.library.widget.RTextView
import kotlinx.android.synthetic.main.app_item_just_text.view.*
import kotlinx.android.synthetic.main.app_user_item_activity_cost_detail.view.*
import java.util.Date

/**
 * 消费明细
 */
class CostDetailActivity : TemplateListActivity<ApiCostDetail>() {

    /**
     * Base setup runs first because initView uses the bar icon and the header container.
     */
    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        initView()
    }

    fun initView() {
        barRightIcon.visibility = View.VISIBLE
        barRightIcon.setImageDrawable(getKDrawable(R.drawable.app_mytrack_calendar))
        barRightIcon.setOnClickListener { showTimePick() }
        // The header's text is the only place the selected day is kept, so it must stay attached
        // for later loads.
        addContainerHead(mHeadWidget)
        mHeadWidget.aijt_tv_title.text = "全部日期"
    }

    /**
     * Inflated lazily with a null parent, so attributes on the layout's root are not applied as
     * layout params; first use is in initView.
     */
    val mHeadWidget by lazy {
        LayoutInflater.from(mContext).inflate(R.layout.app_item_just_text, null)
    }

    override fun onRealLoadData() {

        // The map belongs to mPageHelper, so any key put here is sent along with its paging
        // parameters.
        val mPageMap = mPageHelper.pageMap
        // 选择了具体日期时才按日期筛选
        if (mHeadWidget.aijt_tv_title.text != "全部日期") {
            // Sends the yyyy-MM-dd text written by showTimePick; a key already in the map stays
            // there on later loads, since nothing removes it.
            mPageMap["date"] = mHeadWidget.aijt_tv_title.text
        }
        mPageMap["type"] = 2
        AppServiceWrapper.payService.costDetail(mPageMap)
                .compose(RxWrapper.rxObSchedulerHelper())
                .subscribe(object : ApiSafeSimpleObserverWrapper<ApiCostDetailWrapper>(mPackBaseActivity as IDisposable,
                        mPackBaseActivity as ILoading, this as IRefresh) {
                    override fun onFinalSuccess(data: ApiCostDetailWrapper) {
                        // The current page from mPageHelper goes along with the list, so the
                        // adapter call knows which page this data belongs to.
                        mMBaseQuickAdapter.loadMulitPageData(data.data, mPageHelper.mCurrPage)
                    }
                })


    }

    /**
     * 每个item的布局
     */
    override fun itemLayoutId(): Int {
        return R.layout.app_user_item_activity_cost_detail
    }

    /**
     * 处理每个item的数据或事件
     */
    override fun convertItem(helper: BaseViewHolder, item: ApiCostDetail) {
        with(helper.itemView) {
            auiacd_tv_title.text = item.change_type
            auiacd_tv_money.text = item.change_money
            auiacd_tv_fail_reason.text = "备注：${item.remark}"
            // create_time is in epoch seconds (e.g. 1546569291), so it is turned into milliseconds.
            auiacd_tv_time.text = TimeUtils.millis2String(item.create_time.toLong() * 1000, TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss"))

            // Any "-" in the amount text picks red, so "-12.00" is red and "12.00" is blue.
            if (item.change_money.contains("-")) {
                auiacd_tv_money.setTextColor(getKColor(R.color.motor_lbk_txt_red_f63))
            } else {
                auiacd_tv_money.setTextColor(getKColor(R.color.motor_lbk_txt_blue))
            }

        }
    }

    /**
     * 顶部标题
     */
    override fun barTitle(): String {
        return "消费明细"
    }

    fun showTimePick() {
        KeyboardUtils.hideSoftInput(mPackBaseActivity)
        PickerTimeWrapper.getDefaultTimePicker2(mContext, object : OnTimeSelectListener {
            override fun onTimeSelect(date: Date, v: View) {
                // Writing the day into the header is what makes the next load filter by it, so
                // this must happen before autoRefresh.
                mHeadWidget.aijt_tv_title.text = TimeUtils.millis2String(date.time, TimeUtils.getSafeDateFormat("yyyy-MM-dd"))
                refreshWidget.autoRefresh()
            }
        }).show()
    }

    companion object {
        /**
         * Opens the screen without extras; the list starts unfiltered.
         */
        fun goIntent(context: Context) {
            context.startActivity(Intent(context, CostDetailActivity::class.java))
        }
    }
}
