package com.telnenor.motor_wrapper.model;

/***
 * 车系
 */
public class ApiMotorEntity {

    /**
     * aid : 1
     * name : 雅马哈YZF-R15 V3.0
     * price : 0.01 ~ 0.01
     * status : 1
     * is_new : 1
     * introduction : 雅马哈YZF-R15 V3.0
     * create_time : 2021-12-06 03:04:53
     * update_time : 2022-02-23 23:59:58
     * brand_id : 2
     */

    public Integer aid;
    public String name;
    /**
     * price can be a range such as "0.01 ~ 0.01", so it stays text.
     */
    public String price;
    public Integer status;
    public Integer is_new;
    public String thumb;
    /**
     * images is a single String here, unlike the list in ApiMotorDetailEntity.
     */
    public String images;
    public String introduction;
    public String create_time;
    public String update_time;
    public Integer brand_id;
}
