/*
 * Holds one store's group within a pre-order: the store summary, its list of goods and a remark.
 * The goods entries carry shop and member prices as strings, and two getRealPrice overloads pick
 * between them.
 */
package com.telnenor.telnenor.model.api.shop.order;

import java.util.List;

public class ApiPreGood {

    public StoreInfoDTO store_info;

    public List<GoodslistDTO> goodslist;
    public String remark;

    public static class GoodslistDTO {
        public int id;
        public int store_id;
        public String name;
        public String shop_price;
        public String member_price;
        public int stock;
        public int cid;
        public String thumb;
        public String market_price;
        public String amount_condition;
        public int freight_template_id;
        public int weight;
        public int status;
        public int is_sale;
        public int is_shipping;
        public int sku_id;
        public String discounts;
        public int number;
        /**
         * Ignores member_price and returns shop_price, matching getRealPrice(true).
         */
        public String getRealPrice() {
            return shop_price;
        }
        /**
         * origin true gives shop_price and false gives member_price. For example, with shop 10.00
         * and member 8.00, false returns "8.00".
         */
        public String getRealPrice(boolean origin) {
            if (origin) return shop_price;
            return member_price;
        }

    }

    /**
     * Holds the store summary for this group, with its total money kept as a string.
     */
    public static class StoreInfoDTO {
        public int store_id;
        public String store_logo;
        public String store_name;
        public String message;
        public String shop_total_money;
    }

}
