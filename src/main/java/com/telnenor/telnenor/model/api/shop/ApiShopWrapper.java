/*
 * Pairs one ApiShopStore with a list of its ApiShopGoods.
 */
package com.telnenor.telnenor.model.api.shop;

import java.util.List;

public class ApiShopWrapper {

    public ApiShopStore shop;
    public List<ApiShopGoods> data;
}
