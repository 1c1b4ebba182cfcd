// Stand-in for the UpdateAppUtils library (com.zjn.updateapputils): a Runnable that offers the update in an AlertDialog when the server's version is newer.
package com.zjn.updateapputils.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * run() (on any thread) compares the server version with the installed app: a whole number is
 * compared with the version code, anything else ("1.2.3") with the version name, part by part. When
 * the server's is newer, the main thread shows an AlertDialog with the update message whose button
 * opens the download URL in the browser. A forced update (setHandleQzgx(true)) cannot be put off.
 */
public class CheckVersionRunnable implements Runnable {
    private final Activity mActivity;
    private String mUpdateMsg;
    private String mDownLoadUrl;
    private String mVersionShow;
    private String mServerVersion;
    private boolean mForce;

    private CheckVersionRunnable(Activity activity) {
        mActivity = activity;
    }

    public static CheckVersionRunnable from(Activity activity) {
        return new CheckVersionRunnable(activity);
    }

    public void setUpdateMsg(String updateMsg) {
        mUpdateMsg = updateMsg;
    }

    public void setDownLoadUrl(String downLoadUrl) {
        mDownLoadUrl = downLoadUrl;
    }

    /** The version name shown in the dialog. */
    public void setVersionShow(String versionShow) {
        mVersionShow = versionShow;
    }

    public void setServerVersion(String serverVersion) {
        mServerVersion = serverVersion;
    }

    /** true: forced update, the dialog cannot be cancelled. */
    public void setHandleQzgx(boolean force) {
        mForce = force;
    }

    @Override
    public void run() {
        if (!isNewer()) return;
        new Handler(Looper.getMainLooper()).post(this::showDialog);
    }

    private boolean isNewer() {
        if (TextUtils.isEmpty(mServerVersion)) return false;
        String server = mServerVersion.trim();
        PackageInfo info;
        try {
            info = mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        if (server.matches("\\d{1,18}")) {
            long code = Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode;
            return Long.parseLong(server) > code;
        }
        return compareDotted(server, info.versionName == null ? "" : info.versionName) > 0;
    }

    private static int compareDotted(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length ? number(x[i]) : 0, q = i < y.length ? number(y[i]) : 0;
            if (p != q) return p > q ? 1 : -1;
        }
        return 0;
    }

    private static long number(String part) {
        String digits = part.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    private void showDialog() {
        if (mActivity.isFinishing() || mActivity.isDestroyed()) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
                .setTitle(TextUtils.isEmpty(mVersionShow) ? "发现新版本" : "发现新版本 " + mVersionShow)
                .setMessage(mUpdateMsg)
                .setCancelable(!mForce)
                .setPositiveButton("立即更新", (dialog, which) -> openDownload());
        if (!mForce) builder.setNegativeButton("以后再说", (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    private void openDownload() {
        if (TextUtils.isEmpty(mDownLoadUrl)) return;
        try {
            mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mDownLoadUrl)));
        } catch (ActivityNotFoundException ignored) {
            // no browser for this URL
        }
    }
}
