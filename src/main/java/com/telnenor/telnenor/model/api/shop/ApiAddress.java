package com.telnenor.telnenor.model.api.shop;

public class ApiAddress {

    /**
     * address_id : 3
     * name : 提醒
     * named : h
     * province : 内蒙古
     * city : 阿拉善盟
     * district : 阿拉善左旗
     * tag : 1
     * address : h
     * postal_code :
     * is_default : 0
     */
    public int address_id;
    public String name;
    public String named;
    public String mobile;
    public String province;
    public String city;
    public String district;
    public int tag;
    public String address;
    public String postal_code;
    public String is_default;

    /**
     * Joins the parts with no separators; a null part appears as the text "null".
     */
    public String detailAddress() {
        return province + city + district + address;
    }
}
