package com.telnenor.telnenor.model.api.user;

/**
 * VIP status with begin, current and next values; isNoVip is true only when is_vip is 0.
 */
public class ApiVipDetail {
    public int is_vip;
    public int user_identity;
    public double begin_value;
    public double the_value;
    public String expiration_time;
    public String icon;
    public double next_value;
    public String head_img;

    public boolean isNoVip() {
        return is_vip == 0;
    }
}
