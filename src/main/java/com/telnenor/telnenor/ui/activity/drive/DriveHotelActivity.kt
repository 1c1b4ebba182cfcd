/*
 * Shows one hotel's detail screen. getIntentExtras parses the launching intent's JSON snapshot of
 * the hotel and its id into shop and mAid. onInit fills the header from shop, sets up the photo
 * list, asks the server for fresh detail by mAid and wires the click handlers. When the request
 * succeeds, the response replaces shop, fills the address and adds its picture URLs to the list
 * the adapter shows. The map and navigation buttons both turn the shop's coordinates into a JSON
 * LatLng for MapMarkerActivity.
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
import com.telnenor.telnenor.model.api.drive.ApiHotel
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.pack.pack_wrapper.exception.ParamsException
import com.pack.pack_wrapper.utils.ConvertUtilsWrapper
import com.pack.pack_wrapper.utils.GsonUtilsWrapper
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper
import com.pack.pack_wrapper.wrapper.rxjava.IDisposable
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.pack.pack_wrapper.wrapper.smartshow.ILoading
import com.ruffian.library.widget.RImageView
import com.ruffian.library.widget.RTextView

class DriveHotelActivity : TemplateBarActivity() {

    /**
     * Hotel id sent as "aid" in the detail request; stays 0 until getIntentExtras accepts a KEY_ID
     * other than -1.
     */
    var mAid = 0

    /**
     * Holds the intent snapshot first, then the server response; header views set in onInit are
     * not refreshed, only address and pictures use the newer data.
     */
    var shop : ApiHotel ?= null

    val mLocationDialog by lazy {
        CenterTemplateDialog(getMContext())
    }

    /**
     * The adapter is built on this same list instance, so adding to it and then calling
     * notifyDataSetChanged updates the photo list.
     */
    val imgData = mutableListOf<String>()
    val imgAdapter = object : BaseQuickAdapter
    <String, BaseViewHolder>
        (
        R.layout.app_photo_item_fragment_static,
        imgData
    ) {
        override fun convert(holder: BaseViewHolder, item: String) {
            val view = holder.itemView.findViewById<RImageView>(R.id.apifs_iv_picture)
            GlideWrapper.loadImage(view, getMContext(), item)
        }
    }

    override fun getIntentExtras(intent: Intent) {
        // A missing extra, or JSON that parses to null, throws ParamsException, as does a missing
        // id below.
        val shopJson = intent.getStringExtra("KEY_MODEL_JSON") ?: throw ParamsException()
        shop = GsonUtilsWrapper.fromJson(shopJson, ApiHotel::class.java) ?: throw ParamsException()
        // -1 is the default for an absent extra, so a real id of -1 is rejected too.
        val aid = intent.getIntExtra("KEY_ID", -1)
        if (aid == -1){
            throw ParamsException()
        }else{
            mAid = aid
        }
    }

    override fun statusBarImageEnable(): Pair<Boolean, LinearLayout> = Pair(true, findViewById(
            R.id.adam_ll_container))

    override fun addBodyView(): Any {
        return R.layout.app_drive_activity_maintenance
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        GlideWrapper.loadImage(
                findViewById(R.id.adam_iv_picture),
                getMContext(),
                shop?.thumb
        )
        findViewById<TextView>(R.id.adam_iv_shop_name).text = shop?.shop_name
        // A discount of 8.5 shows "会员8.5折"; a null shop or discount shows the text "null" in its
        // place.
        findViewById<TextView>(R.id.adam_tv_discount).text = "会员${shop?.discount}折"
        findViewById<RTextView>(R.id.adam_tv_time).text = "营业时间：${shop?.business_hours}"
        // Distance is cut to Int before unit conversion, so 1234.9 is passed as 1234; a null
        // distance leaves "null" in the text.
        findViewById<RTextView>(R.id.adam_tv_distance).text = "距离${
            shop?.distance?.let {
                ConvertUtilsWrapper.convertDistanceUnit(it.toInt())
            }
        }"
        // Hidden only when discount is exactly 0.0; a null discount becomes -1.0 and stays
        // visible, and INVISIBLE keeps the label's space in the layout.
        findViewById<TextView>(R.id.adam_tv_discount).visibility = if ((shop?.discount?:-1.0) == 0.0) View.INVISIBLE else View.VISIBLE

        initRecyclerview()
        loadata()
        initLisener()
    }

    fun initLisener() {
        findViewById<ImageView>(R.id.adam_iv_finish).setOnClickListener {
            finish()
        }

        findViewById<RTextView>(R.id.adam_tv_location).setOnClickListener {
            // Returns early without a latitude; otherwise the LatLng's JSON is passed on, and
            // nothing opens if serialization yields null.
            if (shop?.latitude == null) return@setOnClickListener
            val locationModel = shop?.let {
                LatLng(it.latitude.toDouble(), it.longitude.toDouble())
            }
            GsonUtilsWrapper.toJson(locationModel)?.let { it1 ->
                MapMarkerActivity.goIntent(getMContext(), it1)
            }
        }

        // Does the same as the location click, opening the same map screen.
        findViewById<TextView>(R.id.adam_navigation).setOnClickListener {
            if (shop?.latitude == null) return@setOnClickListener
            val locationModel = shop?.let {
                LatLng(it.latitude.toDouble(), it.longitude.toDouble())
            }
            GsonUtilsWrapper.toJson(locationModel)?.let { it1 ->
                MapMarkerActivity.goIntent(getMContext(), it1)
            }
        }

        findViewById<TextView>(R.id.adam_call_shop).setOnClickListener {
            // A null phone becomes an empty string before dialing.
            PhoneUtils.dial(shop?.phone.orEmpty())
        }
    }

    fun loadata() {
        val params = HashMap<String, Any>()
        params["aid"] = mAid
        AppServiceWrapper
                .getDriveService()
                .getHotelDetail(params)
                .compose(RxWrapper.rxObSchedulerHelper())
                .subscribe(object :
                        ApiSafeSimpleObserverWrapper<ApiHotel>(
                                getMPackBaseActivity() as IDisposable,
                                getMPackBaseActivity() as ILoading
                        ) {
                    // Runs after the scheduler compose; the observer is handed this activity as
                    // its disposable holder and loading indicator.
                    override fun onFinalSuccess(data: ApiHotel) {
                        shop = data
                        val locationView = findViewById<RTextView>(R.id.adam_tv_location)
                        // Parts are joined with no separators, e.g. province "A", city "B", area
                        // "C", address "D" give "ABCD".
                        locationView.text =
                                "${data.province}${data.city}${data.area}${data.address}"
                        // Pictures are appended, not replaced; a null list leaves the photos
                        // unchanged.
                        shop?.picture?.let { imgData.addAll(it) }
                        imgAdapter.notifyDataSetChanged()
                    }
                })
    }

    fun initRecyclerview() {
        val manager = LinearLayoutManager(getMContext())
        findViewById<RecyclerView>(R.id.acam_rcy_content).let {
            it.layoutManager = manager
            it.adapter = imgAdapter
            // Separates photos with a white 16f divider.
            it.addItemDecoration(
                    MotorFlexibleDividerDecorationWrapper(
                            getMContext(),
                            getMPackBaseActivity().getKColor(R.color.white),
                            16f
                    )
            )
        }
    }

    override fun barEnable(): Boolean {
        return false
    }

    override fun barTitle(): String {
        return ""
    }

    companion object {

        /**
         * json must parse to ApiHotel and aId must not be -1, or the new activity's
         * getIntentExtras throws ParamsException.
         */
        fun goIntent(
                context: Context,
                aId: Int,
                json : String
        ) = context.startActivity(
                Intent(
                        context,
                        DriveHotelActivity::class.java
                ).apply {
                    putExtra("KEY_ID", aId)
                    putExtra("KEY_MODEL_JSON",json)
                }
        )
    }
}
