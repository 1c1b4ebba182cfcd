/*
 * Shows the after-sale screen as a bar screen whose body is a fixed layout, for an order number
 * that goIntent passes under KEY_ID.
 */
package com.telnenor.telnenor.ui.activity.shop

import android.content.Context
import android.content.Intent
import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.telnenor.R
import com.pack.pack_wrapper.exception.ParamsException

/**
 *  Synopsis:售后页面
 */
class OrderAfterSaleListActivity :TemplateBarActivity(){
    companion object {
        fun goIntent(context: Context, orderSn: String) {
            val intent = Intent(context, OrderAfterSaleListActivity::class.java)
            intent.putExtra("KEY_ID", orderSn)
            context.startActivity(intent)
        }
    }

    /**
     * Set in getIntentExtras, so it must not be read before the intent extras are handled.
     */
    lateinit var mOrderSn: String

    override fun barTitle(): String = "售后列表"

    override fun getIntentExtras(intent: Intent) {
        super.getIntentExtras(intent)
        // A missing order number throws ParamsException instead of leaving the lateinit field
        // unset.
        mOrderSn = intent.getStringExtra("KEY_ID") ?: throw ParamsException()
    }

    override fun addBodyView(): Any {
        // The body is given as a layout resource id returned as Any.
        return R.layout.app_shop_activity_order_cancel
    }
}
