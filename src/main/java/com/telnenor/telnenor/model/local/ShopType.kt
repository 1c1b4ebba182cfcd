/*
 * Shop kinds mapping typeInt to an orderType code, and hint isn't kept.
 */
package com.telnenor.telnenor.model.local

enum class ShopType(val typeInt: Int, hint: String, val orderType: Int) {
    VIP_TYPE(0, "vip类型", 3),
    SECKILL_TYPE(1, "秒杀类型", 6),//秒杀
    GROUP_TYPE(2, "拼团类型", 5);//拼团
}
