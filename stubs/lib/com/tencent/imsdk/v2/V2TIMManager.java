// Stand-in for Tencent IM SDK's V2TIMManager (com.tencent.imsdk.v2): logs a user into the in-process store.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class V2TIMManager {
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMOfflinePushManager PUSH_MANAGER = new V2TIMOfflinePushManager();

    private V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMOfflinePushManager getOfflinePushManager() {
        return PUSH_MANAGER;
    }

    /** Milliseconds of the login's round trip to the IM server. */
    private static final long ROUND_TRIP_MS = 200;

    /**
     * Any non-empty user id logs in (the sig is not checked) and becomes the current user; the answer comes
     * on the main thread after the round trip, as the SDK's does.
     */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (TextUtils.isEmpty(userID)) {
            if (callback != null) {
                callback.onError(-1, "userID is empty");
            }
            return;
        }
        LocalIMStore.getInstance().login(userID);
        if (callback != null) {
            new Handler(Looper.getMainLooper()).postDelayed(callback::onSuccess, ROUND_TRIP_MS);
        }
    }
}
