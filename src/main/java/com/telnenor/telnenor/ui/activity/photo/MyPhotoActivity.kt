/*
 * Shows the user's photo wall as three swipeable pages, with a tab strip bound to the same pager
 * so that tapping a tab or swiping stays in sync. onInit calls initView, which builds the fragment
 * list and titles and hands both to the pager adapter.
 */
package com.telnenor.telnenor.ui.activity.photo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.telnenor.R
import com.telnenor.telnenor.ui.fragment.community.MyPhotoStaticFragment
import com.telnenor.telnenor.ui.fragment.photo.MyPhotoZhuijiaoFragment
import com.telnenor.telnenor.ui.fragment.photo.PhotoVideoFragment
import com.pack.pack_wrapper.ui.fragment.PackCommonBaseFragment
import com.pack.pack_wrapper.wrapper.simple.SimpleFragmentPagerAdapter
import kotlinx.android.synthetic.main.activity_my_photo.*

class MyPhotoActivity : TemplateBarActivity() {

    companion object {
        /**
         * Starts the screen with no extras, so the activity needs no input to build its pages.
         */
        fun goIntent(context: Context) {
            context.startActivity(Intent(context, MyPhotoActivity::class.java))
        }
    }

    /**
     * 设置 Activity 布局 ，可以一样
     */
    override fun addBodyView(): Any? = R.layout.activity_my_photo

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)

        initView()
    }

    fun initView(){
        // Page order is fixed here, and the title at the same index in titles labels each page:
        // index 0 is MyPhotoZhuijiaoFragment and 2 is PhotoVideoFragment.
        val fragmentList: List<PackCommonBaseFragment> = listOf(
                MyPhotoZhuijiaoFragment.newInstance(),
                MyPhotoStaticFragment.newInstance(),
                PhotoVideoFragment.newInstance())
        val titles: Array<String> by lazy {
            arrayOf("追焦", "静态", "视频")
        }

        //ViewPager
        amp_vp_viewpager.adapter = SimpleFragmentPagerAdapter(supportFragmentManager, fragmentList, titles.toList())
        //Tab
        amp_stl_tabLayout.setViewPager(amp_vp_viewpager)
    }

    override fun barTitle(): String? {
        return "我的照片墙"
    }

}
