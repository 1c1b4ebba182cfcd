// Stand-in for TUIKit's MessageInfo (com.tencent.qcloud.tim.uikit.modules.message): a stored message as the views show it.
package com.tencent.qcloud.tim.uikit.modules.message;

public class MessageInfo {
    String id;
    String fromUser;
    boolean self;
    Object extra;

    public String getId() {
        return id;
    }

    public String getFromUser() {
        return fromUser;
    }

    /** True when the logged-in user sent it. */
    public boolean isSelf() {
        return self;
    }

    /** The message text. */
    public Object getExtra() {
        return extra;
    }
}
