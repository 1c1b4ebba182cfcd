/*
 * Holds one recommended goods entry; unlike cart goods, mSelect starts true.
 */
package com.telnenor.telnenor.model.api.shop;

public class ApiShopRecommended {
    public boolean mSelect = true;
    public int id;
    public String name;
    public String shop_price;
    public String thumb;


}
