package com.telnenor.motor_wrapper.model;

/***
 * 路况
 */
public class ApiRoadStatu {

    /**
     * aid : 3
     * title : 13
     * the_value : 10current
     * path :
     * expiration_time : 2022-02-23
     * price : 0.00
     * is_type : 2
     * add_time : 1645506492
     * province : 广东省
     * city : 深圳市
     * area : 福田区
     * icon :
     * is_vip : 1
     * user_identity : 8
     */

    public Integer aid;
    public String title;
    public String user_nickname;
    public String the_value;
    public String path;
    public String expiration_time;
    /**
     * price is text like "0.00". Parse it before doing arithmetic.
     */
    public String price;
    public String car_plate;
    public Integer is_type;
    public String head_img;
    public String add_time;
    /**
     * Coordinates are strings and must be parsed before use as numbers.
     */
    public String longitude;
    public String latitude;
    public String province;
    public String city;
    public String area;
    public String icon;
    public Integer is_vip;
    public String address;
    public Integer user_id;
    /**
     * Boxed fields may be null when absent, so check them before unboxing.
     */
    public Integer user_identity;
}
