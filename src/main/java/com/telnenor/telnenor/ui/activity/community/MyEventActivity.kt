/*
 * Shows the user's events in two swipeable tabs, published events first and signed-up events
 * second. onInit lets the base class set up first, then initView gives the pager an adapter built
 * from the two fragments and their titles, and binds the tab strip to that same pager.
 */
package com.telnenor.telnenor.ui.activity.community

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.telnenor.R
import com.telnenor.telnenor.ui.fragment.community.MyPublishEventFragment
import com.telnenor.telnenor.ui.fragment.community.MySignUpEventFragment
import com.pack.pack_wrapper.ui.fragment.PackTemplateListFragment
import com.pack.pack_wrapper.wrapper.simple.SimpleFragmentPagerAdapter

/**
 * Description: 我的活动界面
 */
class MyEventActivity : TemplateBarActivity() {
    companion object {
        /**
         * Starts the screen with a bare intent that carries no extras, so the screen takes no
         * arguments.
         */
        fun goIntent(context: Context) {
            val intent = Intent(context, MyEventActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun addBodyView() = R.layout.app_community_activity_my_event

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        initView()
        initListener()
    }

    private fun initView() {
        // The fragment order must match the title list below: index 0 is published events and
        // index 1 is sign-ups.
        val fragmentList = listOf<PackTemplateListFragment<*>>(MyPublishEventFragment.newInstance(),MySignUpEventFragment.newInstance())
        val titleList by lazy { listOf("我的发布","我的报名") }
        findViewById<ViewPager>(R.id.acame_vp_viewPager).apply {
            adapter = SimpleFragmentPagerAdapter(supportFragmentManager,fragmentList,titleList)
        }
        findViewById<SlidingTabLayout>(R.id.acame_stl_tabLayout).apply {
            // This is bound after the pager's adapter is set, so the tabs can read the page titles
            // from it.
            setViewPager(this@MyEventActivity.findViewById(R.id.acame_vp_viewPager))
        }
    }

    /**
     * 监听器
     */
    private fun initListener() {

    }

    override fun barTitle() = "我的活动"


}
