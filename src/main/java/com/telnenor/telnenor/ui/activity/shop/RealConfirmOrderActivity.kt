/*
 * Shows a confirm-order screen for physical goods, built from a LocalPreRealOrderWrapper that
 * arrives as JSON in the launching Intent. getIntentExtras decodes the wrapper before onInit runs.
 * initView then adds a bottom submit bar, a header with the delivery address and a footer with
 * price lines, and loadData fills the list from the wrapper's render list. Submitting copies each
 * store's message into its goods entries, posts the order through makeOrder2 and opens
 * PayOrderActivity with the returned order number. An ApiAddress received on EventBus replaces the
 * order address and redraws the header.
 */
package com.telnenor.telnenor.ui.activity.shop

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.activity.TemplateListActivity
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.pay.ApiOrderReslut2
import com.telnenor.telnenor.model.api.shop.ApiAddress
import com.telnenor.telnenor.model.api.shop.order.ApiFinalPrePostOrder
import com.telnenor.telnenor.model.local.shop.LocalPreRealOrderWrapper
import com.telnenor.telnenor.model.local.shop.LocalRealPostOrderAdapterWrapper
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.ui.adapter.ConfirmRealOrderMulitAdapter
import com.pack.pack_wrapper.exception.ParamsException
import com.pack.pack_wrapper.utils.GsonUtilsWrapper
import com.pack.pack_wrapper.wrapper.adapter.BaseQuickAdapterWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper

import kotlinx.android.synthetic.main.app_shop_activity_confirm_order_bottom.view.*
import kotlinx.android.synthetic.main.app_shop_activity_confirm_order_footer.view.*
import kotlinx.android.synthetic.main.app_shop_activity_confirm_order_head.view.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 实物商品,确认订单,下单页面
 */
class RealConfirmOrderActivity : TemplateListActivity<LocalRealPostOrderAdapterWrapper>() {

    companion object {
        /**
         * Serializes the wrapper under KEY_MODEL_JSON, the same key getIntentExtras reads back, so
         * the two must be changed together.
         */
        fun goIntent(context: Context, localPreRealOrderWrapper: LocalPreRealOrderWrapper) {
            Intent(context, RealConfirmOrderActivity::class.java).apply {
                putExtra("KEY_MODEL_JSON", GsonUtilsWrapper.toJson(localPreRealOrderWrapper))
            }.run {
                context.startActivity(this)
            }
        }
    }

    /**
     * Set only in getIntentExtras; reading it before then throws
     * UninitializedPropertyAccessException, and initView depends on it.
     */
    lateinit var mLocalPreRealOrderWrapper: LocalPreRealOrderWrapper

    override fun barTitle() = "确认订单"

    override fun bindEventBus() = true

    override fun refreshEnable() = false

    override fun getIntentExtras(intent: Intent) {
        super.getIntentExtras(intent)

        // A missing extra and JSON that decodes to null both throw ParamsException, so the screen
        // never runs without an order.
        val json = intent.getStringExtra("KEY_MODEL_JSON") ?: throw ParamsException()
        // The TypeToken supplies the full type to the Gson-based helper for decoding.
        mLocalPreRealOrderWrapper = GsonUtilsWrapper.fromJsonByType<LocalPreRealOrderWrapper>(
                json,
                object : TypeToken<LocalPreRealOrderWrapper>() {
                }.type
        ) ?: throw ParamsException()
    }

    override fun convertItem(helper: BaseViewHolder, item: LocalRealPostOrderAdapterWrapper) {
    }

    override fun itemLayoutId() = 0

    override fun generateBaseQuickAdapterWrapper(): BaseQuickAdapterWrapper<LocalRealPostOrderAdapterWrapper, BaseViewHolder> {
        return ConfirmRealOrderMulitAdapter(mContext)
    }

    override fun recycleViewPaddingLR() = Pair(0, 0)

