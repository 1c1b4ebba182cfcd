/*
 * Shows one maintenance shop's details. The shop arrives as JSON and an id in the intent, and the
 * header views are filled from that parsed copy in onInit. A request by id then replaces shop,
 * fills the address line and loads the picture list. In onInit the recycler view gets its adapter
 * before loadata runs, so the pictures that come back have somewhere to show. The click listeners
 * read shop when tapped, so after the request succeeds they use the server's copy.
 */
package com.telnenor.telnenor.ui.activity.drive

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.baidu.mapapi.model.LatLng
import com.blankj.utilcode.util.PhoneUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.motor_wrapper.ui.dialog.CenterTemplateDialog
import com.telnenor.motor_wrapper.ui.widget.MotorFlexibleDividerDecorationWrapper
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.drive.ApiMaintenanceShop
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.pack.pack_wrapper.exception.ParamsException
import com.pack.pack_wrapper.utils.ConvertUtilsWrapper
import com.pack.pack_wrapper.utils.GsonUtilsWrapper
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.ruffian.library.widget.RImageView
import com.ruffian.library.widget.RTextView

import java.util.HashMap

/**
 * <pre>
 *     desc    : 维修保养店家
 * </pre>
 */
class DriveMaintenanceActivity : TemplateBarActivity() {

    /**
     * Both extras are required. getIntentExtras throws ParamsException if the JSON is missing or
     * unparsable, or if the id is missing.
     */
    companion object {
        /**
         * @param aId 店家id
         * @param json 店信息
         */
        fun goIntent(context: Context, aId: Int, json: String) = context.startActivity(Intent(context,
                DriveMaintenanceActivity::class.java).apply {
            putExtra("KEY_ID", aId)
            putExtra("KEY_MODEL_JSON", json)
        })
    }

    /**
     * 店家bean
     */
    var shop: ApiMaintenanceShop? = null

    /**
     * 商家id
     */
    var mAid: Int = 0

    /**
     * Reads the JSON first and then the id. The id uses -1 as its "absent" default, so a real aid
     * of -1 is also rejected.
     */
    override fun getIntentExtras(intent: Intent) {
        val json = intent.getStringExtra("KEY_MODEL_JSON") ?: throw ParamsException()
        shop = GsonUtilsWrapper.fromJson(json, ApiMaintenanceShop::class.java) ?: throw ParamsException()
        mAid = intent.getIntExtra("KEY_ID", -1).takeIf { it != -1 } ?: throw ParamsException()
    }

    override fun barTitle(): String = ""

    override fun barEnable(): Boolean = false

    /**
     * Passes the container layout along with true to the base class's status-bar handling.
     */
    override fun statusBarImageEnable(): Pair<Boolean, LinearLayout> = Pair(true, findViewById(R.id.adam_ll_container))

    override fun addBodyView(): Any = R.layout.app_drive_activity_maintenance


    val mLocationDialog: CenterTemplateDialog by lazy { CenterTemplateDialog(mContext) }


    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        GlideWrapper.loadImage(findViewById<RImageView>(R.id.adam_iv_picture), mContext, shop?.thumb)
        findViewById<TextView>(R.id.adam_iv_shop_name).text = shop?.shop_name
        findViewById<TextView>(R.id.adam_tv_discount).text = "会员" + shop?.discount + "折"
        findViewById<RTextView>(R.id.adam_tv_time).text = "营业时间：" + shop?.business_hours
        // The distance is turned into an Int before the unit conversion, which drops the fraction:
        // 1234.9 becomes 1234.
        findViewById<RTextView>(R.id.adam_tv_distance).text = "距离" + shop?.run {
            ConvertUtilsWrapper.convertDistanceUnit(this.distance.toInt())
        }

        // The label is hidden only when discount is exactly 0.0. INVISIBLE keeps its layout space,
        // so nearby views don't shift.
        findViewById<TextView>(R.id.adam_tv_discount).visibility =
                if (shop?.discount == 0.0) View.INVISIBLE else View.VISIBLE

