/*
 * Shows a store's home screen from store-detail data that arrives as JSON in the launching intent,
 * and lets the user follow or unfollow the store. After the intent is parsed, onInit sets up the
 * tab and fragment container through the view model, paints the header from the parsed data, and
 * then requests fresh store info. That result replaces store_info and repaints the header. A
 * successful follow call flips is_collection and adjusts the follower count locally, then posts an
 * event. Images picked for chat come back through onActivityResult and are forwarded as an event
 * carrying the first picked path.
 */
package com.telnenor.telnenor.ui.activity.shop

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.telnenor.motor_wrapper.config.GlobalConfig
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.shop.ApiShopGoodsDetail
import com.telnenor.telnenor.model.event.EventShopCancleFollow
import com.telnenor.telnenor.model.event.EventShopChatPicSelect
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.utils.image.ImagePickUtil
import com.telnenor.telnenor.viewmodel.shop.ShopViewModel
import com.pack.pack_wrapper.exception.ParamsException
import com.pack.pack_wrapper.utils.GsonUtilsWrapper
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper
import com.pack.pack_wrapper.wrapper.rxjava.IDisposable
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.pack.pack_wrapper.wrapper.smartshow.ILoading
import com.pack.pack_wrapper.wrapper.tablayout.CustomCommonTabLayout
import com.ruffian.library.widget.RImageView
import com.ruffian.library.widget.RTextView
import org.greenrobot.eventbus.EventBus
import java.util.HashMap

class ShopActivity : TemplateBarActivity() {
    companion object {
        /**
         * The caller supplies the JSON as is, and getIntentExtras later parses it as
         * ApiShopGoodsDetail, so the string must fit that model.
         */
        fun goIntent(context: Context, json: String) {
            context.startActivity(Intent(context, ShopActivity::class.java).apply {
                putExtra("KEY_MODEL_JSON", json)
            })
        }
    }

    /**
     * Set by getIntentExtras, which throws instead of leaving it null; loadInfo and follow then
     * change its store_info in place.
     */
    var shopGoodsDetail: ApiShopGoodsDetail? = null

    val mVm by lazy {
        getVM(ShopViewModel::class.java)
    }

    override fun getIntentExtras(intent: Intent) {
        // A missing extra, or JSON that the wrapper turns into null, stops with ParamsException
        // instead of opening the screen without data.
        val modelJson = intent.getStringExtra("KEY_MODEL_JSON") ?: throw ParamsException()
        shopGoodsDetail =
            GsonUtilsWrapper.fromJson(modelJson, ApiShopGoodsDetail::class.java) ?: throw ParamsException()
    }

    override fun addBodyView(): Any? {
        return R.layout.app_shop_activity_shop
    }

    override fun barTitle(): String {
        return "店铺首页"
    }

    private fun initTabLayout() {
        // An absent customer_service is passed on as an empty string.
        mVm.initFragmentContainerConfig(
            this, R.id.asas_fl_fragmentContainer,
            findViewById<CustomCommonTabLayout>(R.id.asas_cctl_bottomTab),
            shopGoodsDetail?.customer_service ?: "",
            shopGoodsDetail?.store_info?.store_id.toString()
        )
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        // initView runs before loadInfo, so the header shows the intent data while the network
        // request is still pending.
        initView()
        loadInfo()
        initListener()
    }

    fun initListener() {
        findViewById<RTextView>(R.id.asas_tv_follow).setOnClickListener {
            follow()
        }
    }

    private fun initView() {
        initTabLayout()
        refreshViewData()
    }

    /**
     * Reads every header field from shopGoodsDetail on each call, so callers change the model
     * first and then call this to repaint. An is_collection of 1 selects the followed state, and
     * any other value selects the unfollowed one.
     */
    fun refreshViewData() {
        GlideWrapper.loadImage(
            findViewById<RImageView>(R.id.asas_iv_shop_icon),
            mContext, shopGoodsDetail?.store_info?.store_logo
        )
        findViewById<TextView>(R.id.asas_tv_shop_name).text = shopGoodsDetail?.store_info?.store_name
        findViewById<TextView>(R.id.asas_tv_shop_followers_num).text =
            "${shopGoodsDetail?.store_info?.store_collect}人关注"
        if (shopGoodsDetail?.store_info?.is_collection == 1) {
            findViewById<RTextView>(R.id.asas_tv_follow).isSelected = true
            findViewById<RTextView>(R.id.asas_tv_follow).text = "已关注"
        } else {
            findViewById<RTextView>(R.id.asas_tv_follow).isSelected = false
            findViewById<RTextView>(R.id.asas_tv_follow).text = "关注"
        }
    }

    /**
     * Sends store_id together with the current user's id. The returned StoreInfoDTO replaces
     * store_info as a whole before the header is repainted.
     */
    fun loadInfo() {
        val params = HashMap<String, Any>()
        params["store_id"] = shopGoodsDetail?.store_info?.store_id.toString()
        params["user_id"] = GlobalConfig.apiUserDetail?.user_id.toString()
        AppServiceWrapper.shopService.storeInfo(params)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<ApiShopGoodsDetail.StoreInfoDTO>(
                mPackBaseActivity as IDisposable,
                mPackBaseActivity as ILoading
            ) {
                override fun onFinalSuccess(data: ApiShopGoodsDetail.StoreInfoDTO) {
                    // If shopGoodsDetail is null, the safe call skips the assignment and the fresh
                    // data is dropped.
                    this@ShopActivity.shopGoodsDetail?.store_info = data
                    refreshViewData()
                }
            })
    }

    /**
     * The same request serves both follow and unfollow and sends only store_id. The local state is
     * flipped from the current is_collection value, not from anything in the response, and only
     * after success.
     */
    fun follow() {
        val params = HashMap<String, Any>()
        params["store_id"] = shopGoodsDetail?.store_info?.store_id.toString()
        AppServiceWrapper.shopService.storeFollow(params)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<Any>(
                mPackBaseActivity as IDisposable,
                mPackBaseActivity as ILoading
            ) {
                override fun onFinalSuccess(data: Any) {
                    // For example, is_collection 1 with store_collect 10 becomes 0 and 9, while
                    // is_collection 0 with 10 becomes 1 and 11.
                    if (shopGoodsDetail?.store_info?.is_collection == 1) {
                        shopGoodsDetail?.store_info?.is_collection = 0
                        shopGoodsDetail?.store_info?.store_collect = shopGoodsDetail?.store_info?.let { it.store_collect - 1 }
                    } else {
                        shopGoodsDetail?.store_info?.is_collection = 1
                        shopGoodsDetail?.store_info?.store_collect = shopGoodsDetail?.store_info?.let { it.store_collect + 1 }
                    }
                    // The event is posted in both directions, so listeners receive it on follow as
                    // well as on unfollow.
                    EventBus.getDefault().post(EventShopCancleFollow())
                    refreshViewData()
                }

            })
    }

    fun onTabSelect(position: Int) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that carry no data intent, such as a cancelled pick, are ignored.
        if (null == data) {
            return
        }
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            if (resultCode == RESULT_OK) {
                // Only the first image is forwarded even when several are selected, and an empty
                // result posts nothing.
                val result = PictureSelector.obtainMultipleResult(data)
                if (result.isNotEmpty()) {
                    val imageBean = ImagePickUtil.getImageBeanList(result)
                    EventBus.getDefault().post(EventShopChatPicSelect(imageBean[0].path))
                }
            }
        }
    }
}
