/*
 * Hosts five home pages in a tab-driven pager and, on setup, acts on a pending notification flag
 * kept in App.notification. A value of 0 switches to the chat tab and 1 launches the message list.
 * Either way the flag is reset to -1, so it is handled once and not again when the view is
 * rebuilt.
 */
package com.telnenor.telnenor.ui.fragment.main

import com.telnenor.telnenor.App
import com.telnenor.telnenor.R
import com.telnenor.telnenor.ui.activity.msg.MsgListActivity
import com.telnenor.telnenor.ui.fragment.home.HomeClubFragment
import com.telnenor.telnenor.ui.fragment.home.HomeCommunityFragment
import com.telnenor.telnenor.ui.fragment.home.HomeEventFragment
import com.telnenor.telnenor.ui.fragment.home.HomeSessionFragment2
import com.telnenor.telnenor.ui.fragment.home.HomeVipFragment
import com.pack.pack_wrapper.ui.fragment.PackCommonBaseFragment
import com.pack.pack_wrapper.wrapper.simple.SimpleFragmentPagerAdapter

import kotlinx.android.synthetic.main.app_main_fragment_home.view.*

/**
 * 首页
 */

class MainHomeFragment : PackCommonBaseFragment() {

    companion object {
        fun newInstance() = MainHomeFragment()
    }

    override fun layoutId(): Int {
        return R.layout.app_main_fragment_home
    }

    override fun onInit() {
        initView()
    }

    private fun initView() {
        // Pages and titles pair by index, so the five entries must stay in step. The pages are
        // nested in this fragment, so they go to its child fragment manager.
        mRootView.amfh_vp_viewpager.adapter = SimpleFragmentPagerAdapter(
            childFragmentManager,
            listOf(
                HomeClubFragment.newInstance(),
                HomeEventFragment.newInstance(),
                HomeVipFragment.newInstance(),
                HomeSessionFragment2.newInstance(),
                HomeCommunityFragment.newInstance()
            ),
            listOf("俱乐部", "活动", "附近摩友", "聊天", "社群")
        )
        // The tab strip must be bound before the flag check, since switching to the chat tab goes
        // through it.
        mRootView.amfh_stl_tabLayout.setViewPager(mRootView.amfh_vp_viewpager)

        if (App.notification == 0) {
            // 切到聊天页
            App.notification = -1
            // Index 3 is the fourth page, HomeSessionFragment2, titled 聊天.
            mRootView.amfh_stl_tabLayout.setCurrentTab(3, true)
        }
        // The first branch resets the flag to -1, so at most one of the two branches runs per
        // call.
        if (App.notification == 1) {
            // 跳到消息列表
            App.notification = -1
            MsgListActivity.goIntent(mContext)
        }
    }
}
