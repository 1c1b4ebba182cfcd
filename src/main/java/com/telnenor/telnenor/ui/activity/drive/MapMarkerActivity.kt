/*
 * Shows one location, passed in as JSON, as a marker on a map and lists the installed map apps
 * that can navigate to it. goIntent stores the JSON under "KEY_MODEL_JSON", and getIntentExtras
 * parses it into currentLatLng. onInit then points the app-wide AppInit.mapUtilShow helper at this
 * screen's MapView, centres it on that point at zoom 15, adds a marker and fills the list. Pause,
 * resume and destroy are forwarded to the same shared helper.
 */
package com.telnenor.telnenor.ui.activity.drive

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.recyclerview.widget.LinearLayoutManager

import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.model.LatLng
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.motor_wrapper.utils.baidu.BaiduBitmapUtil
import com.telnenor.telnenor.AppInit
import com.telnenor.telnenor.R
import com.telnenor.telnenor.utils.image.MapNavigation
import com.pack.pack_wrapper.exception.ParamsException
import com.pack.pack_wrapper.utils.GsonUtilsWrapper
import kotlinx.android.synthetic.main.app_drive_activity_map_marker.*
import kotlinx.android.synthetic.main.app_item_just_text2.view.*

class MapMarkerActivity : TemplateBarActivity() {

    var currentLatLng: LatLng? = null

    // Holds the strings returned by MapNavigation.hasMap; it starts empty and is filled only in
    // onInit, after which the adapter is told to refresh.
    val rightDesData = mutableListOf<String>()
    val rightDesAdapter: BaseQuickAdapter<String, BaseViewHolder> =
        object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.app_item_just_text2, rightDesData) {
            override fun convert(holder: BaseViewHolder, item: String) {
                val itemView = holder.itemView
                // Labels and click actions use the same substring order, with "bai" tested first,
                // so an item containing both "bai" and "autonavi" counts as the first. An item
                // matching none keeps the layout's default text and does nothing when clicked.
                if(item.contains("bai")){
                    itemView.aijtt_tv_title.text = "百度地图"
                }else if(item.contains("autonavi")){
                    itemView.aijtt_tv_title.text = "高德地图"
                }else if(item.contains("tencent")){
                    itemView.aijtt_tv_title.text = "腾讯地图"
                }
                itemView.setOnClickListener {
                    if(item.contains("bai")){
                        // currentLatLng is read when the row is clicked, not when it is bound.
                        MapNavigation.toBaidu(mContext,currentLatLng)
                    }else if(item.contains("autonavi")){
                        MapNavigation.toGaodeNavi(mContext,currentLatLng)
                    }else if(item.contains("tencent")){
                        MapNavigation.toTencent(mContext,currentLatLng)
                    }
                }
            }
        }

    override fun addBodyView(): Any = R.layout.app_drive_activity_map_marker

    override fun getIntentExtras(intent: Intent) {
        // A missing extra and JSON that parses to null both throw ParamsException, so
        // currentLatLng is non-null whenever this method returns.
        val bodyStr = intent.getStringExtra("KEY_MODEL_JSON") ?: throw ParamsException()
        currentLatLng = GsonUtilsWrapper.fromJson(bodyStr, LatLng::class.java) ?: throw ParamsException()
        Log.i(TAG, "getIntentExtras:location==${currentLatLng?.latitude} ,${currentLatLng?.longitude} ")
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)

        // Each call uses a safe call, so if the shared helper is null the map stays empty while
        // the list still loads.
        AppInit.mapUtilShow?.init(findViewById<MapView>(R.id.adamm_mv_location))
        AppInit.mapUtilShow?.animateMapStatus(currentLatLng,15f)
        AppInit.mapUtilShow?.addMarkerWithDiffrentBitmap(currentLatLng,BaiduBitmapUtil.bmArrowPoint,false)

        initRecycler()

        rightDesData.addAll(MapNavigation.hasMap(mContext))

        // When no map app is found a toast is shown, and the list is still refreshed but stays
        // empty.
        if(rightDesData.size==0)mPackBaseActivity.showToast("系统没有安装地图，请安装百度地图、高德地图、腾讯地图。")
        rightDesAdapter.notifyDataSetChanged()
    }


    override fun onPause() {
        super.onPause()
        AppInit.mapUtilShow?.onPause()
    }

    override fun onResume() {
        super.onResume()
        AppInit.mapUtilShow?.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the app-wide helper held by AppInit rather than anything owned by this activity.
        AppInit.mapUtilShow?.clear()
    }

    fun initRecycler(){
        adamm_rcy_map.layoutManager = LinearLayoutManager(mContext)
        adamm_rcy_map.adapter = rightDesAdapter
    }


    override fun barTitle() = "地图"

    companion object {
        fun goIntent(context: Context, json: String) {
            val intent = Intent(context, MapMarkerActivity::class.java)
            intent.putExtra("KEY_MODEL_JSON", json)
            context.startActivity(intent)
        }
    }
}
