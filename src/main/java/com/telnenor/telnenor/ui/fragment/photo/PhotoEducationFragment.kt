/*
 * Hosts two child list fragments in a ViewPager with a tab strip above it. onInit builds the
 * fragments and their titles, gives them to the pager through SimpleFragmentPagerAdapter, and then
 * links the tab strip to the pager.
 */
package com.telnenor.telnenor.ui.fragment.photo

import com.telnenor.telnenor.R
import com.telnenor.telnenor.ui.fragment.photo.education.RideStrategyFragment
import com.telnenor.telnenor.ui.fragment.photo.education.VideoCourseFragment
import com.pack.pack_wrapper.ui.fragment.PackCommonBaseFragment
import com.pack.pack_wrapper.wrapper.simple.SimpleFragmentPagerAdapter
import kotlinx.android.synthetic.main.app_main_fragment_educaiton.view.*

class PhotoEducationFragment : PackCommonBaseFragment() {

    companion object {
        fun newInstance(): PhotoEducationFragment = PhotoEducationFragment()
    }

    override fun onInit() {
        mRootView.run {

            val mFragments = listOf(
                RideStrategyFragment.newInstance(),
                VideoCourseFragment.newInstance()
            )

            // Each title is matched to a fragment by position, so both lists must keep the same
            // length and order.
            val mTitles = listOf("骑行攻略","视频教程")

            // childFragmentManager ties the pages' lifecycle to this fragment instead of the
            // activity.
            amfe_vp_viewpager.adapter = SimpleFragmentPagerAdapter(
                childFragmentManager,
                mFragments,
                mTitles
            )

            // The tab strip is linked only after the adapter is assigned, so the pager already
            // holds its pages and titles.
            amfe_stl_tabLayout.setViewPager(amfe_vp_viewpager)
        }
    }

    override fun layoutId(): Int = R.layout.app_main_fragment_educaiton

}
