package com.telnenor.telnenor.model.api.pay;

public class OrderInfo {

    /**
     * genre : 1
     * aid : 121
     */

    public String genre;
    public String aid;
    public String is_type; //汽车服务的订单类型 1-车停法拍 2-汽修保养 3-车品改装 4-保险理赔 5-共享车位

}
