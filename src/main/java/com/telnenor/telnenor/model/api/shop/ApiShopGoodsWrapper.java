/*
 * Holds a list of ApiShopGoods in a field named category.
 */
package com.telnenor.telnenor.model.api.shop;

import java.util.List;

public class ApiShopGoodsWrapper {
    public List<ApiShopGoods> category;
}
