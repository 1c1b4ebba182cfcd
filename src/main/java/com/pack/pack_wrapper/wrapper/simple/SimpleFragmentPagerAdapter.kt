/*
 * Each page's fragment comes from the list by its position. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen reaches resumed; the others stop
 * at started.
 */
package com.pack.pack_wrapper.wrapper.simple

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pages of fixed fragments, titled by position from titles.
 */
class SimpleFragmentPagerAdapter(
    fm: FragmentManager?,
    private val fragments: List<Fragment?>,
    private val titles: List<String?>? = null
) : FragmentPagerAdapter(fm!!, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * A null entry throws NullPointerException when its page is created.
     */
    override fun getItem(position: Int): Fragment = fragments[position]!!

    override fun getCount(): Int = fragments.size

    /**
     * With no titles, or fewer titles than fragments, the page gets a null title.
     */
    override fun getPageTitle(position: Int): CharSequence? = titles?.getOrNull(position)
}
