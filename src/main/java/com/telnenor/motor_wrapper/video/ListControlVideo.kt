// Project class (missing from the first commit), written over the GSYVideoPlayer stand-in: the community feed row player.
package com.telnenor.motor_wrapper.video

import android.content.Context
import android.util.AttributeSet
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * The player of one community feed row (layout id lcv_video). The feed reads currentState and clicks startButton when
 * the row becomes fully visible; VideoUtil configures it with a GSYVideoOptionBuilder.
 */
class ListControlVideo : StandardGSYVideoPlayer {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, fullFlag: Boolean?) : super(context, fullFlag)
}
