// Stand-in for the Android-PickerView library (com.bigkoo.pickerview): TimePickerView, wheels for the date/time fields chosen by setType; submit reports the date.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * One wheel per shown field (year, month, day, hour, minute, second), each value followed by its
 * label. Years run over the range of setRangDate; the day wheel follows the chosen month. The
 * reported date has the hidden time fields at 0 and is kept inside the range.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Calendar mStart;
    private final Calendar mEnd;
    private final Calendar mSelected;
    private NumberPicker mDayWheel;

    public TimePickerView(PickerOptions options) {
        super(options);
        Calendar start = options.startDate, end = options.endDate;
        if (start == null) {
            start = Calendar.getInstance();
            start.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        if (end == null) {
            end = Calendar.getInstance();
            end.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        if (start.after(end)) {
            Calendar swap = start;
            start = end;
            end = swap;
        }
        mStart = (Calendar) start.clone();
        mEnd = (Calendar) end.clone();
        mSelected = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        clampToRange(mSelected);
    }

    private void clampToRange(Calendar c) {
        if (c.before(mStart)) c.setTimeInMillis(mStart.getTimeInMillis());
        if (c.after(mEnd)) c.setTimeInMillis(mEnd.getTimeInMillis());
    }

    private boolean shown(int i) {
        return mOptions.type != null && i < mOptions.type.length && mOptions.type[i];
    }

    /** The values of field i, from its lowest value; months are shown from 1. */
    private String[] values(int i) {
        int from, to;
        switch (i) {
            case 0: from = mStart.get(Calendar.YEAR); to = mEnd.get(Calendar.YEAR); break;
            case 1: from = 1; to = 12; break;
            case 2: from = 1; to = mSelected.getActualMaximum(Calendar.DAY_OF_MONTH); break;
            case 3: from = 0; to = 23; break;
            default: from = 0; to = 59; break;
        }
        String label = mOptions.labels != null && i < mOptions.labels.length && mOptions.labels[i] != null
                ? mOptions.labels[i] : "";
        String[] values = new String[to - from + 1];
        for (int v = from; v <= to; v++) values[v - from] = v + label;
        return values;
    }

    /** The wheel position of field i's selected value. */
    private int position(int i) {
        int value = mSelected.get(FIELDS[i]);
        if (i == 0) return value - mStart.get(Calendar.YEAR);
        if (i == 2) return value - 1;
        return value;
    }

    @Override
    protected void buildWheels(LinearLayout row) {
        mDayWheel = null;
        for (int i = 0; i < FIELDS.length; i++) {
            if (!shown(i)) continue;
            final int field = i;
            NumberPicker wheel = addWheel(row);
            setWheel(wheel, values(i), position(i));
            if (i == 2) mDayWheel = wheel;
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> select(field, newVal));
        }
    }

    private void select(int i, int position) {
        if (i == 0 || i == 1) {
            // Set the day to 1 first so a day past the end of the new month does not roll over.
            int day = mSelected.get(Calendar.DAY_OF_MONTH);
            mSelected.set(Calendar.DAY_OF_MONTH, 1);
            if (i == 0) mSelected.set(Calendar.YEAR, mStart.get(Calendar.YEAR) + position);
            else mSelected.set(Calendar.MONTH, position);
            mSelected.set(Calendar.DAY_OF_MONTH, Math.min(day, mSelected.getActualMaximum(Calendar.DAY_OF_MONTH)));
            if (mDayWheel != null) setWheel(mDayWheel, values(2), position(2));
        } else if (i == 2) {
            mSelected.set(Calendar.DAY_OF_MONTH, position + 1);
        } else {
            mSelected.set(FIELDS[i], position);
        }
    }

    @Override
    protected void onSubmit(View submit) {
        Calendar date = (Calendar) mSelected.clone();
        for (int i = 3; i < FIELDS.length; i++) {
            if (!shown(i)) date.set(FIELDS[i], 0);
        }
        date.set(Calendar.MILLISECOND, 0);
        clampToRange(date);
        if (mOptions.timeSelectListener != null) {
            mOptions.timeSelectListener.onTimeSelect(date.getTime(), submit);
        }
    }
}
