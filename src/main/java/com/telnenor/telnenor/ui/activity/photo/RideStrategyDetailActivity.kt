/*
 * Shows a riding-guide course detail screen with a pay bar, backed by a course fetched from the
 * photo service using the id from the launch intent. onInit calls initView before any data
 * arrives, then getDetail, whose success stores the course in entity and calls initView again to
 * fill the views. A pay-success event triggers another fetch, so the bar's visibility follows the
 * latest is_order value. Tapping the lock text sends users whose is_vip is 0 to the VIP screen;
 * any other value goes to buy, which creates an order and opens the payment screen.
 */
package com.telnenor.telnenor.ui.activity.photo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.RelativeLayout
import android.widget.TextView

import com.telnenor.motor_wrapper.config.GlobalConfig
import com.telnenor.motor_wrapper.model.ApiEducationCourse
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.telnenor.R
import com.telnenor.telnenor.config.ARouterManager
import com.telnenor.telnenor.model.api.pay.ApiOrderReslut
import com.telnenor.telnenor.model.api.pay.OrderInfo
import com.telnenor.telnenor.model.event.EventPaySuccess
import com.telnenor.telnenor.model.local.router.RouterType
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.ui.activity.shop.PayOrderActivity
import com.telnenor.telnenor.ui.activity.user.BeVIPActivity
import com.pack.pack_wrapper.exception.NoLoginException
import com.pack.pack_wrapper.exception.ParamsException
import com.pack.pack_wrapper.utils.GsonUtilsWrapper
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.ruffian.library.widget.RImageView

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RideStrategyDetailActivity : TemplateBarActivity() {


    companion object {
        /**
         * Stores the id under "KEY_ID", the key getIntentExtras reads back.
         */
        fun goIntent(context: Context, aId: Int) {
            val intent = Intent(context, RideStrategyDetailActivity::class.java)
            intent.putExtra("KEY_ID", aId)
            context.startActivity(intent)
        }
    }

    /**
     * Set once in getIntentExtras; used as both the teaching_id sent to the server and the share
     * id.
     */
    var mAid: Int = 0
    /**
     * Stays null until the first getDetail succeeds, and is replaced on every later success.
     */
    var entity: ApiEducationCourse? = null

    override fun getIntentExtras(intent: Intent) {
        val aId = intent.getIntExtra("KEY_ID", -1)
        // -1 is the default for a missing extra, so launching without an id, or with -1 itself,
        // throws.
        if (aId == -1) throw ParamsException()
        this.mAid = aId
    }

    override fun addBodyView() = R.layout.app_photo_activity_ride_strategy_detail

    override fun bindEventBus(): Boolean = true

    /**
     * Delivered on the main thread because bindEventBus returns true; refetching picks up the new
     * is_order so the bottom bar can hide.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccess(event: EventPaySuccess) {
        getDetail(mAid.toString())
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        initView()
        // The first initView runs with entity still null; the views are filled properly when
        // getDetail's success calls initView again.
        getDetail(mAid.toString())
    }

    fun initView() {
        // When logged out, initView returns here on every call, so the share button, texts and pay
        // bar are never set up.
        if (!isLogin()) return
        // Logged in but with no user detail cached counts as not logged in and throws.
        val apiUser = GlobalConfig.apiUserDetail ?: throw NoLoginException("请先登录")

        // initView runs more than once, so the listener is simply set again each time.
        getBarRightIcon().let {
            it.visibility = View.VISIBLE
            it.setImageDrawable(getKDrawable(R.drawable.wrapper_common_share))
            it.setOnClickListener {
                ARouterManager.realShareWrapper(
                    mPackBaseActivity,
                    mAid.toString(),
                    RouterType.VIDEO_ARTICLE_TYPE
                )
            }
        }

        findViewById<TextView>(R.id.aparsd_tv_title).run {
            text = entity?.title
        }

        findViewById<WebView>(R.id.aparsd_wv_content).run {
            loadDataWithBaseURL(null, entity?.content.toString(), "text/html", "UTF-8", null)
        }

        findViewById<RImageView>(R.id.aparsd_iv_picture).run {
            GlideWrapper.loadImage(this, mContext, entity?.atlas)
        }

        findViewById<TextView>(R.id.aparsd_tv_time).run {
            text = entity?.add_time
        }

        // Non-VIP users see both the full price and the VIP price; VIP users see only the VIP
        // price.
        if (apiUser.is_vip == 0) {
            findViewById<TextView>(R.id.aparsd_tv_lock).run {
                text = "￥${entity?.price}付费查看完整攻略\n开通会员￥${entity?.vip_price}"
            }
        } else {
            findViewById<TextView>(R.id.aparsd_tv_lock).run {
                text = "￥${entity?.vip_price}\n去支付"
            }
        }

        findViewById<RelativeLayout>(R.id.aparsd_rl_bottom).run {
            val price = entity?.price
            // The bar is hidden for a free course, e.g. price 0 gives 0.0, or when is_order is 1;
            // price 9.9 with is_order 0 shows it.
            visibility = if (price != null && price.toDouble() == 0.0) {
                View.GONE
            } else {
                if (entity?.is_order == 1) View.GONE else View.VISIBLE
            }
        }

        // apiUser is captured from this initView call, so the branch uses the VIP state at the
        // time of the last render.
        findViewById<TextView>(R.id.aparsd_tv_lock).setOnClickListener {
            if (apiUser.is_vip == 0) {
                BeVIPActivity.goIntent(mContext)
            } else {
                // Only an is_vip of exactly 1 pays vip_price; any other non-zero value pays the
                // full price.
                buy(apiUser.is_vip == 1)
            }
        }
    }

    fun getDetail(id: String) {
        val map = hashMapOf<String, Any>()
        map["teaching_id"] = id

        AppServiceWrapper.photoService
            .getCourseDetail(map)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<ApiEducationCourse>(
                this@RideStrategyDetailActivity,
                this@RideStrategyDetailActivity,
                null
            ) {
                // Storing before initView is required, since initView reads only entity.
                override fun onFinalSuccess(data: ApiEducationCourse) {
                    this@RideStrategyDetailActivity.entity = data
                    initView()
                }
            })
    }

    /**
     * 购买
     */
    fun buy(isVIp: Boolean) {
        val info = OrderInfo()
        info.aid = entity?.aid.toString()
        info.genre = entity?.genre.toString()

        // If serialising the order info yields null, no order is made.
        GsonUtilsWrapper.toJson(info)
            ?.let {
                val map = hashMapOf<String, Any>()
                map["order_type"] = 13
                // The chosen amount is kept in the map and forwarded unchanged to the payment
                // screen below.
                map["payable_money"] = if (isVIp) entity?.vip_price.toString() else entity?.price.toString()
                map["order_info"] = it

                AppServiceWrapper.payService
                    .makeOrder(map)
                    .compose(RxWrapper.rxObSchedulerHelper())
                    .subscribe(object : ApiSafeSimpleObserverWrapper<ApiOrderReslut>(
                        mPackBaseActivity,
                        mPackBaseActivity
                    ) {
                        override fun onFinalSuccess(data: ApiOrderReslut) {
                            // Opens payment with the server's order_sn and the same payable_money
                            // string sent with the order.
                            PayOrderActivity.goIntent(
                                mContext,
                                data.order_sn,
                                map["payable_money"].toString(),
                                true
                            )
                        }
                    })
            }
    }

    override fun barTitle() = "攻略详情"
}
