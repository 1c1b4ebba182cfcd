// Stand-in for the RWidgetHelper library (com.ruffian.library.widget): RRelativeLayout, a RelativeLayout whose helper sets state backgrounds.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.ruffian.library.widget.helper.RBaseHelper;

public class RRelativeLayout extends RelativeLayout {
    private final RBaseHelper mHelper;

    public RRelativeLayout(Context context) {
        this(context, null);
    }

    public RRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This helper ignores ripple and per-corner radius attributes, which the library supports.
        mHelper = new RBaseHelper(this, context, attrs);
    }

    public RRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHelper = new RBaseHelper(this, context, attrs);
    }

    public RBaseHelper getHelper() {
        return mHelper;
    }
}
