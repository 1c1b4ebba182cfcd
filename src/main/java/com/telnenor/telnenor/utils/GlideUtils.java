/*
 * Static helpers over Glide for showing images and fetching bitmaps. The into(imageView) methods
 * start asynchronous loads tied to the given context. Several of them fall back to default_head as
 * both placeholder and error image, and the rounded variants build a RoundedCorners transform on
 * each call. The loadBitmap* methods block on submit().get() instead and return the decoded
 * Bitmap. They return null when the load fails or the thread is interrupted.
 */
package com.telnenor.telnenor.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.telnenor.telnenor.App;
import com.telnenor.telnenor.R;

import java.io.File;
import java.util.concurrent.ExecutionException;

/**
 * 加载图片
 */
public class GlideUtils {
    public interface DownResultCallback {
        void onResult(boolean isSuccessful);
    }
    static private RoundedCorners roundedCorners;
    public static void loadImage(Context context, int localIcon, ImageView imageView) {
        Glide.with(context).load(localIcon)
                .placeholder(R.drawable.default_head)
                .error(R.drawable.default_head).into(imageView);
    }
    /**
     * defaultDrawable is used as both placeholder and error image, for callers that need a
     * fallback other than default_head.
     */
    public static void loadImage(Context context,int defaultDrawable, String url, ImageView imageView) {

        Glide.with(context).load(url)
                .placeholder(defaultDrawable)
                .error(defaultDrawable)
                .into(imageView);

    }
    public static void loadImage(Context context, String url, ImageView imageView) {

        Glide.with(context).load(url)
                .placeholder(R.drawable.default_head)
                .error(R.drawable.default_head)
                .into(imageView);

    }
    /**
     * override makes Glide target width×height pixels instead of the ImageView's measured size.
     */
    public static void loadImageLimit(Context context, String url,int width,int height, ImageView imageView) {

        Glide.with(context).load(url)
                .override(width,height)
                .placeholder(R.drawable.default_head)
                .error(R.drawable.default_head)
                .into(imageView);

    }
    /**
     * 不缓存
     *
     * @param context
     * @param url
     * @param imageView
     */
    public static void loadImageNoCache(Context context, String url, ImageView imageView) {
        // DiskCacheStrategy.NONE skips Glide's disk cache, so a changed image at the same URL is
        // fetched again. The memory cache still applies because skipMemoryCache is not set.
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.drawable.default_head)
                .error(R.drawable.default_head)
                .into(imageView);
    }

    /**
     * Unlike the other URL overloads, this one sets no placeholder or error drawable. roundPixels
     * is the corner radius in pixels.
     */
    public static void loadImage(Context context, String url, ImageView imageView, boolean isRounded, int roundPixels) {
        if (isRounded) {
            // Built on every call, so the roundPixels passed in always applies.
            RoundedCorners roundedCorners = new RoundedCorners(roundPixels);
            Glide.with(context).load(url).transform(roundedCorners).into(imageView);
        } else {
            Glide.with(context).load(url).into(imageView);
        }
    }

    /**
     * 获取Glide 缓存的磁盘缓存类
     *
     * @return
     */
    private static DiskCache getDiskCache() {
        // Wraps Glide's photo cache directory with a cap of 1024*1024*250 = 262,144,000 bytes (250
        // MiB).
        return DiskLruCacheWrapper.get(Glide.getPhotoCacheDir(App.app.getBaseContext()), 1024 * 1024 * 250);
    }


    /**
     * Mind the parameter order: error comes before placeholder.
     */
    public static void loadImage(Context context, String url, int error, int placeholder, ImageView imageView) {
        Glide.with(context).load(url).error(error).placeholder(placeholder).into(imageView);
    }

    /**
     * @param context
     * @param file    已下载至本地的文件
     */
    public static void loadFile(Context context, ImageView imageView, File file) {
        // asBitmap decodes a single static Bitmap, so an animated file shows one frame. Only an
        // error drawable is set, with no placeholder.
        Glide.with(context).asBitmap().error(R.drawable.default_head).load(file).into(imageView);
    }

    /**
     * @param context
     * @param file        本地图片文件
     * @param imageView
     * @param isRounded  是否圆角
     * @param roundPixels
     */
    public static void loadImage(Context context, File file, ImageView imageView, boolean isRounded, int roundPixels) {
        // Same as the URL rounded overload, but the source is a local file.
        if (isRounded) {
            RoundedCorners roundedCorners = new RoundedCorners(roundPixels);
            Glide.with(context).load(file).transform(roundedCorners).into(imageView);

        } else {
            Glide.with(context).load(file).into(imageView);
        }
    }

    public static void loadImage(Context context, Bitmap bitmap, ImageView imageView) {

        Glide.with(context).load(bitmap).into(imageView);

    }

    /**
     * Blocks the calling thread until the resource is decoded at width×height with a fixed 6-pixel
     * corner radius, so Glide requires this to run off the main thread. Returns null on
     * ExecutionException or interruption. Other runtime exceptions reach the caller.
     */
    public static Bitmap loadBitmapRoundedCorners(Context context, int icon,int width,int height) {
        try {
            RoundedCorners roundedCorners = new RoundedCorners(6);
            RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).override(width, height);

            return Glide.with(context).asBitmap()
                    .load(icon)
                    .apply(options)
                    .submit(width, height)
                    .get();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * size and quality are passed to submit as the target width and height in pixels. Blocks until
     * decoding ends and returns null on failure or interruption.
     */
    public static Bitmap loadBitmapImageBySize(Context context, File file, int size,int quality) {
        try {
            Bitmap fromFile = Glide.with(context)
                    .asBitmap()
                    .load(file)
                    .submit(size, quality)
                    .get();
            return fromFile;
        } catch (ExecutionException e) {
            e.printStackTrace();
            return null;
        } catch (InterruptedException e) {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * file holds a resource id here. submit() with no size requests the image at its original
     * dimensions. Blocks like the other bitmap loaders.
     */
    public static Bitmap loadBitmapImage(Context context, int file) {
        try {
            Bitmap fromFile = Glide.with(context)
                    .asBitmap()
                    .load(file)
                    .submit()
                    .get();
            return fromFile;
        } catch (ExecutionException e) {
            e.printStackTrace();
            return null;
        } catch (InterruptedException e) {
            e.printStackTrace();
            return null;
        }
    }


}
