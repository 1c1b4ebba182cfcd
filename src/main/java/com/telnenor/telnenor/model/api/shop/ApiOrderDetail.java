/*
 * Full detail of one order: money as text, status and flag codes as ints, the goods list, delivery
 * address, reminder timer and store info. getOrderStatusType uses the same OrderStatusType lookup
 * as ApiOrder, so both map a given status code to the same type.
 */
package com.telnenor.telnenor.model.api.shop;

import com.telnenor.telnenor.model.api.shop.order.ApiOrderSubAddress;
import com.telnenor.telnenor.model.local.shop.OrderStatusType;

import java.util.List;

public class ApiOrderDetail {
    public int status; //订单状态:-1:已取消 0:待支付 1:待发货 2:已发货 3:交易成功 4:已退款

    public String real_balance;
    public int return_id;
    public int order_type;
    public String store_name;
    public String order_money;
    public String transaction_id;
    public int aid;
    public int coupon_id;
    public String pay_time;
    public int commis_rate;
    public int payable_money_all;
    public String create_time;
    public String pay_type;
    public int product_id;
    public int settle_status;
    public int pay_status;
    public String coupon_money;
    public String refund_day;
    public String payable_money;
    public int user_status;
    public String order_sn;
    public String real_money;
    public int rider_status;
    public String cancel_time;
    public int store_id;
    public List<ApiOrderGood> order_goods_list;
    public ApiOrderSubAddress order_info;
    public String cost_price_total;
    public int is_delete;
    public int user_id;
    public String update_time;
    public ApiOrderTimer is_remind;
    public ApiShopStore store_info;

    /**
     * Callers in ApiOrder check this lookup for null; do the same with this result.
     */
    public OrderStatusType getOrderStatusType() {
        return OrderStatusType.Companion.getOrderTypeByIndex(status);
    }

}
