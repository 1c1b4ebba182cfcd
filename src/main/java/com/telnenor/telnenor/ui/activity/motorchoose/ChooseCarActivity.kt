/*
 * Hosts the brand-choice fragment in pick mode (type 1) and closes itself once a CarChoosedEvent
 * arrives, ending the choice flow.
 */
package com.telnenor.telnenor.ui.activity.motorchoose

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.event.CarChoosedEvent
import com.telnenor.telnenor.ui.fragment.main.MainChooseFragment

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChooseCarActivity : TemplateBarActivity() {

    companion object {
        fun goIntent(context: Context) {
            val i = Intent(context, ChooseCarActivity::class.java)
            context.startActivity(i)
        }
    }

    override fun barTitle(): String = "选择品牌"

    override fun addBodyView(): Any = R.layout.app_motor_activity_choose_car

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        // replace drops a fragment restored after recreation, which has lost its type.
        supportFragmentManager.beginTransaction()
            .replace(R.id.amacc_fragment_container, MainChooseFragment.newInstance().apply {
                // type is set before the fragment is added and committed.
                type = 1
            }).commit()

    }

    /**
     * Turns on event-bus binding for this activity, which onVerifyevent depends on to receive
     * CarChoosedEvent.
     */
    override fun bindEventBus(): Boolean = true

    /**
     * MAIN delivery runs finish on the UI thread, whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVerifyevent(event: CarChoosedEvent) {
        finish()
    }

}
