/*
 * A dealer section widget that inflates motor_widget_common_settled_dealer into itself and returns
 * its brand, scope and two insurance edit fields, plus the car_out layout and text view, by id.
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

class CommonSettledDealerWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HandlerBaseWidget(context, attrs, defStyleAttr) {

    init {
        onInit()
    }

    private fun onInit() {
        LayoutInflater.from(mContext).inflate(R.layout.motor_widget_common_settled_dealer, this)
        initView()
    }

    fun getBusinessBrandEditView(): EditText = findViewById(R.id.mwcsd_et_bussiness_brand)
    fun getBusinessScopeEditView(): EditText = findViewById(R.id.mwcsd_et_business_scope)
    fun getInsuranceBrandEditView(): EditText = findViewById(R.id.mwcsd_et_insurance_brand)
    fun getInsuranceStealEditView(): EditText = findViewById(R.id.mwcsd_et_insurance_steal)
    /**
     * These two are plain properties, so Kotlin callers read them without a call while Java sees
     * getOutCarLayut() and getOutCarTextView(); each read redoes the id lookup.
     */
    val outCarLayut: RelativeLayout get() = findViewById(R.id.mwcsd_rl_car_out)
    val outCarTextView: TextView get() = findViewById(R.id.mwcsd_tv_car_out)


    private fun initView() {

    }

}
