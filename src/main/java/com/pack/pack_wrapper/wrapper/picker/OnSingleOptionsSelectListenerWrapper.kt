package com.pack.pack_wrapper.wrapper.picker

interface OnSingleOptionsSelectListenerWrapper<T> {

    /**
     * Receives the chosen item, which may be null, and its position in the list.
     */
    fun onOptionsSelect(options1: T?, index: Int)

}
