/*
 * Maps group-buy status codes -1 to 2 to a title, an always-present first button label and an
 * optional second one; unknown codes return null.
 */
package com.telnenor.telnenor.model.local.shop

enum class PddStatusType(val orderStatus: Int, val title: String, val btn1: String, val btn2: String?) {
    CANCEL_TYPE(-1, "取消", "查看详情", null),
    GOING_TYPE(0, "拼团中", "查看详情", "去支付"),
    SUCCESS_TYPE(1, "拼团成功", "查看详情", null),
    FAIL_TYPE(2, "拼团失败", "查看详情", null);


    companion object {
        fun getOrderTypeByIndex(orderStatus: Int): PddStatusType? {
            for (r in values()) {
                if (orderStatus == r.orderStatus) return r
            }
            return null
        }
    }
}
