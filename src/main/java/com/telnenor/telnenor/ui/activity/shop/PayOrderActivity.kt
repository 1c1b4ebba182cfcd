/*
 * Runs a checkout screen for one order that pays by account balance with a password, by Alipay, or
 * by WeChat Pay. The order number, amount, an optional countdown in seconds and a close flag come
 * in as intent extras. They are read before onInit builds the timer, the amount and the password
 * dialog. The pay button picks a route from mType, which checkIndex keeps in step with the three
 * check boxes. Each route asks the pay service for data, then shows the password dialog or hands
 * the returned payload to a payment SDK. Balance and Alipay success post EventPaySuccess, which
 * this screen receives itself to open the success screen and finish.
 */
package com.telnenor.telnenor.ui.activity.shop

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView

import com.alipay.sdk.app.PayTask
import com.telnenor.motor_wrapper.model.ApiBase
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.telnenor.R
import com.telnenor.telnenor.alipay.PayResult
import com.telnenor.telnenor.model.event.EventPaySuccess
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.ui.activity.user.UpdatePayPwdActivity
import com.telnenor.telnenor.ui.dialog.PayPwdDialog
import com.cyrarel.benben.wxapi.WechatPayBean
import com.pack.pack_wrapper.exception.ParamsException
import com.pack.pack_wrapper.wrapper.TimeUtilsWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.ruffian.library.widget.RTextView
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.util.HashMap

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registers on the event bus through bindEventBus, so an EventPaySuccess posted while this screen
 * is alive leads to paySuccess.
 */
class PayOrderActivity : TemplateBarActivity() {
    /**
     * 支付订单号
     */
    lateinit var mOrderSn: String

    /**
     * 1 支付宝
     * 2 微信
     */
    var mType: Int = 0

    /**
     * 支付金额
     */
    lateinit var money: String
    /**
     * 是否关闭页面
     */
    var closeComplete: Boolean = false

    /**
     * The list order sets the indices shared with checkIndex and mType: 0 is balance, 1 is Alipay
     * and 2 is WeChat. It is lazy so findViewById runs only after the layout has been inflated.
     */
    val checkBoxList: List<CheckBox> by lazy {
        listOf<CheckBox>(
                findViewById(R.id.asapo_cb_balance),
                findViewById(R.id.asapo_cb_ali),
                findViewById(R.id.asapo_cb_wechat)
        )
    }


    /**
     * 倒计时
     */
    var time = "900"

    override fun addBodyView(): Any = R.layout.app_shop_activity_pay_order
    override fun barTitle(): String = "收银台"

    override fun bindEventBus(): Boolean {
        return true
    }

    /**
     * Delivered on the main thread whichever thread posts the event, so starting the next activity
     * and finishing here happen on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccess(event: EventPaySuccess) {
        paySuccess()
    }

    override fun getIntentExtras(intent: Intent) {
        super.getIntentExtras(intent)
        // Order number and amount are required, and a missing one throws ParamsException during
        // setup. The "time" extra is sent only by the countdown goIntent overload; otherwise the
        // default of 900 seconds stays.
        mOrderSn = intent.getStringExtra("KEY_ID") ?: throw ParamsException()
        money = intent.getStringExtra("KEY_VALUES1") ?: throw ParamsException()
        if (intent.getStringExtra("time") != null) {
            time = intent.getStringExtra("time")!!
        }
        // Only passed on to PaySuccessActivity in paySuccess.
        closeComplete = intent.getBooleanExtra("KEY_VALUES2", false)
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        // initView runs before initListener, so balance is already selected and the dialog is
        // ready before any click can arrive.
        initView()
        initListener()
    }

    private fun initView() {
        try {
            // Each tick value t is in seconds and is scaled by 1000 for the formatter; "900" gives
            // a 15-minute display. A non-numeric time throws inside the try, and the screen still
            // opens without a timer.
            RxWrapper.countDownWrapper(mPackBaseActivity, time!!.toInt()) { t ->
                val timer = findViewById<RTextView>(R.id.asapo_rtv_timer)!!
                timer.text =
                        "剩余支付时间 ${TimeUtilsWrapper.len2TimeFormat2(t * 1000L)}"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        var view = findViewById<TextView>(R.id.asapo_rtv_balance)
        view.text = money
        // The dialog is set up once with the amount, and its completion listener sends the entered
        // password to remainPay.
        mRemainPwdDialog.initCommonView(money, object : PayPwdDialog.OnCompeleteLisener() {
            override fun onCompelete(content: String) {
                remainPay(content.toString())
            }
        })
        // Preselects balance, so mType starts at 0.
        checkIndex(0)
    }

    private fun initListener() {
        findViewById<FrameLayout>(R.id.asapo_fl_balanceContainer).setOnClickListener {
            checkIndex(0)
        }
        findViewById<FrameLayout>(R.id.asapo_fl_aliContainer).setOnClickListener {
            checkIndex(1)
        }
        findViewById<FrameLayout>(R.id.asapo_fl_wechatContainer).setOnClickListener {
            checkIndex(2)
        }
        findViewById<RTextView>(R.id.asapo_rtv_pay).setOnClickListener {
            // Values 1 and 2 request Alipay or WeChat order data. Any other value, in practice 0,
            // takes the balance route, which first checks that a payment password exists.
            if (mType == 1) {
                aliOrder()
            } else if (mType == 2) {
                wechatOrder()
            } else {
                ifSetPwd()
            }
        }
    }

    /**
     * i is incremented inside the comparison, so position == i - 1 tests the index just compared.
     * For example, position 2 unchecks boxes 0 and 1, checks box 2 and sets mType to 2. A position
     * outside 0..2 unchecks every box and leaves mType unchanged.
     */
    fun checkIndex(position: Int) {
        var i = 0
        checkBoxList.forEach {
            it.isChecked = position == i++
            if (position == i - 1) {
                mType = position
            }
        }
    }


