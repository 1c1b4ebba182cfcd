/*
 * Holds WeChat login profile and token fields as strings, with several present in both snake case
 * and camel case.
 */
package com.telnenor.telnenor.model.api.user;

public class ApiWechat {
    public String uid;
    public String expiration;
    public String openid;
    public String unionid;
    public String accessToken;
    public String iconurl;
    public String name;
    /**
     * 男 或 女
     */
    public String gender;
    public String language;
    public String province;
    public String city;
    public String country;
    /**
     * 形象
     */
    public String profile_image_url;
    public String screen_name;
    public String access_token;
    public String expires_in;
    public String refreshToken;

    /**
     * Returns 1 only for the exact male text; null or anything else gives 2.
     */
    public int genderFormat() {
        return "男".equals(gender) ? 1 : 2;
    }

}
