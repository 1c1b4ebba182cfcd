// Stand-in for TUIKit's MessageInfoUtil (com.tencent.qcloud.tim.uikit.modules.message): V2TIMMessage to MessageInfo.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.LocalIMStore;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.ArrayList;
import java.util.List;

public class MessageInfoUtil {
    private MessageInfoUtil() {
    }

    /**
     * One MessageInfo per non-null message, in order. {@code isC2C} is what callers pass (true when
     * the message has no group id); each message already carries its own group id, so it is not read.
     */
    public static List<MessageInfo> TIMMessages2MessageInfos(List<V2TIMMessage> timMessages, boolean isC2C) {
        List<MessageInfo> result = new ArrayList<>();
        if (timMessages == null) {
            return result;
        }
        String me = LocalIMStore.getInstance().getLoginUser();
        for (V2TIMMessage m : timMessages) {
            if (m == null) {
                continue;
            }
            MessageInfo info = new MessageInfo();
            info.id = m.getMsgID();
            info.fromUser = m.getSender();
            info.self = m.getSender().equals(me);
            info.extra = m.getText() == null ? "" : m.getText();
            result.add(info);
        }
        return result;
    }
}
