/*
 * One favourite entry with its time, title, picture and price, all kept as text.
 */
package com.telnenor.telnenor.model.api.shop;

public class ApiCollect {
    public Integer aid; //收藏id
    public Integer collect_id;//goods_ID
    public String create_time;
    public String collect_title;
    public String collect_img;
    public String collect_price;
}
