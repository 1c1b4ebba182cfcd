/*
 * The loader is set statically, so it serves every NineGridView, and init has to run before any
 * grid shows images.
 */
package com.pack.pack_wrapper.wrapper.glide

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import com.lzy.ninegrid.NineGridView

/**
 * Gives the nine-grid image views their loader: Glide, through GlideWrapper.
 */
object NineGridManager {
    fun init() {
        NineGridView.setImageLoader(object : NineGridView.ImageLoader {
            override fun onDisplayImage(context: Context, imageView: ImageView, url: String?) {
                GlideWrapper.loadImage(imageView, context, url)
            }

            // No cached bitmap is offered to the grid.
            override fun getCacheImage(url: String?): Bitmap? = null
        })
    }
}
