/*
 * Holds one store as public fields; mSelect starts false, as it does for cart goods.
 */
package com.telnenor.telnenor.model.api.shop;

public class ApiShopStore {

    public boolean mSelect = false;
    public String mb_title_img;
    public int store_collect;
    public int store_id;
    public String store_logo;
    public String store_name;
    public int storeclass_id;
    //平台自营
    public int is_platform_store;

}
