// Stand-in for the TRTC calling demo's AVCallManager (com.tencent.liteav): keeps the context it was initialised with; no calls are made.
package com.tencent.liteav;

import android.content.Context;

public class AVCallManager {
    private static final AVCallManager INSTANCE = new AVCallManager();
    private Context context;

    private AVCallManager() {
    }

    public static AVCallManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }
}
