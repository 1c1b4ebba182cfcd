/*
 * Holds one course record as parsed from the server. Prices, times and content arrive as strings.
 * genre, is_order and play_number are nullable Integers, while aid and collect default to 0.
 */
package com.telnenor.motor_wrapper.model;

public class ApiEducationCourse {

    /**
     * aid : 47
     * price : 200
     * vip_price : 100
     * title : 摩托车保养小技巧
     * add_time : 1643445530
     * content : 视频介绍
     * genre : 1
     * is_order : 10
     * collect : 0
     * play_number : 5
     */

    public int aid;
    public String user_nickname;
    public String head_img;
    public String price;
    public String vip_price;
    public String title;
    public String add_time;
    public String content;
    public Integer genre;
    public Integer is_order;
    public int collect;
    public Integer play_number;
    public String video_id;
    public String atlas;
}
