/*
 * Shows fragments in a ViewPager with a sliding tab strip, inside the bar template's body. After
 * the bar setup inflates the tab layout, initView builds a pager adapter from fragmentList and
 * titleList and binds the tab strip to the pager.
 */
package com.telnenor.motor_wrapper.ui.activity

import android.os.Bundle
import android.view.View
import android.view.ViewParent
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.telnenor.motor_wrapper.R
import com.pack.pack_wrapper.ui.fragment.PackCommonBaseFragment
import com.pack.pack_wrapper.wrapper.simple.SimpleFragmentPagerAdapter

abstract class TemplateTabActivity: TemplateBarActivity() {

    /**
     * 添加界面子view
     */
    override fun addBodyView() = R.layout.motor_activity_template_tab

    override fun onInit(savedInstanceState: Bundle?) {
        // This must run first, so the ViewPager and tab strip exist when initView looks them up.
        super.onInit(savedInstanceState)
        initView()
    }

    private fun initView() {
        val fragmentList = fragmentList()
        val titleList = titleList()
        findViewById<ViewPager>(R.id.matt_vp_viewPager).adapter = SimpleFragmentPagerAdapter(supportFragmentManager, fragmentList, titleList.toMutableList())
        // SlidingTabLayout reads the pager's adapter in setViewPager, so the adapter has to be set
        // on the line above first.
        findViewById<SlidingTabLayout>(R.id.matt_stl_tabLayout).setViewPager(findViewById<ViewPager>(R.id.matt_vp_viewPager))
    }

    //callBacks
    abstract fun fragmentList(): List<PackCommonBaseFragment?>
    abstract fun titleList(): List<String?>

    val tabLayout: SlidingTabLayout
        get() = findViewById(R.id.matt_stl_tabLayout)
    /**
     * This property is typed as ViewParent, so callers must cast it back to ViewPager to use pager
     * methods.
     */
    val viewPage: ViewParent
        get() = findViewById<ViewPager>(R.id.matt_vp_viewPager)
    val dividerView: View
        get() = findViewById(R.id.matt_i_divider)
}
