// Stand-in for Tencent IM SDK's V2TIMCreateGroupMemberInfo (com.tencent.imsdk.v2): a member named when a group is created.
package com.tencent.imsdk.v2;

public class V2TIMCreateGroupMemberInfo {
    private String userID;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
