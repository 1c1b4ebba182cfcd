/*
 * Central startup object for the app: it hands the app-wide config to MotorWrapperInit, starts
 * crash reporting and sets up Baidu trace location tracking. Location flows in a loop:
 * updateLocation or updateCurrentLocationOnMap asks mClient for the real-time position,
 * entityListener filters and converts the fix, stores it in GlobalConfig.currentLocation, redraws
 * the map and posts a LocationEvent. getAddressByLocation then fills in the address
 * asynchronously. injectParams must run first, because app is null until then and mClient builds
 * its client from app when first used.
 */
package com.telnenor.telnenor

import android.app.Activity
import android.content.pm.PackageManager
import android.util.Log

import com.baidu.mapapi.model.LatLng
import com.baidu.trace.LBSTraceClient
import com.baidu.trace.Trace
import com.baidu.trace.api.entity.LocRequest
import com.baidu.trace.api.entity.OnEntityListener
import com.baidu.trace.api.track.OnTrackListener
import com.baidu.trace.model.OnCustomAttributeListener
import com.baidu.trace.model.TraceLocation
import com.meituan.android.walle.WalleChannelReader
import com.telnenor.motor_wrapper.MotorWrapperInit
import com.telnenor.motor_wrapper.config.GlobalConfig
import com.telnenor.motor_wrapper.utils.baidu.BaiduCommonUtil
import com.telnenor.motor_wrapper.utils.baidu.MapUtil
import com.telnenor.motor_wrapper.utils.baidu.MapUtilShow
import com.telnenor.telnenor.model.api.drive.ApiAddressDetail
import com.telnenor.telnenor.model.event.LocationEvent
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.ui.activity.user.LoginActivity
import com.pack.pack_wrapper.config.XLog
import com.pack.pack_wrapper.exception.ExceptionType
import com.pack.pack_wrapper.exception.ThrowableHandler
import com.pack.pack_wrapper.model.ConfigModel
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.pack.pack_wrapper.wrapper.simple.SimpleObserver
import com.pack.pack_wrapper.wrapper.smartshow.SmartToastWrapper
import com.tencent.bugly.crashreport.CrashReport

import java.util.concurrent.atomic.AtomicInteger

import org.greenrobot.eventbus.EventBus

/**
 * description: 模块初始化统一入口
 */
object AppInit {
    /* Application 对象 */
    var app: App? = null
    /**
     * Gather and trace start flags, kept here so other code can read and set them.
     */
    var isGatherStarted = false
    var isTraceStarted = false
    /**
     * Map height passed to mapUtil.updateStatus on each fix; it stays 0 until
     * updateCurrentLocationOnMap sets it.
     */
    var mapHeight = 0
    /**
     * 异常捕获
     */
    val handler: ThrowableHandler by lazy {
        // Handler given to ConfigModel: it prints the stack trace, logs the error and shows a
        // toast naming the activity (or nothing when activity is null) and the message.
        object : ThrowableHandler {
            override fun handler(throwable: Throwable, activity: Activity?, exceptionType: ExceptionType) {
                (throwable as java.lang.Throwable).printStackTrace()
                XLog.e(MotorWrapperInit.TAG, "全局异常拦截", throwable)
                SmartToastWrapper.show("出现异常(具体请看日志)：${activity?.javaClass?.simpleName ?: ""},${throwable.message}")
            }
        }
    }
    val  PACK_INTERVAL = 1

    /*service ID*/
    val serviceId: Long = 225991
    /*entity标识*/
    var entityName: String? = GlobalConfig.apiUserDetail?.user_name
    /*轨迹服务client*/
    val mClient: LBSTraceClient by lazy { LBSTraceClient(app) }
    /*轨迹服务*/
    val mTrace: Trace by lazy { Trace(serviceId, entityName) }
    /**
     * One LocRequest for this service, reused by every real-time query.
     */
    val localRequest: LocRequest by lazy { LocRequest(serviceId) }
    /*地图工具*/
    val mapUtil = MapUtil.getInstance()
    val mapUtilShow = MapUtilShow.getInstance()

    /**
     * 注入到MotorWrapper核心，再由MotorWrapper统一下发到其他组件
     */
    fun injectParams(app: App) {
        // Must be set before mClient is first touched, since its lazy initializer passes app to
        // LBSTraceClient.
        this.app = app
        MotorWrapperInit.injectParams(
            ConfigModel(
                debug = false,
                fileAuthority = "com.cyrarel.benben.fileProvider",
                fileRootPath = "benben",
                splashActivity = SplashActivity::class.java,
                loginActivity = LoginActivity::class.java,
                channel = WalleChannelReader.getChannel(app) ?: "default_channel",
                throwableHandler = handler
            )
        )
        // The third argument turns on Bugly's debug mode.
        CrashReport.initCrashReport(app, "YOUR_BUGLY_APP_ID", true)
        // Runs last, after app is set, so mClient can be created here.
        initMap()
    }

