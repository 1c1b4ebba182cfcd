/*
 * Holds one cart line as public fields, with prices kept as strings. mSelect starts false, and
 * realPrice hands back shop_price as is, never member_price.
 */
package com.telnenor.telnenor.model.api.shop;

public class ApiShopCartGood {

    public boolean mSelect = false;
    public int id;
    public int user_id;
    public String store_id;
    public int goods_id;
    public int sku_id;
    public int num;
    public int is_choose;
    public int last_time;
    public String goods_name;
    public String sku_name;
    public String member_price;
    public String shop_price;
    public int stock;
    public String goods_thumb;

    public String realPrice() {
        return shop_price;
    }
}
