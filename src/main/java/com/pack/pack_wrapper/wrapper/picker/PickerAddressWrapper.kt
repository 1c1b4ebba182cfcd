/*
 * Builds a province, city and county options picker from a JSON asset. loadData parses the asset
 * with Gson. loadDataWrapper flattens the result into three nested lists whose indexes line up
 * level by level, and loadAddressPicker creates the styled OptionsPickerView.
 * loadAddressPickerWrapper ties these together: it hands the lists to the picker and, on confirm,
 * maps the wheel positions back into those same lists before calling the caller's listener.
 */
package com.pack.pack_wrapper.wrapper.picker

import android.content.Context
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.ResourceUtils
import com.google.gson.reflect.TypeToken
import com.pack.pack_wrapper.R
import com.pack.pack_wrapper.model.internal.PickerAddressItem
import com.pack.pack_wrapper.model.internal.PickerJson2Address
import com.pack.pack_wrapper.utils.GsonUtilsWrapper
import com.pack.pack_wrapper.wrapper.ResourcesUtilsWrapper
import java.lang.reflect.Type

object PickerAddressWrapper {

    fun loadAddressPickerWrapper(context: Context, onOptionsSelectListenerWrapper: OnOptionsSelectListenerWrapper<PickerAddressItem>): OptionsPickerView<PickerAddressItem> {
        // Same as the next overload with the county wheel switched on.
        return loadAddressPickerWrapper(context = context, includeCounty = true, onOptionsSelectListenerWrapper = onOptionsSelectListenerWrapper)
    }

    fun loadAddressPickerWrapper(context: Context, includeCounty: Boolean = true, onOptionsSelectListenerWrapper: OnOptionsSelectListenerWrapper<PickerAddressItem>): OptionsPickerView<PickerAddressItem> {
        // The asset is read and parsed again on each call. The listener captures this same Triple,
        // so the positions the picker reports index the lists given to setPicker.
        val data = loadDataWrapper(includeCounty)
        val pv = loadAddressPicker(context, includeCounty, OnOptionsSelectListener { options1, options2, options3, v ->
            //返回的分别是三个级别的选中位置
            val provinceName = data.first[options1]
            // Cities are indexed per province: options1 2 with options2 0 picks the first city of
            // the third province.
            val cityName = data.second[options1][options2]
            // The county wheel is only shown when includeCounty is set, and a city may have no
            // counties, so an empty item is reported in those cases.
            val countyName = (if (includeCounty) data.third[options1][options2].getOrNull(options3) else null) ?: PickerAddressItem("")
            onOptionsSelectListenerWrapper.onOptionsSelect(provinceName, cityName, countyName)
        })
        // With two lists the picker shows two wheels; the county list is only set when counties
        // are wanted.
        if(includeCounty){
            pv.setPicker(data.first, data.second, data.third)
        }else{
            pv.setPicker(data.first, data.second)
        }
        return pv
    }

    fun loadAddressPicker(context: Context, includeCounty: Boolean = true, onOptionsSelectListener: OnOptionsSelectListener): OptionsPickerView<PickerAddressItem> {
        //条件选择器
        val pvOptions = OptionsPickerBuilder(context, onOptionsSelectListener)
            .setTitleText("选择城市")
            .isRestoreItem(false)
            .isCenterLabel(false)
            .setOutSideColor(0x00000000) //设置外部遮罩颜色
            .setCancelText("取消")
            .setSubmitText("选择")
            .setContentTextSize(20)
            .setTitleSize(20)
            .setOutSideCancelable(false) // 点击外部不关闭 picker
            .setTitleColor(ResourcesUtilsWrapper.getColor(R.color.wrapper_white))
            .setSubmitColor(ResourcesUtilsWrapper.getColor(R.color.wrapper_theme_design))
            .setCancelColor(ResourcesUtilsWrapper.getColor(R.color.wrapper_white))
            .setTitleBgColor(-10066330) //标题背景颜色 Night mode
            .setBgColor(-13421773) //滚轮背景颜色 Night mode
            .setDividerColor(-3355444) //设置分割线的颜色
            .setTextColorCenter(-3355444)//设置选中项的颜色
        // Starts each shown wheel on its first entry; the number of indexes matches the number of
        // wheels.
        if(includeCounty){
            pvOptions.setSelectOptions(0, 0, 0) //默认选中项
        }else{
            pvOptions.setSelectOptions(0, 0) //默认选中项
        }

        return pvOptions.build()

    }

    /**
     * Each province adds one entry at the same index to each list, and each city adds one entry at
     * the same inner index. For example, province P with cities A (areas x, y) and B (no areas)
     * yields [P], [[A, B]] and [[[x, y], []]].
     */
    fun loadDataWrapper(includeCounty: Boolean = true): Triple<List<PickerAddressItem>, List<List<PickerAddressItem>>, List<List<List<PickerAddressItem>>>> {
        val loadData = loadData()
        // When parsing gives null, all three lists come back empty.
        loadData?.let {
            val options1Items: MutableList<PickerAddressItem> = ArrayList<PickerAddressItem>()
            val options2Items: MutableList<MutableList<PickerAddressItem>> = ArrayList<MutableList<PickerAddressItem>>()
            val options3Items: MutableList<MutableList<MutableList<PickerAddressItem>>> = ArrayList<MutableList<MutableList<PickerAddressItem>>>()


            for (provinceItem in loadData) {
                val province2Items = ArrayList<PickerAddressItem>()
                val province3Items = ArrayList<MutableList<PickerAddressItem>>()
                options1Items.add(PickerAddressItem(provinceItem.name))

                for (cityItem in provinceItem.city) {
                    val city3Items = ArrayList<PickerAddressItem>()
                    province2Items.add(PickerAddressItem(cityItem.name))

                    for (countyItem in cityItem.area) {
                        city3Items.add(PickerAddressItem(countyItem))
                    }

                    // Added even when a city has no areas, so county lists stay aligned with their
                    // cities.
                    province3Items.add(city3Items)
                }
                options2Items.add(province2Items)
                options3Items.add(province3Items)
            }
            return Triple(options1Items, options2Items, options3Items)
        } ?: run {
            return Triple<List<PickerAddressItem>, List<List<PickerAddressItem>>, List<List<List<PickerAddressItem>>>>(emptyList(), emptyList(), emptyList())
        }
    }


    fun loadData(): List<PickerJson2Address>? {
        val json = ResourceUtils.readAssets2String("json/province.json")
        // The TypeToken keeps the List element type, which erasure removes from a plain class
        // object, so Gson can build PickerJson2Address items.
        val emoji: Type = object : TypeToken<List<PickerJson2Address>>() {}.type
        return GsonUtilsWrapper.fromJsonByType(json, emoji)
    }

}
