package com.telnenor.telnenor.utils.image

import android.content.Context
import android.widget.ImageView
import com.luck.picture.lib.engine.ImageEngine
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper

/**
 * How the media picker loads its pictures: through Glide.
 */
class GlideEngine private constructor() : ImageEngine {
    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        GlideWrapper.loadImage(imageView, context, url)
    }

    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
        GlideWrapper.loadDefaultCornersImage(imageView, context, url)
    }

    override fun loadAsGifImage(context: Context, url: String, imageView: ImageView) {
        GlideWrapper.loadImage(imageView, context, url)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        GlideWrapper.loadImage(imageView, context, url, width = 200, height = 200)
    }

    companion object {
        private val instance by lazy { GlideEngine() }

        fun createGlideEngine(): GlideEngine = instance
    }
}
