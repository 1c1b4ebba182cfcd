/*
 * Describes one promotional goods item with its prices kept as text, and picks which price to show
 * for a shop type. The two-argument getRealPrice makes the choice; the other accessors call it or
 * return shop_price directly.
 */
package com.telnenor.telnenor.model.api.shop;

import com.telnenor.telnenor.model.local.ShopType;

public class ApiSeckill {


    /**
     * id : 1
     * activity_id : 1
     * goods_id : 1
     * sku_id : 1
     * stock : 0
     * status : 0
     * limit : 1
     * unlimited : 1
     * create_time : 2018-06-26 11:00:46
     * update_time : 2018-06-26 11:00:58
     * start_time : 2018-06-27 11:00:51
     * end_time : 2018-06-28 11:00:54
     * name : 专卖
     * market_price : 1.00
     * shop_price : 1.00
     * activity_price : 1.00
     * member_price : 1.00
     * member_activity_price : 0.00
     * share_award_money : 0.00
     * rate : 0.00
     * thumb : /uploads/20180913/61cb5a01dc4a36933bcc18ffa4e82de4.jpg
     * store_id : 1
     * activity_type : 0
     * discounts : 1
     * have_sum : 0
     * join_number : 0
     * sales_sum : 1
     */

    public int id;
    public int activity_id;
    public int goods_id;
    public int sku_id;
    public int stock;
    public int status;
    public int limit;
    public int unlimited;
    public String create_time;
    public String update_time;
    public String start_time;
    public String end_time;
    public String name;
    public String market_price;
    public String shop_price;
    public String activity_price;
    public String member_price;
    public String member_activity_price;
    public String share_award_money;
    public String rate;
    public String thumb;
    public int store_id;
    public int activity_type;
    public String discounts;
    public int have_sum;
    public String join_number; //0-58人已团
    public int sales_sum;

    /**
     * Passes false for isOrigin, so only shopType decides the price.
     */
    public String getRealPrice(ShopType shopType) {
        return getRealPrice(shopType, false);
    }

    /**
     * Passes true, which returns shop_price before shopType is compared, so the null type never
     * matters.
     */
    public String getOriginPrice() {
        return getRealPrice(null, true);
    }

    /**
     * isOrigin true gives shop_price. Otherwise VIP_TYPE gives member_price, and every other type,
     * null included, gives activity_price, so seckill, group and any new type all show the same
     * price. isOrigin is a boxed Boolean, so a null argument throws when it is unboxed.
     */
    public String getRealPrice(ShopType shopType, Boolean isOrigin) {
        if (isOrigin) {
            return shop_price;
        } else if (shopType == ShopType.VIP_TYPE) { //vip
            return member_price;
        } else if (shopType == ShopType.SECKILL_TYPE) {

            return activity_price;
        } else if (shopType == ShopType.GROUP_TYPE) {

            return activity_price;

        } else {
            return activity_price;
        }
    }

    /**
     * Returns shop_price, the same value as getOriginPrice.
     */
    public String getSingeBuy() {
        return shop_price;
    }


}