    fun paySuccess() {
        PaySuccessActivity.goIntent(mContext, mOrderSn, closeComplete)
        finish()
    }

    /**
     * 调用支付宝
     */
    val SDK_PAY_FLAG = 1
    /**
     * payV2 blocks until the Alipay flow returns, so it runs on a new thread. The result map goes
     * back through mHandler tagged SDK_PAY_FLAG to be read on the main thread.
     */
    fun aliPay(orderInfo: String?) {
        val payRunnable = Runnable {
            val alipay =
                    PayTask(mContext as Activity)
            val result: Map<String, String> =
                    alipay.payV2(orderInfo, true)
            Log.i("msp", result.toString())
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            mHandler.sendMessage(msg)
        }
        // 必须异步调用
        val payThread =
                Thread(payRunnable)
        payThread.start()
    }

    /**
     * Handler() with no looper binds to the thread that creates the activity, the main thread, so
     * handleMessage can show a toast. Only status "9000" triggers any action; every other status
     * ends silently.
     */
    @SuppressLint("HandlerLeak")
    private val mHandler: Handler =
            object : Handler() {
                override fun handleMessage(msg: Message) {
                    when (msg.what) {
                        SDK_PAY_FLAG -> {

                            val payResult =
                                    PayResult(msg.obj as Map<String?, String?>)
                            val resultInfo: String = payResult.result// 同步返回需要验证的信息
                            val resultStatus: String = payResult.resultStatus
                            // 判断resultStatus 为9000则代表支付成功
                            when {
                                TextUtils.equals(resultStatus, "9000") -> {
                                    showToast("支付成功")
                                    // Posting the event instead of calling paySuccess directly
                                    // sends Alipay success through onPaySuccess, the same path
                                    // balance payment uses.
                                    EventBus.getDefault().post(EventPaySuccess())
                                }
                            }
                        }
                    }
                }
            }

    /**
     * 微信支付
     */

