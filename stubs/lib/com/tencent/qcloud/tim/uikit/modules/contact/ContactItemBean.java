// Stand-in for TUIKit's ContactItemBean (com.tencent.qcloud.tim.uikit.modules.contact): one contact or group member row.
package com.tencent.qcloud.tim.uikit.modules.contact;

/**
 * Holds only id, nickname and remark; TUIKit's bean also carries more, such as an avatar URL and a
 * selected flag.
 */
public class ContactItemBean {
    private String id;
    private String nickname;
    private String remark;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
