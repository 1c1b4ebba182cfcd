package com.telnenor.motor_wrapper.model;

/***
 * 商店标签
 */
public class ApiShopTag {


    /**
     * id : 1
     * name : 断码
     */

    public Integer id;
    public String name;

    /**
     * isSelected is not in the sample response and starts as false.
     */
    public boolean isSelected;
}
