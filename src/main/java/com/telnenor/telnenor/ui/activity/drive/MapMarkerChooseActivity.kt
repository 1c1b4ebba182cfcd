/*
 * Lets the user pick a location on a Baidu map, either by panning the map or by keyword search,
 * and sends the choice back through EventBus. Panning the map or opening the screen triggers a
 * reverse geocode of the map centre, and searching triggers a suggestion search. Either result
 * refills mInfoList and resets curIndex to 0. rightAdapter draws that list and highlights the row
 * at curIndex, and a row click moves curIndex. The "完成" button reads the selected entry, derives
 * province, city and district from it, posts an EventMapChoose and closes the screen.
 */
package com.telnenor.telnenor.ui.activity.drive

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.geocode.GeoCodeResult
import com.baidu.mapapi.search.geocode.GeoCoder
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener
import com.baidu.mapapi.search.sug.SuggestionResult
import com.baidu.mapapi.search.sug.SuggestionSearch
import com.baidu.mapapi.search.sug.SuggestionSearchOption
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnenor.motor_wrapper.config.GlobalConfig
import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.motor_wrapper.utils.baidu.BaiduBitmapUtil
import com.telnenor.motor_wrapper.utils.baidu.MapUtilShow
import com.telnenor.telnenor.AppInit
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.event.EventMapChoose
import com.pack.pack_wrapper.wrapper.ResourcesUtilsWrapper

import org.greenrobot.eventbus.EventBus

class MapMarkerChooseActivity : TemplateBarActivity() {

    companion object {
        /**
         * Starts the screen with no extras; the chosen place comes back only as an EventMapChoose
         * event, not as an activity result.
         */
        fun goIntent(context: Context) {
            context.startActivity(Intent(context,MapMarkerChooseActivity::class.java))
        }
    }

    val mGeoCoder: GeoCoder by lazy { GeoCoder.newInstance() }
    /**
     * Both listeners rebuild this list in place and then notify rightAdapter, which was built with
     * it. Indexes here line up with adapter positions and with curIndex.
     */
    val mInfoList: ArrayList<PoiInfo> by lazy { arrayListOf<PoiInfo>() }
    /**
     * Position of the selected row. It is reset to 0 on every new result set, so the first entry
     * starts selected.
     */
    var curIndex = 0
    var count = 0
    var geoListener: OnGetGeoCoderResultListener = object : OnGetGeoCoderResultListener {
        override fun onGetGeoCodeResult(result: GeoCodeResult) {
            if (result.error != SearchResult.ERRORNO.NO_ERROR) {
                // 详细地址有误或不存在
            }
        }

        // On success, row 0 is a synthetic entry for the geocoded point itself, followed by any
        // nearby POIs. With three POIs the list has four rows, and curIndex 0 selects the point.
        override fun onGetReverseGeoCodeResult(result: ReverseGeoCodeResult) {
            if (result.error != SearchResult.ERRORNO.NO_ERROR) {
                // 未找到相关结果
            } else {
                curIndex = 0
                val tmpInfo = PoiInfo()
                tmpInfo.address = result.address
                tmpInfo.location = result.location
                tmpInfo.name = "[位置]"
                mInfoList.clear()
                mInfoList.add(tmpInfo)
                Log.i(TAG, "onGetReverseGeoCodeResult${tmpInfo.province}")
                if (result.poiList != null) {
                    mInfoList.addAll(result.poiList)
                }
                Log.i(TAG, "onGetReverseGeoCodeResult${mInfoList.size}")
                rightAdapter.notifyDataSetChanged()
            }
        }
    }
    val mSuggestionSearch: SuggestionSearch by lazy { SuggestionSearch.newInstance() }
    /**
     * The keyboard is hidden before the null check. A null result leaves the previous list and
     * selection untouched.
     */
    val searchlistener: OnGetSuggestionResultListener = object : OnGetSuggestionResultListener {
        override fun onGetSuggestionResult(suggestionResult: SuggestionResult?) {
            KeyboardUtils.hideSoftInput(mPackBaseActivity)
            if (suggestionResult?.allSuggestions == null) {
                Log.i("result: ", "没有找到")
                return
            }
            val mutableList = suggestionResult.allSuggestions
            mInfoList.clear()
            curIndex = 0
            for (s in mutableList) {
                val tmp = PoiInfo()
                tmp.address = s.address
                tmp.name = s.key
                tmp.area = s.district
                tmp.city = s.city
                // Suggestions may carry no coordinates; the done button ignores a selected row
                // whose location is null.
                tmp.location = s.pt
                mInfoList.add(tmp)
                rightAdapter.notifyDataSetChanged()
            }
        }

    }
    /**
     * convert colours the row at curIndex with the theme colour and all others with the normal
     * colours.
     */
    val rightAdapter: BaseQuickAdapter<PoiInfo, BaseViewHolder> = object : BaseQuickAdapter<PoiInfo, BaseViewHolder>(R.layout.app_item_poi, mInfoList) {
        override fun convert(holder: BaseViewHolder, item: PoiInfo) {
            val mAgent = holder.itemView
            mAgent.findViewById<TextView>(R.id.aip_tv_name).text = item.name
            mAgent.findViewById<TextView>(R.id.aip_tv_title).text = item.address
            if (curIndex == holder.adapterPosition) {
                mAgent.findViewById<TextView>(R.id.aip_tv_name)
                        .setTextColor(ResourcesUtilsWrapper.getColor(R.color.motor_lbk_txt_theme))
                mAgent.findViewById<TextView>(R.id.aip_tv_title)
                        .setTextColor(ResourcesUtilsWrapper.getColor(R.color.motor_lbk_txt_theme))
            } else {
                mAgent.findViewById<TextView>(R.id.aip_tv_name)
                        .setTextColor(ResourcesUtilsWrapper.getColor(R.color.motor_lbk_txt_first))
                mAgent.findViewById<TextView>(R.id.aip_tv_title)
                        .setTextColor(ResourcesUtilsWrapper.getColor(R.color.motor_lbk_txt_second))
            }
            mAgent.setOnClickListener {
                // Redrawing every row after the click clears the old highlight. adapterPosition
                // can be RecyclerView.NO_POSITION (-1), and the done button's index check then
                // rejects it.
                curIndex = holder.adapterPosition
                notifyDataSetChanged()
            }
        }
    }

