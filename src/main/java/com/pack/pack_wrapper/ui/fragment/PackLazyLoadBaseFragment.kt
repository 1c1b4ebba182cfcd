package com.pack.pack_wrapper.ui.fragment

/**
 * Tells subclasses when the fragment becomes visible or hidden to the user (resumed and not
 * hidden), and whether it is the first time.
 */
abstract class PackLazyLoadBaseFragment : PackBaseFragment() {

    private var mVisible = false
    private var mFirstVisible = true

    override fun onResume() {
        super.onResume()
        dispatchVisible(!isHidden)
    }

    override fun onPause() {
        super.onPause()
        dispatchVisible(false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        dispatchVisible(!hidden && isResumed)
    }

    private fun dispatchVisible(visible: Boolean) {
        if (visible == mVisible) return
        mVisible = visible
        val first = visible && mFirstVisible
        if (first) mFirstVisible = false
        onVisible(visible, first)
    }

    open fun onVisible(visible: Boolean, firstVisible: Boolean) {}
}
