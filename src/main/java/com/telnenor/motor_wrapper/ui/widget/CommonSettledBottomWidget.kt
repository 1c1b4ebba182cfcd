/*
 * A bottom section widget that inflates motor_widget_common_settled_bottom into itself and returns
 * its logo image, the two ID images, the shop image RecyclerView, the shop license image and the
 * shop layout. Each accessor repeats the findViewById search on every call rather than caching the
 * view. The property forms return exactly what the matching functions return.
 */
package com.telnenor.motor_wrapper.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.telnenor.motor_wrapper.R
import com.pack.pack_wrapper.ui.widget.HandlerBaseWidget

class CommonSettledBottomWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HandlerBaseWidget(context, attrs, defStyleAttr) {

    init {
        onInit()
    }

    private fun onInit() {
        LayoutInflater.from(mContext).inflate(
            R.layout.motor_widget_common_settled_bottom,
            this
        )
        initView()
    }

    fun getLogoImg(): ImageView = findViewById(R.id.mwcsb_iv_shop_logo)
    fun getIDNagative(): ImageView = findViewById(R.id.mwcsb_iv_nagative)
    fun getIDPositive(): ImageView = findViewById(R.id.mwcsb_iv_positive)
    fun getShopImgRcy(): RecyclerView = findViewById(R.id.mwcsb_rcy_shop)
    fun getShopLicense(): ImageView = findViewById(R.id.mwcsb_iv_shop_license)
    val shopLayout: LinearLayout get() = findViewById(R.id.mwcsb_ll_shop)

    /* property forms of the getters above, for callers that read them as properties */
    val logoImg: ImageView @JvmName("logoImgValue") get() = getLogoImg()
    val iDNagative: ImageView @JvmName("iDNagativeValue") get() = getIDNagative()
    val iDPositive: ImageView @JvmName("iDPositiveValue") get() = getIDPositive()
    val shopImgRcy: RecyclerView @JvmName("shopImgRcyValue") get() = getShopImgRcy()
    val shopLicense: ImageView @JvmName("shopLicenseValue") get() = getShopLicense()


    private fun initView() {

    }

}
