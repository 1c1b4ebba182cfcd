/*
 * Shows the detail screen for one focus-tracking photo: the intent supplies an id and type,
 * loadData requests the photo from the server, and initView fills the views and wires every button
 * from the response. Purchase state decides the bottom area. An unpaid, priced photo shows a buy
 * bar, and buy creates an order before opening the payment screen. Otherwise a download button
 * appears, and after a permission check it saves the image to the gallery on a worker thread. A
 * pay-success event triggers loadData again, so the screen rebinds with the new order state.
 */
package com.telnenor.telnenor.ui.activity.photo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.telnenor.motor_wrapper.config.GlobalConfig
import com.telnenor.motor_wrapper.helper.PermissionsHelper
import com.telnenor.motor_wrapper.model.ApiZhuiJiaoTimePhoto
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.motor_wrapper.ui.dialog.CenterTemplateDialog
import com.telnenor.telnenor.R
import com.telnenor.telnenor.config.ARouterManager
import com.telnenor.telnenor.model.api.pay.ApiOrderReslut
import com.telnenor.telnenor.model.api.pay.OrderInfo
import com.telnenor.telnenor.model.event.EventPaySuccess
import com.telnenor.telnenor.model.local.router.RouterType
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.ui.activity.im.ChatActivity
import com.telnenor.telnenor.ui.activity.shop.PayOrderActivity
import com.telnenor.telnenor.ui.activity.user.BeVIPActivity
import com.pack.pack_wrapper.exception.NoLoginException
import com.pack.pack_wrapper.exception.ParamsException
import com.pack.pack_wrapper.utils.GsonUtilsWrapper
import com.pack.pack_wrapper.wrapper.ResourcesUtilsWrapper
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.ruffian.library.widget.RImageView
import com.ruffian.library.widget.RLinearLayout
import com.yanzhenjie.permission.Action
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 追焦摄影 - 某一个日期的图片
 */
class ZhuijiaoDayDetailActivity : TemplateBarActivity() {
    companion object {
        /**
         * Puts the photo id under "KEY_ID" and the type under "KEY_VALUES1", the same keys and
         * default of 3 that getIntentExtras reads back.
         */
        fun goIntent(context: Context, aId: String, type: Int = 3) {
            context.startActivity(Intent(context, ZhuijiaoDayDetailActivity::class.java)
                .putExtra("KEY_ID", aId)
                .putExtra("KEY_VALUES1", type)
            )
        }
    }

    /**
     * Set in getIntentExtras, which must run before loadData reads it for the request.
     */
    lateinit var mAid: String
    /**
     * Sent unchanged as "is_type" in the detail request.
     */
    var type = 3

    override fun getIntentExtras(intent: Intent) {
        // A missing id throws ParamsException instead of letting the screen load with no id.
        mAid = intent.getStringExtra("KEY_ID") ?: throw ParamsException()
        type = intent.getIntExtra("KEY_VALUES1", 3)
    }

    override fun barTitle(): String {
        return ""
    }

    override fun addBodyView(): Any? {
        return R.layout.app_photo_activity_zhuijiao_day_detail
    }

    /**
     * Returning true registers this activity for EventBus events, which is what lets onPaySuccess
     * receive them.
     */
    override fun bindEventBus(): Boolean = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccess(event: EventPaySuccess) {
        // Reloading fetches is_order again, so initView can hide the buy bar and show the download
        // button once payment succeeds.
        loadData()
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)

