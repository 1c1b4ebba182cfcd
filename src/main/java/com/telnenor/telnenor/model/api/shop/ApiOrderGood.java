package com.telnenor.telnenor.model.api.shop;

/**
 * One goods line of an order; ApiOrder passes the first line to the after-sale and comment
 * screens.
 */
public class ApiOrderGood {
    /**
     * activity_id : 21
     * sku_id : 60
     * goods_name : 车载MP5
     * goods_thumb : /uploads/20190103/4511be16203265a3499efc9b3641758b.jpg
     * goods_money : 0
     * shop_price : 880.00
     * is_evaluate : 0
     * order_status : 1
     * refund_status : 0
     * shipping_status : 0
     * refund_type : 0
     * refund_require_money : 0.00
     * refund_time : 0
     * nonrefundable : 0
     * refund_real_money : 0.00
     * refund_balance_money : 0.00
     * remark :
     * refund_reason :
     * express_no :
     * express_company_id : 0
     * sender_id : 0
     * refund_shipping_code :
     * refund_shipping_company :
     * num : 44
     * share_sign :
     * order_sn : 47748456654654
     * store_id : 5
     * goods_id : 90
     */

    public int activity_id;  //汽配活动ID
    public int sku_id;
    public String goods_name;
    public String goods_thumb;
    public String goods_money;
    public String shop_price;
    public int is_evaluate; //是否评价:0未评价，1已评价；
    /**
     * These status ints read as 0 when absent, the same value the sample sends for refund and
     * shipping status.
     */
    public int order_status;
    public int refund_status;
    public int shipping_status;
    public int refund_type;  //退款状态:1.全部退款2.部分退款
    public String refund_require_money;
    public int refund_time;
    public int nonrefundable;
    public String refund_real_money;
    public String refund_balance_money;
    public String remark;
    public String refund_reason;
    /**
     * Declared as Object, so it accepts whatever JSON type arrives; the sample sends an empty
     * string.
     */
    public Object express_no;
    public int express_company_id;
    public int sender_id;
    public String refund_shipping_code;
    public String refund_shipping_company;
    public int num;
    /**
     * Object for the same reason as express_no.
     */
    public Object share_sign;
    public String order_sn;
    public int store_id;
    public int goods_id;
    public String sku_name;

}
