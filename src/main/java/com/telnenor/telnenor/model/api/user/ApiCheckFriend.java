/*
 * Carries one user's profile with a friendship flag; isFriend is true only when is_friend is
 * exactly 1, so 0 or any other value reads as not a friend.
 */
package com.telnenor.telnenor.model.api.user;

public class ApiCheckFriend {
    public int id;
    public String create_time;
    public int user_identity;
    public int is_friend;
    public int sex;
    public String mobile;
    public String head_img;
    public String nickname;
    public String user_nickname;
    public String user_identity_name;

    public boolean isFriend() {
        return is_friend == 1;
    }
}
