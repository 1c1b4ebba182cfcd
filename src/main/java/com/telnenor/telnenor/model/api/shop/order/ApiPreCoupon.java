/*
 * Holds one coupon as an int id plus name, money, minimum order and end time strings.
 */
package com.telnenor.telnenor.model.api.shop.order;

public class ApiPreCoupon {

    public int id;
    public String name;
    public String money;
    public String min_order_money;
    public String end_time;

}
