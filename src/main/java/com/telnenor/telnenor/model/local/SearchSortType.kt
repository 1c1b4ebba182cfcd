/*
 * Sort options whose apiKey integers start at 1, and hint isn't stored as a property.
 */
package com.telnenor.telnenor.model.local

enum class SearchSortType(val apiKey: Int, hint: String) {
    TYPE_COMPOSITER(1, "综合排序"),
    TYPE_SALES(2, "销量"),
    TYPE_PRICE(3, "价格")
}
