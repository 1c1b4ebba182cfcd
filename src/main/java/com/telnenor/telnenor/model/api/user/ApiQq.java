/*
 * Holds QQ login profile and token fields, all as strings, several of them present in both snake
 * case and camel case forms.
 */
package com.telnenor.telnenor.model.api.user;

public class ApiQq {
    public String ret;
    public String msg;
    public String access_token;
    public String unionid;
    public String screen_name;
    public String openid;
    public String expires_in;
    /**
     * 形象
     */
    public String profile_image_url;
    public String uid;
    public String accessToken;
    public String expiration;
    public String iconurl;
    public String name;
    /**
     * 男 或 女
     */
    public String gender;
    public String is_yellow_vip;
    public String vip;
    public String yellow_vip_level;
    public String level;
    public String is_yellow_year_vip;
    public String province;
    public String city;

    /**
     * Returns 1 only for the exact male text; female, null or any other value gives 2, so unknown
     * genders count as female.
     */
    public int genderFormat() {
        return "男".equals(gender) ? 1 : 2;
    }
}
