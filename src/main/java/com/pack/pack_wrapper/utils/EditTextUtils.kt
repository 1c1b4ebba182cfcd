package com.pack.pack_wrapper.utils

import android.text.InputFilter
import android.widget.EditText

object EditTextUtils {
    /** Limits the text to maxLength characters, keeping the field's other filters. */
    fun setMaxLength(editText: EditText, maxLength: Int) {
        editText.filters = editText.filters.filterNot { it is InputFilter.LengthFilter }.toTypedArray() +
                InputFilter.LengthFilter(maxLength)
    }

    /** Puts the cursor after the last character. */
    fun editTextLastSelection(editText: EditText) {
        editText.setSelection(editText.text?.length ?: 0)
    }
}
