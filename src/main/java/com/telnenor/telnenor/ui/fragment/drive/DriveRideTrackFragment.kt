/*
 * Records one drive on a Baidu map and turns it into driving-behaviour stats sent to the app
 * backend. A toggle button starts the trace, and the trace callback then starts gathering. A
 * handler loop then queries the entity's latest point about once a second, appends it to
 * trackpoints and draws the newest segment. The second click stores endTime and stops the trace;
 * its callback stops gathering, and that callback queries driving behaviour between startTime and
 * endTime. The analysis callback fills the stat labels and uploads the result if the drive is long
 * enough.
 */
package com.telnenor.telnenor.ui.fragment.drive

import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.View
import android.widget.ImageView
import com.baidu.mapapi.NetworkUtil
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.model.LatLng
import com.baidu.trace.Trace
import com.baidu.trace.api.analysis.DrivingBehaviorRequest
import com.baidu.trace.api.analysis.DrivingBehaviorResponse
import com.baidu.trace.api.analysis.OnAnalysisListener
import com.baidu.trace.api.analysis.StayPointResponse
import com.baidu.trace.api.analysis.ThresholdOption
import com.baidu.trace.api.entity.OnEntityListener
import com.baidu.trace.api.track.DistanceResponse
import com.baidu.trace.api.track.LatestPoint
import com.baidu.trace.api.track.LatestPointRequest
import com.baidu.trace.api.track.LatestPointResponse
import com.baidu.trace.api.track.OnTrackListener
import com.baidu.trace.model.CoordType
import com.baidu.trace.model.OnTraceListener
import com.baidu.trace.model.ProcessOption
import com.baidu.trace.model.PushMessage
import com.baidu.trace.model.TraceLocation
import com.baidu.trace.model.TransportMode
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.ScreenUtils
import com.telnenor.motor_wrapper.config.GlobalConfig
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.utils.baidu.BaiduCommonUtil
import com.telnenor.motor_wrapper.utils.baidu.MapUtil
import com.telnenor.telnenor.AppInit
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.ApiBaiduArgument
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.pack.pack_wrapper.ui.fragment.PackCommonBaseFragment
import com.pack.pack_wrapper.utils.ConvertUtilsWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.ruffian.library.widget.RTextView

class DriveRideTrackFragment : PackCommonBaseFragment() {

    companion object {
        fun newInstance() = DriveRideTrackFragment()
    }

    /**
     * Both flags are set only from traceListener callbacks; getCurrentLocation needs both to be
     * true, and btnClick uses isTraceStarted to choose between starting and stopping.
     */
    var isGatherStarted = false
    var isTraceStarted = false
    val notifyId = 0
    /**
     * Counts handler ticks; RealTimeLocRunnable increments it once per run.
     */
    var num: Int = 0
    private var realTimeLocRunnable: RealTimeLocRunnable? = null
    val gatherInterval = 3//采集间隔
    val packInterval = 1//打包间隔
    /**
     * Set again in onStartTraceCallback and btnClick, so the field initializers only matter if
     * analysis runs before either of them; their difference is both the shown duration and the
     * query window.
     */
    var startTime = BaiduCommonUtil.getCurrentTime()
    var endTime = BaiduCommonUtil.getCurrentTime()
    var processOption = ProcessOption()
    val speedingMarkers: MutableList<Marker> = ArrayList()
    val harshAccelMarkers: MutableList<Marker> = ArrayList()
    val harshSteeringMarkers: MutableList<Marker> = ArrayList()
    val stayPointMarkers: MutableList<Marker> = ArrayList()
    /**
     * The no-arg Handler binds to the looper of the thread that builds the fragment; run() touches
     * views, so that has to be the main thread.
     */
    private val realTimeHandler = RealTimeHandler()
    /**
     * Checked at the top of each run; clearing it stops a tick that is already running from
     * posting the next one.
     */
    var isRealTimeRunning = true
    /**
     * Holds at least one point after initView; the start point, end point and segment drawing all
     * index into it on that basis.
     */
    val trackpoints: MutableList<LatLng> = ArrayList()

    /**
     * Stays 0 until the getBaiduArguments response arrives, so latest-point and behaviour requests
     * sent earlier carry 0.
     */
    var serviceId: Long = 0
    var entityName: String? = ""
    var mTrace: Trace? = AppInit.mTrace
    override fun layoutId(): Int {
        return R.layout.app_drive_fragment_ride_track
    }

