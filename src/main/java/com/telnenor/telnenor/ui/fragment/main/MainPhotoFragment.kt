/*
 * Hosts five photography pages in a pager whose tab strip shows the matching titles. Unlike the
 * riding screen, swiping is not turned off here, so pages change by swipe or by tab.
 */
package com.telnenor.telnenor.ui.fragment.main

import com.telnenor.telnenor.R
import com.telnenor.telnenor.ui.fragment.photo.PhotoEducationFragment
import com.telnenor.telnenor.ui.fragment.photo.PhotoRealtimeRoadFragment
import com.telnenor.telnenor.ui.fragment.photo.PhotoRealtimeSceneFragment
import com.telnenor.telnenor.ui.fragment.photo.PhotoStaticFragment
import com.telnenor.telnenor.ui.fragment.photo.PhotoZhuijiaoFragment
import com.pack.pack_wrapper.ui.fragment.PackCommonBaseFragment
import com.pack.pack_wrapper.wrapper.simple.SimpleFragmentPagerAdapter

import kotlinx.android.synthetic.main.app_main_fragment_photo.view.*

/**
 * 摄影
 */

class MainPhotoFragment : PackCommonBaseFragment() {

    companion object {
        fun newInstance() = MainPhotoFragment()
    }

    override fun layoutId(): Int {
        return R.layout.app_main_fragment_photo
    }

    override fun onInit() {
        // Each page is created once here and paired by index with the title list below, so both
        // lists need five entries in the same order; the child fragment manager holds the pages.
        mRootView.amfp_vp_viewpager.adapter = SimpleFragmentPagerAdapter(
            childFragmentManager,
            listOf(
                PhotoZhuijiaoFragment.newInstance(),
                PhotoStaticFragment.newInstance(),
                PhotoEducationFragment.newInstance(),
                PhotoRealtimeRoadFragment.newInstance(),
                PhotoRealtimeSceneFragment.newInstance()
            ),
            listOf("追焦", "静态", "教学", "实时路况", "实时街景")
        )
        // Binding the tab strip after the adapter is set ties tab selection and page position
        // together.
        mRootView.amfp_stl_tabLayout.setViewPager(mRootView.amfp_vp_viewpager)
    }
}
