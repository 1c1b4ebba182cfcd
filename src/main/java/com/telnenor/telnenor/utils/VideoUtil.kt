package com.telnenor.telnenor.utils

import android.content.Context
import android.view.View
import android.view.ViewParent
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.telnenor.motor_wrapper.video.ListControlVideo
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.community.ApiDynamic
import com.telnenor.telnenor.ui.fragment.home.HomeCommunityFragment

/**
 * 列表视频：把一条动态的视频配置到列表行的播放器上
 */
object VideoUtil {

    /**
     * HomeCommunityFragment compares GSYVideoManager's playTag with its TAG (its class name) before
     * pausing a video scrolled out of sight, so the feed's players carry that name.
     */
    private val PLAY_TAG: String = HomeCommunityFragment::class.java.simpleName

    /**
     * Sets the post's video_url as the source and as the cover (Glide shows a frame of it), its
     * title, and the feed's play tag and the row's list position, which GSYVideoManager keeps for
     * the player that is playing.
     */
    fun initVideo(context: Context, player: ListControlVideo, item: ApiDynamic) {
        val thumbImageView = ImageView(context)
        thumbImageView.scaleType = ImageView.ScaleType.CENTER_CROP
        GlideWrapper.loadImage(thumbImageView, context, item.video_url)

        GSYVideoOptionBuilder()
            .setThumbImageView(thumbImageView)
            .setIsTouchWiget(false)
            .setRotateViewAuto(false)
            .setNeedShowWifiTip(false)
            .setLockLand(false)
            .setAutoFullWithSize(true)
            .setShowFullAnimation(false)
            .setNeedLockFull(true)
            .setUrl(item.video_url)
            .setCacheWithPlay(true)
            .setVideoTitle(item.title)
            .setPlayTag(PLAY_TAG)
            .setPlayPosition(listPosition(player))
            .build(player)

        // A row of the feed has nothing to go back to.
        player.backButton.visibility = View.GONE
        player.fullscreenButton.setOnClickListener {
            player.startWindowFullscreen(context, true, true)
        }

        // Rows are usually bound before the list attaches them, when their position can't be read
        // yet: it is read again each time the row is attached.
        if (player.getTag(R.id.lcv_video) == null) {
            player.setTag(R.id.lcv_video, PLAY_TAG)
            player.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    player.setPlayPosition(listPosition(player))
                }

                override fun onViewDetachedFromWindow(v: View) {
                }
            })
        }
    }

    /**
     * The adapter position of the list row holding the view, or -1 (RecyclerView.NO_POSITION)
     * while the row is not in a RecyclerView.
     */
    private fun listPosition(view: View): Int {
        var child: View = view
        var parent: ViewParent? = view.parent
        while (parent is View) {
            if (parent is RecyclerView) return parent.getChildAdapterPosition(child)
            child = parent
            parent = child.parent
        }
        return RecyclerView.NO_POSITION
    }
}
