package com.telnenor.motor_wrapper.model.other;

/**
 * 在线客服设置相关链接
 */
public class ApiServiceSetting {
    //点击在线联系
    public String web_Online_Service;
    //客服电话
    public String web_customer_service_phone;
    //在线客服
    public String customer_service;
}
