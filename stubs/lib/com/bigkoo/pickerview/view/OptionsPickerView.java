// Stand-in for the Android-PickerView library (com.bigkoo.pickerview): OptionsPickerView, one to three linked wheels of items; submit reports the chosen positions.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

/**
 * setPicker with one, two or three lists shows that many wheels. The second wheel shows
 * items2.get(first position), the third items3.get(first).get(second), so changing a wheel
 * refills the ones after it. An item is shown by getPickerViewText() when it is an
 * IPickerViewData, otherwise by toString().
 */
public class OptionsPickerView<T> extends BasePickerView {
    private List<T> mItems1 = Collections.emptyList();
    private List<List<T>> mItems2;
    private List<List<List<T>>> mItems3;
    private int mOption1, mOption2, mOption3;
    private NumberPicker mWheel2, mWheel3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        mOption1 = options.option1;
        mOption2 = options.option2;
        mOption3 = options.option3;
    }

    public void setPicker(List<T> items1) {
        setPicker(items1, null, null);
    }

    public void setPicker(List<T> items1, List<List<T>> items2) {
        setPicker(items1, items2, null);
    }

    public void setPicker(List<T> items1, List<List<T>> items2, List<List<List<T>>> items3) {
        mItems1 = items1 != null ? items1 : Collections.<T>emptyList();
        mItems2 = items2;
        mItems3 = items3;
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        mOption1 = option1;
        mOption2 = option2;
        mOption3 = option3;
    }

    private List<T> level2() {
        if (mItems2 == null || mOption1 >= mItems2.size()) return Collections.emptyList();
        List<T> list = mItems2.get(mOption1);
        return list != null ? list : Collections.<T>emptyList();
    }

    private List<T> level3() {
        if (mItems3 == null || mOption1 >= mItems3.size() || mItems3.get(mOption1) == null
                || mOption2 >= mItems3.get(mOption1).size()) return Collections.emptyList();
        List<T> list = mItems3.get(mOption1).get(mOption2);
        return list != null ? list : Collections.<T>emptyList();
    }

    private static int clamp(int index, List<?> items) {
        return Math.max(0, Math.min(index, items.size() - 1));
    }

    private String[] texts(List<T> items) {
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            T item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        return texts;
    }

    @Override
    protected void buildWheels(LinearLayout row) {
        mOption1 = clamp(mOption1, mItems1);
        NumberPicker wheel1 = addWheel(row);
        setWheel(wheel1, texts(mItems1), mOption1);
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> {
            mOption1 = newVal;
            if (mOptions.restoreItem) mOption2 = mOption3 = 0;
            refill2();
        });
        mWheel2 = mItems2 != null ? addWheel(row) : null;
        if (mWheel2 != null) {
            mWheel2.setOnValueChangedListener((picker, oldVal, newVal) -> {
                mOption2 = newVal;
                if (mOptions.restoreItem) mOption3 = 0;
                refill3();
            });
        }
        mWheel3 = mItems2 != null && mItems3 != null ? addWheel(row) : null;
        if (mWheel3 != null) {
            mWheel3.setOnValueChangedListener((picker, oldVal, newVal) -> mOption3 = newVal);
        }
        refill2();
    }

    private void refill2() {
        if (mWheel2 == null) {
            mOption2 = mOption3 = 0;
            return;
        }
        List<T> items = level2();
        mOption2 = clamp(mOption2, items);
        setWheel(mWheel2, texts(items), mOption2);
        refill3();
    }

    private void refill3() {
        if (mWheel3 == null) {
            mOption3 = 0;
            return;
        }
        List<T> items = level3();
        mOption3 = clamp(mOption3, items);
        setWheel(mWheel3, texts(items), mOption3);
    }

    @Override
    protected void onSubmit(View submit) {
        if (mOptions.optionsSelectListener != null) {
            mOptions.optionsSelectListener.onOptionsSelect(mOption1, mOption2, mOption3, submit);
        }
    }
}
