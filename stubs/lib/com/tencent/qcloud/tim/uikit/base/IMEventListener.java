// Stand-in for TUIKit's IMEventListener (com.tencent.qcloud.tim.uikit.base): IM events for the logged-in user.
package com.tencent.qcloud.tim.uikit.base;

import com.tencent.imsdk.v2.V2TIMMessage;

public abstract class IMEventListener {
    /** A message from another user has arrived for the logged-in user. */
    public void onNewMessage(V2TIMMessage msg) {
    }
}
