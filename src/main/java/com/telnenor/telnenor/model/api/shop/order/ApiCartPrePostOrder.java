/*
 * Holds the pre-order result for a cart checkout. ApiFinalPrePostOrder copies it, mapping
 * order_money into goods_price and dropping msg and tip.
 */
package com.telnenor.telnenor.model.api.shop.order;

import com.telnenor.telnenor.model.api.shop.ApiAddress;

import java.util.List;

public class ApiCartPrePostOrder {

    public ApiPreCoupon coupon;
    public String express_price;
    public String msg;
    public String order_money;
    public String order_type;
    public List<ApiPreGood> goods;
    public String payable_money;
    public String tip;
    public ApiAddress address;
}
