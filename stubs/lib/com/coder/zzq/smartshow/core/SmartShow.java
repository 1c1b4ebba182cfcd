// Stand-in for the SmartShow library (com.coder.zzq.smartshow): keeps the application for SmartToast.
package com.coder.zzq.smartshow.core;

import android.app.Application;
import android.content.Context;

public final class SmartShow {
    private static Application sApplication;

    private SmartShow() {
    }

    public static void init(Application application) {
        sApplication = application;
    }

    /** The application given to init; throws if init was not called. */
    public static Context getContext() {
        if (sApplication == null) throw new IllegalStateException("SmartShow.init(application) was not called");
        return sApplication;
    }
}
