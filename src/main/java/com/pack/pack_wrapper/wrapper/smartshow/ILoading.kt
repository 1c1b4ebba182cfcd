package com.pack.pack_wrapper.wrapper.smartshow

/**
 * One call both shows and hides loading, chosen by show.
 */
interface ILoading {
    /**
     * 显示加载
     * @param msg String?
     * @param show Boolean
     */
    public fun loading(msg: String?, show: Boolean)
}
