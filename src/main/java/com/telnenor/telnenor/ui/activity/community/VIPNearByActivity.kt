/*
 * Shows members near the user on a Baidu map. On start it requests location permission, binds the
 * shared map utility to this screen's MapView at zoom 15 and marks the stored current location
 * with an arrow. Once permission is granted it fetches nearby members and adds one avatar marker
 * for each. Tapping a member marker opens a chat with that member, and the count label opens the
 * list screen. Every LocationEvent on the bus re-runs setCurrentmapstatus.
 */
package com.telnenor.telnenor.ui.activity.community

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapPoi
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.model.LatLng
import com.telnenor.motor_wrapper.config.GlobalConfig
import com.telnenor.motor_wrapper.helper.PermissionsHelper
import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.motor_wrapper.ui.dialog.CenterTemplateDialog
import com.telnenor.motor_wrapper.utils.baidu.BaiduBitmapUtil
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.telnenor.AppInit
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.user.ApiVipNearBy
import com.telnenor.telnenor.model.event.LocationEvent
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.ui.activity.im.ChatActivity
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper
import com.pack.pack_wrapper.wrapper.rxjava.IDisposable
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.pack.pack_wrapper.wrapper.smartshow.ILoading
import com.ruffian.library.widget.RTextView

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VIPNearByActivity : TemplateBarActivity() {

    companion object {
        fun goIntent(context: Context, json: String) {
            val intent = Intent(context, VIPNearByActivity::class.java)
            intent.putExtra("KEY_MODEL_JSON", json)
            context.startActivity(intent)
        }
    }

    override fun barTitle(): String? {
        return "附近摩友"
    }

    override fun addBodyView(): Any {
        return R.layout.app_home_activity_vip_near_by
    }

    /**
     * Returning true registers this activity with the event bus, so onApiUserUpdateEvent receives
     * LocationEvent posts.
     */
    override fun bindEventBus(): Boolean {
        return true
    }

    /**
     * Runs on the main thread for each LocationEvent and re-marks the latest stored location
     * through setCurrentmapstatus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onApiUserUpdateEvent(item: LocationEvent) {
        setCurrentmapstatus()
    }

    /**
     * Built on first use. PermissionsHelper shows it while requesting location.
     */
    val mLocationDialog by lazy { CenterTemplateDialog(getMContext()) }

    fun updateLocation() {
        PermissionsHelper.getLocationByPermission(getMContext(), mLocationDialog) {
            AppInit.updateLocation()
            loadData()
        }
    }

    /**
     * Holds the members returned by the server. It is filled in onFinalSuccess and read by
     * annalyseData.
     */
    val vips = mutableListOf<ApiVipNearBy>()

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        // Asks for location permission through the dialog; AppInit.updateLocation and loadData run
        // only once that callback fires.
        updateLocation()
        initListener()
        // The map utility must be bound to this MapView before zoom and markers are set. Each
        // mapUtilShow call is skipped while it is null.
        AppInit.mapUtilShow?.init(findViewById<MapView>(R.id.ahavnb_mv_location))
        AppInit.mapUtilShow?.setCurrentMapStatus(15f)
        setCurrentmapstatus()
    }

    fun setCurrentmapstatus() {
        val currentLocation = GlobalConfig.getCurrentLocation()
        val ll = LatLng(currentLocation.latitude, currentLocation.longitude)
        AppInit.mapUtilShow
            ?.addMarkerWithDiffrentBitmap(ll, BaiduBitmapUtil.bmArrowPoint, false)

        AppInit.mapUtilShow
            ?.baiduMap
            ?.setOnMarkerClickListener(object : BaiduMap.OnMarkerClickListener {
                override fun onMarkerClick(marker: Marker?): Boolean {
                    // Markers without an extra bundle stop here, and returning false leaves the
                    // tap to the map's default handling.
                    val extraInfo = marker?.extraInfo ?: return false
                    // These keys match the ones written in annalyseData. getInt yields 0 if the
                    // key is missing.
                    var id = extraInfo.getInt("id")
                    var user_nickname = extraInfo.getString("user_nickname")
                    var head_img = extraInfo.getString("head_img")

                    // 跳转至聊天室
                    ChatActivity.goIntent(
                        getMContext(),
                        id.toString(),
                        user_nickname.toString(),
                        head_img
                    )
                    return false
                }
            })

        AppInit.mapUtilShow
            ?.baiduMap
            ?.setOnMapClickListener(object : BaiduMap.OnMapClickListener {
                override fun onMapClick(p0: LatLng?) {
                    Log.i(getTAG(), "onMapClick:${p0?.longitude} ")
                }

                override fun onMapPoiClick(p0: MapPoi?) {
                    Log.i(getTAG(), "onMapPoiClick:${p0?.name} ")
                }
            })
    }

    /**
     * For each member, it loads a rounded avatar bitmap from head_img and places a marker at the
     * member's latitude and longitude. The marker carries the id, nickname and avatar URL, which
     * onMarkerClick reads back. It is started on a new Thread from onFinalSuccess, so the avatar
     * loads run off the main thread.
     */
    fun annalyseData() {
        vips.forEach {
            var bitmap = GlideWrapper.getRoundBitmip(getMContext(), it.head_img)
            var bundle = Bundle()
            bundle.putInt("id", it.id)
            bundle.putString("user_nickname", it.user_nickname)
            bundle.putString("head_img", it.head_img)

            val ll = LatLng(it.latitude, it.longitude)
            AppInit.mapUtilShow
                ?.addMarkerWithDiffrentBitmap(ll, BitmapDescriptorFactory.fromBitmap(bitmap), bundle)
        }
    }

    // 点击查看附近摩友
    fun initListener() {
        findViewById<RTextView>(R.id.ahavnb_tv_nearby).setOnClickListener {
            VIPNearbyListActivity.goIntent(getMContext())
        }
    }

    /**
     * 获取附近会员列表
     */
    fun loadData() {
        val currentLocation = GlobalConfig.getCurrentLocation()
        // The permission check comes before any request. Without permission a toast is shown, the
        // screen finishes and nothing is sent.
        if (!GlobalConfig.hasLocationPermissions()) {
            showToast("定位信息获取失败，无法查看附近会员")
            finish()
            return
        }

        val param = mutableMapOf<String, Any>()
        // The request always asks for page 1 with a geohash length of 2. The city falls back to an
        // empty string when the address detail or its city is null.
        param["page"] = 1
        param["latitude"] = currentLocation.latitude
        param["longitude"] = currentLocation.longitude
        param["geohash_length"] = 2
        param["city"] = currentLocation.addressDetail?.city ?: ""

        // rxObSchedulerHelper sets the schedulers for this call. The activity serves the observer
        // as both its disposable holder and its loading indicator.
        AppServiceWrapper.getImService().localSessionList(param)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<List<ApiVipNearBy>>(
                getMPackBaseActivity() as IDisposable?,
                getMPackBaseActivity() as ILoading,
                null
            ) {
                override fun onFinalSuccess(data: List<ApiVipNearBy>) {
                    // The label shows the size of this response. For example, 3 members gives
                    // "附近摩友（3）人".
                    findViewById<RTextView>(R.id.ahavnb_tv_nearby).text = "附近摩友（${data.size}）人"

                    // vips is only appended to; loadData is called once, when the permission is granted.
                    vips.addAll(data)

                    Thread(Runnable {
                        annalyseData()
                    }).start()
                }
            })
    }
}
