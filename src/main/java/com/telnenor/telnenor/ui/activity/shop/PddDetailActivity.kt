/*
 * Shows one order's details, loaded by its order number. getIntentExtras reads the number from the
 * launching intent, onInit requests the detail from the shop service, and the success callback
 * fills separate parts of the layout one after another. renderTopAndBottom uses the order status
 * to set the header, the group progress text, a one-second countdown and the bottom buttons, then
 * adds one avatar slot per group place. renderAddress fills the receiver, renderItemList adds one
 * row per good, and renderGoodSum fills the money and order-info rows. Buttons open other screens,
 * such as payment, cancel, after-sale and comment, or call ShopOrderViewModel to confirm receipt.
 */
package com.telnenor.telnenor.ui.activity.shop

import android.content.Context
import android.content.Intent
import android.os.Bundle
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
import com.telnenor.telnenor.model.api.shop.ApiPddDetail
import com.telnenor.telnenor.model.api.shop.order.ApiOrderSubAddress
import com.telnenor.telnenor.model.local.shop.LocalCommentMix
import com.telnenor.telnenor.model.local.shop.OrderStatusType
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.viewmodel.shop.ShopOrderViewModel
import com.pack.pack_wrapper.exception.ParamsException
import com.pack.pack_wrapper.wrapper.TimeUtilsWrapper
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.ruffian.library.widget.RTextView
import io.reactivex.functions.Consumer

class PddDetailActivity : TemplateBarActivity() {
    /**
     * Set only in getIntentExtras from the KEY_ID extra, and sent as the key of the detail
     * request.
     */
    lateinit var mOrderSn: String

    /**
     * Read from KEY_TYPE2 with a default of 0. goIntent never puts that extra, so a launch through
     * goIntent leaves it at 0.
     */
    var mOrderType: Int = 0

    override fun addBodyView(): Any = R.layout.app_shop_activity_pdd_detail

    override fun getIntentExtras(intent: Intent) {
        super.getIntentExtras(intent)
        // A missing KEY_ID throws ParamsException, so the screen never asks for a detail without
        // an order number.
        mOrderSn = intent.getStringExtra("KEY_ID") ?: throw ParamsException()
        mOrderType = intent.getIntExtra("KEY_TYPE2",0)
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        // loadData reads the lateinit mOrderSn, so this depends on getIntentExtras having run
        // before onInit.
        loadData()
    }

    private fun loadData() {
        AppServiceWrapper.getShopService().pddDetail(mOrderSn).compose(RxWrapper.rxObSchedulerHelper()).subscribe(object :
                ApiSafeSimpleObserverWrapper<ApiPddDetail>(this, this) {
            override fun onFinalSuccess(data: ApiPddDetail) {
                // Each renderer writes its own views. renderItemList takes the status from the
                // same order_info as the header, so the row buttons match the top status.
                renderTopAndBottom(data)
                renderAddress(data.order_info.order_info)
                renderItemList(data.order_info.order_sn,data.order_goods_list,data.order_info.getOrderStatusType())
                renderGoodSum(data.order_info)
            }

        })
    }

