/*
 * Builds preconfigured date and time pickers that pass the chosen moment to the caller's
 * OnTimeSelectListener. Each of the three builders creates its own Calendar objects, sets the
 * allowed range and applies the same labels, texts and colours. They differ only in which wheels
 * are visible and how the range is bounded. Every picker opens on the current moment and is not
 * dismissed by a tap outside it. The views are returned without being shown.
 */
package com.pack.pack_wrapper.wrapper.picker

import android.content.Context
import android.graphics.Color
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.pack.pack_wrapper.R
import com.pack.pack_wrapper.wrapper.ResourcesUtilsWrapper
import java.util.Calendar

object PickerTimeWrapper {
    fun getDefaultTimePicker(
        context: Context,
        onTimeSelectListener: OnTimeSelectListener,
        setCurrentDateMax: Boolean = false
    ): TimePickerView {
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        // Calendar months are zero-based, so index 1 is February. This puts startDate on the first
        // of February of the given year while keeping the current time of day, which becomes the
        // earliest selectable moment.
        startDate[2000, 1] = 1
        val endDate = Calendar.getInstance()
        //正常情况下的结束时间为当前时间，这里取了当前时间后对endDate进行set赋值加上下面这个操作
        if (!setCurrentDateMax) {
            // Five years from now, so future times (an event's schedule) can be chosen; a fixed
            // date here falls into the past. With setCurrentDateMax the range instead ends at the
            // moment endDate was created.
            endDate.add(Calendar.YEAR, 5) //要通过时间选择器选取的结束日期
        }
        // The type flags show the year, month, day, hour and minute wheels and hide seconds,
        // matching the empty sixth label. The wheels are cyclic, so scrolling past the last value
        // wraps round to the first.
        val pvTime = TimePickerBuilder(context, onTimeSelectListener) //年月日时分秒 的显示
            .setType(booleanArrayOf(true, true, true, true, true, false))
            .setOutSideCancelable(false)
            .isCyclic(true)
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setLabel("年", "月", "日", "时", "分", "")
            .isDialog(false)
            .setTitleText("选择时间")
            .setCancelText("取消")
            .setSubmitText("选择")
            .setContentTextSize(20)
            .setTitleSize(20)
            .setOutSideCancelable(false)
            .setOutSideColor(Color.TRANSPARENT) //设置外部遮罩颜色
            .setTitleColor(ResourcesUtilsWrapper.getColor(R.color.color_white)) //标题文字颜色
            .setSubmitColor(ResourcesUtilsWrapper.getColor(R.color.wrapper_theme_design)) //确定按钮文字颜色
            .setCancelColor(ResourcesUtilsWrapper.getColor(R.color.color_white)) //取消按钮文字颜色
            .setTitleBgColor(-0x99999a)
            .setBgColor(-0xcccccd) //滚轮背景颜色
            .setDividerColor(-0x333334) //分割线颜色
            .setTextColorCenter(-0x333334)
            .build()

        // The caller displays the returned view and receives the choice through
        // onTimeSelectListener.
        return pvTime
    }

    /**
     * Unlike the other two builders, this one leaves startDate at the current moment. The earliest
     * selectable day is therefore today, and the initial selection sits at the lower bound of the
     * range.
     */
    fun getDefaultTimePicker2(
        context: Context,
        onTimeSelectListener: OnTimeSelectListener
    ): TimePickerView {
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        //正常情况下的结束时间为当前时间，这里取了当前时间后对endDate进行set赋值加上下面这个操作
        endDate.add(Calendar.YEAR, 5)
        // Only the year, month and day wheels are shown, so the hour and minute labels have no
        // wheel here. The range runs from the current moment to five years from now, as in
        // getDefaultTimePicker.
        val pvTime = TimePickerBuilder(context, onTimeSelectListener) //年月日时分秒 的显示
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setOutSideCancelable(false)
            .isCyclic(true)
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setLabel("年", "月", "日", "时", "分", "")
            .isDialog(false)
            .setTitleText("选择时间")
            .setCancelText("取消")
            .setSubmitText("选择")
            .setContentTextSize(20)
            .setTitleSize(20)
            .setOutSideCancelable(false)
            .setOutSideColor(Color.TRANSPARENT) //设置外部遮罩颜色
            .setTitleColor(ResourcesUtilsWrapper.getColor(R.color.color_white)) //标题文字颜色
            .setSubmitColor(ResourcesUtilsWrapper.getColor(R.color.wrapper_theme_design)) //确定按钮文字颜色
            .setCancelColor(ResourcesUtilsWrapper.getColor(R.color.color_white)) //取消按钮文字颜色
            .setTitleBgColor(-0x99999a)
            .setBgColor(-0xcccccd) //滚轮背景颜色
            .setDividerColor(-0x333334) //分割线颜色
            .setTextColorCenter(-0x333334)
            .build()

        return pvTime
    }

    /**
     * A date-only picker with the same lower bound as getDefaultTimePicker. Its upper bound is
     * either a fixed day or, with setCurrentDateMax, the moment of the call.
     */
    fun getDefaultTimePicker3(
        context: Context,
        onTimeSelectListener: OnTimeSelectListener,
        setCurrentDateMax: Boolean = false
    ): TimePickerView {
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        startDate[2000, 1] = 1
        val endDate = Calendar.getInstance()
        if (!setCurrentDateMax) {
            // The same zero-based month rule as for startDate applies. This sets the upper bound
            // to the first of February of the given year, at the current time of day.
            endDate[2025, 1] = 1
        }
        // The hour and minute labels are still passed, although the type flags hide those wheels.
        val pvTime = TimePickerBuilder(context, onTimeSelectListener) //年月日时分秒 的显示
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setOutSideCancelable(false)
            .isCyclic(true)
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setLabel("年", "月", "日", "时", "分", "")
            .isDialog(false)
            .setTitleText("选择时间")
            .setCancelText("取消")
            .setSubmitText("选择")
            .setContentTextSize(20)
            .setTitleSize(20)
            .setOutSideCancelable(false)
            .setOutSideColor(Color.TRANSPARENT) //设置外部遮罩颜色
            .setTitleColor(ResourcesUtilsWrapper.getColor(R.color.color_white)) //标题文字颜色
            .setSubmitColor(ResourcesUtilsWrapper.getColor(R.color.wrapper_theme_design)) //确定按钮文字颜色
            .setCancelColor(ResourcesUtilsWrapper.getColor(R.color.color_white)) //取消按钮文字颜色
            .setTitleBgColor(-0x99999a)
            .setBgColor(-0xcccccd) //滚轮背景颜色
            .setDividerColor(-0x333334) //分割线颜色
            .setTextColorCenter(-0x333334)
            .build()

        return pvTime
    }
}
