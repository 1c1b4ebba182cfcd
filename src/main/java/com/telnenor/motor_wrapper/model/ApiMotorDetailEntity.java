package com.telnenor.motor_wrapper.model;

import java.util.List;

public class ApiMotorDetailEntity {

    /**
     * aid : 1
     * name : 测试
     * price : 0.01 ~ 20.01
     * status : 1
     * is_new : 1
     * content : eswfew
     * introduction : 简介
     * create_time : 2022-01-28 03:25:08
     * update_time : 2022-02-24 00:29:33
     * brand_id : 3
     */

    public Integer aid;
    public String name;
    /**
     * price is text because it can be a range, e.g. "0.01 ~ 20.01", which does not parse as a
     * number.
     */
    public String price;
    public Integer status;
    public Integer is_new;
    public String content;
    public String introduction;
    public String create_time;
    public String update_time;
    public Integer brand_id;
    /**
     * Here images is a list, while in ApiMotorEntity it is a single String.
     */
    public List<String> images;
}
