package com.pack.pack_wrapper.wrapper.simple

import androidx.viewpager.widget.ViewPager

/**
 * 简化类: the callbacks do nothing, so subclasses override only what they need.
 */
abstract class SimpleOnPageChangeListener : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
