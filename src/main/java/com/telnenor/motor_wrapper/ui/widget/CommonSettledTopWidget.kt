/*
 * Inflates its shop-settlement layout into itself during construction and then serves as a set of
 * lookups over that layout's views: name, phone, ID number, address detail, shop name and
 * description fields, plus the location and shop-type rows and their text views. The widget keeps
 * no state of its own, and each getter runs findViewById again on every call. Callers read or fill
 * the form through the returned views, so any change to the layout ids must be matched here.
 */
package com.telnenor.motor_wrapper.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import com.telnenor.motor_wrapper.R
import com.pack.pack_wrapper.ui.widget.HandlerBaseWidget

/**
 * 共同商户入住顶部公司基本信息
 */
class CommonSettledTopWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    HandlerBaseWidget(context, attrs, defStyleAttr) {

    init {
        // Inflation runs in the constructor, so every getter below works as soon as the widget
        // exists, including when a parent layout inflates it from XML.
        onInit()
    }

    private fun onInit() {
        // Passing this as the root attaches the inflated children directly under this widget,
        // which is what lets findViewById on this view find them.
        LayoutInflater.from(mContext).inflate(R.layout.motor_widget_common_settled_top, this)
        initView()
    }

    private fun initView() {

    }

    /*姓名*/
    fun getNameEditView(): EditText {
        // If the id is absent from the inflated layout, the lookup yields null and the non-null
        // return type makes the call throw.
        return findViewById(R.id.mwcst_et_name)
    }

    /*电话*/
    fun getPhoneEditView(): EditText {
        return findViewById(R.id.mwcst_et_phone)
    }

    /*身份证*/
    fun getIDEditView(): EditText {
        return findViewById(R.id.mwcst_et_id_num)
    }

    /*地址详情*/
    fun getAdressdetailEditView(): TextView {
        return findViewById(R.id.mwcst_et_address_detail)
    }

    /*店铺名字*/
    fun getShopNameEditView(): EditText {
        return findViewById(R.id.mwcst_et_shop_name)
    }

    /*描述*/
    fun getShopDescriptionEditView(): EditText {
        return findViewById(R.id.mwcst_et_shop_descript)
    }

    /*描述整体布局*/
    val shopDescriptionLayout: RelativeLayout
        get() = findViewById(R.id.mwcst_rl_shop_descript)

    /*店铺位置*/
    fun getShopLocationLayout(): RelativeLayout {
        return findViewById(R.id.mwcst_rl_location)
    }

    /*店铺位置详情*/
    fun getShopLocationDetalLayout(): RelativeLayout {
        return findViewById(R.id.mwcst_rl_location_detail)
    }

    /*店铺类型选择*/
    fun getShopTypeLayout(): RelativeLayout {
        return findViewById(R.id.mwcst_rl_shop_type)
    }

    /*店铺经营地址*/
    fun getShopLocationTextView(): TextView {
        return findViewById(R.id.mwcst_tv_location)
    }

    /*店铺类型*/
    fun getShopTypeextView(): TextView {
        return findViewById(R.id.mwcst_tv_shop_type)
    }

    /*店铺类型2*/
    fun getShopTypeextViewItem(): TextView {
        return findViewById(R.id.mwcst_tv_shop_type_item)
    }

    /* property forms of the getters above, for callers that read them as properties */
    val nameEditView: EditText @JvmName("nameEditViewValue") get() = getNameEditView()
    val phoneEditView: EditText @JvmName("phoneEditViewValue") get() = getPhoneEditView()
    val iDEditView: EditText @JvmName("iDEditViewValue") get() = getIDEditView()
    val adressdetailEditView: TextView @JvmName("adressdetailEditViewValue") get() = getAdressdetailEditView()
    val shopNameEditView: EditText @JvmName("shopNameEditViewValue") get() = getShopNameEditView()
    val shopDescriptionEditView: EditText @JvmName("shopDescriptionEditViewValue") get() = getShopDescriptionEditView()
    val shopLocationLayout: RelativeLayout @JvmName("shopLocationLayoutValue") get() = getShopLocationLayout()
    val shopLocationDetalLayout: RelativeLayout @JvmName("shopLocationDetalLayoutValue") get() = getShopLocationDetalLayout()
    val shopTypeLayout: RelativeLayout @JvmName("shopTypeLayoutValue") get() = getShopTypeLayout()
    val shopLocationTextView: TextView @JvmName("shopLocationTextViewValue") get() = getShopLocationTextView()
    val shopTypeextView: TextView @JvmName("shopTypeextViewValue") get() = getShopTypeextView()
    val shopTypeextViewItem: TextView @JvmName("shopTypeextViewItemValue") get() = getShopTypeextViewItem()

}
