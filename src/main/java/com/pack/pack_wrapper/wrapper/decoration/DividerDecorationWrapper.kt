/*
 * getItemOffsets reserves the space and onDraw paints into it. Both apply the same position rules,
 * so a divider is drawn only where room was made. Each divider is two rects on one strip: the
 * background across the list's padded width, then the line inset by the margins.
 */
package com.pack.pack_wrapper.wrapper.decoration

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Divider under each item of a vertical list: a strip of mDividerHeight px in mDividerBgColor,
 * with the line in mDividerColor inset by the margins. The first item gets one above it only when
 * mDrawFirstDivider, the last one below it only when mDrawLastDivider.
 */
open class DividerDecorationWrapper(
    private val mDividerColor: Int = Color.parseColor("#EEEEEE"),
    private val mDividerBgColor: Int = Color.TRANSPARENT,
    private val mDividerHeight: Int = 1,
    private val mLeftMargin: Int = 0,
    private val mRightMargin: Int = 0,
    private val mDrawFirstDivider: Boolean = false,
    private val mDrawLastDivider: Boolean = false
) : RecyclerView.ItemDecoration() {

    /**
     * One paint serves both colours, and its colour is set again before each rect.
     */
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views with no adapter position, such as ones being removed, get no offset.
        if (position == RecyclerView.NO_POSITION) return
        if (position == 0 && mDrawFirstDivider) outRect.top = mDividerHeight
        // Example: with 5 items and mDrawLastDivider false, positions 0 to 3 get mDividerHeight
        // below them and position 4 gets none.
        if (position < state.itemCount - 1 || mDrawLastDivider) outRect.bottom = mDividerHeight
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            // The top divider fills the space reserved above item 0 and ends at child.top.
            if (position == 0 && mDrawFirstDivider) drawDivider(c, left, right, child.top - mDividerHeight)
            if (position < state.itemCount - 1 || mDrawLastDivider) drawDivider(c, left, right, child.bottom)
        }
    }

    private fun drawDivider(c: Canvas, left: Int, right: Int, top: Int) {
        mPaint.color = mDividerBgColor
        // The background is drawn first, so the inset line on top leaves it showing in the
        // margins. With the default transparent background, only the line shows.
        c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), (top + mDividerHeight).toFloat(), mPaint)
        mPaint.color = mDividerColor
        c.drawRect((left + mLeftMargin).toFloat(), top.toFloat(), (right - mRightMargin).toFloat(), (top + mDividerHeight).toFloat(), mPaint)
    }
}
