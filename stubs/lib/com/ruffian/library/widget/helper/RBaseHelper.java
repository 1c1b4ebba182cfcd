// Stand-in for the RWidgetHelper library (com.ruffian.library.widget): background helper of the R* views (state colours/drawables, corners, border).
package com.ruffian.library.widget.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.cyrarel.benben.R;

/**
 * Keeps a background per state (normal, pressed, unable = disabled, selected), each a colour or a
 * drawable, and sets them on the view as one StateListDrawable. A state without its own value
 * shows the normal one. Colours are drawn as rounded rectangles with the corner radius and the
 * normal border.
 */
public class RBaseHelper {
    private static final int NORMAL = 0, PRESSED = 1, UNABLE = 2, SELECTED = 3;
    private static final int[][] STATES = {
            {},
            {android.R.attr.state_pressed},
            {-android.R.attr.state_enabled},
            {android.R.attr.state_selected},
    };

    protected final View mView;
    private final int[] mBgColors = new int[4];
    private final boolean[] mHasBgColor = new boolean[4];
    private final Drawable[] mBgDrawables = new Drawable[4];
    private float mCornerRadius;
    private int mBorderWidth;
    private int mBorderColor;
    private boolean mBackgroundSet;

    public RBaseHelper(View view, Context context, AttributeSet attrs) {
        mView = view;
        if (attrs == null) return;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RBaseView);
        mCornerRadius = a.getDimension(R.styleable.RBaseView_corner_radius, 0f);
        mBorderWidth = a.getDimensionPixelSize(R.styleable.RBaseView_border_width_normal, 0);
        mBorderColor = a.getColor(R.styleable.RBaseView_border_color_normal, 0);
        readBackground(a, R.styleable.RBaseView_background_normal, NORMAL);
        readBackground(a, R.styleable.RBaseView_background_pressed, PRESSED);
        readBackground(a, R.styleable.RBaseView_background_unable, UNABLE);
        readBackground(a, R.styleable.RBaseView_background_selected, SELECTED);
        a.recycle();
        if (mBackgroundSet || mBorderWidth > 0) applyBackground();
    }

    /** A colour value becomes a colour; a reference becomes a drawable. */
    private void readBackground(TypedArray a, int index, int state) {
        TypedValue value = new TypedValue();
        if (!a.getValue(index, value)) return;
        if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            mBgColors[state] = value.data;
            mHasBgColor[state] = true;
        } else {
            mBgDrawables[state] = a.getDrawable(index);
        }
        mBackgroundSet = true;
    }

    private void setBgColor(int state, int color) {
        mBgColors[state] = color;
        mHasBgColor[state] = true;
        mBgDrawables[state] = null;
        applyBackground();
    }

    private void setBgDrawable(int state, Drawable drawable) {
        mBgDrawables[state] = drawable;
        mHasBgColor[state] = false;
        applyBackground();
    }

    private Drawable stateDrawable(int state) {
        if (mBgDrawables[state] != null) return mBgDrawables[state];
        if (!mHasBgColor[state] && !(state == NORMAL && mBorderWidth > 0)) return null;
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(mHasBgColor[state] ? mBgColors[state] : 0);
        shape.setCornerRadius(mCornerRadius);
        if (mBorderWidth > 0) shape.setStroke(mBorderWidth, mBorderColor);
        return shape;
    }

    /** Most specific states first; the empty state set (normal) matches everything and goes last. */
    private void applyBackground() {
        mBackgroundSet = true;
        StateListDrawable list = new StateListDrawable();
        for (int state : new int[]{UNABLE, SELECTED, PRESSED, NORMAL}) {
            Drawable d = stateDrawable(state);
            if (d != null) list.addState(STATES[state], d);
        }
        mView.setBackground(list);
    }

    public int getBackgroundColorNormal() { return mBgColors[NORMAL]; }
    public void setBackgroundColorNormal(int color) { setBgColor(NORMAL, color); }
    public int getBackgroundColorUnable() { return mBgColors[UNABLE]; }
    public void setBackgroundColorUnable(int color) { setBgColor(UNABLE, color); }

    public void setBackgroundDrawableNormal(Drawable drawable) { setBgDrawable(NORMAL, drawable); }
    public void setBackgroundDrawableSelected(Drawable drawable) { setBgDrawable(SELECTED, drawable); }
}
