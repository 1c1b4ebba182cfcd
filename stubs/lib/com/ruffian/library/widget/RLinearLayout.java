// Stand-in for the RWidgetHelper library (com.ruffian.library.widget): RLinearLayout, a LinearLayout whose helper sets state backgrounds.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ruffian.library.widget.helper.RBaseHelper;

public class RLinearLayout extends LinearLayout {
    private final RBaseHelper mHelper;

    public RLinearLayout(Context context) {
        this(context, null);
    }

    public RLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This helper ignores ripple and per-corner radius attributes, which the library supports.
        mHelper = new RBaseHelper(this, context, attrs);
    }

    public RLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHelper = new RBaseHelper(this, context, attrs);
    }

    public RBaseHelper getHelper() {
        return mHelper;
    }
}
