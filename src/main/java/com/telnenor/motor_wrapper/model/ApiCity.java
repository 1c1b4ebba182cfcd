package com.telnenor.motor_wrapper.model;

/***
 * 一个城市对象
 */
public class ApiCity {

    /**
     * name : 北京
     * pinyin : beijing
     * zip : 100
     */
    public String name;
    public String pinyin;
    /**
     * zip is held as text; the sample value is 100.
     */
    public String zip;
    public String label;
}
