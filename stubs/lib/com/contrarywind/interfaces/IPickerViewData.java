// Stand-in for the wheelview library (com.contrarywind.interfaces): an item that gives its own text to a picker wheel.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
