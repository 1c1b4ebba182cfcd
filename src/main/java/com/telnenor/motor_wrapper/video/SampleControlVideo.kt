// Project class (missing from the first commit), written over the GSYVideoPlayer stand-in: the detail-screen player with a network tip.
package com.telnenor.motor_wrapper.video

import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * The detail-screen player (course and dynamic details). Starting on a metered network shows a data-usage tip over
 * the video; the screens hide it with [hideNetTip] once the video is prepared.
 */
class SampleControlVideo : StandardGSYVideoPlayer {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, fullFlag: Boolean?) : super(context, fullFlag)

    private val netTip: TextView = TextView(context).apply {
        text = "当前为移动网络，播放将消耗流量"
        setTextColor(Color.WHITE)
        setBackgroundColor(0x99000000.toInt())
        visibility = View.GONE
    }

    init {
        addView(
            netTip,
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            )
        )
    }

    override fun startPlayLogic() {
        super.startPlayLogic()
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        if (currentState == CURRENT_STATE_PREPAREING && connectivity?.isActiveNetworkMetered == true) {
            netTip.visibility = View.VISIBLE
        }
    }

    fun hideNetTip() {
        netTip.visibility = View.GONE
    }
}
