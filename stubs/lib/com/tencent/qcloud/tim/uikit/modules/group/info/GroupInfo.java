// Stand-in for TUIKit's GroupInfo (com.tencent.qcloud.tim.uikit.modules.group.info): a group as a chat (id and name).
package com.tencent.qcloud.tim.uikit.modules.group.info;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

public class GroupInfo extends ChatInfo {
    public GroupInfo() {
        setType(TYPE_GROUP);
    }
}
