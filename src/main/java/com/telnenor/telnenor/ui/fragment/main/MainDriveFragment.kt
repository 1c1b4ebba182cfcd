/*
 * Hosts four riding-related pages in a pager driven by a tab strip. The title list pairs with the
 * pages by index, so both lists must keep the same order and length.
 */
package com.telnenor.telnenor.ui.fragment.main

import com.telnenor.telnenor.R
import com.telnenor.telnenor.ui.fragment.drive.DriveHotelFragment
import com.telnenor.telnenor.ui.fragment.drive.DriveMaintenanceFragment
import com.telnenor.telnenor.ui.fragment.drive.DriveRideTrackFragment
import com.telnenor.telnenor.ui.fragment.drive.DriveRoadHelpFragment
import com.pack.pack_wrapper.ui.fragment.PackCommonBaseFragment
import com.pack.pack_wrapper.wrapper.simple.SimpleFragmentPagerAdapter

import kotlinx.android.synthetic.main.app_main_fragment_drive.view.*

/**
 * 骑行
 */


class MainDriveFragment : PackCommonBaseFragment() {

    companion object {

        fun newInstance() = MainDriveFragment()
    }

    override fun layoutId(): Int {
        return R.layout.app_main_fragment_drive
    }

    override fun onInit() {
        // Swiping is turned off, so pages change only through the tab strip bound below.
        mRootView.amfd_vp_viewpager.setSlidingEnable(false)
        // The pages live inside this fragment, so the adapter is built on its child fragment
        // manager.
        mRootView.amfd_vp_viewpager.adapter = SimpleFragmentPagerAdapter(
            childFragmentManager,
            listOf(
                DriveRideTrackFragment.newInstance(),
                DriveMaintenanceFragment.newInstance(),
                DriveHotelFragment.newInstance(),
                DriveRoadHelpFragment.newInstance()
            ),
                listOf("骑行轨迹", "洗美养护", "餐饮住宿", "道路救援")
        )
        mRootView.amfd_stl_tabLayout.setViewPager(mRootView.amfd_vp_viewpager)
    }
}
