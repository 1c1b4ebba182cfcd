package com.telnenor.motor_wrapper.model;

public class ApiZhuiJiaoTimePhoto {

    /**
     * aid : 46
     * vip_price : 88.00
     * is_vip : 1
     * title : 突击缉毒 警钟长鸣杜绝毒品
     * province : 上海市
     * city : 上海市
     * area : 徐汇区
     * ms_time : 1643187000
     * add_time : 1643187268
     * is_type : 1
     * chase_id : 22
     * price : 0.00
     * is_order : 0
     */

    public Integer aid;
    public String user_nickname;
    public String head_img;
    /**
     * Prices are text such as "88.00" and "0.00". Parse them before doing arithmetic.
     */
    public String vip_price;
    public String title;
    public String province;
    public String city;
    public String area;
    public String ms_time;
    public String add_time;
    public Integer is_type;
    public Integer chase_id;
    public String price;
    public Integer is_order;
    public String path;
    public Integer is_vip;
    public String path_download;
    /**
     * publish_user_id is a primitive and reads 0 when absent, unlike the boxed fields, which read
     * null.
     */
    public int publish_user_id;
}
