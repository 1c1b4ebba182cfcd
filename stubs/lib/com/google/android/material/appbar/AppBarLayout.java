// Stand-in for Material Components' AppBarLayout (com.google.android.material.appbar), only as far as
// SmartRefreshLayout refers to it: its content wrapper looks inside a CoordinatorLayout for an AppBarLayout
// to follow its offset (DesignUtil.checkCoordinatorLayout). Without the class, every SmartRefreshLayout
// fails when attached. A vertical LinearLayout that tells its listeners of offset changes.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class AppBarLayout extends LinearLayout {
    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    private final List<OnOffsetChangedListener> listeners = new ArrayList<>();

    public AppBarLayout(Context context) {
        this(context, null);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeOnOffsetChangedListener(OnOffsetChangedListener listener) {
        listeners.remove(listener);
    }

    /** Tells the listeners that the bar now sits verticalOffset pixels from its top (0 or less). */
    public void dispatchOffsetChanged(int verticalOffset) {
        for (OnOffsetChangedListener listener : new ArrayList<>(listeners)) listener.onOffsetChanged(this, verticalOffset);
    }
}