    override fun recycleContainerBgColor() = getKColor(R.color.motor_lbk_bg)

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)

        // initView attaches the header, footer and bottom bar, and loadData then fills the rows
        // between them from getRenderList.
        initView()
        loadData()
    }

    private fun initView() {
        layoutInflater
                .inflate(
                        R.layout.app_shop_activity_confirm_order_bottom,
                        null
                ).apply {
                    asaco_tv_realOrigin.text = mLocalPreRealOrderWrapper.finalPriceFormat()

                    // The submit button is inside the bottom bar and reads the adapter's current
                    // rows at click time, so messages typed after loading are included.
                    asaco_tv_postOrder.setOnClickListener(object : View.OnClickListener {

                        override fun onClick(v: View?) {
                            val apiFinalPrePostOrder = mLocalPreRealOrderWrapper.apiFinalPrePostOrder

                            //每个商品使用留言
                            try {
                                (0 until mMBaseQuickAdapter.data.size).forEach {
                                    // Each footer is the store_info of one goods entry, so its
                                    // message becomes the remark of that store's entry only.
                                    if (mMBaseQuickAdapter.data[it].footer != null) {
                                        (0 until apiFinalPrePostOrder.goods.size).forEach { it2 ->
                                            if (apiFinalPrePostOrder.goods[it2].store_info === mMBaseQuickAdapter.data[it].footer)
                                                // The match uses reference identity (===), so a
                                                // remark is copied only when the footer is the very
                                                // same object as that entry's store_info; an equal
                                                // but separate copy is skipped.
                                                apiFinalPrePostOrder.goods[it2].remark = mMBaseQuickAdapter.data[it].footer!!.message
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                // Errors while copying remarks are only printed, and the order is
                                // still submitted without the remaining remarks.
                                e.printStackTrace()
                            }

                            // Converts the edited order together with activity_id into the final
                            // request model, which postOrderMap turns into the makeOrder2
                            // parameters.
                            val apiFinalPrePostOrder4Final = ApiFinalPrePostOrder.apiDetailPrePostOrder2ApiFinalPrePostOrder(apiFinalPrePostOrder, mLocalPreRealOrderWrapper.activity_id)

                            val observable = AppServiceWrapper.getPayService()
                                    .makeOrder2(mLocalPreRealOrderWrapper.postOrderMap(apiFinalPrePostOrder4Final))
                                    .compose(RxWrapper.rxObSchedulerHelper())

                            observable.subscribe(object : ApiSafeSimpleObserverWrapper<ApiOrderReslut2>(this@RealConfirmOrderActivity, this@RealConfirmOrderActivity) {

                                override fun onFinalSuccess(data: ApiOrderReslut2) {
                                    // order_sn can be a list or a single string; a list such as
                                    // ["A1","B2"] becomes "A1,B2", so PayOrderActivity always
                                    // receives one string.
                                    val orderSnFinal = when (data.order_sn) {
                                        is ArrayList<*> -> {
                                            (data.order_sn as ArrayList<String>).joinToString(
                                                    ","
                                            )
                                        }
                                        else -> {
                                            data.order_sn as String
                                        }
                                    }
                                    Log.d(TAG, "onFinalSuccess: $orderSnFinal")
                                    // The price shown on the pay screen comes from
                                    // finalPriceFormat(false), while the bottom bar uses the
                                    // default argument.
                                    PayOrderActivity.goIntent(
                                            mContext,
                                            orderSnFinal,
                                            data.order_timeout,
                                            mLocalPreRealOrderWrapper.finalPriceFormat(false)
                                    )
                                }
                            })
                        }
                    })
                }
                .run {
                    // The bottom bar goes into recycleViewContainer rather than into the adapter,
                    // so it is not one of the list's rows.
                    recycleViewContainer.addView(this)
                }

        // 添加头布局
        mHeadWidget.apply {
            // The header is filled from the current address before it is shown, and clicking it
            // opens AddressManageActivity with true.
            renderAddress()
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    AddressManageActivity.goIntent(mContext, true)
                }
            })
        }.run { mMBaseQuickAdapter.addHeaderView(this) }

        // 添加底部金额与优惠券信息
        layoutInflater.inflate(
                R.layout.app_shop_activity_confirm_order_footer,
                null
        ).apply {
            // The coupon line starts as a fixed prompt; the three rows show goods total, freight
            // and coupon sum from the wrapper.
            asacof_tv_coupons.text = "请选择优惠券"
            asacof_ciw_item1.initCommonView2("商品金额", mLocalPreRealOrderWrapper.sumPriceWrapper())
            asacof_ciw_item2.initCommonView2("运费", mLocalPreRealOrderWrapper.freightPriceFormat())
            asacof_ciw_item3.initCommonView2("优惠券", mLocalPreRealOrderWrapper.couponsSumFormat())

            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Clicking the footer opens VipCouponsActivity with the goods sum as a string
                    // and the order's categories.
                    VipCouponsActivity.goIntent(mContext, mLocalPreRealOrderWrapper.sumPrice().toString(), mLocalPreRealOrderWrapper.categorys())
                }
            })
        }.apply { mMBaseQuickAdapter.addFooterView(this) }
    }

    private fun loadData() {
        mMBaseQuickAdapter.loadSinglePageData(mLocalPreRealOrderWrapper.getRenderList())
    }

    /**
     * Runs on the main thread because it updates header views; if apiFinalPrePostOrder is null the
     * new address is dropped and the header keeps its old text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onApiUserUpdateEvent(item: ApiAddress) {
        mLocalPreRealOrderWrapper.apiFinalPrePostOrder?.address = item
        renderAddress()
    }

    /**
     * Lazy, so the header is inflated once and initView and renderAddress both work on the same
     * view.
     */
    val mHeadWidget by lazy { layoutInflater.inflate(R.layout.app_shop_activity_confirm_order_head, null) }

    fun renderAddress() {
        mHeadWidget.run {
            // If the order or its address is null, nothing is written and the header keeps its
            // previous name and address.
            mLocalPreRealOrderWrapper.apiFinalPrePostOrder?.address?.run {
                asacoh_tv_name.text = "$name $mobile"
                asacoh_tv_addressDetail.text = detailAddress()
            }
        }
    }
}
