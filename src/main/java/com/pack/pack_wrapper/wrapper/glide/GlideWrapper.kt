/*
 * Wraps Glide image loading for views and for blocking bitmap fetches, and does no work when the
 * context is a finishing or destroyed Activity or the source is null. glideRequestBuild turns the
 * options into a configured GlideRequest. The full loadImage builds that request and sends it to
 * an ImageView, or to a DrawableTarget for any other View. The fixed-arity loadImage overloads
 * fill in the arguments that Java callers can't leave out, and the small helpers also end in
 * loadImage. getBitmip and getRoundBitmip wait on Glide's future and return the bitmap or null.
 */
package com.pack.pack_wrapper.wrapper.glide

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.pack.pack_wrapper.GlideApp
import com.pack.pack_wrapper.GlideRequest
import com.pack.pack_wrapper.R
import com.pack.pack_wrapper.wrapper.ResourcesUtilsWrapper
import kotlin.jvm.JvmStatic

object GlideWrapper {
    val TAG = GlideWrapper::class.java.simpleName

    /**
     * @param  roundRadius 圆角半径
     */
    fun glideRequestBuild(
        context: Context?,
        resources: Any?,
        placeholder: Drawable = ResourcesUtilsWrapper.createRandomShape(),
        error: Drawable = ResourcesUtilsWrapper.getDrawable(R.drawable.wrapper_image_placeholder, context),
        width: Int = 0,
        height: Int = 0,
        noCache: Boolean = false,
        roundRadius: Int = 0,
        vararg transformations: Transformation<Bitmap>,
    ): GlideRequest<Drawable>? {
        //判空
        if (isActivityFinish(context) || resources == null) {
            // Null means nothing was started. Contexts other than Activity never count as
            // finished here, so they always get through.
            return null
        }
        // A null context passes the finish check and falls back to the application from
        // Utils.getApp(), so the request then follows the application's lifecycle instead of a
        // screen's. The default error drawable here is wrapper_image_placeholder, while
        // loadImage's default is motor_common_default.
        var glideRequest =
            GlideApp.with(context ?: Utils.getApp()).load(resources)
                .placeholder(placeholder) //占位符
                .error(error) //加载错误时候显示的图片

        // Both sizes must be positive: width 200 with height 0 keeps the source size.
        if (width > 0 && height > 0) {
            //如果 宽度，高度大于0 则指定宽高，不然默认为原图大小
            glideRequest = glideRequest.override(width, height)
        }
        // noCache switches both caches together; no setting here keeps only one of them.
        if (noCache) {
            //不进行内存，磁盘 缓存，缓存策略为 NONE
            glideRequest = glideRequest.skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
        } else {
            //内存，磁盘缓存都进行，缓存策略为 ALL
            glideRequest = glideRequest.skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
        }
        // The radius is in pixels, so dp values are converted first, as loadDefaultCornersImage
        // does.
        if (roundRadius > 0) {
            //如果 圆角半径大于0 则 使用圆角
            glideRequest = glideRequest.transform(RoundedCorners(roundRadius));
        }

        for (transform in transformations) {
            //裁剪
            glideRequest = glideRequest.transform(transform);
        }
        // The request is only configured here; nothing loads until a caller passes it to into().
        return glideRequest
    }


    /**
     * 加载图片，context 对应的 Activity 已结束或 resources 为空时不加载并返回 false
     */
    @JvmStatic
    fun loadImage(
        view: View,
        context: Context?,
        resources: Any?,
        placeholder: Drawable = ResourcesUtilsWrapper.createRandomShape(),
        error: Drawable = ResourcesUtilsWrapper.getDrawable(R.drawable.motor_common_default, context),
        width: Int = 0,
        height: Int = 0,
        noCache: Boolean = false,
        roundRadius: Int = 0,
        vararg transformations: Transformation<Bitmap>,
    ): Boolean {
        // Forwards every argument unchanged, so the defaults declared above are the ones the
        // overloads below copy.
        val glideRequest =
            glideRequestBuild(context, resources, placeholder, error, width, height, noCache, roundRadius, *transformations)
        if (glideRequest == null) {
            Log.w(TAG, "取消加载图片，因为glideRequest==null,这不一定是一个错误，可能context已经被销毁")
            return false
        }
        glideRequest.let {
            if (view is ImageView) {
                it.into(view)
            } else {
                //非 ImageView 使用 DrawableTarget 加载
                it.into(DrawableTarget(view))
            }
        }
        // True only means a request was started, not that the image loaded; a failed load shows
        // the error drawable.
        return true
    }

    fun loadDefaultCornersImage(view: ImageView, context: Context, resources: Any?) {
        // 4dp is converted with the screen density, for example to 12px at density 3; every other
        // argument keeps loadImage's defaults.
        loadImage(view, context, resources, roundRadius = SizeUtils.dp2px(4f))
    }

    fun loadRoundDefaultImages(view: ImageView, context: Context, resources: Any?): Boolean {
        // wrapper_image_placeholder is used for both the loading and the error drawable. Size,
        // caching and radius keep their defaults, and loadImage's Boolean is passed back to the
        // caller.
        return loadImage(
            view,
            context,
            resources,
            ResourcesUtilsWrapper.getDrawable(R.drawable.wrapper_image_placeholder, context),
            ResourcesUtilsWrapper.getDrawable(R.drawable.wrapper_image_placeholder, context)
        )
    }