    override fun onInit() {
        entityName = GlobalConfig.apiUserDetail?.user_name
        // The trace gathers under the same entity the queries below ask for; AppInit's shared
        // trace keeps the entity of whoever was signed in when it was first built.
        mTrace = Trace(AppInit.serviceId, entityName)
        // The request is asynchronous, so the rest of onInit runs before serviceId is known.
        getBaiduArguments()
        // Gathers every 3 and packs every 1, in the units the client's setInterval takes.
        AppInit.mClient.setInterval(gatherInterval, packInterval)
        AppInit.mapUtil?.init(mRootView.findViewById(R.id.adfrt_mv_track))
        AppInit.updateCurrentLocationOnMap(ScreenUtils.getScreenHeight() / 2)
        initView()
        initListener()
    }

    override fun onPause() {
        super.onPause()
        AppInit.mapUtil?.onPause()
    }

    override fun onResume() {
        super.onResume()
        AppInit.mapUtil?.onResume()
    }

    /**
     * Stops the tick loop first so no further latest-point queries go out. Stopping a running
     * trace here also sets off the stop-gather callback and the analysis query.
     */
    override fun onDestroy() {
        stopRealTimeLoc()
        if (isTraceStarted) {
            stopTrace()
        }
        super.onDestroy()
        AppInit.mapUtil?.clear()
    }

    /**
     * Resets the labels to zero and seeds trackpoints with the current location. The seed makes
     * trackpoints[0] valid for the start marker, and the first latest-point callback then has two
     * points to draw between.
     */
    fun initView() {
        mRootView.findViewById<RTextView>(R.id.adfrt_tv_speed_up).text = "0次"
        mRootView.findViewById<RTextView>(R.id.adfrt_tv_speed_down).text = "0次"
        mRootView.findViewById<RTextView>(R.id.adfrt_tv_speed_out).text = "0次"
        mRootView.findViewById<RTextView>(R.id.adfrt_tv_turn).text = "0次"
        mRootView.findViewById<RTextView>(R.id.adfrt_tv_distance).text = "0km"
        mRootView.findViewById<RTextView>(R.id.adfrt_tv_average_speed).text = "0km/h"
        mRootView.findViewById<RTextView>(R.id.adfrt_tv_speed_top).text = "0km/h"
        mRootView.findViewById<RTextView>(R.id.adfrt_tv_duration).text = "0秒"

        AppInit.mapUtil?.clearTrack()
        trackpoints.clear()
        trackpoints.add(
            LatLng(
                GlobalConfig.currentLocation.latitude,
                GlobalConfig.currentLocation.longitude
            )
        )
        AppInit.mapUtil?.addMarker(
            LatLng(
                GlobalConfig.currentLocation.latitude,
                GlobalConfig.currentLocation.longitude
            )
        )
    }

