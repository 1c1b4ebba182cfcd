/*
 * Shows logistics for one order: goIntent passes the order number as the KEY_ID extra, and
 * getIntentExtras reads it into mOrderSn. If the extra is missing, it throws ParamsException
 * instead.
 */
package com.telnenor.telnenor.ui.activity.shop

import android.content.Context
import android.content.Intent

import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.telnenor.R
import com.pack.pack_wrapper.exception.ParamsException

//物流
class OrderLogisticsActivity : TemplateBarActivity() {
    companion object {
        fun goIntent(context: Context, orderSn: String) {
            val intent = Intent(context, OrderLogisticsActivity::class.java)
            intent.putExtra("KEY_ID", orderSn)
            context.startActivity(intent)
        }
    }

    lateinit var mOrderSn: String


    override fun addBodyView(): Any = R.layout.app_shop_activity_order_logistics

    override fun getIntentExtras(intent: Intent) {
        super.getIntentExtras(intent)
        mOrderSn = intent.getStringExtra("KEY_ID") ?: throw ParamsException()
    }

    override fun barTitle(): String? = "物流信息"
}
