// Stand-in for the SmartShow library (com.coder.zzq.smartshow): SmartToast shows success/fail messages as Android Toasts.
package com.coder.zzq.smartshow.toast;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.coder.zzq.smartshow.core.SmartShow;

public final class SmartToast {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private SmartToast() {
    }

    public static void success(CharSequence msg) {
        show(msg);
    }

    public static void fail(CharSequence msg) {
        show(msg);
    }

    /** Toasts are made on the main thread, whichever thread calls. */
    private static void show(CharSequence msg) {
        Runnable show = () -> Toast.makeText(SmartShow.getContext(), msg, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) show.run();
        else MAIN.post(show);
    }
}
