/*
 * Offers static helpers that convert between dp and pixels using the display density, and that
 * read the screen width and height in pixels from the window manager's default display.
 */
package com.telnenor.telnenor.config.login;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class AppUtils {
    /**
     * dp转换px
     *
     * @param context
     * @param dp
     * @return
     */
    public static int dp2px(Context context, float dp) {
        try {
            final float scale = context.getResources().getDisplayMetrics().density;
            // Adding 0.5 before the cast rounds to nearest for positive values: 10 dp at density
            // 2.75 gives 27.5 + 0.5, which becomes 28.
            return (int) (dp * scale + 0.5f);
        } catch (Exception ex) {
            // Any failure, such as a null context, falls back to treating one dp as one pixel,
            // truncated.
            return (int) dp;
        }
    }

    /**
     * px转换dp
     *
     * @param context
     * @param px
     * @return
     */
    public static int px2dp(Context context, float px) {
        try {
            final float scale = context.getResources().getDisplayMetrics().density;
            // For example, 100 px at density 3 gives 33.33 + 0.5, which is truncated to 33.
            return (int) (px / scale + 0.5f);
        } catch (Exception ex) {
            return (int) px;
        }
    }

    /**
     * 获取手机屏幕宽度
     *
     * @param context
     * @return
     */
    public static int getPhoneWidthPixels(Context context) {
        int mPhoneWidth;
        WindowManager mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        // Without a window manager the metrics are never filled, so the result is the widthPixels
        // of a new, unpopulated DisplayMetrics.
        if (mWindowManager != null)
            mWindowManager.getDefaultDisplay().getMetrics(mDisplayMetrics);
        mPhoneWidth = mDisplayMetrics.widthPixels;
        return mPhoneWidth;
    }

    /**
     * 获取手机屏幕高度
     *
     * @param context
     * @return
     */
    public static int getPhoneHeightPixels(Context context) {
        int mPhoneHeight;
        WindowManager mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        if (mWindowManager != null)
            mWindowManager.getDefaultDisplay().getMetrics(mDisplayMetrics);
        mPhoneHeight = mDisplayMetrics.heightPixels;
        return mPhoneHeight;

    }
}
