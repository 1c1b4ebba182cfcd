package com.pack.pack_wrapper.wrapper.smartshow

/**
 * Told when a request that a pull-to-refresh started has ended.
 */
interface IRefresh {
    /**
     * 刷新结束
     * @param success Boolean
     */
    public fun onRefreshFinish(success: Boolean)
}
