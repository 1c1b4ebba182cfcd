/*
 * Groups one store's ApiShopStore info with the list of its cart goods.
 */
package com.telnenor.telnenor.model.api.shop;

import java.util.List;

public class ApiShopCartWrapper {
    public ApiShopStore store_info;
    public List<ApiShopCartGood> goodslist;
}
