/*
 * Hosts the road-help layout and, on init, registers a click callback on its LocationSwitchWidget.
 */
package com.telnenor.telnenor.ui.fragment.drive

import com.telnenor.motor_wrapper.model.other.ApiGlobalAddress
import com.telnenor.motor_wrapper.ui.widget.LocationSwitchWidget
import com.telnenor.telnenor.R
import com.pack.pack_wrapper.ui.fragment.PackCommonBaseFragment

class DriveRoadHelpFragment : PackCommonBaseFragment() {
    companion object {
        fun newInstance() = DriveRoadHelpFragment()
    }

    override fun onInit() {
        initView()
    }

    fun initView() {
        mRootView.findViewById<LocationSwitchWidget>(R.id.adfrh_lsw_loc_switch).run {
            // Binds with false and a callback. A null address is skipped by the safe call, and for
            // a non-null one the callback only evaluates its name without using it.
            bindLocationSwitchWidgetClick(false, object : LocationSwitchWidget.LocationSwitchWidgetClick {
                override fun onClick(apiGlobalAddress: ApiGlobalAddress?, init: Boolean) {
                    apiGlobalAddress?.run {
                        name
                    }
                }

            })
        }
    }

    override fun layoutId(): Int = R.layout.app_drive_fragment_road_help
}
