package com.telnenor.telnenor.utils.image

import android.graphics.Bitmap
import android.media.ThumbnailUtils

object VideoThumbnailLoader {
    /** A frame of the video at path as a thumbnail; kind is MediaStore's MINI_KIND (1) or MICRO_KIND (3). Null when it can't be read. */
    @Suppress("DEPRECATION")
    fun getVideoThumb2(path: String?, kind: Int): Bitmap? = path?.let { ThumbnailUtils.createVideoThumbnail(it, kind) }
}