    val wxApi: IWXAPI by lazy {
        // Created on the first wechatPay call.
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)
    }

    /**
     * Copies the server-provided fields into a PayReq, with the numeric timestamp turned into the
     * string the request field holds. The app id is registered on every call, just before sendReq.
     */
    fun wechatPay(wechatPayBean: WechatPayBean) {
        var req = PayReq()
        req.appId = "YOUR_WECHAT_APP_ID"
        req.nonceStr = wechatPayBean.noncestr
        req.packageValue = wechatPayBean.packageX
        req.sign = wechatPayBean.sign
        req.partnerId = wechatPayBean.partnerid
        req.prepayId = wechatPayBean.prepayid
        req.timeStamp = wechatPayBean.timestamp.toString()
        wxApi.registerApp("YOUR_WECHAT_APP_ID")
        wxApi.sendReq(req)
    }


    /**
     * Requests the order string for order_sn and passes the successful result unchanged to aliPay.
     * Failures are left to the wrapper observer.
     */
    fun aliOrder() {
        val map = HashMap<String, Any>()
        map.put("order_sn", mOrderSn)
        AppServiceWrapper.payService
                .payAlipay(map)
                .compose(RxWrapper.rxObSchedulerHelper())
                .subscribe(object :
                        ApiSafeSimpleObserverWrapper<String>(mPackBaseActivity, mPackBaseActivity) {
                    override fun onFinalSuccess(data: String) {
                        aliPay(data)
                    }
                })
    }

    /**
     * Requests WeChat payment parameters for order_sn and hands them to wechatPay on success.
     */
    fun wechatOrder() {
        val map = HashMap<String, Any>()
        map.put("order_sn", mOrderSn)
        AppServiceWrapper.payService
                .payWechat(map)
                .compose(RxWrapper.rxObSchedulerHelper())
                .subscribe(object :
                        ApiSafeSimpleObserverWrapper<WechatPayBean>(mPackBaseActivity, mPackBaseActivity) {
                    override fun onFinalSuccess(data: WechatPayBean) {
                        wechatPay(data)
                    }
                })
    }

    /**
     * First accessed in initView, where its listener is attached.
     */
    val mRemainPwdDialog by lazy {
        PayPwdDialog(mContext)
    }

    /**
     * 余额支付
     */
    fun ifSetPwd() {
        // Sends the amount to check whether a payment password exists; success opens the dialog. A
        // failure whose message matches the text exactly opens UpdatePayPwdActivity, and any other
        // failure gets only the base handling.
        var map = HashMap<String, Any>()
        map["pay_money"] = money
        AppServiceWrapper.payService
                .ifSetPayPwd(map)
                .compose(RxWrapper.rxObSchedulerHelper())
                .subscribe(object :
                        ApiSafeSimpleObserverWrapper<Any>(mPackBaseActivity, mPackBaseActivity) {
                    override fun onFinalSuccess(data: Any) {
                        mRemainPwdDialog.show()
                    }

                    override fun onFinalFail(apiBase: ApiBase<Any>?, e: Throwable?) {
                        super.onFinalFail(apiBase, e)
                        if (apiBase?.msg == "请您设置支付密码") {
                            UpdatePayPwdActivity.goIntent(mContext)
                        }
                    }
                })
    }

    /**
     * 余额支付
     */
    fun remainPay(pwd: String) {
        // Success closes the dialog and posts EventPaySuccess. Any failure clears the typed
        // password so the user can retry. A failure with this message, whose text differs from the
        // one in ifSetPwd, also closes the dialog and opens UpdatePayPwdActivity.
        val map = HashMap<String, Any>()
        map.put("order_sn", mOrderSn)
        map.put("pay_pass", pwd)
        AppServiceWrapper.payService
                .payRemain(map)
                .compose(RxWrapper.rxObSchedulerHelper())
                .subscribe(object :
                        ApiSafeSimpleObserverWrapper<Any>(mPackBaseActivity, mPackBaseActivity) {
                    override fun onFinalSuccess(data: Any) {
                        mRemainPwdDialog.dismiss()
                        EventBus.getDefault().post(EventPaySuccess())
                    }

                    override fun onFinalFail(apiBase: ApiBase<Any>?, e: Throwable?) {
                        super.onFinalFail(apiBase, e)
                        mRemainPwdDialog.pwdview.setText("")
                        if (apiBase?.msg == "未设置支付密码") {
                            mRemainPwdDialog.dismiss()
                            UpdatePayPwdActivity.goIntent(mContext)
                        }
                    }
                })
    }

    /**
     * The two overloads differ only by the "time" extra. With two string arguments after orderSn
     * the countdown overload is chosen, so orderTime comes before money there.
     */
    companion object {
        /**
         * 支付
         */
        fun goIntent(context: Context, orderSn: String, money: String, closeComplete:Boolean=false) {
            val intent = Intent(context, PayOrderActivity::class.java)
            intent.putExtra("KEY_ID", orderSn)
            intent.putExtra("KEY_VALUES1", money)
            intent.putExtra("KEY_VALUES2", closeComplete)
            context.startActivity(intent)
        }

        /**
         * 支付 倒计时
         */
        fun goIntent(context: Context, orderSn: String, orderTime: String, money: String, closeComplete: Boolean=false) {
            val intent = Intent(context, PayOrderActivity::class.java)
            intent.putExtra("KEY_ID", orderSn)
            intent.putExtra("time", orderTime)
            intent.putExtra("KEY_VALUES1", money)
            intent.putExtra("KEY_VALUES2", closeComplete)
            context.startActivity(intent)
        }
    }
}
