/*
 * Holds the pre-order for a single-goods checkout, with one ApiPreGood rather than a list; the
 * converter wraps it in a one-item list.
 */
package com.telnenor.telnenor.model.api.shop.order;

import com.telnenor.telnenor.model.api.shop.ApiAddress;

public class ApiDetailPrePostOrder {

    public ApiPreCoupon coupon;
    public ApiPreGood goods;

    public String goods_price;
    public ApiAddress address;
    public String payable_money;
    public String msg;
    public String order_type;

}