    /**
     * 百度地图轨迹配置
     */
    fun initMap() {
        // Attributes attached to uploaded track points.
        mClient.setOnCustomAttributeListener(object : OnCustomAttributeListener {
            // Reads GlobalConfig on each callback, so the current user is used; a missing user
            // gives the text "null" for both values.
            override fun onTrackAttributeCallback(): MutableMap<String, String> {
                val map = HashMap<String, String>()
                //需要获取用户最新的userId和userName
                map["userId"] = GlobalConfig.apiUserDetail?.user_id.toString()
                map["name"] = GlobalConfig.apiUserDetail?.user_nickname.toString()
                return map
            }

            // Per-point attributes: only logs the time and adds nothing.
            override fun onTrackAttributeCallback(locTime: Long): MutableMap<String, String> {
                println("onTrackAttributeCallback, locTime : $locTime")
                return HashMap()
            }
        })

    }
    // 实时位置监听器
    val entityListener: OnEntityListener = object : OnEntityListener() {
        // Uses only fixes with status 0 that are not the zero point; all others are dropped
        // without notice.
        override fun onReceiveLocation(location: TraceLocation) {
            // 过滤定位偏移
            if (location.status == 0 && !BaiduCommonUtil.isZeroPoint( location.latitude, location.longitude)) {
                // A null result from the conversion also drops the fix.
                val RealTimePoint = MapUtil.convertTraceLocation2Map(location)
                if (RealTimePoint != null) {
                    // Time is stored first, then latitude and longitude, so readers see all three
                    // only after these writes finish.
                    GlobalConfig.currentLocation.locTime =
                        BaiduCommonUtil.toTimeStamp(location.time)
                    GlobalConfig.currentLocation.latitude = RealTimePoint.latitude
                    GlobalConfig.currentLocation.longitude = RealTimePoint.longitude

                    mapUtil?.updateStatus(true, mapHeight)
                    // The address request runs asynchronously, so the LocationEvent below is
                    // posted before formatted_address is updated.
                    getAddressByLocation(RealTimePoint);
                    // 发送Event
                    EventBus.getDefault().post(LocationEvent())
                }
            }
        }
    }
    val mSequenceGenerator = AtomicInteger()

    /**
     * 获取下一个请求的 tag
     */
    fun getRequestTag(): Int {
        // Thread-safe counter: the first call returns 1, the next 2, and so on.
        return mSequenceGenerator.incrementAndGet()
    }



    /**
     * Reverse-geocodes a point through driveService with the Baidu key from the manifest
     * meta-data.
     */
    fun getAddressByLocation(currentLatLng: LatLng) {
        // If app is null, the ?. chain stops before app!! runs and app_info is null.
        val app_info = app?.packageManager?.getApplicationInfo(
            app!!.packageName,
            PackageManager.GET_META_DATA
        )
        val API_KEY =
            app_info?.metaData?.getString("com.baidu.lbsapi.API_KEY");
        var location:String = ""
        Log.i("getAddressByLocation","${serviceId}===\"${currentLatLng.latitude},${currentLatLng.longitude}\"" )

        val queries = HashMap<String, String>()
        queries["output"] = "json"
        // A missing key becomes the literal text "null".
        queries["ak"] = API_KEY.toString()
        // Latitude first: 39.9 and 116.4 give "39.9,116.4"; the string has no format specifiers,
        // so format returns it unchanged.
        location = String.format( "${currentLatLng.latitude},${currentLatLng.longitude}")
        queries["location"] = location
        // rxObSchedulerHelper sets the schedulers, and onNext writes the result into GlobalConfig.
        AppServiceWrapper.driveService
            .getAddressDetail(queries)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : SimpleObserver<ApiAddressDetail>() {
                override fun onNext(t: ApiAddressDetail) {
                    Log.i("getAddressByLocation","onNext: ${t.status}${t.result.formatted_address}" + "entityname:$entityName")
                    if (t.status == "OK") {
                        GlobalConfig.currentLocation.formatted_address = t.result.formatted_address
                        GlobalConfig.currentLocation.addressDetail = t.result.addressComponent
                        // A missing city mapping is only logged, and the address already stored is
                        // kept.
                        if (GlobalConfig.currApiApiGlobalAddress == null) {
                            Log.e(
                                MotorWrapperInit.TAG,
                                "onNext:获取到的城市和本地地区映射失败 "
                            )
                        }
                    }
                }
            })
    }
    /**
     * Results go to the caller's listener instead of entityListener, so GlobalConfig is not
     * updated.
     */
    fun getCurrentLocation(listener: OnEntityListener?, trackListener: OnTrackListener?) {
        // 查询实时位置
        mClient.queryRealTimeLoc(localRequest, listener)
    }
    fun updateLocation() {
        mClient.queryRealTimeLoc(localRequest, entityListener)
    }

    /**
     * Stores the height before querying, so the fix that comes back redraws the map with it.
     */
    fun updateCurrentLocationOnMap(mapMaxHeight: Int) {
        mapHeight = mapMaxHeight;
        mClient.queryRealTimeLoc(localRequest, entityListener)
    }



}
