/*
 * Shows the screen after a successful payment: goIntent packs an order serial and a flag into the
 * intent, getIntentExtras reads them back, and onInit uses the flag to hide or wire the two
 * follow-up buttons.
 */
package com.telnenor.telnenor.ui.activity.shop

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.telnenor.R
import com.telnenor.telnenor.ui.activity.MainActivity
import com.pack.pack_wrapper.exception.ParamsException
import com.ruffian.library.widget.RTextView
import kotlinx.android.synthetic.main.app_shop_activity_pay_success.*

/**
 * @description 支付成功
 */
class PaySuccessActivity : TemplateBarActivity() {

    lateinit var mOrderSn: String

    /** When set, the follow-up navigation buttons are hidden. */
    var closeComplete: Boolean = false

    companion object {

        /**
         * The extra keys written here must match the ones read in getIntentExtras, or the screen
         * throws on start.
         */
        fun goIntent(context: Context, orderSn: String, closeComplete: Boolean) {
            val intent = Intent(context, PaySuccessActivity::class.java)
            intent.putExtra("KEY_ID", orderSn)
            intent.putExtra("KEY_VALUES1", closeComplete)
            context.startActivity(intent)
        }
    }

    override fun addBodyView(): Any {
        return R.layout.app_shop_activity_pay_success
    }

    override fun getIntentExtras(intent: Intent) {
        super.getIntentExtras(intent)
        intent.let {
            // A missing KEY_ID extra aborts with ParamsException instead of leaving the lateinit
            // field unset.
            mOrderSn = it.getStringExtra("KEY_ID") ?: throw ParamsException()
            // Defaults to false, so both buttons stay visible unless a caller asks otherwise.
            closeComplete = it.getBooleanExtra("KEY_VALUES1", false)
        }
    }

    override fun barTitle(): String = "支付成功"

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        // Relies on getIntentExtras having set closeComplete before onInit runs.
        if (closeComplete) {
            asaps_rtv_see.visibility = View.GONE
            asaps_rtv_order.visibility = View.GONE
        }
        asaps_rtv_order.setOnClickListener {
            MyOrderListActivity.goIntent(mContext)
        }
        asaps_rtv_see.setOnClickListener {
            // Two activities start in order, so the search screen opens on top of the main one.
            MainActivity.goIntent(mContext)
            ShopSearchActivity.goIntent(mContext)
        }
    }
}
