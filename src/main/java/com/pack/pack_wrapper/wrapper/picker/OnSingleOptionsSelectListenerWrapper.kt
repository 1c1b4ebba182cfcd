package com.pack.pack_wrapper.wrapper.picker

interface OnSingleOptionsSelectListenerWrapper<T> {

    /**
     * Receives the chosen item and its position in the list.
     */
    fun onOptionsSelect(options1: T, index: Int)

}
