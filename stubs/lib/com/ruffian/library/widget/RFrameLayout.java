// Stand-in for the RWidgetHelper library (com.ruffian.library.widget): RFrameLayout, a FrameLayout whose helper sets state backgrounds.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ruffian.library.widget.helper.RBaseHelper;

public class RFrameLayout extends FrameLayout {
    private final RBaseHelper mHelper;

    public RFrameLayout(Context context) {
        this(context, null);
    }

    public RFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This helper ignores ripple and per-corner radius attributes, which the library supports.
        mHelper = new RBaseHelper(this, context, attrs);
    }

    public RFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHelper = new RBaseHelper(this, context, attrs);
    }

    public RBaseHelper getHelper() {
        return mHelper;
    }
}
