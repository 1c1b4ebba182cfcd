/*
 * Builds the main screen's five tabs from parallel lists of fragments, titles, selected icons and
 * unselected icons, matched by index. initFragmentContainerConfig wraps each index in a tab entity
 * and hands the entities and fragments to the tab layout with the container id. It then forwards
 * tab selections to the activity. The lists must stay the same length and order, because a shorter
 * list throws when a tab reads past its end.
 */
package com.telnenor.telnenor.viewmodel.main

import com.flyco.tablayout.listener.CustomTabEntity
import com.telnenor.telnenor.R
import com.telnenor.telnenor.ui.activity.MainActivity
import com.telnenor.telnenor.ui.fragment.main.MainChooseFragment
import com.telnenor.telnenor.ui.fragment.main.MainDriveFragment
import com.telnenor.telnenor.ui.fragment.main.MainHomeFragment
import com.telnenor.telnenor.ui.fragment.main.MainPhotoFragment
import com.telnenor.telnenor.ui.fragment.main.MainShopFragment
import com.pack.pack_wrapper.ui.fragment.PackCommonBaseFragment
import com.pack.pack_wrapper.viewmodel.BaseViewModel
import com.pack.pack_wrapper.wrapper.simple.SimpleOnTabSelectListener
import com.pack.pack_wrapper.wrapper.tablayout.CustomCommonTabLayout

class MainViewModel : BaseViewModel() {

    /**
     * lazy creates the fragments once per view model, so repeated setup calls reuse the same
     * instances.
     */
    val mFragment by lazy {
        listOf<PackCommonBaseFragment>(
            MainHomeFragment.newInstance(),
            MainPhotoFragment.newInstance(),
            MainDriveFragment.newInstance(),
            MainChooseFragment.newInstance(),
            MainShopFragment.newInstance()
        )
    }

    /**
     * The title at position i labels the fragment at position i in mFragment.
     */
    private val mTitles = listOf(
        "华车",
        "摄焦",
        "遛车",
        "选车",
        "商城"
    )

    val mSelectIcon by lazy {
        listOf(
            R.drawable.app_main_home_select,
            R.drawable.app_main_photo_select,
            R.drawable.app_main_drive_select,
            R.drawable.app_main_choose_select,
            R.drawable.app_main_shop_select,
        )
    }

    val mUnSelectIcon by lazy {
        listOf(
            R.drawable.app_main_home_unselect,
            R.drawable.app_main_photo_unselect,
            R.drawable.app_main_drive_unselect,
            R.drawable.app_main_choose_unselect,
            R.drawable.app_main_shop_unselect,
        )
    }

    fun getMTitles(): List<String> {
        return mTitles
    }

    fun initFragmentContainerConfig(
        mainActivity: MainActivity,
        containerViewId: Int,
        tabLayout: CustomCommonTabLayout
    ) {
        // Only the index is used: it picks the title and both icons, and each getter reads the
        // lists when the layout asks.
        val list = mFragment.mapIndexed { index, baseFragment ->
            object : CustomTabEntity {
                override fun getTabTitle() = mTitles[index]
                override fun getTabSelectedIcon() = mSelectIcon[index]
                override fun getTabUnselectedIcon() = mUnSelectIcon[index]
            }
        }
        tabLayout.setTabData(
            ArrayList(list),
            mainActivity,
            containerViewId,
            ArrayList(mFragment)
        )
        tabLayout.setOnTabSelectListener(object : SimpleOnTabSelectListener() {
            override fun onTabSelect(position: Int) {
                // position is the tab index, which matches the fragment's index in mFragment.
                mainActivity.onTabSelect(position)
            }
        })
    }
}
