// Stand-in for the RWidgetHelper library (com.ruffian.library.widget): text helper of RTextView/REditText/RCheckBox (state text colours, icon, plus the background).
package com.ruffian.library.widget.helper;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.cyrarel.benben.R;

/**
 * Adds text colours per state (normal, pressed, unable = disabled, selected) to the background
 * helper, set on the TextView as one ColorStateList. A state without its own colour shows the
 * normal one; without a normal colour, the view's own text colour is kept as normal.
 * icon_src_normal is shown as a compound drawable on the side named by icon_direction.
 */
public class RTextViewHelper extends RBaseHelper {
    private static final int NORMAL = 0, PRESSED = 1, UNABLE = 2, SELECTED = 3;

    private final TextView mTextView;
    private final int[] mTextColors = new int[4];
    private final boolean[] mHasTextColor = new boolean[4];

    public RTextViewHelper(TextView view, Context context, AttributeSet attrs) {
        super(view, context, attrs);
        mTextView = view;
        mTextColors[NORMAL] = view.getCurrentTextColor();
        if (attrs == null) return;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RTextView);
        boolean any = readTextColor(a, R.styleable.RTextView_text_color_normal, NORMAL);
        any |= readTextColor(a, R.styleable.RTextView_text_color_pressed, PRESSED);
        any |= readTextColor(a, R.styleable.RTextView_text_color_unable, UNABLE);
        any |= readTextColor(a, R.styleable.RTextView_text_color_selected, SELECTED);
        Drawable icon = a.getDrawable(R.styleable.RTextView_icon_src_normal);
        int direction = a.getInt(R.styleable.RTextView_icon_direction, 1);
        a.recycle();
        if (any) applyTextColor();
        if (icon != null) {
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
            view.setCompoundDrawables(direction == 1 ? icon : null, direction == 2 ? icon : null,
                    direction == 3 ? icon : null, direction == 4 ? icon : null);
        }
    }

    private boolean readTextColor(TypedArray a, int index, int state) {
        if (!a.hasValue(index)) return false;
        mTextColors[state] = a.getColor(index, mTextColors[NORMAL]);
        mHasTextColor[state] = true;
        return true;
    }

    private void setTextColor(int state, int color) {
        mTextColors[state] = color;
        mHasTextColor[state] = true;
        applyTextColor();
    }

    private void applyTextColor() {
        int normal = mTextColors[NORMAL];
        int[][] states = {{-android.R.attr.state_enabled}, {android.R.attr.state_selected}, {android.R.attr.state_pressed}, {}};
        int[] colors = {
                mHasTextColor[UNABLE] ? mTextColors[UNABLE] : normal,
                mHasTextColor[SELECTED] ? mTextColors[SELECTED] : normal,
                mHasTextColor[PRESSED] ? mTextColors[PRESSED] : normal,
                normal,
        };
        mTextView.setTextColor(new ColorStateList(states, colors));
    }

    public int getTextColorNormal() { return mTextColors[NORMAL]; }
    public void setTextColorNormal(int color) { setTextColor(NORMAL, color); }
    public int getTextColorUnable() { return mTextColors[UNABLE]; }
    public void setTextColorUnable(int color) { setTextColor(UNABLE, color); }
}
