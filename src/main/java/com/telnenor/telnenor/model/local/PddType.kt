/*
 * Status filters with index, display title and API key, and constant names mirror OrderType's.
 */
package com.telnenor.telnenor.model.local

enum class PddType(val index: Int, val title: String, val apiKey: String) {
    ALL_TYPE(0, "全部", "all"),
    UNPAY_TYPE(1, "拼团中", "going"),
    UNSEND_TYPE(2, "拼团成功", "full"),
    UNRECEIVE_TYPE(3, "拼团失败", "fail"),
    ;
    companion object {
        /**
         * Gives null when no index matches, for example 4.
         */
        fun getOrderTypeByIndex(index: Int): PddType? = values().find { index == it.index }
    }
}
