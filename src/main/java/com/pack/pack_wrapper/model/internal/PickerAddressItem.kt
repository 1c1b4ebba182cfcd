/*
 * Wraps one string so a picker view shows it as its text.
 */
package com.pack.pack_wrapper.model.internal

import com.contrarywind.interfaces.IPickerViewData

data class PickerAddressItem(val item: String) : IPickerViewData {
    override fun getPickerViewText() = item
}