        // Every successful response calls initView, which rebinds all views and replaces every
        // click listener.
        loadData()
    }


    fun initView(entity: ApiZhuiJiaoTimePhoto) {
        // When not logged in, nothing is bound and the layout keeps its defaults. A logged-in user
        // whose detail is missing throws NoLoginException.
        if (!isLogin()) return
        val apiuser = GlobalConfig.getApiUserDetail() ?: throw NoLoginException("请先登录")
        getBarRightIcon().apply {
            visibility = View.VISIBLE
            setImageDrawable(getKDrawable(R.drawable.wrapper_common_share))
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Shares the photo's aid with the photo-detail router type.
                    ARouterManager.realShareWrapper(mPackBaseActivity, entity.aid.toString(), RouterType.PHOTO_DETAIL_TYPE)
                }
            })
        }

        getBarTitle().text = entity.title


        val iv_pic = findViewById<ImageView>(R.id.apazdd_iv_pic)
        GlideWrapper.loadImage(iv_pic, mContext, entity.path)
        val riv_ivatar = findViewById<RImageView>(R.id.apazdd_iv_ivatar)
        GlideWrapper.loadImage(riv_ivatar, mContext, entity.head_img)
        val tv_name = findViewById<TextView>(R.id.apazdd_iv_name)
        tv_name.text = entity.user_nickname
        val tv_time = findViewById<TextView>(R.id.apazdd_tv_time)
        tv_time.text = entity.add_time
        val tv_download = findViewById<TextView>(R.id.apazdd_tv_download)
        val tv_price = findViewById<TextView>(R.id.apazdd_tv_price)
        val tv_vip_price = findViewById<TextView>(R.id.apazdd_tv_vip_price)
        tv_vip_price.text = "会员开通价¥" + entity.vip_price + "\n立即开通"
        tv_vip_price.visibility = if (apiuser.is_vip == 1) View.GONE else View.VISIBLE

        // 收费且未购买时显示购买栏，免费或已购买时显示下载
        if (entity.price.toDouble() != 0.0 && (entity.is_order != 1)) {
            val ll_bottom = findViewById<RLinearLayout>(R.id.apazdd_ll_bottom)
            ll_bottom.visibility = View.VISIBLE
            tv_download.visibility = View.GONE

        } else {
            val ll_bottom = findViewById<RLinearLayout>(R.id.apazdd_ll_bottom)
            ll_bottom.visibility = View.GONE
            tv_download.visibility = View.VISIBLE

        }

        // 非会员
        if (apiuser.is_vip == 0) {
            tv_price.text = "¥ " + entity.price
            tv_vip_price.text = "会员开通价¥" + entity.vip_price + "\n立即开通"
        } else {
            tv_price.text = "¥ " + entity.vip_price
        }
        val tv_pay = findViewById<TextView>(R.id.apazdd_tv_pay)
        tv_pay.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // The VIP flag chooses which price buy sends as payable_money.
                buy(entity,apiuser.is_vip == 1)
            }
        })
        tv_vip_price.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // For VIP users, tapping this label does nothing.
                if (apiuser.is_vip == 0) {
                    BeVIPActivity.goIntent(mContext)
                }
            }
        })
        tv_download.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The dialog is handed to the permission helper; its cancel button dismisses it
                // and also closes this activity.
                val templateDialog = CenterTemplateDialog(mContext)
                templateDialog.cancelView().setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        templateDialog.dismiss()
                        finish()
                    }
                })
                PermissionsHelper.takeCameraByPermission(mContext, templateDialog, object : Action<MutableList<String>> {
                    override fun onAction(permissions: MutableList<String>?) {
                        // The download runs only from the callback the permission helper invokes
                        // with the granted permissions.
                        downloadImage(entity.path_download.toString())
                    }
                })
            }

        })
        val iv_chat = findViewById<ImageView>(R.id.apazdd_iv_chat)
        iv_chat.setOnClickListener {
            ChatActivity.goIntent(mContext, entity.publish_user_id.toString(), entity.user_nickname.toString(), entity.head_img)
        }

    }

    /**
     * Serializes aid and is_type into the order_info JSON and posts it with order_type 12. If
     * serialization returns null, no request is made.
     */
    fun buy(entity: ApiZhuiJiaoTimePhoto, isVIp: Boolean) {
        val orderInfo = OrderInfo()
        orderInfo.aid = entity.aid.toString()
        orderInfo.is_type = entity.is_type.toString()
        val order_info = GsonUtilsWrapper.toJson(orderInfo) ?: return
        val map = hashMapOf<String, Any>().apply {
            put("order_type", 12)
            put("payable_money",
                (if (isVIp) entity.vip_price else entity.price).toString())
            put("order_info",order_info)
        }
        AppServiceWrapper.getPayService()
            .makeOrder(map)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<ApiOrderReslut>(mPackBaseActivity, mPackBaseActivity) {
                override fun onFinalSuccess(data: ApiOrderReslut) {
                    // Passes the same payable_money string that was ordered, so the payment screen
                    // shows the amount on the order.
                    PayOrderActivity.goIntent(mContext, data.order_sn, map["payable_money"].toString(), true)
                }
            })
    }

    /**
     * The request result is delivered on the scheduler chosen by rxObSchedulerHelper, and initView
     * is called only when the call succeeds.
     */
    fun loadData() {
        val map = hashMapOf<String, Any>().apply {
            put("is_type", type)
            put("aid", mAid)
        }

        AppServiceWrapper.getPhotoService().photoDetail(map)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<ApiZhuiJiaoTimePhoto>(mPackBaseActivity, mPackBaseActivity) {
                override fun onFinalSuccess(data: ApiZhuiJiaoTimePhoto) {
                    initView(data)
                }
            })
    }

    fun downloadImage(url: String) {
        // An empty URL stops before any thread starts and only shows a toast.
        if (url.isEmpty()) {
            mPackBaseActivity.showToast("没有下载链接")
            return
        }
        // The bitmap fetch and file write run on a new plain thread rather than on the main
        // thread.
        Thread(object : Runnable {
            override fun run() {
                // If either the bitmap or the file comes back null, the thread ends silently and
                // no toast appears.
                val bitmap = GlideWrapper.getBitmip(mContext, url) ?: return
                val file = ResourcesUtilsWrapper.bitmap2File(bitmap) ?: return
                ResourcesUtilsWrapper.saveFileImage2Gallery(mContext, file)
                // The success toast is posted back to the UI thread, because this runnable
                // executes on the worker thread.
                runOnUiThread(object : Runnable {
                    override fun run() {
                        mPackBaseActivity.showToast("已保存到相册")
                    }
                })
            }
        }).start()
    }
}
