/*
 * Builds a one-column option picker over a list of strings and reports the chosen string together
 * with its index. The listener reads the selected position back out of the same list that is
 * handed to setPicker, so both must refer to one unchanged list. The view is returned fully
 * configured but not shown.
 */
package com.pack.pack_wrapper.wrapper.picker

import android.content.Context
import android.graphics.Color
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.pack.pack_wrapper.R
import com.pack.pack_wrapper.wrapper.ResourcesUtilsWrapper

object PickerCommonWrapper {
    fun getSinglePicker(context: Context,
                        list: List<String>,
                        title: String = "选择",
                        cancel: String = "取消",
                        ok: String = "选择",
                        onSelectListener: OnSingleOptionsSelectListenerWrapper<String>
    ): OptionsPickerView<String> {
        // Only the first wheel position is used. The other two positions and the view argument are
        // ignored, because setPicker supplies a single level.
        val pvOptions = OptionsPickerBuilder(context, OnOptionsSelectListener { options1, _, _, _ ->
            //返回的分别是三个级别的选中位置
            val item1 = list[options1]
            onSelectListener.onOptionsSelect(item1,options1)
        })
            .setLineSpacingMultiplier(1.8f)
            .setSelectOptions(0)
            .setTitleText(title)
            .setCancelText(cancel)
            .setSubmitText(ok)
            .setContentTextSize(20)
            .setTitleSize(20)
            .setOutSideCancelable(false)
            .setOutSideColor(Color.TRANSPARENT)
            .setTitleColor(ResourcesUtilsWrapper.getColor(R.color.wrapper_white))
            .setSubmitColor(ResourcesUtilsWrapper.getColor(R.color.wrapper_theme_design))
            .setCancelColor(ResourcesUtilsWrapper.getColor(R.color.wrapper_white))
            .setTitleBgColor(-0x99999a)
            .setBgColor(-0xcccccd)
            .setDividerColor(-0x333334)
            .setTextColorCenter(-0x333334)
            .build<String>()

        pvOptions.setPicker(list)//添加数据
        return pvOptions
    }
}
