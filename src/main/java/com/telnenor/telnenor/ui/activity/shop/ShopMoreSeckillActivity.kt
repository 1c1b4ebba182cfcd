/*
 * Shows a seckill screen with a horizontal row of twelve two-hour time slots on top and a paged
 * list of seckill goods for the selected slot below. onInit reads the current hour, selects the
 * slot that contains it, wires views and listeners, then fills the slot row and starts an auto
 * refresh. Refresh and load-more both go through loadData, which sends the selected slot's bounds
 * and the page number; its success callback either replaces or extends bottomData. curTime,
 * nowHour and page are shared by both adapters and the request, and tapping a slot changes curTime
 * and reloads.
 */
package com.telnenor.telnenor.ui.activity.shop

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnenor.motor_wrapper.model.ApiBase
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.shop.ApiSeckill
import com.telnenor.telnenor.model.api.shop.ApiSeckillWrapper
import com.telnenor.telnenor.model.local.ShopSeckillTime
import com.telnenor.telnenor.model.local.ShopType
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.pack.pack_wrapper.utils.MathUtil
import com.pack.pack_wrapper.utils.XFormatUtil
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import kotlinx.android.synthetic.main.app_main_item_fragment_shop.view.*
import kotlinx.android.synthetic.main.app_shop_activity_shop_more_seckill.*
import kotlinx.android.synthetic.main.app_shop_item_seckill_time.view.*

class ShopMoreSeckillActivity: TemplateBarActivity() {

    companion object{
        /**
         * No extras are passed, so all screen state is built in onInit.
         */
        fun goIntent(context: Context){
            val intent = Intent(context, ShopMoreSeckillActivity::class.java)
            context.startActivity(intent)
        }
    }

    // Slot whose goods are listed. The bottom adapter reads it with !!, so it must be set before
    // any goods row binds; onInit sets it before the first refresh.
    var curTime: ShopSeckillTime? = null
    // Read once in onInit and not updated afterwards, so slot labels and buy buttons reflect the
    // hour at which the screen was opened.
    var nowHour = 0

    override fun statusBarImageEnable(): Pair<Boolean, LinearLayout?> {
        return Pair(true, findViewById(R.id.auabv_ll_container))
    }

    override fun addBodyView(): Any {
        return R.layout.app_shop_activity_shop_more_seckill
    }

    // The base title bar is off; the layout supplies its own close button.
    override fun barEnable(): Boolean {
        return false
    }

    override fun barTitle(): String {
        return ""
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        val nowStr = TimeUtils.getNowString()
        // Takes the two characters after the first space, the hour field of the "yyyy-MM-dd
        // HH:mm:ss" string, so "… 15:04:05" gives 15.
        nowHour = nowStr.substring(nowStr.indexOf(" ") + 1,nowStr.indexOf(" ") + 3).toInt()
        // The initial selection is the two-hour slot containing the current hour, so 15 selects
        // the 14:00 slot.
        curTime = ShopSeckillTime(nowHour / 2 * 2)
        // Order matters: adapters must be attached and curTime set before initTopdata fills the
        // slots and triggers the first load.
        initView()
        initListener()
        initTopdata()
    }

    fun initView(){
        asasms_smart_secskill.apply {
            setRefreshHeader(ClassicsHeader(this@ShopMoreSeckillActivity))
            setRefreshFooter(ClassicsFooter(this@ShopMoreSeckillActivity))
            // A refresh restarts at page 1; onFinalSuccess clears the list only while refreshing,
            // so the new result replaces the old one.
            setOnRefreshListener {
                page = 1
                loadData()
            }
            setOnLoadMoreListener {
                // Page is advanced before the request; onFinalFail steps it back if the load
                // fails.
                page ++
                loadData()
            }
        }
        initRecylerView()
    }

    fun initListener(){
        asasms_iv_finish.setOnClickListener {
            finish()
        }
    }

    fun initRecylerView(){
        // Kept as a field so initTopdata can scroll the slot row to the current hour.
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        asasms_rcy_top.layoutManager = linearLayoutManager
        asasms_rcy_top.adapter = topAdapter
        asasms_rcy_bottom.layoutManager = LinearLayoutManager(mContext)
        asasms_rcy_bottom.adapter = bottomAdapter
    }

    val linearLayoutManager: LinearLayoutManager = LinearLayoutManager(mContext)
    val topData: MutableList<ShopSeckillTime> = arrayListOf()
    val topAdapter = object: BaseQuickAdapter<ShopSeckillTime, BaseViewHolder>(R.layout.app_shop_item_seckill_time, topData){
        override fun convert(helper: BaseViewHolder, item: ShopSeckillTime) {
            helper.itemView.apply {
                asistt_tv_time.text = item.getStartString()
                // With nowHour 15, slot 16 shows as upcoming, slot 0 as ended, and a slot counts
                // as running while nowHour is from its start up to, but not including, getEnd().
                if (nowHour >= item.start && nowHour < item.getEnd()) {
                    asistt_tv_status.text = "抢购中"
                } else if (nowHour < item.start) {
                    asistt_tv_status.text = "即将开始"
                } else {
                    asistt_tv_status.text = "已结束"
                }

                /**
                 *  item选中状态处理
                 */
                if (curTime?.start == item.start || (curTime?.start == item.start + 1)){
                    asistt_tv_status.setTextColor(getKColor(R.color.white))
                    asistt_tv_time.setTextColor(getKColor(R.color.white))
                }else{
                    asistt_tv_status.setTextColor(getKColor(R.color.motor_lbk_txt_light_green))
                    asistt_tv_time.setTextColor(getKColor(R.color.motor_lbk_txt_light_green))
                }

                /**
                 * click事件
                 */
                setOnClickListener {
                    curTime = item
                    notifyDataSetChanged()
                    asasms_smart_secskill.autoRefresh()
                }
            }
        }
    }

