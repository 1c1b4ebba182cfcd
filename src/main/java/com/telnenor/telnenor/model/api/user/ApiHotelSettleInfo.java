/*
 * Plain record of a shop's settlement details: address and region, contact, description, review
 * status and reason, and identity and business images as ImageBean fields.
 */
package com.telnenor.telnenor.model.api.user;

import com.telnenor.telnenor.utils.image.model.ImageBean;

import java.util.ArrayList;
import java.util.List;

public class ApiHotelSettleInfo {
    public String shop_name;
    public String tags;
    public String tags_value;
    public String address;
    public String create_time;
    public String update_time;
    public String province;
    public String city;
    public String area;
    public ImageBean thumb;
    /**
     * Starts as an empty list, so a newly constructed object never has a null picture list.
     */
    public List<ImageBean> picture = new ArrayList<>();
    public String phone;
    public String content;
    /**
     * Integer rather than int, so an absent status stays null, and unboxing it then throws.
     */
    public Integer status;
    public String reason;
    public String code_url;
    public String discount;
    public String true_name;
    public String idcard;
    public ImageBean idcard_front;
    public ImageBean idcard_reverse;
    public ImageBean business;
}
