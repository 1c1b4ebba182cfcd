// Stand-in for the Y_DividerItemDecoration library (com.yanyusong.y_divideritemdecoration): an ItemDecoration that draws each item's Y_Divider lines and leaves room for them.
package com.yanyusong.y_divideritemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class Y_DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final float mDensity;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Y_DividerItemDecoration(Context context) {
        mDensity = context.getResources().getDisplayMetrics().density;
        mPaint.setStyle(Paint.Style.FILL);
    }

    /** The divider of the item at the adapter position itemPosition. */
    public abstract Y_Divider getDivider(int itemPosition);

    private int px(float dp) {
        return dp <= 0f ? 0 : Math.max(1, Math.round(dp * mDensity));
    }

    private static boolean has(Y_SideLine line) {
        return line != null && line.isHave;
    }

    /**
     * In this stub only the left and bottom side lines get room and are drawn in onDraw; the
     * library's Y_Divider also has top and right lines, which it handles as well.
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        Y_Divider divider = getDivider(position);
        outRect.set(divider != null && has(divider.leftSideLine) ? px(divider.leftSideLine.widthDp) : 0, 0, 0,
                divider != null && has(divider.bottomSideLine) ? px(divider.bottomSideLine.widthDp) : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) continue;
            Y_Divider divider = getDivider(position);
            if (divider == null) continue;
            int left = child.getLeft() + Math.round(child.getTranslationX());
            int top = child.getTop() + Math.round(child.getTranslationY());
            int right = child.getRight() + Math.round(child.getTranslationX());
            int bottom = child.getBottom() + Math.round(child.getTranslationY());
            Y_SideLine line = divider.leftSideLine;
            if (has(line)) {
                mPaint.setColor(line.color);
                c.drawRect(left - px(line.widthDp), top + px(line.startPaddingDp), left, bottom - px(line.endPaddingDp), mPaint);
            }
            line = divider.bottomSideLine;
            if (has(line)) {
                mPaint.setColor(line.color);
                c.drawRect(left + px(line.startPaddingDp), bottom, right - px(line.endPaddingDp), bottom + px(line.widthDp), mPaint);
            }
        }
    }
}
