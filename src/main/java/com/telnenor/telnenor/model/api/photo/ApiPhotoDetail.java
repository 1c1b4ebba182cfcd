/*
 * Describes one photo with its owner, place, prices and flags. Prices are text, and is_order,
 * is_vip and is_type are boxed Integers, so absent flags are null rather than 0.
 */
package com.telnenor.telnenor.model.api.photo;

public class ApiPhotoDetail {
    /**
     * aid : 1
     * title : 小新去玩
     * path : /uploads/20181030/a48bf63d33c121840b15d681f15c3e43.jpg
     * head_img : user_id
     * user_nickname : 哈哈哈更新
     */

    public Integer aid;
    public String title;
    public String price;
    public String vip_price;
    public String path;
    public Integer is_order;
    public String head_img;
    public String user_nickname;
    public String city;
    public String area;
    public Integer is_vip;
    public Integer is_type;
    public String ms_time;
    public String add_time;
}
