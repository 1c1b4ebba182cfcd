/*
 * Shows the coupon screen as a swipeable pager of four CouponsFragment pages with matching tabs.
 * The fragments and titles are paired by position in SimpleFragmentPagerAdapter, and the tab strip
 * is linked to the pager after the adapter is set.
 */
package com.telnenor.telnenor.ui.activity.shop

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.telnenor.R
import com.telnenor.telnenor.ui.fragment.shop.CouponsFragment
import com.pack.pack_wrapper.wrapper.simple.SimpleFragmentPagerAdapter

import kotlinx.android.synthetic.main.app_shop_activity_coupons.*

/**
 * 优惠券界面
 */
class CouponsActivity : TemplateBarActivity() {
    companion object {
        fun goIntent(context: Context) {
            val intent = Intent(context, CouponsActivity::class.java)
            context.startActivity(intent)
        }


    }

    override fun barTitle(): String {
        return "优惠券"
    }


    override fun addBodyView(): Any {
        return R.layout.app_shop_activity_coupons
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)

        // This runs on every onInit, including after recreation, unlike CategoryActivity, which
        // checks savedInstanceState.
        initView()
    }

    private fun initView() {
        // The arguments 1 to 4 pair by index with the titles below: all, unused, used and expired.
        val listOf = listOf(
            CouponsFragment.newInstance(1),
        CouponsFragment.newInstance(2),
        CouponsFragment.newInstance(3),
            CouponsFragment.newInstance(4)
        )

        val tabTitle = listOf("全部","未使用","已使用","已过期")
        asac_vp_viewPager.adapter = SimpleFragmentPagerAdapter(supportFragmentManager,listOf,tabTitle)
        // The tab strip is attached after the adapter is assigned, so it can read the page count
        // and titles.
        asac_stl_tabLayout.setViewPager(asac_vp_viewPager)

    }

}