        initRecyclerview()
        loadata() //获取商家详情
        initLisener()
    }

    fun initLisener() {
        findViewById<ImageView>(R.id.adam_iv_finish).setOnClickListener { finish() } //关闭界面

        findViewById<RTextView>(R.id.adam_tv_location).setOnClickListener {
            // If the shop has no latitude, the tap does nothing. Otherwise the coordinates go to
            // MapMarkerActivity as a serialized LatLng.
            if (shop?.latitude == null) return@setOnClickListener
            val json = GsonUtilsWrapper.toJson(shop?.run {
                LatLng(this.latitude.toDouble(), this.longitude.toDouble())
            })
            if (json != null) MapMarkerActivity.goIntent(mContext, json)
        }

        // The navigation button does the same as the location button: it opens the same map screen
        // with the same coordinates.
        findViewById<TextView>(R.id.adam_navigation).setOnClickListener {
            if (shop?.latitude == null) return@setOnClickListener
            val json = GsonUtilsWrapper.toJson(shop?.run {
                LatLng(this.latitude.toDouble(), this.longitude.toDouble())
            })
            if (json != null) MapMarkerActivity.goIntent(mContext, json)
        }

        findViewById<TextView>(R.id.adam_call_shop).setOnClickListener {
            // A null phone becomes an empty string before it is passed to dial.
            PhoneUtils.dial(shop?.phone.orEmpty())
        }
    }

    //图片适配器
    val imgData: MutableList<String> = mutableListOf()
    /**
     * The adapter holds the same imgData list instance. Adding to imgData and then calling
     * notifyDataSetChanged is how new pictures reach the screen.
     */
    val imgAdapter: BaseQuickAdapter<String, BaseViewHolder> =
        object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.app_photo_item_fragment_static, imgData) {

            override fun convert(holder: BaseViewHolder, item: String) {
                val ivImg = holder.itemView.findViewById<RImageView>(R.id.apifs_iv_picture)
                GlideWrapper.loadImage(ivImg, mContext, item)
            }

        }

    /**
     * 加载数据
     */
    fun loadata() {
        // The request body has one entry, aid, set from the id taken from the intent.
        val map = HashMap<String, Any>()
        map["aid"] = mAid
        AppServiceWrapper.driveService.getMaintenanceShopDetail(map)
                .compose(RxWrapper.rxObSchedulerHelper())
                .subscribe(object : ApiSafeSimpleObserverWrapper<ApiMaintenanceShop>(
                        mPackBaseActivity, mPackBaseActivity) {
                    // Replaces shop with the server's object. Views filled in onInit (name,
                    // discount, hours, distance) are not refreshed here.
                    override fun onFinalSuccess(data: ApiMaintenanceShop) {
                        shop = data
                        // The address parts are joined with no separators: province, city, area,
                        // then address.
                        findViewById<RTextView>(R.id.adam_tv_location).text = data.province + data.city + data.area + data.address
                        // Pictures are appended, not replacing earlier ones. A null picture list
                        // leaves imgData unchanged.
                        shop?.picture?.let {
                            imgData.addAll(it)
                        }
                        imgAdapter.notifyDataSetChanged()
                    }
                })
    }

    /**
     * 初始化recyerview
     */
    fun initRecyclerview() {
        // A vertical list. The decoration adds white dividers, with 16f passed as the size.
        val manager = LinearLayoutManager(mContext)
        findViewById<RecyclerView>(R.id.acam_rcy_content).layoutManager = manager
        findViewById<RecyclerView>(R.id.acam_rcy_content).adapter = imgAdapter

        findViewById<RecyclerView>(R.id.acam_rcy_content).addItemDecoration(
                MotorFlexibleDividerDecorationWrapper(mContext,
                        mPackBaseActivity.getKColor(R.color.white),
                        16f))
    }

}
