// Stand-in for the TRTC calling demo's UserModel (com.tencent.liteav.login): the calling user's profile.
package com.tencent.liteav.login;

public class UserModel {
    public String userId;
    public String userSig;
    public String userName;
    public String userAvatar;
}
