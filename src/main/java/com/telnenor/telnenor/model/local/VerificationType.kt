/*
 * Verification purposes with apiKey 1 to 6, and hint isn't stored as a property.
 */
package com.telnenor.telnenor.model.local

enum class VerificationType(val apiKey: Int, hint: String) {
    TYPE_REGISTER(1, "注册"),
    TYPE_FORGET(2, "忘记密码"),
    TYPE_LOGIN_BY_CODE(3, "短信登录"),
    TYPE_UPDATE_PHONE(4, "修改手机号"),
    TYPE_BIND_PHONE(5, "绑定手机号"),
    TYPE_UPDATE_PAY(6, "修改支付密码"),
}
