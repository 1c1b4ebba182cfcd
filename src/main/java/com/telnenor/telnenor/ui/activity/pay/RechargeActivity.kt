/*
 * Serves one screen for both top-up and withdrawal, and the title passed in through goIntent
 * decides which one it is. initView changes the labels when the title is the withdrawal text, and
 * it wires up the submit and method buttons; the method buttons set mtype and call refreshType to
 * mark the chosen one. A withdrawal posts the amount and mtype to the server. A top-up first
 * creates an order, then asks the server for Alipay or WeChat payment data for that order number
 * and hands it to the matching SDK. An Alipay result comes back from a worker thread through
 * mHandler, which posts EventPaySuccess; onPaySuccess receives that event and closes the screen.
 */
package com.telnenor.telnenor.ui.activity.pay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.alipay.sdk.app.PayTask
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.telnenor.R
import com.telnenor.telnenor.alipay.PayResult
import com.telnenor.telnenor.model.api.pay.ApiOrderReslut
import com.telnenor.telnenor.model.event.EventPaySuccess
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.cyrarel.benben.wxapi.WechatPayBean
import com.pack.pack_wrapper.exception.ParamsException
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.ruffian.library.widget.RTextView
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RechargeActivity : TemplateBarActivity() {

    /**
     * Filled from the intent in getIntentExtras; title also chooses between withdrawal and top-up
     * in initView and submit.
     */
    var title = ""
    var remain = ""
    /**
     * The selected method: 2 for Alipay (the default), 1 for WeChat; refreshType treats any value
     * other than 1 as Alipay.
     */
    var mtype = 2

    companion object {
        /**
         * Both extras must be supplied, because getIntentExtras throws ParamsException when either
         * one is missing.
         */
        fun goIntent(context: Context, title: String, remain: String) {
            val intent = Intent(context, RechargeActivity::class.java)
            intent.putExtra("KEY_VALUES1", title)
            intent.putExtra("KEY_VALUES2", remain)
            context.startActivity(intent)
        }
    }

    override fun bindEventBus(): Boolean {
        return true
    }

    /**
     * Runs on the main thread for any EventPaySuccess posted on the default bus, including the one
     * mHandler posts after an Alipay success, and closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccess(event: EventPaySuccess) {
        finish()
    }

    override fun getIntentExtras(intent: Intent) {
        title = intent.getStringExtra("KEY_VALUES1")?:
                throw ParamsException()
        remain = intent.getStringExtra("KEY_VALUES2")?:
                throw ParamsException()
    }

    override fun barTitle(): String {
        return title
    }

    override fun addBodyView(): Any {
        return R.layout.app_user_activity_recharge
    }

    /**
     * refreshType runs before initView so the default Alipay choice is already highlighted before
     * any click.
     */
    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        refreshType()
        initView()
    }

    fun initView() {
        // Only the withdrawal title shows the remaining-balance row and tip and relabels the
        // button and method heading; any other title keeps the top-up layout.
        if (title == "提现"){
            findViewById<TextView>(R.id.auarr_tv_bottom_tip).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.auarr_ll_remain).visibility = View.VISIBLE
            findViewById<RTextView>(R.id.auarr_rtv_summit).text = "提现"
            findViewById<TextView>(R.id.auar_tv_type).text = "提现方式"
            findViewById<TextView>(R.id.auarr_tv_remain).text = remain
        }
        findViewById<RTextView>(R.id.auarr_rtv_summit).setOnClickListener {
            submit()
        }
        findViewById<RTextView>(R.id.auarr_tv_recharge_ali).setOnClickListener {
            mtype = 2
            refreshType()
        }
        findViewById<RTextView>(R.id.auarr_tv_recharge_wechat).setOnClickListener {
            mtype = 1
            refreshType()
        }
    }

    fun refreshType() {
        if (mtype==1){
            findViewById<RTextView>(R.id.auarr_tv_recharge_ali).isSelected = false
            findViewById<RTextView>(R.id.auarr_tv_recharge_wechat).isSelected = true
        }else{
            findViewById<RTextView>(R.id.auarr_tv_recharge_ali).isSelected = true
            findViewById<RTextView>(R.id.auarr_tv_recharge_wechat).isSelected = false
        }
    }

    fun submit() {
        if (title == "提现"){
            withDraw()
        }else {
            recharge()
        }
    }

    /**
     * Sends the field's text object as money and mtype as the withdrawal type; on success it shows
     * a toast and finishes at once, without waiting for any event.
     */
    fun withDraw() {
        val map = HashMap<String, Any>()
        map["money"] = findViewById<EditText>(R.id.auarr_et_price).text
        map["type"] = mtype
        AppServiceWrapper.payService.withdraw(map)
                .compose(RxWrapper.rxObSchedulerHelper())
                .subscribe(object : ApiSafeSimpleObserverWrapper<Any>(mPackBaseActivity, mPackBaseActivity) {
                    override fun onFinalSuccess(data: Any) {
                        getMPackBaseActivity().showToast("提现申请提交成功")
                        finish()
                    }
                })
    }

    /**
     * order_type is fixed at 1. mtype is read only when the response arrives, so if the user taps
     * WeChat after submitting with Alipay selected, the order goes to wechatOrder.
     */
    fun recharge(){
        val map = HashMap<String, Any>()
        map["order_type"] = 1							//订单类型
        map["order_money"] = findViewById<EditText>(R.id.auarr_et_price).text						//金额
        AppServiceWrapper.payService.makeOrder(map)
                .compose(RxWrapper.rxObSchedulerHelper())
                .subscribe(object : ApiSafeSimpleObserverWrapper<ApiOrderReslut>(mPackBaseActivity, mPackBaseActivity) {
                    override fun onFinalSuccess(data: ApiOrderReslut) {
                       if (mtype == 2){
                           aliOrder(data.order_sn)
                       }else{
                           wechatOrder(data.order_sn)
                       }
                    }
                })
    }

    /**
     * Tags Alipay results so that mHandler ignores any other message.
     */
    val SDK_PAY_FLAG = 1
    /**
     * Receives the result map from payV2 on the thread that created the Handler, so the toast and
     * the event post run there rather than on the payment thread.
     */
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == SDK_PAY_FLAG) {
                val payResult = PayResult(msg.obj as Map<String?, String?>)
                // the synchronous result is required to be present
                val resultInfo: String = payResult.result
                val resultStatus: String = payResult.resultStatus
                // Only status 9000 shows the toast and posts EventPaySuccess; any other status
                // does nothing, and the screen stays open.
                if (TextUtils.equals(resultStatus, "9000")) {
                    showToast("支付成功")
                    EventBus.getDefault().post(EventPaySuccess())
                }
            }
        }
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread and sends its result
     * back through mHandler tagged with SDK_PAY_FLAG.
     */
    fun aliPay(orderInfo: String) {
        val payRunnable = Runnable {
            val alipay = PayTask(mContext as Activity)
            val result: Map<String, String> = alipay.payV2(orderInfo, true)
            Log.i("msp", result.toString())
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            mHandler.sendMessage(msg)
        }

        val payThread = Thread(payRunnable)
        payThread.start()
    }

    /**
     * Created on first use, so the WeChat API object exists only once a WeChat payment starts.
     */
    val wxApi: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(this@RechargeActivity, "WECHAT_APP_ID", false)
    }

    /**
     * Copies the server's prepay fields into a PayReq, turning the timestamp into a string, then
     * registers the app and sends the request. No result is handled here, so this screen closes
     * after a WeChat payment only if an EventPaySuccess reaches onPaySuccess.
     */
    fun wechatPay(wechatPayBean: WechatPayBean) {
        var req = PayReq()
        req.appId = "WECHAT_APP_ID"
        req.nonceStr = wechatPayBean.noncestr
        req.packageValue = wechatPayBean.packageX
        req.sign = wechatPayBean.sign
        req.partnerId = wechatPayBean.partnerid
        req.prepayId = wechatPayBean.prepayid
        req.timeStamp = wechatPayBean.timestamp.toString()
        wxApi.registerApp("WECHAT_APP_ID")   // 微信ID
        wxApi.sendReq(req)
    }

    /**
     * Trades the order number for the Alipay order string, which aliPay passes unchanged to the
     * SDK.
     */
    fun aliOrder(mOrderSn: String) {
        val map = HashMap<String, Any>()
        map["order_sn"] = mOrderSn
        AppServiceWrapper.payService.payAlipay(map)
                .compose(RxWrapper.rxObSchedulerHelper())
                .subscribe(object : ApiSafeSimpleObserverWrapper<String>(mPackBaseActivity, mPackBaseActivity) {
                    override fun onFinalSuccess(data: String) {
                        aliPay(data)
                    }
                })
    }

    /**
     * Trades the order number for the WeChat request fields that wechatPay puts into the PayReq.
     */
    fun wechatOrder(mOrderSn: String) {
        val map = HashMap<String, Any>()
        map["order_sn"] = mOrderSn
        AppServiceWrapper.payService.payWechat(map)
                .compose(RxWrapper.rxObSchedulerHelper())
                .subscribe(object : ApiSafeSimpleObserverWrapper<WechatPayBean>(mPackBaseActivity, mPackBaseActivity) {
                    override fun onFinalSuccess(data: WechatPayBean) {
                        wechatPay(data)
                    }
                })
    }
}