    fun initListener() {
        mRootView.findViewById<ImageView>(R.id.adfrt_iv_start).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {
                btnClick()
            }
        })
    }

    fun startTrace() {
        AppInit.mClient.startTrace(mTrace, traceListener)
    }

    fun stopTrace() {
        AppInit.mClient.stopTrace(mTrace, traceListener)
    }

    fun startGather() {
        AppInit.mClient.startGather(traceListener)
    }

    fun stopGather() {
        AppInit.mClient.stopGather(traceListener)
    }

    val entityListener: OnEntityListener = object : OnEntityListener() {
        // 定位信息回调
        override fun onReceiveLocation(location: TraceLocation) {
            Log.i(
                TAG,
                "onReceiveLocation:lat=" + location.latitude + ",lon= " + location.longitude
            )
            if (location.status == 0) {
                if (!BaiduCommonUtil.isZeroPoint(location.latitude, location.longitude)){
                    //记录此时的位置
                    val map = MapUtil.convertTraceLocation2Map(location)
                    if (map != null) {
                        GlobalConfig.currentLocation.locTime = BaiduCommonUtil.toTimeStamp(location.time)
                        GlobalConfig.currentLocation.latitude = map.latitude
                        GlobalConfig.currentLocation.longitude = map.longitude
                    }
                }
            }
        }
    }

    val trackListener: OnTrackListener = object : OnTrackListener() {
        // 查询实时位置回调
        override fun onLatestPointCallback(response: LatestPointResponse) {
            Log.i(
                TAG, "onLatestPointCallback: " + response.status.toString() + ",entityname:" +
                        response.entityName
            )
            if (0 != response.status) {
                return
            }
            val point: LatestPoint = response.latestPoint ?: return
            if (BaiduCommonUtil.isZeroPoint(
                    point.location.latitude,
                    point.location.longitude
                )
            ) {
                return
            }

            val currentLatLng =
                MapUtil.convertTrace2Map(point.location)
            if (currentLatLng == null) {
                return
            }
            GlobalConfig.currentLocation.locTime = point.locTime
            GlobalConfig.currentLocation.latitude = currentLatLng.latitude
            GlobalConfig.currentLocation.longitude = currentLatLng.longitude
            AppInit.mapUtil
            trackpoints.add(currentLatLng)
            AppInit.mapUtil?.drawCurrentTrack(
                trackpoints[trackpoints.size - 2],
                trackpoints[trackpoints.size - 1]
            )
        }

        // 查询当前轨迹距离回调
        override fun onDistanceCallback(response: DistanceResponse?) {
            Log.i(
                TAG,
                "onDistanceCallback: " + response?.status + "==" + response?.message + "===距离：" + response?.distance
            )
        }
    }

    private val traceListener: OnTraceListener = object : OnTraceListener {
        override fun onBindServiceCallback(p0: Int, p1: String?) {
            Log.i(TAG, "onBindServiceCallback: error: $p0 ====message: $p1")
        }

        // Starts gathering from inside the callback, so gathering begins only after the trace has
        // started. It also fixes startTime at that moment, not at the click.
        override fun onStartTraceCallback(p0: Int, p1: String?) {
            Log.i(TAG, "onStartTraceCallback: error: $p0 ====message: $p1")
            AppInit.mapUtil?.drawStartPoint(trackpoints[0])
            startTime = BaiduCommonUtil.getCurrentTime()
            isTraceStarted = true
            startGather()
        }

        // Chains into stopGather; the analysis query then runs from onStopGatherCallback.
        override fun onStopTraceCallback(p0: Int, p1: String?) {
            Log.i(TAG, "onStopTraceCallback: error: $p0 ====message: $p1")
            isTraceStarted = false
            stopGather()
        }

        override fun onStartGatherCallback(p0: Int, p1: String?) {
            Log.i(TAG, "onStartGatherCallback: error: $p0 ====message: $p1")
            isGatherStarted = true
        }

        // Runs the behaviour query only after gathering has stopped, using the endTime that
        // btnClick stored before stopping the trace.
        override fun onStopGatherCallback(p0: Int, p1: String?) {
            isGatherStarted = false
            queryHistoryTrack()
            Log.i(TAG, "onStopGatherCallback: error: $p0 ====message: $p1")
        }

        override fun onPushCallback(p0: Byte, p1: PushMessage?) {
            Log.i(TAG, "onPushCallback: error: $p0 ====message: $p1")
        }

        override fun onInitBOSCallback(p0: Int, p1: String?) {
            Log.i(TAG, "onInitBOSCallback: error: $p0 ====message: $p1")
        }
    }

    val analysisListener: OnAnalysisListener = object : OnAnalysisListener() {

        //停留点回调
        override fun onStayPointCallback(response: StayPointResponse?) {
            Log.i(TAG, "onStayPointCallback: ${response?.status}===${response?.message}")
            if (response != null && 0 != response.status) {
                return
            }
        }


        // Fills all eight labels from a successful response, with speeds given to two decimals. It
        // then uploads only if distance is at least 10 and endTime - startTime is at least 5. For
        // example, a distance of 8 shows "too short" and is not uploaded, even if the drive lasted
        // long.
        override fun onDrivingBehaviorCallback(response: DrivingBehaviorResponse?) {
            Log.i(TAG, "onDrivingBehaviorCallback: ${response?.status}===${response?.message}")
            if (response == null || 0 != response.status) {
                return
            }

            Log.i(
                TAG, "onDrivingBehaviorCallback: getSpeedingNum=${response.getSpeedingNum()}" +
                        "====getHarshAccelerationNum=${response.getHarshAccelerationNum()}" +
                        "==getHarshSteeringNum = ${response.getHarshSteeringNum()}" +
                        "==距离 = ${response.getDistance()}" +
                        "==平均速度 = ${response.getAverageSpeed()}" +
                        "==最高速度 = ${response.getMaxSpeed()}" +
                        "==时间 = ${response.getDuration()}"
            )
            mRootView.findViewById<RTextView>(R.id.adfrt_tv_speed_up).text =
                "${response.getHarshAccelerationNum()}次"
            mRootView.findViewById<RTextView>(R.id.adfrt_tv_speed_down).text =
                "${response.getHarshBreakingNum()}次"
            mRootView.findViewById<RTextView>(R.id.adfrt_tv_speed_out).text =
                "${response.getSpeedingNum()}次"
            mRootView.findViewById<RTextView>(R.id.adfrt_tv_turn).text =
                "${response.getHarshSteeringNum()}次"
            mRootView.findViewById<RTextView>(R.id.adfrt_tv_distance).text =
                ConvertUtilsWrapper.convertDistanceUnit(response.getDistance().toInt(), 2)
            mRootView.findViewById<RTextView>(R.id.adfrt_tv_average_speed).text =
                "${String.format("%.2f", response.getAverageSpeed())}km/h"
            mRootView.findViewById<RTextView>(R.id.adfrt_tv_speed_top).text =
                "${String.format("%.2f", response.getMaxSpeed())}km/h"
            // Uses the locally stored time window for duration, not the response's getDuration.
            mRootView.findViewById<RTextView>(R.id.adfrt_tv_duration).text =
                ConvertUtilsWrapper.secToTime(endTime - startTime).toString()
            if (response.getDistance() < 10) {
                mPackBaseActivity.showToast("行驶距离太短，不记录分析")
            } else if (endTime - startTime < 5) {
                mPackBaseActivity.showToast("行驶时间过短，不记录分析")
            } else {
                mPackBaseActivity.showToast("开始记录轨迹...")
                uploadTrack(
                    endTime - startTime,
                    response.getDistance(),
                    response.getAverageSpeed(),
                    response.getMaxSpeed(),
                    response.getHarshAccelerationNum(),
                    response.getHarshBreakingNum(),
                    response.getHarshSteeringNum(),
                    response.getSpeedingNum()
                )
            }
        }
    }

    /**
     * Stopping stores endTime before stopTrace, because the analysis chain started by that call
     * reads it. Starting resets the view before startTrace, because onStartTraceCallback draws
     * trackpoints[0].
     */
    fun btnClick() {
        if (isTraceStarted) {
            AppInit.mapUtil?.drawEndPoint(trackpoints[trackpoints.size - 1])
            mPackBaseActivity.showToast("开始轨迹分析...")
            endTime = BaiduCommonUtil.getCurrentTime()
            // The view is non-null here because the click listener only fires while the view
            // exists.
            view!!.findViewById<ImageView>(R.id.adfrt_iv_start).background =
                ResourceUtils.getDrawable(R.drawable.app_drive_start_track)
            AppInit.mClient.stopTrace(mTrace, traceListener)
            stopRealTimeLoc()
        } else {
            initView()
            mPackBaseActivity.showToast("准备记录轨迹...")
            AppInit.mapUtil?.baiduMap?.clear()
            view!!.findViewById<ImageView>(R.id.adfrt_iv_start).background =
                ResourceUtils.getDrawable(R.drawable.app_drive_track_stop)
            AppInit.mClient.startTrace(mTrace, traceListener)
            // Passes packInterval, but the delay is taken from the fragment field in run().
            startRealTimeLoc(packInterval)
        }
    }


    inner class RealTimeLocRunnable(interval: Int) : Runnable {

        /**
         * Updates the live duration on each tick and re-posts itself after packInterval * 1000 + 1
         * ms; with packInterval 1 that is 1001 ms.
         */
        override fun run() {
            if (isRealTimeRunning) {
                mRootView.findViewById<RTextView>(R.id.adfrt_tv_duration).text =
                    ConvertUtilsWrapper.secToTime(BaiduCommonUtil.getCurrentTime() - startTime).toString()
                num++
                Log.i(TAG, "RealTimeLocRunnable")
                getCurrentLocation(entityListener, trackListener)
                realTimeHandler.postDelayed(this, (packInterval * 1000 + 1).toLong())
            }
        }

    }

    /**
     * Posts the first tick at once; later ticks re-post themselves from run().
     */
    fun startRealTimeLoc(packInterval: Int) {
        isRealTimeRunning = true
        realTimeLocRunnable = RealTimeLocRunnable(packInterval)
        realTimeHandler.post(realTimeLocRunnable!!)
    }

    /**
     * Clears the flag and removes the pending callback, so neither a queued tick nor one already
     * running keeps the loop going. It then also stops the client's own real-time location.
     */
    fun stopRealTimeLoc() {
        isRealTimeRunning = false
        if (realTimeHandler != null && realTimeLocRunnable != null) {
            realTimeHandler.removeCallbacks(realTimeLocRunnable!!)
        }
        AppInit.mClient.stopRealTimeLoc()
    }

    /**
     * Reuses the fragment-level processOption and sets it again on every call. It asks for
     * denoising, vacuating and map matching in driving mode with radius threshold 0, counts
     * speeding above 10.0, and requests bd09ll coordinates.
     */
    fun queryHistoryTrack() {
        processOption.setRadiusThreshold(0)
        processOption.transportMode = TransportMode.driving
        processOption.isNeedDenoise = true
        processOption.isNeedVacuate = true
        processOption.isNeedMapMatch = true
        val thresholdOption = ThresholdOption()
        thresholdOption.speedingThreshold = 10.0
        val request = DrivingBehaviorRequest(
            AppInit.getRequestTag(), serviceId, entityName, startTime, endTime, thresholdOption,
            processOption, CoordType.bd09ll
        )
        AppInit.mClient.queryDrivingBehavior(request, analysisListener)
    }

    /**
     * Sends distance and both speeds as two-decimal strings, so 1234.567 becomes "1234.57", while
     * duration, the counts and serviceId keep their numeric types.
     */
    fun uploadTrack(
        duration: Long,
        distance: Double,
        averageSpeed: Double,
        topSpeed: Double,
        speedUp: Int,
        speedDown: Int,
        turn: Int,
        outspeed: Int
    ) {
        val o = HashMap<String, Any>()
        o["duration"] = duration//时间
        o["kilometre"] = String.format("%.2f", distance)//行驶路程
        o["speed"] = String.format("%.2f", averageSpeed)//平均速度
        o["heigth"] = String.format("%.2f", topSpeed)//最高速度
        o["zoom"] = speedUp//急加速
        o["down"] = speedDown//急减速
        o["zig"] = turn//急转
        o["overspeed"] = outspeed//超速
        o["service_id"] = serviceId//百度服务id
        AppServiceWrapper.driveService.uploadTrack(o)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object :
                ApiSafeSimpleObserverWrapper<Any>(mPackBaseActivity, mPackBaseActivity, null) {
                override fun onFinalSuccess(t: Any) {
                    mPackBaseActivity.showToast("轨迹上传成功")
                }
            })
    }

    /**
     * The only place serviceId is set; the request type is fixed to "2".
     */
    fun getBaiduArguments() {
        val o = HashMap<String, Any>()
        o["type"] = "2"
        AppServiceWrapper.driveService.getBaiduArgument(o)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object :
                ApiSafeSimpleObserverWrapper<ApiBaiduArgument>(mPackBaseActivity, mPackBaseActivity, null) {
                override fun onFinalSuccess(t: ApiBaiduArgument) {
                    serviceId = t.service_id.toLong()
                }
            })
    }

    /**
     * Sends nothing when the network is down or when trace and gather are not both started, so
     * early ticks right after the click are skipped. This local ProcessOption, denoise with radius
     * 5, is separate from the field used for analysis.
     */
    fun getCurrentLocation(
        entityListener: OnEntityListener,
        trackListener: OnTrackListener
    ) {
        if (!NetworkUtil.isNetworkAvailable(AppInit.app)) {
            return
        }
        if (!isTraceStarted || !isGatherStarted) {
            return
        }
        val latestPointRequest =
            LatestPointRequest(AppInit.getRequestTag(), serviceId, entityName)
        // 纠偏选项设置
        val processOption = ProcessOption()
        // 设置需要去噪
        processOption.isNeedDenoise = true
        processOption.setRadiusThreshold(5)
        latestPointRequest.processOption = processOption
        AppInit.mClient.queryLatestPoint(latestPointRequest, trackListener)
    }

    /**
     * Does nothing beyond the default; the fragment only posts runnables to it.
     */
    class RealTimeHandler : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
        }
    }
}
