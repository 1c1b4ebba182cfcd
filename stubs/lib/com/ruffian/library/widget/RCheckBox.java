// Stand-in for the RWidgetHelper library (com.ruffian.library.widget): RCheckBox, an AppCompatCheckBox whose helper sets state backgrounds and text colours.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.ruffian.library.widget.helper.RTextViewHelper;

public class RCheckBox extends AppCompatCheckBox {
    private final RTextViewHelper mHelper;

    public RCheckBox(Context context) {
        this(context, null);
    }

    public RCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This helper ignores ripple and per-corner radius attributes, which the library's helper
        // supports.
        mHelper = new RTextViewHelper(this, context, attrs);
    }

    public RCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHelper = new RTextViewHelper(this, context, attrs);
    }

    public RTextViewHelper getHelper() {
        return mHelper;
    }
}
