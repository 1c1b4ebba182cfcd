/*
 * Hosts group-buy order tabs, one MyPddListFragment for each PddType value, titled by each value's
 * title. The screen opens on the tab named by the intent. goIntent stores the type's index under
 * KEY_ID. getIntentExtras reads it back, with 0 as the default, and throws ParamsException when no
 * PddType matches. onInit then selects that tab.
 */
package com.telnenor.telnenor.ui.activity.shop

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.telnenor.motor_wrapper.ui.activity.TemplateTabActivity
import com.telnenor.telnenor.model.local.PddType
import com.telnenor.telnenor.ui.fragment.shop.MyPddListFragment
import com.pack.pack_wrapper.exception.ParamsException
import com.pack.pack_wrapper.ui.fragment.PackCommonBaseFragment

class MyPddListActivity : TemplateTabActivity() {

    companion object {
        /**
         * Without an orderType the screen opens on PddType.ALL_TYPE.
         */
        fun goIntent(context: Context, orderType: PddType = PddType.ALL_TYPE) {
            val intent = Intent(context, MyPddListActivity::class.java)
            intent.putExtra("KEY_ID", orderType.index)
            context.startActivity(intent)
        }
    }

    override fun barTitle(): String = "拼团订单"

    var mOrderType: PddType = PddType.ALL_TYPE

    override fun getIntentExtras(intent: Intent) {
        super.getIntentExtras(intent)
        val intExtra = intent.getIntExtra("KEY_ID", 0)
        // The lookup goes through PddType.getOrderTypeByIndex, and a null result aborts the
        // launch.
        mOrderType = PddType.getOrderTypeByIndex(intExtra) ?: throw ParamsException()
    }

    override fun fragmentList(): MutableList<PackCommonBaseFragment?> {
        // Fragments and titles both follow PddType.values() order, so each tab's title matches its
        // fragment.
        return PddType.values().map { MyPddListFragment.newInstance(it) }.toMutableList()
    }


    override fun titleList(): MutableList<String?> {
        return PddType.values().map { it.title }.toMutableList()
    }


    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        initViews()
    }

    private fun initViews() {
        // The tab is selected by index, which matches the intended fragment only when the index
        // equals the type's position in values().
        tabLayout.currentTab = mOrderType.index
    }
}
