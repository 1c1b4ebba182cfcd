/*
 * Hosts order tabs, one MyOrderListFragment for each OrderType value, each titled by that value's
 * title. The screen opens on the tab named by the intent. goIntent stores the type's index under
 * KEY_ID. getIntentExtras reads it back, using 0 when it is absent, and turns it into a type.
 * onInit then selects that tab.
 */
package com.telnenor.telnenor.ui.activity.shop

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.telnenor.motor_wrapper.ui.activity.TemplateTabActivity
import com.telnenor.telnenor.model.local.OrderType
import com.telnenor.telnenor.ui.fragment.shop.MyOrderListFragment
import com.pack.pack_wrapper.exception.ParamsException
import com.pack.pack_wrapper.ui.fragment.PackCommonBaseFragment

/**
 *  Synopsis:我的订单列表
 */
class MyOrderListActivity : TemplateTabActivity() {

    companion object {
        /**
         * Without an orderType the screen opens on ALL_TYPE.
         */
        fun goIntent(context: Context, orderType: OrderType = OrderType.ALL_TYPE) {
            val intent = Intent(context, MyOrderListActivity::class.java)
            intent.putExtra("KEY_ID", orderType.index)
            context.startActivity(intent)
        }
    }

    override fun barTitle(): String = "我的订单"

    var mOrderType: OrderType = OrderType.ALL_TYPE

    override fun getIntentExtras(intent: Intent) {
        super.getIntentExtras(intent)
        val intExtra = intent.getIntExtra("KEY_ID", 0)
        // An index that matches no OrderType throws ParamsException, so mOrderType is never left
        // at a value the intent did not name.
        mOrderType = OrderType.getOrderTypeByIndex(intExtra) ?: throw ParamsException()
    }

    override fun fragmentList(): MutableList<PackCommonBaseFragment?> {
        // Fragments and titles are both built in values() order, so tab n pairs the nth fragment
        // with the nth title.
        return OrderType.values().map { MyOrderListFragment.newInstance(it) }.toMutableList()
    }


    override fun titleList(): MutableList<String?> {
        return OrderType.values().map { it.title }.toMutableList()
    }


    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        initViews()
    }

    private fun initViews() {
        // The tab is picked by the type's index, so it lands on the matching fragment only while
        // that index equals the type's position in values().
        tabLayout.currentTab = mOrderType.index
    }
}