    val bottomData: MutableList<ApiSeckill> = arrayListOf()
    val bottomAdapter = object: BaseQuickAdapter<ApiSeckill, BaseViewHolder>(R.layout.app_main_item_fragment_shop, bottomData){
        override fun convert(helper: BaseViewHolder, item: ApiSeckill) {
            helper.itemView.apply {
                val successCount = item.sales_sum
                // Sold share as a percent, e.g. 30 of 120 gives 25.0; the progress bar gets the
                // truncated integer.
                val percentage = MathUtil.divide(item.sales_sum,item.have_sum)*100
                GlideWrapper.loadImage(view = amifs_riv_cover, context = mContext, resources = item.thumb)
                amifs_tv_name.text = item.name
                amifs_pb_progress.progress = percentage.toInt()
                amifs_tv_percentage.text = XFormatUtil.renderPercentage(percentage, true, au = false)
                amifs_tv_hint.text = "${successCount}人成功秒杀"
                SpanUtils.with(amifs_tv_realPrice)
                    .append("秒杀价：").setFontSize(12,true)
                    .append("￥${item.member_price}").setFontSize(16,true)
                    .create()
                amifs_tv_orginPrice.text = "原价：￥${item.market_price}"
                amifs_tv_orginPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                val now = nowHour
                // Buying is enabled only when the current hour lies inside the selected slot, so
                // every row in the list shares the same enabled state.
                val startTime = curTime!!.start
                val end = curTime!!.getEnd()
                val status = now >= startTime && now < end
                amifs_rtv_buy.isEnabled = status
                amifs_rtv_buy.setOnClickListener { ShopDetailActivity.goIntent(mContext, item.id, ShopType.SECKILL_TYPE) }
            }
        }
    }

    // One-based page sent with each request; refresh sets it to 1 and load-more increments it.
    var page = 1

    fun initTopdata(){
        topData.add(ShopSeckillTime(0))
        topData.add(ShopSeckillTime(2))
        topData.add(ShopSeckillTime(4))
        topData.add(ShopSeckillTime(6))
        topData.add(ShopSeckillTime(8))
        topData.add(ShopSeckillTime(10))
        topData.add(ShopSeckillTime(12))
        topData.add(ShopSeckillTime(14))
        topData.add(ShopSeckillTime(16))
        topData.add(ShopSeckillTime(18))
        topData.add(ShopSeckillTime(20))
        topData.add(ShopSeckillTime(22))
        topAdapter.notifyDataSetChanged()
        // Scrolls to one position before the current slot so it sits near the start: hour 15 gives
        // position 6, the 12:00 slot, just before the 14:00 slot at index 7. Earlier hours already
        // fit without scrolling.
        if (nowHour >= 6)
            linearLayoutManager.scrollToPosition(nowHour/2 - 1)
        // Fires the refresh listener, which performs the first loadData for page 1.
        asasms_smart_secskill.autoRefresh()
    }

    fun loadData(){
        val map: MutableMap<String, Any> = mutableMapOf()
        map["start_time"] = curTime?.start.toString()
        map["end_time"] = curTime?.getEnd().toString()
        map["type"] = 1
        map["page"] = page
        // Must match the 20 checked in onFinalSuccess to decide whether more pages exist.
        map["size"] = 20
        AppServiceWrapper.getShopService().moreSecskillList(map)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<ApiSeckillWrapper>(this, this, null){
                override fun onFinalSuccess(data: ApiSeckillWrapper) {
                    // The refreshing state tells a refresh from a load-more; only a refresh
                    // discards the old goods.
                    if (asasms_smart_secskill.isRefreshing)
                        bottomData.clear()
                    // A short page means the last one, so load-more is turned off until a later
                    // full page.
                    asasms_smart_secskill.setEnableLoadMore(data.list.size >= 20)
                    bottomData.addAll(data.list)
                    bottomAdapter.notifyDataSetChanged()
                }

                override fun onFinalFail(apiBase: ApiBase<ApiSeckillWrapper>?, e: Throwable?) {
                    super.onFinalFail(apiBase, e)
                    // Undoes the load-more increment so the next attempt asks for the same page;
                    // page 1 is never decremented.
                    if (page > 1)
                        page --
                }

                override fun onComplete() {
                    super.onComplete()
                    // Both indicators are finished because either a refresh or a load-more may
                    // have started this request.
                    asasms_smart_secskill.finishRefresh()
                    asasms_smart_secskill.finishLoadMore()
                }
            })
    }
}
