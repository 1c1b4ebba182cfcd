/*
 * Holds one SKU: key strings, prices kept as strings, the sku_id and the stock.
 */
package com.telnenor.telnenor.model.api.shop;

public class ApiSku {

    public String goods_user_price;
    public String key;
    public String key_name;
    public String market_price;
    public String member_price;
    public String shop_price;
    public int sku_id;
    public int stock;
}
