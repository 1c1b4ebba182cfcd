/*
 * Maps order status codes -1 to 4 to a title and up to two action-button labels, where null means
 * that button is not shown.
 */
package com.telnenor.telnenor.model.local.shop

enum class OrderStatusType(val status: Int, val title: String, val btn1: String?, val btn2: String?) {
    CANCEL_TYPE(-1, "已取消", "查看详情", null),
    UNPAY_TYPE(0, "待付款", "取消订单", "去支付"),
    UNSEND_TYPE(1, "待发货", "申请售后", "提醒发货"),
    UNRECIVE_TYPE(2, "待收货", "查看物流", "确认收货"),
    UNCOMMENT_TYPE(3, "待评价", null, "评价"),
    FINISH_TYPE(4, "交易完成", "查看详情", null);

    companion object {
        fun getOrderTypeByIndex(status: Int): OrderStatusType? {
            for (r in values()) {
                if (status == r.status) return r
            }
            return null
        }

        /**
         * Counts cancelled orders as unpaid too; a null status returns false.
         */
        fun isUnPay(orderStatusType: OrderStatusType?): Boolean {
            return orderStatusType == CANCEL_TYPE || orderStatusType == UNPAY_TYPE
        }
    }
}
