// Stand-in for the Xiaomi MiPush SDK (com.xiaomi.mipush.sdk): registration does nothing; no push is ever received.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    private MiPushClient() {
    }

    public static void registerPush(Context context, String appId, String appKey) {
    }
}
