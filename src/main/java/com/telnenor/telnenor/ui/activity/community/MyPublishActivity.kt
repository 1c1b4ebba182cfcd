/*
 * Lists the user's own posts in five tabs and puts an add button in the top bar that opens the
 * publish screen for the current tab's type. initView shows the button, builds the pager from five
 * fragments and matching titles, binds the tab strip, and then registers a page listener that
 * hides the button on tabs with no publish type. The click handler and the listener both read the
 * pager position. Tab order, the type mapping and the visibility cutoff at position 2 therefore
 * have to stay in step.
 */
package com.telnenor.telnenor.ui.activity.community

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.telnenor.R
import com.telnenor.telnenor.ui.fragment.community.MyCommentFragment
import com.telnenor.telnenor.ui.fragment.community.MyInformationFragment
import com.telnenor.telnenor.ui.fragment.community.MyPhotoVideoFragment
import com.telnenor.telnenor.ui.fragment.community.MySceneFragment
import com.telnenor.telnenor.ui.fragment.community.MyTeachFragment
import com.pack.pack_wrapper.ui.fragment.PackTemplateListFragment
import com.pack.pack_wrapper.wrapper.simple.SimpleFragmentPagerAdapter
import com.pack.pack_wrapper.wrapper.simple.SimpleOnPageChangeListener

/**
 * Description: 我的发布列表
 */
class MyPublishActivity : TemplateBarActivity() {
    companion object {
        fun goIntent(context: Context) {
            val intent = Intent(context, MyPublishActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun addBodyView() = R.layout.app_community_activity_my_publish

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        initView()
    }

    private fun initView() {
        // The button starts visible because the pager opens on position 0, which has a publish
        // type, and the page listener only runs on later page changes.
        barRightIcon.apply {
            visibility = View.VISIBLE
            setImageDrawable(getKDrawable(R.drawable.app_add_circle))
            setOnClickListener {
                // Map the current tab to the publish type; tabs beyond the third have none
                val itemType = this@MyPublishActivity.findViewById<ViewPager>(R.id.acamp_vp_viewPager).currentItem.let {
                    // The type is the position plus one. For example, the tab at position 1 opens
                    // the publish screen with type 2.
                    when(it) {
                        0 -> 1
                        1 -> 2
                        2 -> 3
                        else -> null
                    }
                }
                // At positions 3 and 4 the type is null, so a click does nothing.
                itemType?.let {
                    PublishCommonActivity.goIntent(this@MyPublishActivity.mContext,it)
                }
            }
        }
        val list = listOf<PackTemplateListFragment<*>>(MyInformationFragment.newInstance(),MyTeachFragment.newInstance() ,
            MyPhotoVideoFragment.newInstance(),MyCommentFragment.newInstance(),MySceneFragment.newInstance())
        val titles by lazy { listOf("我的资讯","我的教学","照片/视频","我的评论","我的随手拍") }
        findViewById<ViewPager>(R.id.acamp_vp_viewPager).apply {
            adapter = SimpleFragmentPagerAdapter(supportFragmentManager,list,titles)
        }
        findViewById<SlidingTabLayout>(R.id.acamp_stl_tabLayout).apply {
            setViewPager(this@MyPublishActivity.findViewById<ViewPager>(R.id.acamp_vp_viewPager))
        }
        findViewById<ViewPager>(R.id.acamp_vp_viewPager).apply {
            addOnPageChangeListener(object : SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // INVISIBLE rather than GONE keeps the icon's space in the bar. For example,
                    // moving to position 3 hides the icon, and moving back to 2 shows it again.
                    barRightIcon.visibility = if (position <= 2)  View.VISIBLE else View.INVISIBLE
                }
            })
        }
    }

    override fun barTitle() = "我的发布"
}
