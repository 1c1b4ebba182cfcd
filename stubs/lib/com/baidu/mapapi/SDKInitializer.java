// Stand-in for the Baidu Map SDK (com.baidu.mapapi): initialisation only records that it happened; there is no native engine.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context appContext;

    private SDKInitializer() {
    }

    public static void initialize(Context context) {
        appContext = context == null ? null : context.getApplicationContext();
    }
}
