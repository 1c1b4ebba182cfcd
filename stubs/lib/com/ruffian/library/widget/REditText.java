// Stand-in for the RWidgetHelper library (com.ruffian.library.widget): REditText, an AppCompatEditText whose helper sets state backgrounds and text colours.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatEditText;

import com.ruffian.library.widget.helper.RTextViewHelper;

public class REditText extends AppCompatEditText {
    private final RTextViewHelper mHelper;

    public REditText(Context context) {
        this(context, null);
    }

    public REditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This helper ignores ripple and per-corner radius attributes, which the library's helper
        // supports.
        mHelper = new RTextViewHelper(this, context, attrs);
    }

    public REditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHelper = new RTextViewHelper(this, context, attrs);
    }

    public RTextViewHelper getHelper() {
        return mHelper;
    }
}
