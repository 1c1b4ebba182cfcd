/*
 * Wraps the coupon list returned in one response.
 */
package com.telnenor.telnenor.model.api.shop;

import java.util.List;

public class ApiCouponsWrapper {
    public List<ApiCoupons> list;
}
