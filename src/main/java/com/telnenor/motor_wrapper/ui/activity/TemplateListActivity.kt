/*
 * Shows a list of T in a RecyclerView placed inside the refresh area of the parent template.
 * onInit runs the parent setup first, which inflates this list layout through addRefreshChildView
 * and may already start a first load, and then attaches the adapter and the click and load-more
 * listeners. A pull refresh resets the pager helper and a load-more advances it, and both end in
 * onRealLoadData, where the subclass loads the current page. Items are bound through convertItem
 * and convertItemPayloads unless the subclass supplies its own adapter.
 */
package com.telnenor.motor_wrapper.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnenor.motor_wrapper.R
import com.pack.pack_wrapper.wrapper.adapter.BaseQuickAdapterWrapper
import com.pack.pack_wrapper.wrapper.adapter.PagerHelper
import com.ruffian.library.widget.RLinearLayout

abstract class TemplateListActivity<T> : TemplateRefreshActivity() {

    fun getMPageHelper() = mPageHelper

    @get:JvmName("mPageHelperValue")
    val mPageHelper: PagerHelper by lazy { pagerHelperIns() }
    fun getMMBaseQuickAdapter() = mMBaseQuickAdapter

    @get:JvmName("mMBaseQuickAdapterValue")
    val mMBaseQuickAdapter: BaseQuickAdapterWrapper<T, BaseViewHolder> by lazy { generateBaseQuickAdapterWrapper() ?: object : BaseQuickAdapterWrapper<T, BaseViewHolder>(
            mContext, itemLayoutId(), null
    ) {
        override fun convert(holder: BaseViewHolder, item: T) = convertItem(holder, item)

        override fun convert(holder: BaseViewHolder, item: T, payloads: List<Any>) {
            // The base payload handling runs before the subclass hook.
            super.convert(holder, item, payloads)
            convertItemPayloads(holder, item, payloads)
        }
    } }

    override fun addRefreshChildView() = R.layout.motor_activity_template_list

    override fun onInit(savedInstanceState: Bundle?) {
        // This must run first, because it inflates the list layout into the refresh widget, so
        // recycleView exists for the steps below.
        super.onInit(savedInstanceState)
        initTemplateAdapter()
        initTemplateListener()
    }

    private fun initTemplateAdapter() {
        recycleViewContainer.helper.setBackgroundColorNormal(recycleContainerBgColor())
        recycleViewPaddingLR().let {
            // Only the left and right padding change, and top and bottom keep the layout values.
            // With the default pair, each side gets SizeUtils.dp2px(16f) pixels.
            recycleView.setPadding(it.first, recycleView.paddingTop, it.second, recycleView.paddingBottom)
        }
        val itemDecoration = generateItemDecoration()
        recycleView.layoutManager = LinearLayoutManager(mContext)
        itemDecoration?.let { recycleView.addItemDecoration(it) }
        recycleView.adapter = mMBaseQuickAdapter
    }

    private fun initTemplateListener() {
        // If the adapter holds null at the clicked position, getItemData throws, so onItemClick is
        // never called with null.
        mMBaseQuickAdapter.setOnItemClickListener { _, _, position -> getItemData(position).let { onItemClick(it) } }
        if (loadMoreEnable())
            // The listener is attached only when loadMoreEnable is true, because the parent turns
            // off the refresh widget's own load-more and paging here relies on the adapter.
            mMBaseQuickAdapter.setOnLoadMoreListener { onLoadMore() }
    }

    open fun pagerHelperIns() = PagerHelper.newInstants()

    open fun getItemData(position: Int): T = mMBaseQuickAdapter.getItem(position) ?: throw IllegalArgumentException("不允许为null,请检查逻辑")


    val recycleView: RecyclerView
        get() = findViewById(R.id.matl_rv_recycleview)
    val recycleViewContainer: RLinearLayout
        get() = findViewById(R.id.matl_rll_recycleviewContainer)
    open fun recycleContainerBgColor() = getKColor(R.color.motor_lbk_item)

    override fun onLoadRefresh() {
        super.onLoadRefresh()
        // The page state is reset before onRealLoadData reads it.
        mPageHelper.pageRefresh()
        onRealLoadData()
    }

    open fun onRealLoadData() {}

    open fun onLoadMore() {
        // The page state advances before the load, so onRealLoadData sees the next page.
        mPageHelper.pageLoadMore()
        onRealLoadData()
    }

    /**
     * Each view is inserted at its own index, so the views keep their order ahead of the
     * existing children.
     */
    open fun addContainerHead(vararg items: View) = items.forEachIndexed { index, view -> recycleViewContainer.addView(view, index) }

    /**
     * The view is inflated with attachToRoot false, so the vararg overload can insert it at index
     * 0, above the existing children.
     */
    open fun addContainerHead(@LayoutRes layoutId: Int) = addContainerHead(LayoutInflater.from(mContext).inflate(layoutId, recycleViewContainer, false))


    /**
     * 设置列表左右padding
     * return first : left , second is right
     */
    open fun recycleViewPaddingLR() = Pair(SizeUtils.dp2px(16f), SizeUtils.dp2px(16f))


    //call backs
    abstract fun convertItem(helper: BaseViewHolder, item: T)

    open fun convertItemPayloads(helper: BaseViewHolder, item: T, payloads: List<Any>) {}

    open fun generateBaseQuickAdapterWrapper(): BaseQuickAdapterWrapper<T, BaseViewHolder>? = null

    abstract fun itemLayoutId(): Int

    /**
     * 生成分割线
     */
    open fun generateItemDecoration(): RecyclerView.ItemDecoration? = null

    /**
     * 开放item 点击事件
     */
    open fun onItemClick(it: T) {}

    /**
     * 是否支持默认的加载侦听切换
     */
    open fun loadMoreEnable() = false
}
