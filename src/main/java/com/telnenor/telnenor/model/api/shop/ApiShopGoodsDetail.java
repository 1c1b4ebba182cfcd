/*
 * Holds the full goods-detail data as public fields: product fields, SKU list, spec groups,
 * activity timing, store info, user address and comments. Its helper methods derive display values
 * from these fields: a price chosen by ShopType, stock text, the first image, the collect flag and
 * an activity countdown. SKU and stock lookups go to ShopDetailPostData.Companion, and order rows
 * are built by LocalPostOrderAdapterWrapper; both receive this whole object.
 */
package com.telnenor.telnenor.model.api.shop;

import com.telnenor.telnenor.model.local.ShopType;
import com.telnenor.telnenor.model.local.shop.LocalPostOrderAdapterWrapper;
import com.telnenor.telnenor.model.local.shop.ShopDetailPostData;
import com.pack.pack_wrapper.utils.NumberUtils;
import com.pack.pack_wrapper.utils.XFormatUtil;

import java.util.List;

public class ApiShopGoodsDetail {
    //    客户服务
    public String customer_service;
    public String adslogan;

    //    轮播图
    public List<String> images;
    public String thumb;
    // 参与活动的会员等级
    public int user_level;
    //    商品属性列表
    public List<ShopCategory> spec_list;
    public List<ApiShopRecommended> recommend_goods_list;
    public List<ApiShopRecommended> goods_group_list;
    public List<ApiSku> sku_list;
    // 活动信息
    public ActivityInfoDTO activity_info;
    //    商店信息
    public StoreInfoDTO store_info;
    public ApiAddress user_address;
    public List<ApiShopComment> comment;
    public String body;
    public String praise_rate;
    public int collect_num;
    // 商品是否被收藏
    public int is_collect;
    public int sales_sum;
    // 商品累计点击量
    public int click;
    // 活动价格
    public String activity_price;
    public String discounts;
    public String goods_user_price;
    public int id;
    public int spectypeid;
    public int stock;
    public String market_price;
    public String shop_price;
    // 商品是否新品
    public int is_new;
    public int is_shipping;
    public String name;
    public int cid;
    public int is_spec;
    public int store_id;
    public int is_hot;
    public String member_price;
    public int is_recommend;
    public String freight_price;
    public String share_award_money;
    public String activity_id;
    public String description;
    // 评论总数
    public int comment_total;


    /**
     * Holds activity timing. edate and sdate are longs, and getTimerLen reads edate as seconds;
     * start_time and end_time are separate int fields.
     */
    public static class ActivityInfoDTO {
        public int activity_type;
        public int end_time;
        public long edate;
        public int start_time;
        public long sdate;
        /**
         * Returns the milliseconds left until edate, which is read as seconds. For example, edate
         * 1000 with the clock at 400000 ms gives 1000000 − 400000 = 600000. Any result at or below
         * zero returns 0, so a passed end time never goes negative.
         */
        public long getTimerLen() {
            long len = edate * 1000 - System.currentTimeMillis();
            if (len <= 0) {
                return 0;
            }
            return len;
        }
    }

    public static class StoreInfoDTO {
        public String store_name;
        public int store_id;
        public Integer grade_id;
        public String storegrade_name;
        public String store_logo;
        public String store_banner;
        public Integer store_desccredit;
        public Integer store_servicecredit;
        public Integer store_deliverycredit;
        public Integer store_mark;
        public String business_hours;
        public int goods_count;
        public int store_collect;
        public Integer is_collection;
    }

    /**
     * Holds one spec group with its name, id and list of selectable values.
     */
    public static class ShopCategory {
        public String name;
        public int id;
        public int is_upload_image;

        public List<SpecValueBean> spec_value;

        public static class SpecValueBean {
            public String item;
            public int id;
            /**
             * Defaults to false for each new value; nothing in this class sets it.
             */
            public boolean isSelected;
        }
    }

