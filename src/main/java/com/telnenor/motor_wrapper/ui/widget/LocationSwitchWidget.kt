/*
 * Shows the currently chosen city and opens the city picker when tapped. A caller binds a
 * listener, and binding immediately renders the global current address. Later address events
 * posted on the bus render again with init false. Both paths go through
 * updateRenderApiGlobalAddress, which decides whether to show the city or fall back to 全国 and then
 * notifies the listener.
 */
package com.telnenor.motor_wrapper.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.telnenor.motor_wrapper.R
import com.telnenor.motor_wrapper.config.GlobalConfig
import com.telnenor.motor_wrapper.model.other.ApiGlobalAddress
import com.telnenor.motor_wrapper.ui.activity.CitySelectActivity
import com.pack.pack_wrapper.ui.widget.HandlerBaseWidget

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 定位城市选择
 */
class LocationSwitchWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    HandlerBaseWidget(context, attrs, defStyleAttr) {
    var mDefaultNull = false

    init {
        onInit()
        // Runs after the field initializer, so mDefaultNull is true from construction until
        // bindLocationSwitchWidgetClick sets it.
        mDefaultNull = true
    }

    private fun onInit() {
        LayoutInflater.from(mContext).inflate(R.layout.motor_widget_location_switch, this)
        initView()
    }

    private fun initView() {
        setOnClickListener(object : OnClickListener {
            override fun onClick(view: View) {
                CitySelectActivity.goIntent(mContext)
            }
        })
    }

    /**
     * 绑定事件，defaultNull为true时首次渲染不使用当前城市
     */
    fun bindLocationSwitchWidgetClick(
        defaultNull: Boolean = true,
        locationSwitchWidgetClick: LocationSwitchWidgetClick?
    ) {
        this.mDefaultNull = defaultNull
        this.mLocationSwitchWidgetClick = locationSwitchWidgetClick
        updateRenderApiGlobalAddress(GlobalConfig.currApiApiGlobalAddress, true)
    }

    var mLocationSwitchWidgetClick: LocationSwitchWidgetClick? = null

    // <editor-fold desc="generated accessor">
    fun getLeftView(): TextView {
        return findViewById(R.id.mwls_tv_city)
    }

    fun getRightTextView(): TextView {
        return findViewById(R.id.mwls_tv_city_switch)
    }

    // </editor-fold>

    fun updateRenderApiGlobalAddress(
        item: ApiGlobalAddress?,
        init: Boolean
    ) {
        //初始化且设置为默认空时 不显示当前城市
        var item = item
        // && binds tighter than ||, so the address is dropped when it is null, or on the initial
        // render while mDefaultNull is set. For example, binding with defaultNull true gives the
        // label 全国 and onClick(null, true), while a later event gives the city's name and
        // onClick(item, false).
        if (init && mDefaultNull || null == item) {
            item = null
        }
        getLeftView().text = item?.name ?: "全国"
        mLocationSwitchWidgetClick?.onClick(item, init)
    }

    //全局事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onApiUserUpdateEvent(item: ApiGlobalAddress) {
        updateRenderApiGlobalAddress(item, false)
    }

    /**
     * Answers true to the base widget's bindEventBus query; onApiUserUpdateEvent only receives
     * addresses while this view is registered on the bus.
     */
    override fun bindEventBus(): Boolean {
        return true
    }

    interface LocationSwitchWidgetClick {
        fun onClick(it: ApiGlobalAddress?, init: Boolean)
    }

    companion object {
        const val KEY_CITY = "city"
        const val KEY_CITY2 = "city_name"
        const val KEY_CITY3 = "city_code"
    }
}
