/*
 * Gives the base divider decoration this module's defaults: a 0.5dp line in the divider colour on
 * a transparent background, inset 16dp on each side.
 */
package com.telnenor.motor_wrapper.ui.widget

import com.blankj.utilcode.util.SizeUtils
import com.telnenor.motor_wrapper.R
import com.pack.pack_wrapper.wrapper.ResourcesUtilsWrapper
import com.pack.pack_wrapper.wrapper.decoration.DividerDecorationWrapper

/**
 * Every argument is forwarded unchanged; the defaults are computed at each construction, and the
 * first and last dividers are off unless requested.
 */
class MotorDividerDecorationWrapper(
    mDividerColor: Int = ResourcesUtilsWrapper.getColor(R.color.motor_lbk_divider),
    mDividerBgColor: Int = ResourcesUtilsWrapper.getColor(R.color.motor_lbk_transparent),
    mDividerHeight: Int = SizeUtils.dp2px(0.5f),
    mLeftMargin: Int = SizeUtils.dp2px(16f),
    mRightMargin: Int = SizeUtils.dp2px(16f),
    mDrawFirstDivider: Boolean = false,
    mDrawLastDivider: Boolean = false
) : DividerDecorationWrapper(
    mDividerColor,
    mDividerBgColor,
    mDividerHeight,
    mLeftMargin,
    mRightMargin,
    mDrawFirstDivider,
    mDrawLastDivider
) {

}
