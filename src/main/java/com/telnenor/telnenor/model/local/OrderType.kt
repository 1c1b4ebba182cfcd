/*
 * Order status tabs, each with its index, display title and API key.
 */
package com.telnenor.telnenor.model.local

enum class OrderType(val index: Int, val title: String, val apiKey: String) {
    ALL_TYPE(0, "全部", "all"),
    UNPAY_TYPE(1, "待付款", "unpay"),
    UNSEND_TYPE(2, "待发货", "unship"),
    UNRECEIVE_TYPE(3, "待收货", "unreceive"),
    FINISH_TYPE(4, "已完成", "finish"),
    ;
    companion object {
        /**
         * Returns null for an unmatched index, such as 5.
         */
        fun getOrderTypeByIndex(index: Int): OrderType? = OrderType.values().find { index == it.index }
    }
}