    public static class RecommendGoodsListDTO {
        public int id;
        public int store_id;
        public int cid;
        public int ecid;
        public int spectypeid;
        public int brand_id;
        public int suppliers_id;
        public int sender_id;
        public String name;
        public String sn;
        public int empirical;
        public int weight;
        public int video;
        public String market_price;
        public String cost_price;
        public String member_price;
        public String freight_price;
        public String amount_condition;
        public int shelves_time;
        public int stock;
        public String discounts;
        public String thumb;
        public String images;
        public String keywords;
        public int sales_sum;
        public int sales_num_new;
        public int comment_count;
        public int collect_count;
        public int click;
        public int is_spec;
        public int is_shipping;
        public int is_recommend;
        public int is_hot;
        public int is_new;
        public int is_boutique;
        public int status;
        public int sort;
        public String create_time;
        public int sale_time;
        public String update_time;
        public int goods_type;
        public int is_group_buy;
        public int is_sale;
        public int goods_verify;
        public String goods_verify_remarks;
        public int is_delete;
        public String share_award_money;
        public String goods_user_price;
        public int give_vip_time;
        public String adslogan;
        public String commission;
        public String shop_price;
        public int give_integral;
        public int freight_template_id;
    }

    public String praiseRateFormat() {
        return XFormatUtil.renderPercentage(NumberUtils.toDouble(praise_rate), true, 2, false);
    }

    public String getFirstImage() {
        // Null or empty images gives null rather than falling back to thumb, so callers must
        // handle null.
        if (images == null || images.isEmpty()) return null;
        return images.get(0);
    }

    public boolean isCollect() {
        // Any nonzero is_collect counts as collected, not only 1.
        return is_collect != 0;
    }

    /**
     * Leaves the choice of SKU to ShopDetailPostData.Companion.getRealSku, passing this whole
     * detail object.
     */
    public ApiSku getApiSku() {
        return ShopDetailPostData.Companion.getRealSku(this);
    }

    public String stockFormat() {
        return stockFormat(true);
    }

    /**
     * A null from getRealStock counts as zero stock. For example, null with showKucun true gives
     * "库存：0", while 5 with showKucun false gives just "5".
     */
    public String stockFormat(boolean showKucun) {
        Integer v = ShopDetailPostData.Companion.getRealStock(this);
        int stock = v == null ? 0 : v;
        if (!showKucun) return stock + "";
        return "库存：" + stock;
    }


    /**
     * getRealPrice passes origin false, so the price follows shopType; getOriginPrice passes true,
     * so it yields shop_price whatever the type.
     */
    public String getRealPrice(ShopType shopType) {
        return getRealPrice(shopType, false);
    }

    public String getOriginPrice(ShopType shopType) {
        return getRealPrice(shopType, true);
    }

    /**
     * origin must not be null, since unboxing a null Boolean throws. When origin is true, the
     * result is shop_price for every type. Otherwise VIP_TYPE gives member_price, and seckill,
     * group and any other value, null included, all give activity_price.
     */
    public String getRealPrice(ShopType shopType, Boolean origin) {

        if (origin) return shop_price;
        if (shopType == ShopType.VIP_TYPE) return member_price;
        if (shopType == ShopType.SECKILL_TYPE) return activity_price;
        if (shopType == ShopType.GROUP_TYPE) return activity_price;
        return activity_price;
    }

    /**
     * Returns the same value as getOriginPrice for any shop type.
     */
    public String getSingeBuy() {

        return shop_price;
    }

    /**
     * Passes this detail, the starting count and activity_id through unchanged;
     * LocalPostOrderAdapterWrapper builds the whole list.
     */
    public List<LocalPostOrderAdapterWrapper> getLocalPostOrderAdapterWrapperList(int defaultCount, String activity_id) {
        return LocalPostOrderAdapterWrapper.getLocalPostOrderAdapterWrapperList(this, defaultCount, activity_id);
    }
}
