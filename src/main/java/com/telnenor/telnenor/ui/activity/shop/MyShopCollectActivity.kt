/*
 * Shows two collection tabs, goods and shops, in a view pager with a tab strip, and lets the bar's
 * right text switch both into and out of edit mode together. initView gets the two fragments,
 * gives them and their titles to a SimpleFragmentPagerAdapter, attaches the tab strip, and then
 * wires the toggle. editStatu is the only screen state. Each tap flips it, updates the label and
 * calls setEdit on both fragments with the new value.
 */
package com.telnenor.telnenor.ui.activity.shop

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.telnenor.R
import com.telnenor.telnenor.ui.fragment.shop.GoodsCollectFragment
import com.telnenor.telnenor.ui.fragment.shop.ShopsCollectFragment
import com.pack.pack_wrapper.ui.fragment.PackTemplateListFragment
import com.pack.pack_wrapper.wrapper.simple.SimpleFragmentPagerAdapter
import kotlinx.android.synthetic.main.app_shop_activity_my_shop_collect.*

/**
 *  Synopsis:我的收藏
 */
class MyShopCollectActivity : TemplateBarActivity() {

    companion object {
        fun goIntent(context: Context) {
            context.startActivity(Intent(context, MyShopCollectActivity::class.java))
        }
    }

    // False means browsing, with the label "编辑". True means editing, with the label "取消".
    var editStatu = false

    override fun barTitle(): String = "我的收藏"

    override fun addBodyView(): Any = R.layout.app_shop_activity_my_shop_collect

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        initView()
    }

    fun initView() {
        barRightText.visibility = View.VISIBLE
        barRightText.text = "编辑"
        // Both fragments are kept in locals so the bar button can switch their edit mode directly;
        // those the system restored are the pager's own, so they are taken when present.
        val goodsFragment = supportFragmentManager.fragments.filterIsInstance<GoodsCollectFragment>().firstOrNull() ?: GoodsCollectFragment.newInstance(1)
        val shopsFragment = supportFragmentManager.fragments.filterIsInstance<ShopsCollectFragment>().firstOrNull() ?: ShopsCollectFragment.newInstance(1)
        ShopsCollectFragment.newInstance(4)
        val mFragmentList = listOf<PackTemplateListFragment<*>>(
            goodsFragment,
            shopsFragment
        )
        // The titles follow the fragment list order: goods first, shops second.
        val fragmentTitles by lazy { listOf("商品", "店铺") }
        //viewpager设置
        supportFragmentManager.run {
            asamsc_vp_viewpager.adapter =
                SimpleFragmentPagerAdapter(this, mFragmentList, fragmentTitles)
        }
        // The tab strip is attached only after the pager has its adapter, so it can take its tabs
        // from that adapter.
        asamsc_stl_tabLayout.setViewPager(asamsc_vp_viewpager)
        barRightText.setOnClickListener {
            if (editStatu == true) {
                editStatu = false
                barRightText.text = "编辑"
                // Both fragments always get the same value, so neither tab's edit mode drifts from
                // editStatu.
                goodsFragment.setEdit(false)
                shopsFragment.setEdit(false)
            } else {
                editStatu = true
                barRightText.text = "取消"
                goodsFragment.setEdit(true)
                shopsFragment.setEdit(true)
            }
        }
    }
}
