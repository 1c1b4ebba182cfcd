// Stand-in for the Umeng analytics SDK (com.umeng.analytics): every call does nothing; no statistics are collected or sent.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public enum PageMode {
        AUTO
    }
}
