/*
 * Gives all three TextWatcher callbacks empty bodies; being open, it can be used directly or
 * subclassed per callback.
 */
package com.pack.pack_wrapper.wrapper.simple

import android.text.Editable
import android.text.TextWatcher

/**
 * 简化类
 */
open class SimpleTextWatcher : TextWatcher {
    override fun afterTextChanged(s: Editable) {
    }

    override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
    }

}
