/*
 * Provides a base share listener that logs each share lifecycle callback together with its media
 * type. On error it also logs the throwable and shows a failure toast with its message. Subclasses
 * override only the callbacks they need.
 */
package com.telnenor.telnenor.config;

import android.util.Log;

import com.pack.pack_wrapper.wrapper.smartshow.SmartToastWrapper;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 实现umeng的分享事件监听
 */

public abstract class SimpleUMShareListener implements UMShareListener {

    String TAG = SimpleUMShareListener.class.getSimpleName();
    @Override
    public void onStart(SHARE_MEDIA share_media) {
        Log.d(TAG, "onStart: " +share_media);
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        Log.d(TAG, "onResult: " +share_media);
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        Log.e(TAG, "onError: " +share_media,throwable );
        // The throwable must be non-null, since getMessage is called on it.
        SmartToastWrapper.fail(throwable.getMessage());
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        Log.d(TAG, "onCancel: " +share_media);
    }
}
