/*
 * Configures a youth Banner over a shared list of CommonBanner items and refills that list when
 * new data arrives. configBanner must run before updateData: configBanner builds the
 * CommonBannerAdapter with mBannerList, while updateData only refills that list and calls
 * notifyDataSetChanged on the banner's adapter. Each call to configBanner adds one page
 * transformer drawn at random from mTransformerList.
 */
package com.telnenor.telnenor.viewmodel

import android.content.Context
import android.view.View

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SizeUtils
import com.telnenor.motor_wrapper.model.internal.CommonBanner
import com.telnenor.motor_wrapper.ui.adapter.CommonBannerAdapter
import com.telnenor.telnenor.R
import com.pack.pack_wrapper.utils.RandomUtils
import com.pack.pack_wrapper.viewmodel.BaseViewModel
import com.pack.pack_wrapper.wrapper.ResourcesUtilsWrapper
import com.youth.banner.Banner
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.transformer.AlphaPageTransformer
import com.youth.banner.transformer.BasePageTransformer
import com.youth.banner.transformer.DepthPageTransformer
import com.youth.banner.transformer.RotateDownPageTransformer
import com.youth.banner.transformer.RotateUpPageTransformer
import com.youth.banner.transformer.RotateYTransformer
import com.youth.banner.transformer.ScaleInTransformer
import com.youth.banner.transformer.ZoomOutPageTransformer


class BannerViewModel : BaseViewModel() {
    /**
     * Built once per view model on first access, so banners configured by the same view model
     * reuse these transformer instances.
     */
    val mTransformerList: ArrayList<BasePageTransformer> by lazy {
        ArrayList<BasePageTransformer>().apply {
            add(AlphaPageTransformer())
            add(DepthPageTransformer())
            add(RotateDownPageTransformer())
            add(RotateUpPageTransformer())
            add(RotateYTransformer())
            add(ScaleInTransformer())
            add(ZoomOutPageTransformer())
        }
    }


    /**
     * The bounds passed are 0 and size - 1, which for the seven transformers listed means 0 and 6.
     */
    private fun loadTransformer(): BasePageTransformer {
        val randomNum = RandomUtils.getRandomNum(
            0, mTransformerList.size - 1
        )

        return mTransformerList[randomNum]
    }


    /**
     * cornerRadius is in dp and is converted to pixels for setBannerRound2, so the default 10f
     * gives a 10 dp corner.
     */
    fun configBanner(context: Context, banner: Banner<*, *>, cornerRadius: Float = 10f) {
        banner.run {
            //@formatter:off
            (this as Banner<CommonBanner, CommonBannerAdapter>).setAdapter(CommonBannerAdapter(context, mBannerList))
            setIndicator(RectangleIndicator(context))
            addPageTransformer(loadTransformer())
            // Pages advance every 3000 ms.
            setLoopTime(3000)
            setIndicatorSelectedColor(ResourcesUtilsWrapper.getColor(R.color.motor_k_banner_select, context))
            setIndicatorNormalColor(ResourcesUtilsWrapper.getColor(R.color.motor_k_banner_unselect, context))
            setIndicatorGravity(IndicatorConfig.Direction.CENTER)
            setIndicatorSpace(SizeUtils.dp2px(10f))
            setIndicatorWidth(SizeUtils.dp2px(15f), ConvertUtils.dp2px(15f))
            setIndicatorHeight(SizeUtils.dp2px(3f))
            setIndicatorRadius(SizeUtils.dp2px(1.5f))
            setBannerRound2(ConvertUtils.dp2px(cornerRadius).toFloat())
             //@formatter:on
        }

        setBannerListener(context, banner)
    }


    private fun setBannerListener(context: Context, banner: Banner<*, *>) {

        banner.setOnBannerListener { data, _ ->
            data as CommonBanner

            data.webUrl


        }
    }


    /**
     * A null or empty list only hides the banner. mBannerList and the adapter are left as they
     * were, so the previous items remain in the list.
     */
    fun updateData(dataList: List<CommonBanner>?, banner: Banner<*, *>) {
        if (dataList.isNullOrEmpty()) {
            banner.visibility = View.GONE
            return
        }

        // Clearing and then adding keeps the same list object that the adapter was built with,
        // instead of replacing it.
        mBannerList.apply {
            clear()
            addAll(dataList)
        }

        banner.run {
            visibility = View.VISIBLE
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Although it is declared after the methods, it is created lazily on first access, so
     * configBanner and updateData share one list.
     */
    val mBannerList: MutableList<CommonBanner> by lazy {
        mutableListOf()
    }

}
