/*
 * Holds the order data in one final shape, whether it came from a goods-detail checkout or from a
 * cart checkout. Three static overloads build it: one only stamps activity_id onto an existing
 * instance, one wraps a detail pre-order's single goods entry in a list, and one copies a cart
 * pre-order. In each, a null activity_id leaves that field as it was rather than clearing it.
 */
package com.telnenor.telnenor.model.api.shop.order;

import com.telnenor.telnenor.model.api.shop.ApiAddress;

import java.util.ArrayList;
import java.util.List;

public class ApiFinalPrePostOrder {



    public ApiPreCoupon coupon;
    public String express_price;
    public List<ApiPreGood> goods;
    public ApiAddress address;
    public String goods_price;
    public String payable_money;
    public String remark;
    public String order_type;
    public String activity_id;

    /**
     * Builds no new object. It mutates and returns the same instance, so the caller's reference
     * sees the new activity_id. With a null activity_id the instance comes back untouched.
     */
    public static ApiFinalPrePostOrder apiDetailPrePostOrder2ApiFinalPrePostOrder(ApiFinalPrePostOrder apiDetailPrePostOrder, String activity_id) {

        if (activity_id != null) {
            apiDetailPrePostOrder.activity_id = activity_id;
        }
        return apiDetailPrePostOrder;
    }

    /**
     * Always produces a one-element goods list, even when the detail's goods is null.
     * express_price and remark are not copied and stay null, and msg is dropped. A null input
     * throws on its first field read.
     */
    public static ApiFinalPrePostOrder apiDetailPrePostOrder2ApiFinalPrePostOrder(ApiDetailPrePostOrder apiDetailPrePostOrder, String activity_id) {


        List<ApiPreGood> apiPreGoods = new ArrayList<>();
        apiPreGoods.add(apiDetailPrePostOrder.goods);

        ApiFinalPrePostOrder apiFinalPrePostOrder = new ApiFinalPrePostOrder();
        apiFinalPrePostOrder.goods = apiPreGoods;
        apiFinalPrePostOrder.address = apiDetailPrePostOrder.address;
        apiFinalPrePostOrder.order_type = apiDetailPrePostOrder.order_type;
        apiFinalPrePostOrder.goods_price = apiDetailPrePostOrder.goods_price;
        apiFinalPrePostOrder.payable_money = apiDetailPrePostOrder.payable_money;
        apiFinalPrePostOrder.coupon = apiDetailPrePostOrder.coupon;
        if (activity_id != null) {
            apiFinalPrePostOrder.activity_id = activity_id;
        }

        return apiFinalPrePostOrder;
    }

    /**
     * The goods list is the same object as in preOrder, not a copy, so later changes through
     * either order show in both. The cart's order_money lands in goods_price; remark stays null,
     * and msg and tip are dropped.
     */
    public static ApiFinalPrePostOrder apiCartPrePostOrder2ApiFinalPrePostOrder(ApiCartPrePostOrder preOrder, String activity_id) {


        ApiFinalPrePostOrder apiFinalPrePostOrder = new ApiFinalPrePostOrder();
        apiFinalPrePostOrder.goods = preOrder.goods;
        apiFinalPrePostOrder.address = preOrder.address;
        apiFinalPrePostOrder.order_type = preOrder.order_type;
        apiFinalPrePostOrder.goods_price = preOrder.order_money;
        apiFinalPrePostOrder.payable_money = preOrder.payable_money;
        apiFinalPrePostOrder.express_price = preOrder.express_price;
        apiFinalPrePostOrder.coupon = preOrder.coupon;
        if (activity_id != null) {
            apiFinalPrePostOrder.activity_id = activity_id;
        }

        return apiFinalPrePostOrder;
    }
}
