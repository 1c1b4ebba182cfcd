/*
 * Opens a screen with a title bar and a fixed body layout for the after-sale status of one service
 * order, which must be given an order number at launch.
 */
package com.telnenor.telnenor.ui.activity.shop

import android.content.Context
import android.content.Intent
import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.telnenor.R
import com.pack.pack_wrapper.exception.ParamsException

class OrderAfterSaleStatusActivity : TemplateBarActivity() {
  companion object {
    fun goIntent(context: Context, orderSn: String) {
      val intent = Intent(context, OrderAfterSaleStatusActivity::class.java)
      intent.putExtra("KEY_ID", orderSn)
      context.startActivity(intent)
    }
  }

  override fun barTitle(): String = "服务订单详情"

  override fun addBodyView(): Any = R.layout.app_shop_activity_order_after_sale_status

  lateinit var mOrderSn: String

  override fun getIntentExtras(intent: Intent) {
    super.getIntentExtras(intent)
    // The key must match the one goIntent writes; a missing value throws rather than leaving
    // mOrderSn uninitialised.
    mOrderSn = intent.getStringExtra("KEY_ID") ?: throw ParamsException()
  }
}
