/*
 * A store class id and name, with a local isSelected flag.
 */
package com.telnenor.motor_wrapper.model;

public class ApiShopType {
    /**storeclass_id": 1,
     "storeclass_name": "品牌授权店"*/
    public Integer storeclass_id;
    public String storeclass_name;

    public boolean isSelected;
}
