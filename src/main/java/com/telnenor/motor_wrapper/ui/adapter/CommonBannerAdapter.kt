/*
 * Supplies the banner library with one full-size ImageView page for each CommonBanner. Each page
 * loads that entry's imageUrl through GlideWrapper when the banner binds a position. Views are
 * built in onCreateHolder and reused across bindings, so onBindView only swaps the image.
 */
package com.telnenor.motor_wrapper.ui.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.telnenor.motor_wrapper.model.internal.CommonBanner
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper
import com.youth.banner.adapter.BannerAdapter

class CommonBannerAdapter(
    private val context: Context,
    dataList: List<CommonBanner>
) :
    BannerAdapter<CommonBanner, CommonBannerAdapter.BannerViewHolder>(dataList) {
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val imageView = ImageView(parent.context)
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // FIT_XY stretches each image to fill the whole page and does not keep its aspect ratio.
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        return BannerViewHolder(imageView)
    }

    override fun onBindView(
        holder: BannerViewHolder,
        data: CommonBanner,
        position: Int,
        size: Int
    ) {
        // Uses the Context held by the adapter rather than the view's own context; the empty
        // spread passes no extra load options.
        GlideWrapper.loadImage(
            holder.imageView,
            context,
            data.imageUrl,
            *arrayOf()
        )
    }

    class BannerViewHolder(var imageView: ImageView) :
        RecyclerView.ViewHolder(imageView) {

    }
}
