/*
 * Contract for showing a toast message; short duration by default.
 */
package com.pack.pack_wrapper.wrapper.smartshow

interface IToast {
    public fun showToast(msg: String?, isLong: Boolean = false)
}
