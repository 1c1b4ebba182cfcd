/*
 * Shows the address list from GlobalConfig in an IndexableLayout and reports the user's choice
 * through the default EventBus before closing. onInit builds the view first, which attaches the
 * lazily created adapter, and then loadData fills it. Tapping a city posts its entity's
 * apiGlobalAddress, and tapping the country row posts a newly constructed ApiGlobalAddress. These
 * posts are not sticky, so only subscribers registered at that moment receive the choice.
 */
package com.telnenor.motor_wrapper.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.telnenor.motor_wrapper.R
import com.telnenor.motor_wrapper.config.GlobalConfig
import com.telnenor.motor_wrapper.model.internal.GlobalAddressEntity
import com.telnenor.motor_wrapper.model.other.ApiGlobalAddress
import com.telnenor.motor_wrapper.ui.adapter.GlobalAddressAdapter
import me.yokeyword.indexablerv.IndexableAdapter
import me.yokeyword.indexablerv.IndexableLayout
import org.greenrobot.eventbus.EventBus

class CitySelectActivity : TemplateBarActivity() {
    companion object {
        /**
         * Starts the screen with no extras. Because the Intent has no FLAG_ACTIVITY_NEW_TASK,
         * context should be an Activity.
         */
        fun goIntent(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    CitySelectActivity::class.java
                )
            )
        }
    }

    override fun barTitle() = "选择城市"

    override fun addBodyView() = R.layout.motor_other_activity_city_select

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        initView()
        loadData()
    }

    private fun initView() {
        findViewById<IndexableLayout>(R.id.moacs_il_car_listt).apply {
            // #88000000 is ARGB, meaning black at alpha 0x88 for the letter overlay.
            setOverlayStyle_MaterialDesign(Color.parseColor("#88000000"))
            setOverlayStyle_Center()
            setStickyEnable(false)
            showAllLetter(false)
            setLayoutManager(LinearLayoutManager(mContext))
            // The first access of mAdapter here creates it and registers its item click listener.
            setAdapter(mAdapter)
        }
        findViewById<LinearLayout>(R.id.moacs_ll_country).setOnClickListener {
            EventBus.getDefault().post(ApiGlobalAddress())
            finish()
        }
    }

    val mAdapter by lazy {
        GlobalAddressAdapter(mContext).apply {
            setOnItemContentClickListener(object : IndexableAdapter.OnItemContentClickListener<GlobalAddressEntity> {
                override fun onItemClick(v: View?, originalPosition: Int, currentPosition: Int, entity: GlobalAddressEntity) {
                    Log.d(TAG, "GlobalAddressAdapter: $entity")
                    EventBus.getDefault().post(entity.apiGlobalAddress)
                    finish()
                }
            })
        }
    }

    /**加载数据**/
    private fun loadData() {
        // This runs after initView, so the data lands in the adapter already attached to the
        // layout.
        mAdapter.setDatas(GlobalConfig.getGlobalAddressEntityList())
    }


}
