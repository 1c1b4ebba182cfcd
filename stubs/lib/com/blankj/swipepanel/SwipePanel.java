// Stand-in for the SwipePanel library (com.blankj.swipepanel): keeps the wrapped view, edge sizes and full-swipe listener; no swipe gesture is tracked.
package com.blankj.swipepanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The panel is not put into the view tree: with no gesture to track, wrapping the view would only
 * change its parent. A full swipe, when one is reported, goes to the OnFullSwipeListener.
 */
public class SwipePanel extends FrameLayout {
    public interface OnFullSwipeListener {
        void onFullSwipe(int direction);
    }

    private View mWrapped;
    private int mLeftEdgeSize;
    private int mRightEdgeSize;
    private OnFullSwipeListener mOnFullSwipeListener;

    public SwipePanel(Context context) {
        this(context, null);
    }

    public SwipePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLeftEdgeSize(int size) {
        mLeftEdgeSize = size;
    }

    public void setRightEdgeSize(int size) {
        mRightEdgeSize = size;
    }

    public void wrapView(View view) {
        mWrapped = view;
    }

    public void setOnFullSwipeListener(OnFullSwipeListener listener) {
        mOnFullSwipeListener = listener;
    }

    /** Puts the panel of that direction back to its closed state. */
    public void close(int direction) {
        invalidate();
    }
}
