/*
 * Shows one recorded track on a Baidu map, using the aid passed in through the intent extra. On
 * start it sets up the shared map helper with this screen's MapView, then requests the track's
 * points. Start and end markers are added only for page 1. Each returned point is appended to
 * trackpoints, and a line is drawn from the point before it, so the route grows one segment per
 * point.
 */
package com.telnenor.telnenor.ui.activity.drive

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.model.LatLng
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.motor_wrapper.utils.baidu.BaiduBitmapUtil
import com.telnenor.telnenor.AppInit
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.drive.ApiTrackHistory
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import java.util.HashMap

class MyTrackDetailActivity : TemplateBarActivity() {

    /**
     * Stays 0 when the intent carries no KEY_ID extra.
     */
    var aid: Int = 0;
    var page: Int = 1
    val trackpoints: MutableList<LatLng> = mutableListOf();

    override fun addBodyView(): Any = R.layout.app_drive_activity_my_track_detail


    override fun barTitle(): String = "历史轨迹"

    override fun getIntentExtras(intent: Intent) {
        aid = intent.getIntExtra("KEY_ID", 0)
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        // The map helper must be bound to this screen's MapView before loadData, so markers and
        // segments go onto this map. If mapUtilShow is null, the safe calls mean nothing is drawn.
        AppInit.mapUtilShow?.init(findViewById<MapView>(R.id.adamtd_mv_track))
        loadData();

    }


    fun loadData() {
        val map: MutableMap<String, Any> = HashMap()
        map["page"] = page
        map["aid"] = aid
        AppServiceWrapper.getDriveService().getTrackDetail(map).compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<ApiTrackHistory>(this, this) {
                override fun onFinalSuccess(data: ApiTrackHistory) {
                    if (page == 1) {
                        val start: LatLng = LatLng(data.start_point.latitude, data.start_point.longitude)
                        AppInit.mapUtilShow?.addMarkerWithDiffrentBitmap(start, BaiduBitmapUtil.bmStart, false)
                        val end: LatLng = LatLng(data.end_point.latitude, data.end_point.longitude)
                        AppInit.mapUtilShow?.addMarkerWithDiffrentBitmap(end, BaiduBitmapUtil.bmEnd, false)
                    }
                    // index starts one below the next free slot; it is incremented before each
                    // add, so it always equals the position of the point just added. Example: with
                    // an empty list it starts at -1, the first point gets 0 and draw skips it, the
                    // second gets 1 and draws segment 0→1. Points from a later page pick up after
                    // the last stored point, so the line stays joined.
                    var index = trackpoints.size - 1
                    var list = data.points.map {
                        var point: LatLng = LatLng(it.latitude, it.longitude)
                        index++
                        trackpoints.add(point);
                        draw(index)
                    }
                }
            })

    }

    /**
     * Draws the segment that ends at the point at [startIndex], from the point before it; the first
     * point has none.
     */
    fun draw(startIndex: Int) {
        if (startIndex < 1) return
        AppInit.mapUtilShow?.drawCurrentTrack(trackpoints[startIndex - 1], trackpoints[startIndex])
    }


    companion object {
        /**
         * @param aid 行程aid
         */
        fun goIntent(context: Context, aid: Int) {
            val intent = Intent(context, MyTrackDetailActivity::class.java)
            // The key must match the one getIntentExtras reads, or aid falls back to 0.
            intent.putExtra("KEY_ID", aid)
            context.startActivity(intent);
        }
    }

}
