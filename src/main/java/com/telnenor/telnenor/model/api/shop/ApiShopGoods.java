/*
 * Holds one goods entry. Public fields hold ids, prices kept as strings, stock, sales and flags,
 * plus a nested store id and name.
 */
package com.telnenor.telnenor.model.api.shop;

public class ApiShopGoods {
    public int id;
    public int store_id;
    public int cid;
    public String market_price;
    public String shop_price;
    public String member_price;
    public int activity_id;//活动 id
    public int activity_type;
    public String name;
    public String keywords;
    public int sales_sum;
    public int stock;
    public String discounts;
    public String thumb;
    public int is_spec;
    public int is_shipping;
    public int is_sale;
    public String goods_user_price;
    public String share_award_money;
    public int empirical;
    public int goods_verify;
    /**
     * Nested store summary holding only id and name, separate from
     * ApiShopGoodsDetail.StoreInfoDTO.
     */
    public StoreInfoDTO store_info;

    public static class StoreInfoDTO {
        public int store_id;
        public String store_name;
    }

    /**
     * These private fields have no getters or setters in this class, so code outside it can reach
     * them only through reflection.
     */
    private Integer is_show;
    private Integer storeclass_id;
    private String create_time;
    private Integer is_hot;
    private Integer pid;
    private String mobile_name;
    private Integer typeid;
    private Integer status;
    private Integer store_bail;
    private Integer commis_rate;
    private Integer sort;

    public String update_time;
}
