/*
 * Generic account-state callback: update and login pass a value of T, and logout passes nothing.
 */
package com.pack.pack_wrapper.config

/**
 * 账号登录状态回调
 */
interface AccountLifeCallback<T> {
    fun onUpdate(value: T)
    fun onLogin(value: T)
    fun onLogout()
}
