package com.pack.pack_wrapper.wrapper.smartshow

/**
 * success tells implementations whether msg reports a successful or failed result.
 */
interface IPost {
    /**
     * 显示结果
     * @param msg String?
     * @param success Boolean
     */
    public fun post(msg: String?, success: Boolean)
}
