/*
 * Builds the shop screen's four tabs. Each fragment is paired with the title and icons at the same
 * index in mTitles, mSelectIcon and mUnSelectIcon. The pairs go to a CustomCommonTabLayout, which
 * shows the fragments in the given container, and tab selections are passed back to ShopActivity.
 * Entries are looked up only by index, so the three lists and the fragment list must keep the same
 * length and order.
 */
package com.telnenor.telnenor.viewmodel.shop

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.flyco.tablayout.listener.CustomTabEntity
import com.telnenor.telnenor.R
import com.telnenor.telnenor.ui.activity.shop.ShopActivity
import com.telnenor.telnenor.ui.fragment.WebViewFragment
import com.telnenor.telnenor.ui.fragment.shop.CategoryFragment
import com.telnenor.telnenor.ui.fragment.shop.ShopGoodsFragment
import com.telnenor.telnenor.ui.fragment.shop.ShopHomeFragment
import com.pack.pack_wrapper.ui.fragment.PackCommonBaseFragment
import com.pack.pack_wrapper.viewmodel.BaseViewModel
import com.pack.pack_wrapper.wrapper.simple.SimpleOnTabSelectListener
import com.pack.pack_wrapper.wrapper.tablayout.CustomCommonTabLayout

class ShopViewModel : BaseViewModel() {

    /**
     * The order must match the fragment list in initFragmentContainerConfig: home, goods,
     * category, then the web view.
     */
    val mTitles = listOf("首页", "商品", "分类", "客服")
    /**
     * These are the drawables for a selected tab, indexed like mTitles and created on first
     * access.
     */
    val mSelectIcon by lazy {
        listOf(
            R.drawable.app_shop_tab_home_select,
            R.drawable.app_shop_tab_goods_select,
            R.drawable.app_shop_tab_category_select,
            R.drawable.app_shop_tab_call_center_unselect
        )
    }

    val mUnSelectIcon by lazy {
        listOf(
            R.drawable.app_shop_tab_home_unselect,
            R.drawable.app_shop_tab_goods_unselect,
            R.drawable.app_shop_tab_category_unselect,
            R.drawable.app_shop_tab_call_center_unselect
        )
    }

    /**
     * storeId goes only to ShopGoodsFragment and url only to WebViewFragment; containerViewId is
     * the view the tab layout fills with the chosen fragment.
     */
    fun initFragmentContainerConfig(
        shopActivity: ShopActivity, containerViewId: Int,
        tabLayout: CustomCommonTabLayout, url: String,
        storeId: String
    ) {
        // mFragment.value is read twice below, and the lazy returns the same list each time, so
        // the tab entities and the tab layout share the same fragment instances.
        val mFragment = lazy {
            listOf<PackCommonBaseFragment>(
                ShopHomeFragment.newInstance(),
                ShopGoodsFragment.newInstance(storeId),
                CategoryFragment.newInstance(1),
                WebViewFragment.newInstance(url)
            )
        }
        // Each entity reads its title and icons at lookup time by position; for example, index 2
        // yields mTitles[2], mSelectIcon[2] and mUnSelectIcon[2].
        val tabEntities =
            mFragment.value.mapIndexed { index: Int, fragment: PackCommonBaseFragment ->
                object : CustomTabEntity {
                    override fun getTabTitle(): String {
                        return mTitles[index]
                    }

                    override fun getTabSelectedIcon(): Int {
                        return mSelectIcon[index]
                    }

                    override fun getTabUnselectedIcon(): Int {
                        return mUnSelectIcon[index]
                    }
                }
            }
        // setTabData takes ArrayLists and a FragmentActivity, so both lists are copied into
        // ArrayLists and the activity is passed as its FragmentActivity supertype.
        tabLayout.setTabData(
            ArrayList<CustomTabEntity>(tabEntities),
            (shopActivity as FragmentActivity),
            containerViewId,
            ArrayList<Fragment>(mFragment.value)
        )
        // The position uses the same indexing as the lists, so tapping the third tab passes 2 to
        // ShopActivity.onTabSelect.
        tabLayout.setOnTabSelectListener(object : SimpleOnTabSelectListener() {
            override fun onTabSelect(position: Int) {
                shopActivity.onTabSelect(position)
            }
        })
    }
}