    override fun addBodyView(): Any = R.layout.app_drive_activity_map_marker_choose

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)

        // Searches the typed keyword with the current location's city as a hint. citylimit(false)
        // keeps results from other cities.
        findViewById<TextView>(R.id.adammc_tv_search).setOnClickListener {
            mSuggestionSearch.requestSuggestion(SuggestionSearchOption()
                    .keyword(this.findViewById<EditText>(R.id.adammc_et_edit).text.toString())
                    .city(GlobalConfig.currentLocation.addressDetail.city)
                    .citylimit(false))
        }
        
        barRightText.visibility = View.VISIBLE
        barRightText.text = "完成"
        barRightText.setOnClickListener {
            // With no valid selection or no coordinates the button does nothing and the screen
            // stays open.
            if (curIndex !in mInfoList.indices || mInfoList[curIndex].location == null) return@setOnClickListener
            // 未给出省、市、区县时从地址文本中截取
            val area = if (mInfoList[curIndex].address.contains("县")) "县" else "区"
            // Province is the address text up to and including the first "省", else the entry's own
            // province field, else empty.
            val province: String = if (mInfoList[curIndex].address.contains("省"))
                mInfoList[curIndex].address.substring(0, mInfoList[curIndex].address.indexOf("省") + 1)
            else if (mInfoList[curIndex].province.isNullOrEmpty()) "" else mInfoList[curIndex].province
            // Example address "A省B市C区D路": province is substring(0,2) = "A省", city is
            // substring(2,4) = "B市" when the entry has no city field.
            val city: String = if (mInfoList[curIndex].city.isNullOrEmpty() )
                if (mInfoList[curIndex].address.contains("省") && mInfoList[curIndex].address.contains("市"))
                    mInfoList[curIndex].address.substring(mInfoList[curIndex].address.indexOf("省") + 1, mInfoList[curIndex].address.indexOf("市") + 1)
                else ""
            else mInfoList[curIndex].city
            // District text runs from after the first "市" to the first area suffix after it. In
            // the example, indexOf("市") = 3 and indexOf("区", 4) = 5, so substring(4,6) gives "C区".
            val restrict: String = if (mInfoList[curIndex].area.isNullOrEmpty())
                if (mInfoList[curIndex].address.contains("市") && mInfoList[curIndex].address.indexOf(area, mInfoList[curIndex].address.indexOf("市") + 1) >= 0)
                    mInfoList[curIndex].address.substring(mInfoList[curIndex].address.indexOf("市") + 1, mInfoList[curIndex].address.indexOf(area, mInfoList[curIndex].address.indexOf("市") + 1) + 1)
                else ""
            else mInfoList[curIndex].area
            Log.d(TAG, "onInit: ${mInfoList[curIndex].location.latitude}===${mInfoList[curIndex].location.longitude}")
            // Sends the coordinates, address, derived province, city and district, and the entry
            // name; finish() then closes the picker.
            EventBus.getDefault().post(EventMapChoose(
                    mInfoList[curIndex].location.latitude,
                    mInfoList[curIndex].location.longitude,
                    mInfoList[curIndex].address,
                    province,
                    city,
                    restrict,
                    mInfoList[curIndex].name
            ))
            finish()
        }
        // mapUtilShow is nullable, so each of these map calls is skipped when it is null.
        AppInit.mapUtilShow?.init(findViewById(R.id.adammc_mv_location))
        AppInit.mapUtilShow?.setCurrentMapStatus(15f)
        val latLng = LatLng(GlobalConfig.currentLocation.latitude,
                GlobalConfig.currentLocation.longitude)
        // 向地图添加Marker点
        AppInit.mapUtilShow?.baiduMap?.setOnMapStatusChangeListener(
                object : BaiduMap.OnMapStatusChangeListener {
                    override fun onMapStatusChangeStart(mapStatus: MapStatus?) {
                    }

                    override fun onMapStatusChangeStart(mapStatus: MapStatus?, reason: Int) {
                    }

                    // On every change, all overlays are cleared and one marker is redrawn at the
                    // map centre above zoom 10. The marker therefore tracks the centre while the
                    // map moves.
                    override fun onMapStatusChange(mapStatus: MapStatus?) {
                        AppInit.mapUtilShow?.baiduMap?.clear()
                        if (mapStatus!!.zoom > 10) {
                            val option = MarkerOptions().position(mapStatus.target)
                                    .icon(BaiduBitmapUtil.bmArrowPoint)
                            AppInit.mapUtilShow?.baiduMap?.addOverlay(option)
                        }
                    }

                    // When the map settles, its centre is reverse geocoded. The result replaces
                    // the list and selects the synthetic point row.
                    override fun onMapStatusChangeFinish(mapStatus: MapStatus?) {
                        Log.i(TAG, "onMapStatusChangeFinish${mapStatus?.target?.longitude}")
                        reverse(mapStatus?.target!!)
                    }
                }
        )
        val manager = LinearLayoutManager(mContext)
        findViewById<RecyclerView>(R.id.adammc_rcv_poi).layoutManager = manager
        findViewById<RecyclerView>(R.id.adammc_rcv_poi).adapter = rightAdapter
        // Both listeners are registered before the first reverse() call below, so its result is
        // delivered.
        mGeoCoder.setOnGetGeoCodeResultListener(geoListener)
        mSuggestionSearch.setOnGetSuggestionResultListener(searchlistener)
        // The initial list comes from the saved current location, not from the map centre.
        reverse(latLng)

    }

    /**
     * Asynchronous; the answer arrives in geoListener.onGetReverseGeoCodeResult.
     */
    fun reverse(latLng: LatLng) {
        mGeoCoder.reverseGeoCode(ReverseGeoCodeOption().location(latLng))
    }


    override fun barTitle(): String = "选择位置"

    override fun onPause() {
        super.onPause()
        // Forwards the pause to the map helper so it follows the activity lifecycle.
        AppInit.mapUtilShow?.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Forwards the resume to the map helper, matching the pause in onPause.
        AppInit.mapUtilShow?.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases both search objects and clears the map helper's state when the screen goes
        // away.
        mGeoCoder.destroy()
        mSuggestionSearch.destroy()
        AppInit.mapUtilShow?.clear()
    }
}
