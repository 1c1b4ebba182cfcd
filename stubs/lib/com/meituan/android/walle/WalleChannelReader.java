// Stand-in for the Walle library (com.meituan.android.walle): reads the channel packed into the APK; no APK here is channel-packed, so there is none.
package com.meituan.android.walle;

import android.content.Context;

import androidx.annotation.Nullable;

public final class WalleChannelReader {
    private WalleChannelReader() {
    }

    /** The channel written into the APK by channel packing, or null when there is none (always, here). */
    @Nullable
    public static String getChannel(Context context) {
        return null;
    }
}
