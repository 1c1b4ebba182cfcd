// Stand-in for the Android-PickerView library (com.bigkoo.pickerview): receives the date chosen in a TimePickerView.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** v is the submit button. */
    void onTimeSelect(Date date, View v);
}
