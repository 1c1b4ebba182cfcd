/*
 * Shows the detail screen of one shop order, taking the order number and type from the launching
 * Intent. It fetches the order from the shop service, then fills the status header, the bottom
 * action buttons, the receiver address, one row per goods item and the money and info panels. The
 * load runs on init and again on every SynOrderEvent received through EventBus, so rendering
 * clears the old item rows and stops any running countdown before drawing again. The order status
 * decides which buttons appear and where they lead: cancel, pay, after-sale, confirm receipt or
 * comment. An unpaid order also gets a once-per-second countdown to its automatic cancel time.
 */
package com.telnenor.telnenor.ui.activity.shop

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.SpanUtils
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.motor_wrapper.ui.widget.CommonItemWidget
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.shop.ApiOrderDetail
import com.telnenor.telnenor.model.api.shop.ApiOrderGood
import com.telnenor.telnenor.model.api.shop.order.ApiOrderSubAddress
import com.telnenor.telnenor.model.event.SynOrderEvent
import com.telnenor.telnenor.model.local.shop.LocalCommentMix
import com.telnenor.telnenor.model.local.shop.OrderStatusType
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.utils.image.DateUtils
import com.telnenor.telnenor.viewmodel.shop.ShopOrderViewModel
import com.pack.pack_wrapper.exception.ParamsException
import com.pack.pack_wrapper.wrapper.TimeUtilsWrapper
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.ruffian.library.widget.RImageView
import com.ruffian.library.widget.RTextView

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.util.Date
import java.util.HashMap

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderDetailActivity:TemplateBarActivity() {

    /**=============================跳转========================*/
    lateinit var mOrderSn: String
    /**
     * Sent to the server as order_type; it stays 0 when the launching Intent carries no such
     * extra.
     */
    var mOrderType:Int = 0
    /**
     * Handle of the unpaid-order countdown, kept so the next render can dispose of it before
     * starting another.
     */
    private var mCountdown: Disposable? = null
    companion object{
        /**
         * The extra keys written here must match the ones read back in getIntentExtras.
         */
        fun goIntent(context: Context,orderSn:String,orderType:Int){
            val intent: Intent = Intent(context,OrderDetailActivity::class.java)
            intent.putExtra("KEY_ID",orderSn)
            intent.putExtra("KEY_TYPE2",orderType)
            context.startActivity(intent)
        }
    }
    override fun getIntentExtras(intent: Intent) {
        super.getIntentExtras(intent)
        // A missing order number throws ParamsException; mOrderSn is lateinit and loadData reads
        // it, so it must be set here before the first load.
        mOrderSn = intent.getStringExtra("KEY_ID") ?: throw ParamsException()
        mOrderType = intent.getIntExtra("KEY_TYPE2",0)
    }
    /**=============================生命周期========================*/
    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        loadData()
    }

    /**
     * Sends order_sn and order_type to the shop service and, on success, renders four parts of the
     * screen from the one ApiOrderDetail; it is called from onInit and again from the
     * SynOrderEvent handler.
     */
    private fun loadData(){
        val requestLoginParam: HashMap<String, Any> = HashMap()
        requestLoginParam["order_sn"] = mOrderSn
        requestLoginParam["order_type"] = mOrderType
        AppServiceWrapper.getShopService().orderDetail(requestLoginParam)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<ApiOrderDetail>(this,this){
                // renderTopAndBottom runs first, so the previous countdown is disposed of before
                // the rest of the screen is redrawn.
                override fun onFinalSuccess(t: ApiOrderDetail) {
                    // 渲染顶部
                    // 底部
                    renderTopAndBottom(t)
                    // 地址
                    renderAddress(t.order_info)
                    // 商品
                    renderItemList(t.order_sn,t.order_goods_list,t.getOrderStatusType())
                    // 费用
                    renderGoodSum(t)
                }
            })
    }

    /**
     * Fills the fee panel, the order info panel and, only for paid states, the payment panel; for
     * example, order_money "100" and coupon_money "10" show as "￥100" and "-￥10".
     */
    private fun renderGoodSum(data: ApiOrderDetail) {
        // 费用面板
        findViewById<CommonItemWidget>(R.id.asaod_ciw_item1).initCommonView2("商品总额","￥"+data.order_money)
        findViewById<CommonItemWidget>(R.id.asaod_ciw_item2).initCommonView2("优惠券","-￥"+data.coupon_money)
        // If order_info or its express_price is null, the shipping row shows only "￥".
        findViewById<CommonItemWidget>(R.id.asaod_ciw_item3).initCommonView2("运费","￥"+(data.order_info?.express_price?:""))
        // 合计
        val pay = data.payable_money
        // Both spans use the same color, so the total reads as one line, "合计：￥" followed by
        // payable_money.
        SpanUtils.with(findViewById<TextView>(R.id.asaod_tv_sumMoney))
            .append("合计：").setForegroundColor(getKColor(R.color.motor_lbk_txt_first))
            .append("￥$pay").setForegroundColor(getKColor(R.color.motor_lbk_txt_first))
            .create()
        // 信息面板
        val orderInfo = data.order_info
        findViewById<CommonItemWidget>(R.id.asaod_ciw_item21).initCommonView2("订单备注",(orderInfo?.remark?:""))
        findViewById<CommonItemWidget>(R.id.asaod_ciw_item22).initCommonView2("订单编号",(orderInfo?.order_sn?:""))
        findViewById<CommonItemWidget>(R.id.asaod_ciw_item23).initCommonView2("下单时间",(data.create_time?:""))
        // 支付面板
        val type = data.getOrderStatusType()
        val paiedContainer = findViewById<LinearLayout>(R.id.asaod_ll_paiedContainer)
        // The payment panel appears only when isUnPay rejects the status, and its paid amount
        // reuses payable_money.
        if(OrderStatusType.isUnPay(type)){
            paiedContainer.visibility = View.GONE
        }else{
            paiedContainer.visibility = View.VISIBLE
            findViewById<CommonItemWidget>(R.id.asaod_ciw_item24).initCommonView2("付款金额","￥$pay")
            findViewById<CommonItemWidget>(R.id.asaod_ciw_item25).initCommonView2("付款方式",data.pay_type)
            findViewById<CommonItemWidget>(R.id.asaod_ciw_item26).initCommonView2("付款时间",data.pay_time)
        }
    }

    /**
     * Builds one row per goods item; a FINISH order gets only an after-sale button, an UNCOMMENT
     * order gets after-sale and comment buttons, and every other status hides the row's button
     * bar.
     */
    private fun renderItemList(order_sn:String,orderGoodsList: List<ApiOrderGood>,type:OrderStatusType?) {
        // 重新加载时先清空已有商品
        findViewById<LinearLayout>(R.id.asaod_ll_itemContainer).removeAllViews()
        for(goodItem in orderGoodsList){
            // Inflated without a parent and attached to the container only after it is filled in.
            val itemView:View = layoutInflater.inflate(R.layout.app_shop_item_item_fragment_order_detail,null)
            itemView.apply {
                // 商品图片
                findViewById<RImageView>(R.id.asiifod_riv_cover).apply {
                    GlideWrapper.loadImage(this,mContext,resources = goodItem.goods_thumb)
                }
                // 商品名称
                findViewById<TextView>(R.id.asiifod_tv_name).apply {
                    text = goodItem.goods_name
                }
                // 商品分类
                findViewById<TextView>(R.id.asiifod_tv_category).apply {
                    text = goodItem.sku_name
                }
                // 商品原价
                findViewById<TextView>(R.id.asiifod_tv_originPrice).apply {
                    text = goodItem.shop_price
                }
                // 商品数量
                findViewById<TextView>(R.id.asiifod_tv_amount).apply {
                    // A num of 3 shows as "x3".
                    text = "x${goodItem.num}"
                }
                when(type){
                    OrderStatusType.FINISH_TYPE->{
                        // 底部btnlist
                        findViewById<LinearLayout>(R.id.asiifod_ll_btnContainer).apply {
                            visibility = View.VISIBLE
                            // 申请售后
                            findViewById<RTextView>(R.id.asiifod_riv_btn1).apply {
                                visibility = View.VISIBLE
                                text = "申请售后"
                                setOnClickListener{
                                    // After-sale passes the item through
                                    // apiOrderGood2LocalCommentMix2, while the comment button uses
                                    // apiOrderGood2LocalCommentMix.
                                    OrderAfterSaleActivity.goIntent(mContext,LocalCommentMix.apiOrderGood2LocalCommentMix2(goodItem))
                                }
                            }
                        }
                    }
                    OrderStatusType.UNCOMMENT_TYPE->{
                        // 底部btnlist
                        findViewById<LinearLayout>(R.id.asiifod_ll_btnContainer).apply {
                            visibility = View.VISIBLE
                            // 申请售后
                            findViewById<RTextView>(R.id.asiifod_riv_btn1).apply {
                                visibility = View.VISIBLE
                                text = "申请售后"
                                setOnClickListener{
                                    OrderAfterSaleActivity.goIntent(mContext,LocalCommentMix.apiOrderGood2LocalCommentMix2(goodItem))
                                }
                            }
                            // 评价
                            findViewById<RTextView>(R.id.asiifod_riv_btn2).apply {
                                visibility = View.VISIBLE
                                text = "评价"
                                setOnClickListener{
                                    val localMixItem:LocalCommentMix = LocalCommentMix.apiOrderGood2LocalCommentMix(goodItem)
                                    OrderCommentActivity.goIntent(mContext,localMixItem)
                                }
                            }
                        }
                    }
                    else->{
                        // 底部btnlist
                        findViewById<LinearLayout>(R.id.asiifod_ll_btnContainer).apply {
                            // Hiding the whole bar covers both buttons for every status not
                            // matched above.
                            visibility = View.GONE
                        }
                    }

                }
            }
            // Rows are added in the order the server lists the goods.
            findViewById<LinearLayout>(R.id.asaod_ll_itemContainer).addView(itemView)
        }

    }

    @SuppressLint("SetTextI18n")
    private fun renderAddress(orderInfo: ApiOrderSubAddress?) {
        // A null address leaves the name and address views as they were.
        if(orderInfo == null) return
        // Name and mobile share one line, separated by a space.
        findViewById<TextView>(R.id.asaod_tv_name).text = "${orderInfo.receiver_name} ${orderInfo.receiver_mobile}"
        findViewById<TextView>(R.id.asaod_tv_addressDetail).text = orderInfo.detailAddress()
    }

    /**
     * Sets the status title and the two bottom buttons for each known status; CANCEL, UNCOMMENT
     * and FINISH hide the bottom bar, and an unknown status changes nothing beyond the reset
     * steps.
     */
    private fun renderTopAndBottom(data: ApiOrderDetail) {
        val typeEnum = data.getOrderStatusType()
        // Disposing here, before any branch, keeps a reload or a status change from leaving two
        // tickers writing to the same hint.
        mCountdown?.dispose()
        // The hint is hidden by default, and only the UNPAY branch shows it again.
        findViewById<TextView>(R.id.asaod_tv_hint).visibility = View.GONE
        when(typeEnum){
            OrderStatusType.CANCEL_TYPE -> {
                findViewById<TextView>(R.id.asaod_tv_statusName).text = "订单已取消"
                // 底部不显示
                findViewById<LinearLayout>(R.id.asaod_ll_bottomContainer).visibility = View.GONE
            }
            OrderStatusType.UNPAY_TYPE -> {
                findViewById<TextView>(R.id.asaod_tv_statusName).text = "等待买家付款中"
                findViewById<TextView>(R.id.asaod_tv_hint).visibility = View.VISIBLE
                // 添加倒计时
                try{
                    val dateStr = data.cancel_time
                    // An empty cancel_time means no countdown; a parse failure is caught below and
                    // only printed, so the hint stays visible with its layout text.
                    if(!TextUtils.isEmpty(dateStr)){
                        val date: Date = DateUtils.YmdHmsToDate(dateStr)
                        val resultDate = DateUtils.getTime(date)
                        val nowTime = System.currentTimeMillis()
                        // For a cancel time 30 minutes ahead, diffval is 1,800,000 ms; a time
                        // already past gives no ticker.
                        val diffval = resultDate - nowTime
                        if(diffval > 0){
                            // diffval is fixed at render time, and each tick count it takes off it
                            // seconds, so tick 60 gives left = 1,740,000 ms.
                            mCountdown = RxWrapper.intervalWrapper(this,1000, Consumer{
                                val left = diffval - it * 1000
                                // Once left goes negative, the hint keeps its last text; nothing
                                // here cancels the order or reloads the screen.
                                if(left >= 0){
                                    findViewById<TextView>(R.id.asaod_tv_hint).text = "${TimeUtilsWrapper.len2TimeFormat2(left)}后未支付订单将自动取消"
                                }
                            },0)
                        }
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }
                findViewById<RTextView>(R.id.asaod_riv_btn1).run {
                    text = "取消订单"
                    setOnClickListener {
                        OrderCancelActivity.goIntent(mContext,data.order_sn)
                    }
                }
                findViewById<RTextView>(R.id.asaod_riv_btn2).run {
                    text = "去付款"
                    setOnClickListener {
                        // The pay screen gets the order number and payable_money, the same amount
                        // shown as the total.
                        PayOrderActivity.goIntent(this.context,data.order_sn,data.payable_money)
                    }
                }
            }
            OrderStatusType.UNSEND_TYPE -> {
                findViewById<TextView>(R.id.asaod_tv_statusName).text = "订单已付款，等待卖家发货"
                findViewById<RTextView>(R.id.asaod_riv_btn1).run {
                    text = "取消订单"
                    setOnClickListener {
                        OrderCancelActivity.goIntent(mContext,data.order_sn)
                    }
                }
                findViewById<RTextView>(R.id.asaod_riv_btn2).run {
                    // An order awaiting shipment can only be cancelled, so the second button is
                    // hidden.
                    visibility = View.GONE
                }
            }
            OrderStatusType.UNRECIVE_TYPE -> {
                findViewById<TextView>(R.id.asaod_tv_statusName).text = "订单待收货"
                findViewById<RTextView>(R.id.asaod_riv_btn1).run {
                    text = "申请售后"
                    setOnClickListener {
                        // This after-sale button acts on the first goods item in the list only.
                        data.order_goods_list[0]?.let {
                            OrderAfterSaleActivity.goIntent(mContext,LocalCommentMix.apiOrderGood2LocalCommentMix2(it))
                        }
                    }
                }
                findViewById<RTextView>(R.id.asaod_riv_btn2).run {
                    text = "确认收货"
                    setOnClickListener {
                        // Confirming receipt goes through ShopOrderViewModel.receiveOrder, which
                        // gets this activity in both of its last two arguments.
                        ShopOrderViewModel.receiveOrder(mContext,data.order_sn,this@OrderDetailActivity,this@OrderDetailActivity)
                    }
                }
            }
            OrderStatusType.UNCOMMENT_TYPE -> {
                findViewById<TextView>(R.id.asaod_tv_statusName).text = "订单待评价"
                findViewById<LinearLayout>(R.id.asaod_ll_bottomContainer).visibility = View.GONE
            }
            OrderStatusType.FINISH_TYPE -> {
                findViewById<TextView>(R.id.asaod_tv_statusName).text = "订单已完成"
                findViewById<LinearLayout>(R.id.asaod_ll_bottomContainer).visibility = View.GONE
            }
            else->{

            }
        }
    }

    /**
     * Any SynOrderEvent reloads the whole order, whatever the event holds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onApiUserUpdateEvent(item:SynOrderEvent){
        loadData()
    }


    /**=============================操作========================*/
    override fun barTitle(): String = "订单详情"

    override fun addBodyView(): Any = R.layout.app_shop_activity_order_detail

    /**
     * Returns true to opt this screen into EventBus, which the SynOrderEvent handler above relies
     * on.
     */
    override fun bindEventBus(): Boolean = true
}