    /**
     * Loads synchronously: submit() starts a Bitmap request and get() blocks the calling thread
     * until it completes. Any exception, such as a failed load, is logged and returned as null. A
     * finished Activity or a null resources value also returns null.
     */
    fun getBitmip(
        context: Context,
        resources: Any?,
        width: Int = 0,
        height: Int = 0,
    ): Bitmap? {
        //判空
        if (isActivityFinish(context) || resources == null) {
            return null
        }
        try {
            val glideRequests =
                GlideApp.with(context).asBitmap()
                    .load(resources)
            return if (width > 0 && height > 0) {
                //如果 宽度，高度大于0 则指定宽高，不然默认为原图大小
                glideRequests.submit(width, height).get()
            } else {
                glideRequests.submit().get()
            }
        } catch (e: Exception) {
            Log.e(TAG, "", e)
            return null
        }

    }

    /**
     * radiu is in dp and becomes the bitmap's pixel width and height before CircleCrop. For
     * example, the default 40dp at density 2 gives an 80x80px circle. The method blocks and
     * returns null on failure, like getBitmip.
     */
    fun getRoundBitmip(context: Context, resources: Any?, radiu: Float = 40f): Bitmap? {
        //判空
        if (isActivityFinish(context) || resources == null) {
            return null
        }
        try {
            val options = RequestOptions()
                .override(SizeUtils.dp2px(radiu))
                .placeholder(ResourcesUtilsWrapper.getDrawable(R.drawable.wrapper_image_placeholder, context))
            val glideRequests =
                GlideApp.with(context)
                    .asBitmap().apply(options)
                    .transform(CircleCrop()).load(resources)
            return glideRequests.submit().get()
        } catch (e: Exception) {
            Log.e(TAG, "", e)
            return null
        }

    }


    /**
     * Only Activity is inspected. Any other Context returns false.
     */
    fun isActivityFinish(context: Context?): Boolean {
        if (context is Activity) {
            val activity: Activity = context
            // Either flag counts: isFinishing turns true once finish() is called, and isDestroyed
            // only after onDestroy.
            if (activity.isFinishing || activity.isDestroyed) {
                return true
            }
        }
        return false
    }

    /**
     * @param  width ：宽度
     * @param  height：高度
     * @param  transformations 所有的transform
     */
    @JvmStatic
    fun loadImage(view: View, context: Context?, resources: Any?, placeholder: Drawable, error: Drawable, width: Int, height: Int, noCache: Boolean, vararg transformations: Transformation<Bitmap>): Boolean {
        // The radius is fixed at 0, so no rounded corners are added.
        return loadImage(view, context, resources, placeholder, error, width, height, noCache, 0, *transformations)
    }

    /**
     * @param  width ：宽度
     * @param  height：高度
     * @param  transformations 所有的transform
     */
    @JvmStatic
    fun loadImage(view: View, context: Context?, resources: Any?, placeholder: Drawable, error: Drawable, width: Int, height: Int, vararg transformations: Transformation<Bitmap>): Boolean {
        return loadImage(view, context, resources, placeholder, error, width, height, false, 0, *transformations)
    }

    /**
     * @param  width ：宽度
     * @param  transformations 所有的transform
     */
    @JvmStatic
    fun loadImage(view: View, context: Context?, resources: Any?, placeholder: Drawable, error: Drawable, width: Int, vararg transformations: Transformation<Bitmap>): Boolean {
        // Height is passed as 0, so width alone never triggers override(); width 300 still loads
        // at source size.
        return loadImage(view, context, resources, placeholder, error, width, 0, false, 0, *transformations)
    }

    /**
     * @param  transformations 所有的transform
     */
    @JvmStatic
    fun loadImage(view: View, context: Context?, resources: Any?, placeholder: Drawable, error: Drawable, vararg transformations: Transformation<Bitmap>): Boolean {
        return loadImage(view, context, resources, placeholder, error, 0, 0, false, 0, *transformations)
    }

    @JvmStatic
    fun loadImage(view: View, context: Context?, resources: Any?, placeholder: Drawable, vararg transformations: Transformation<Bitmap>): Boolean {
        // The error drawable is motor_common_default, the same as the full loadImage default.
        return loadImage(view, context, resources, placeholder, ResourcesUtilsWrapper.getDrawable(R.drawable.motor_common_default, context), 0, 0, false, 0, *transformations)
    }

    @JvmStatic
    fun loadImage(view: View, context: Context?, resources: Any?, vararg transformations: Transformation<Bitmap>): Boolean {
        return loadImage(view, context, resources, ResourcesUtilsWrapper.createRandomShape(), ResourcesUtilsWrapper.getDrawable(R.drawable.motor_common_default, context), 0, 0, false, 0, *transformations)
    }


}

/**
 * view.loadImage(context, url): GlideWrapper.loadImage with this view as the target.
 */
fun View.loadImage(context: Context?, resources: Any?, placeholder: Drawable? = null): Boolean =
    if (placeholder == null) GlideWrapper.loadImage(this, context, resources)
    else GlideWrapper.loadImage(this, context, resources, placeholder)
