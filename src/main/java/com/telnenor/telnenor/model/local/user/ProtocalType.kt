/*
 * Maps each agreement kind to an index, a display title and the key sent to the API.
 */
package com.telnenor.telnenor.model.local.user

enum class ProtocalType(val index: Int, val title: String, val apiKey: String) {
    ACTIVITY_TYPE(0, "活动协议", "registration_agreement"),
    USER_TYPE(1, "隐私政策", "web_agreement"),
    PRESELL_TYPE(2, "预售商品不退款协议", "refund_agreement"),
    ;

    companion object {
        /**
         * Linear scan over values(); an index with no entry, such as 5, returns null.
         */
        fun getOrderTypeByIndex(index: Int): ProtocalType? {
            for (orderType in values()) {
                if (index == orderType.index) {
                    return orderType
                }
            }
            return null
        }

    }


}
