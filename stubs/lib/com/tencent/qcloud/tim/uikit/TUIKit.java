// Stand-in for Tencent IM's TUIKit (com.tencent.qcloud.tim.uikit): keeps the configs and relays new messages to IMEventListeners.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.v2.LocalIMStore;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUIKit {
    private static TUIKitConfigs sConfigs = new TUIKitConfigs();
    private static final List<IMEventListener> sListeners = new CopyOnWriteArrayList<>();

    static {
        // Only new messages are relayed in this stub; TUIKit also passes connection and login
        // events to its IMEventListeners.
        LocalIMStore.getInstance().addListener(received -> {
            if (received != null) {
                for (IMEventListener listener : sListeners) {
                    listener.onNewMessage(received);
                }
            }
        });
    }

    private TUIKit() {
    }

    /**
     * The context and sdkAppID are ignored in this stub, whereas TUIKit's init uses them to
     * initialise the IM SDK.
     */
    public static void init(Context context, int sdkAppID, TUIKitConfigs configs) {
        if (configs != null) {
            sConfigs = configs;
        }
    }

    public static TUIKitConfigs getConfigs() {
        return sConfigs;
    }

    public static void addIMEventListener(IMEventListener listener) {
        if (listener != null && !sListeners.contains(listener)) {
            sListeners.add(listener);
        }
    }
}