    /**
     * Fills the amount rows, the total line and the order-info rows. The payment rows are filled
     * only when the status is not unpaid.
     */
    private fun renderGoodSum(data: ApiOrderDetail) {
        findViewById<CommonItemWidget>(R.id.asapd_ciw_item1).initCommonView2("\u5546\u54c1\u603b\u989d", "\uffe5${data.order_money}")
        findViewById<CommonItemWidget>(R.id.asapd_ciw_item2).initCommonView2("\u4f18\u60e0\u5238", "-\uffe5${data.coupon_money}")
        // express_price comes through the nullable nested order_info. If either one is null,
        // orEmpty leaves only the prefix shown.
        findViewById<CommonItemWidget>(R.id.asapd_ciw_item3).initCommonView2("\u8fd0\u8d39", "\uffe5${data.order_info?.express_price.orEmpty()}")
        // payable_money is used twice: in the total line and again in the paid-amount row below.
        val totalAmountMoney = data.payable_money
        SpanUtils.with(findViewById<TextView>(R.id.asapd_tv_sumMoney))
                .append("\u5408\u8ba1\uff1a").setForegroundColor(getKColor(R.color.motor_lbk_txt_first))
                .append("\uffe5${totalAmountMoney}").setForegroundColor(getKColor(R.color.motor_lbk_txt_first))
                .create()

        val orderInfo = data.order_info
        findViewById<CommonItemWidget>(R.id.asapd_ciw_item21).initCommonView2("\u8ba2\u5355\u5907\u6ce8", "${orderInfo?.remark.orEmpty()}")
        findViewById<CommonItemWidget>(R.id.asapd_ciw_item22).initCommonView2("\u8ba2\u5355\u7f16\u53f7", "${orderInfo?.order_sn.orEmpty()}")
        findViewById<CommonItemWidget>(R.id.asapd_ciw_item23).initCommonView2("\u4e0b\u5355\u65f6\u95f4", "${orderInfo?.create_time.orEmpty()}")
        val type = data.getOrderStatusType()
        // isUnPay decides on the whole paid container. When the order counts as unpaid, pay_type
        // and pay_time are never read.
        if (OrderStatusType.isUnPay(type)) {
            findViewById<LinearLayout>(R.id.asapd_ll_paiedContainer).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.asapd_ll_paiedContainer).visibility = View.VISIBLE
            findViewById<CommonItemWidget>(R.id.asapd_ciw_item24).initCommonView2("\u4ed8\u6b3e\u91d1\u989d", "\uffe5${totalAmountMoney}")
            findViewById<CommonItemWidget>(R.id.asapd_ciw_item25).initCommonView2("\u4ed8\u6b3e\u65b9\u5f0f", data.pay_type)
            findViewById<CommonItemWidget>(R.id.asapd_ciw_item26).initCommonView2("\u4ed8\u6b3e\u65f6\u95f4", data.pay_time)
        }
    }

    /**
     * Adds one inflated row per good to asapd_ll_itemContainer, in list order. An empty list adds
     * nothing.
     */
    private fun renderItemList(orderSn: String, data: List<ApiOrderGood>, type: OrderStatusType?) {
        data.forEach {good->
            val rootView = layoutInflater.inflate(R.layout.app_shop_item_item_fragment_order_detail, null)
            GlideWrapper.loadImage(rootView.findViewById(R.id.asiifod_riv_cover), mContext, good.goods_thumb)
            rootView.findViewById<TextView>(R.id.asiifod_tv_name).apply {
                text = good.goods_name
            }
            rootView.findViewById<TextView>(R.id.asiifod_tv_category).apply {
                text = good.sku_name
            }
            rootView.findViewById<TextView>(R.id.asiifod_tv_originPrice).apply {
                text = good.shop_price
            }
            rootView.findViewById<TextView>(R.id.asiifod_tv_amount).apply {
                text = "x${good.num}"
            }

            // Only the UNCOMMENT and FINISH statuses show the row button container. Any other
            // status, including null, hides it.
            when (type) {
                OrderStatusType.UNCOMMENT_TYPE -> {
                    rootView.findViewById<LinearLayout>(R.id.asiifod_ll_btnContainer).visibility = View.VISIBLE
                    // The after-sale button converts the good with apiOrderGood2LocalCommentMix2,
                    // while the comment button uses apiOrderGood2LocalCommentMix.
                    rootView.findViewById<RTextView>(R.id.asiifod_riv_btn1).apply {
                        visibility = View.VISIBLE
                        text = "\u7533\u8bf7\u552e\u540e"
                        setOnClickListener {
                            OrderAfterSaleActivity.goIntent(mContext,LocalCommentMix.apiOrderGood2LocalCommentMix2(good))
                        }
                    }

                    rootView.findViewById<RTextView>(R.id.asiifod_riv_btn2).apply {
                        visibility = View.VISIBLE
                        text = "\u8bc4\u4ef7"
                        setOnClickListener {
                            OrderCommentActivity.goIntent(mContext,LocalCommentMix.apiOrderGood2LocalCommentMix(good))
                        }
                    }
                }
                OrderStatusType.FINISH_TYPE -> {
                    rootView.findViewById<LinearLayout>(R.id.asiifod_ll_btnContainer).visibility = View.VISIBLE
                    rootView.findViewById<RTextView>(R.id.asiifod_riv_btn1).apply {
                        visibility = View.VISIBLE
                        text = "\u7533\u8bf7\u552e\u540e"
                        setOnClickListener {
                            OrderAfterSaleActivity.goIntent(mContext,LocalCommentMix.apiOrderGood2LocalCommentMix2(good))
                        }
                    }
                }
                else -> {
                    rootView.findViewById<LinearLayout>(R.id.asiifod_ll_btnContainer).visibility = View.GONE
                }
            }

            // Rows are appended, never cleared, so each call adds to whatever the container
            // already holds.
            findViewById<LinearLayout>(R.id.asapd_ll_itemContainer).addView(rootView)

        }


    }

    private fun renderAddress(orderInfo: ApiOrderSubAddress?) {
        // With no address object, the name and address views keep their layout contents.
        if (orderInfo == null) return
        findViewById<TextView>(R.id.asapd_tv_name).apply {
            text = "${orderInfo.receiver_name} ${orderInfo.receiver_mobile}"
        }
        findViewById<TextView>(R.id.asapd_tv_addressDetail).apply {
            text = orderInfo.detailAddress()
        }
    }

    /**
     * Sets the status header and bottom bar from order_info's status, then builds the avatar row
     * from group_info whatever the status.
     */
    private fun renderTopAndBottom(dataOut: ApiPddDetail) {
        val data = dataOut.order_info
        val type = data.getOrderStatusType()
        // This when has no else branch. A status not listed here leaves the header text and bottom
        // buttons as the layout defines them.
        when (type) {
            OrderStatusType.CANCEL_TYPE -> {
                findViewById<TextView>(R.id.asapd_tv_statusName).apply { text = "\u8ba2\u5355\u5df2\u53d6\u6d88" }
                findViewById<LinearLayout>(R.id.asapd_ll_bottomContainer).visibility = View.GONE
            }
            OrderStatusType.UNPAY_TYPE -> {
                //拼团倒计时
                val groupInfo = dataOut.group_info
                // With limit 5 and join_number 3, leftP is 2 and the first tip shows that count.
                // With limit 3 and join_number 3, leftP is 0 and the second tip is used.
                val leftP = groupInfo.limit - groupInfo.join_number
                val tipStr = if (leftP>0){
                    "\u8fd8\u5c11${leftP}\u4eba\u62fc\u56e2\u6210\u529f"
                }else{
                    "\u62fc\u56e2\u4eba\u6570\u4ee5\u6ee1\u8db3"
                }
                findViewById<TextView>(R.id.asapd_tv_limit).apply { visibility = View.VISIBLE;text=tipStr }
                findViewById<TextView>(R.id.asapd_tv_statusName).apply { text = "\u62fc\u56e2\u4e2d" }
                findViewById<TextView>(R.id.asapd_tv_hint).apply { visibility = View.VISIBLE }

                // Milliseconds left until the group closes (end_time is in seconds).
                val timer = groupInfo.end_time * 1000L - System.currentTimeMillis()
                // Each emitted value it is scaled by 1000 and subtracted from the fixed starting
                // timer. For example, timer 90,000 and it = 1 format 89,000 ms. The countdown is
                // not clamped, so once end_time passes the value turns negative.
                RxWrapper.intervalWrapper(this, 1000, Consumer {
                    findViewById<TextView>(R.id.asapd_tv_hint).apply {
                        text = "\u5269\u4f59\u62fc\u56e2\u65f6\u95f4\uff1a" + TimeUtilsWrapper.len2TimeFormat2(timer - it * 1000)
                    }
                }, 0)

                // Only btn2 stays for payment. It passes order_sn and payable_money from
                // order_info to PayOrderActivity.
                findViewById<RTextView>(R.id.asapd_riv_btn1).apply { visibility = View.GONE }
                findViewById<RTextView>(R.id.asapd_riv_btn2).apply {
                    text = "\u53bb\u652f\u4ed8"
                    setOnClickListener {
                        PayOrderActivity.goIntent(it.context,data.order_sn,data.payable_money)
                    }
                }
            }
            OrderStatusType.UNSEND_TYPE -> {
                findViewById<TextView>(R.id.asapd_tv_statusName).apply { text = "\u8ba2\u5355\u5df2\u4ed8\u6b3e\uff0c\u7b49\u5f85\u5356\u5bb6\u53d1\u8d27" }
                // btn2 is hidden for this status, so btn1 is the only action and it opens the
                // cancel screen for this order_sn.
                findViewById<RTextView>(R.id.asapd_riv_btn1).apply {
                    text = "\u53d6\u6d88\u8ba2\u5355"
                    setOnClickListener {
                        OrderCancelActivity.goIntent(mContext,data.order_sn)
                    }
                }
                findViewById<RTextView>(R.id.asapd_riv_btn2).apply { visibility = View.GONE }
            }
            OrderStatusType.UNRECIVE_TYPE -> {
                findViewById<TextView>(R.id.asapd_tv_statusName).apply { text = "\u8ba2\u5355\u5f85\u6536\u8d27" }
                findViewById<RTextView>(R.id.asapd_riv_btn1).apply {
                    text = "\u7533\u8bf7\u552e\u540e"
                    setOnClickListener {
                        // After-sale here acts only on the first good of order_goods_list, and
                        // only when that list is non-null.
                        data.order_goods_list?.get(0)?.let {
                            OrderAfterSaleActivity.goIntent(mContext,LocalCommentMix.apiOrderGood2LocalCommentMix2(it))
                        }
                    }
                }
                findViewById<RTextView>(R.id.asapd_riv_btn2).apply {
                    text = "\u786e\u8ba4\u6536\u8d27"
                    setOnClickListener {
                        // Confirming receipt is handed to ShopOrderViewModel with the order
                        // number, passing this activity in both of the trailing arguments.
                        ShopOrderViewModel.receiveOrder(mContext,data.order_sn,this@PddDetailActivity,this@PddDetailActivity)
                    }
                }

            }
            OrderStatusType.UNCOMMENT_TYPE -> {
                findViewById<TextView>(R.id.asapd_tv_statusName).apply { text = "\u8ba2\u5355\u5f85\u8bc4\u4ef7" }
                // UNCOMMENT and FINISH hide the whole bottom bar, while their per-good buttons
                // come from renderItemList.
                findViewById<LinearLayout>(R.id.asapd_ll_bottomContainer).visibility = View.GONE
            }
            OrderStatusType.FINISH_TYPE -> {
                findViewById<TextView>(R.id.asapd_tv_statusName).apply { text = "\u8ba2\u5355\u5df2\u5b8c\u6210" }
                findViewById<LinearLayout>(R.id.asapd_ll_bottomContainer).visibility = View.GONE
            }
        }

        //render 头像相关
        val for2 = dataOut.group_info.limit
        // One slot is added per place in the group, not per joined user. With limit 4 and two
        // users, slots 0 and 1 get the users' images and slots 2 and 3 get the fallback drawable.
        // A limit of 0 or less adds none.
        for (i in 0 until for2){
            val root = layoutInflater.inflate(R.layout.app_shop_item_activity_pdd_detail,null)
            // filterIndexed with firstOrNull picks the user at index i. It falls back to
            // app_mytrack_distance when the list is null, shorter than i + 1, or that user's
            // head_img is null.
            GlideWrapper.loadImage(root.findViewById(R.id.asiapd_riv_item), mContext, dataOut.group_info_user?.filterIndexed { index, apiPddSubGroupUser -> index==i }?.firstOrNull()?.head_img?:getKDrawable(R.drawable.app_mytrack_distance))
            findViewById<LinearLayout>(R.id.asapd_lll_headContiner).addView(root)
        }

    }

    companion object {
        @JvmStatic
        fun goIntent(context: Context, orderSn: String) {
            val i = Intent(context, PddDetailActivity::class.java).apply {
                putExtra("KEY_ID", orderSn)
            }
            context.startActivity(i)
        }
    }

    /**
     * Fixed title string, independent of the order's status.
     */
    override fun barTitle(): String = "\u62fc\u56e2\u8be6\u60c5"
}
