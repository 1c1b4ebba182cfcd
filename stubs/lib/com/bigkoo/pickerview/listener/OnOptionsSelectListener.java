// Stand-in for the Android-PickerView library (com.bigkoo.pickerview): receives the positions chosen in an OptionsPickerView.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** The position chosen on each wheel (0 for a wheel that is not shown); v is the submit button. */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
