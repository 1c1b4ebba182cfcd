package com.telnenor.motor_wrapper.model;

/***
 * 城市列表分类
 */
public class ApiZhuiJiaoType {

    /**
     * aid : 23
     * name : 上海市
     * chase_day_count : 2
     * chase_count : 10
     * province : 上海市
     * city : 上海市
     * area : 上海周边
     */

    public Integer aid;
    public String name;
    /**
     * Counts are boxed and may be null. picture is not in the sample.
     */
    public Integer chase_day_count;
    public Integer chase_count;
    public String picture;
    public String province;
    public String city;
    public String area;
}
