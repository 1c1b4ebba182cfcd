package com.pack.pack_wrapper.wrapper.picker

/**
 * Receives the chosen item of each of the three picker levels.
 */
interface OnOptionsSelectListenerWrapper<T> {

    /**
     * @param options1 : 选择省
     * @param options2 : 选择市
     * @param options3 ：选择县
     */
    fun onOptionsSelect(options1: T, options2: T, options3: T)

}
