/*
 * Gives both tab callbacks empty bodies, so subclasses override only select or reselect.
 */
package com.pack.pack_wrapper.wrapper.simple

import com.flyco.tablayout.listener.OnTabSelectListener

/**
 * 简化类
 */
abstract class SimpleOnTabSelectListener : OnTabSelectListener {
    override fun onTabReselect(position: Int) {
    }

    override fun onTabSelect(position: Int) {
    }

}
