/*
 * Supplies a RecyclerView divider decoration whose color, thickness and side margins come from the
 * constructor. By default it uses the shared divider color, a 0.5dp thickness and no margins.
 */
package com.telnenor.motor_wrapper.ui.widget

import android.content.Context
import com.telnenor.motor_wrapper.R
import com.pack.pack_wrapper.wrapper.ResourcesUtilsWrapper
import com.yanyusong.y_divideritemdecoration.Y_Divider
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration

/**
 * 万能的分割线[RecyclerView.ItemDecoration]
 */
class MotorFlexibleDividerDecorationWrapper(
    context: Context,
    val mDividerColor: Int = ResourcesUtilsWrapper.getColor(R.color.motor_lbk_divider),
    val mDividerHeightDp: Float = 0.5f,
    val mLeftMarginDp: Float = 0f,
    val mRightMarginDp: Float = 0f
) : Y_DividerItemDecoration(context) {
    /**
     * itemPosition is ignored, so every item gets the same pair of lines: one on its left side and
     * one on its bottom. Both lines use the same color, thickness and margins.
     */
    override fun getDivider(itemPosition: Int): Y_Divider {
        return Y_DividerBuilder().setLeftSideLine(
            true,
            mDividerColor,
            mDividerHeightDp,
            mLeftMarginDp,
            mRightMarginDp
        ).setBottomSideLine(
            true,
            mDividerColor,
            mDividerHeightDp,
            mLeftMarginDp,
            mRightMarginDp
        )
            .create()
    }
}
