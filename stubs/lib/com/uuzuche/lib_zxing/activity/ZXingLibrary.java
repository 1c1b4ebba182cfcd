// Stand-in for the lib_zxing library (com.uuzuche.lib_zxing): keeps the display size that the scanner's frame is sized from.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;
import android.util.DisplayMetrics;

public final class ZXingLibrary {
    private static DisplayMetrics sDisplayMetrics;

    private ZXingLibrary() {
    }

    public static void initDisplayOpinion(Context context) {
        if (context == null) return;
        sDisplayMetrics = context.getResources().getDisplayMetrics();
    }
}
