/*
 * A list screen that nests a RecyclerView inside the parent's pull-to-refresh layout. The parent's
 * onInit inflates the list layout returned by addRefreshChildView, and only then can this class
 * find the RecyclerView and attach the padding, layout manager, decoration and adapter.
 * Pull-to-refresh resets the pager and load-more advances it. Both then call onRealLoadData, which
 * subclasses override to fetch data using currPageMap(). Subclasses bind rows through convertItem
 * and itemLayoutId, or supply a whole adapter through generateBaseQuickAdapterWrapper.
 */
package com.pack.pack_wrapper.ui.fragment

import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pack.pack_wrapper.R
import com.pack.pack_wrapper.wrapper.adapter.BaseQuickAdapterWrapper
import com.pack.pack_wrapper.wrapper.adapter.PagerHelper
import com.ruffian.library.widget.RLinearLayout

/**
 * @describe : 列表模板
 */
abstract class PackTemplateListFragment<T> : PackTemplateRefreshFragment() {

    /***分页帮助器 */
    val mPageHelper by lazy { pagerHelperIns() }

    /**
     * Hook read once, because mPageHelper is lazy and keeps the first instance it gets.
     */
    open fun pagerHelperIns(): PagerHelper {
        return PagerHelper.newInstants()
    }

    /**
     * Built on first access; the fallback adapter passes binding to convertItem and reads
     * itemLayoutId() only at that moment.
     */
    val mMBaseQuickAdapter by lazy {
        generateBaseQuickAdapterWrapper() ?: object : BaseQuickAdapterWrapper<T, BaseViewHolder>(getMContext(), itemLayoutId(), null) {
            override fun convert(helper: BaseViewHolder, item: T) {
                convertItem(helper, item)
            }

            override fun convert(holder: BaseViewHolder, item: T, payloads: List<Any>) {
                // The base payload binding runs before the subclass hook, so the hook sees the
                // holder after the default handling.
                super.convert(holder, item, payloads)
                convertItemPayloads(holder, item,payloads)
            }
        }
    }

    open fun convertItemPayloads(helper: BaseViewHolder, item: T,payloads: List<Any>) {

    }

    override fun addRefreshChildView(): Any {
        return R.layout.wrapper_fragment_template_list
    }

    /**
     * super.onInit must run first: it inflates the list layout into the refresh widget, and the
     * recycleView lookup would fail before that. With autoLoadDataByAutoRefresh() false,
     * onLoadRefresh runs inside super.onInit, before the adapter is attached here.
     */
    override fun onInit() {
        super.onInit()
        initTemplateAdapter()
        initTemplateListener()
    }

    private fun initTemplateAdapter() {
        // The array is read as left, top, right, bottom, and must hold at least four entries.
        val recycleViewPadding = recycleViewPaddingLTRB()
        recycleView.setPadding(recycleViewPadding[0], recycleViewPadding[1], recycleViewPadding[2], recycleViewPadding[3])
        val genItemDecoration = generateItemDecoration()
        recycleView.layoutManager = generateLayoutManager()
        genItemDecoration?.let {
            recycleView.addItemDecoration(it)
        }
        recycleView.adapter = mMBaseQuickAdapter
    }

    open fun generateLayoutManager(): RecyclerView.LayoutManager? {
        return LinearLayoutManager(getMContext())
    }

    private fun initTemplateListener() {
        mMBaseQuickAdapter.setOnItemClickListener { adapter, view, position ->
            val itemData = getItemData(position)

            onItemClick(itemData)
        }
        // Checked once at init, so changing loadMoreEnable() later has no effect.
        if (loadMoreEnable()) {
            mMBaseQuickAdapter.setOnLoadMoreListener(object : OnLoadMoreListener {
                override fun onLoadMore() {
                    this@PackTemplateListFragment.onLoadMore()
                }
            })
        }
    }

    /**
     * A null item throws instead of reaching onItemClick, which takes a non-null T.
     */
    open fun getItemData(position: Int) = mMBaseQuickAdapter.getItem(position) ?: throw  IllegalArgumentException("不允许为null,请检查逻辑")

    open fun generateItemDecoration(): RecyclerView.ItemDecoration? {

        return null
    }

    /***获取对应rv */
    val recycleView: RecyclerView get() = getMRootView().findViewById<RecyclerView>(R.id.wftl_rv_recycleview)

    /***获取rv容器 */
    val recycleViewContainer: RLinearLayout get() = getMRootView().findViewById<RLinearLayout>(R.id.wftl_rll_recycleviewContainer)

    /**
     * The pager is reset before loading, so onRealLoadData sees the first page's parameters.
     */
    override fun onLoadRefresh() {
        super.onLoadRefresh()
        mPageHelper.pageRefresh()
        onRealLoadData()
    }

    open fun onRealLoadData() {
    }

    /**带上分页数据
     */
    open fun onLoadMore() {
        // The pager moves to the next page before the same load path runs.
        mPageHelper.pageLoadMore()
        onRealLoadData()
    }

    fun currPageMap() = mPageHelper.getCurrPageMap()

    abstract fun convertItem(helper: BaseViewHolder, item: T)
    abstract fun itemLayoutId(): Int

    open fun loadMoreEnable() = false

    open fun onItemClick(item: T) {

    }

    /***生成 自定义的baseQuickAdapter,如果返回为空,则框架内部自动赋予baseQuickAdapter*/
    open fun generateBaseQuickAdapterWrapper(): BaseQuickAdapterWrapper<T, BaseViewHolder>? {
        return null
    }

    /***首部增加view */
    open fun addContainerHead(vararg items: View) {
        // Views go to indexes 0..n-1 in argument order, ahead of the container's existing
        // children.
        items.forEachIndexed { index, view ->
            recycleViewContainer.addView(view, index)
        }
    }

    /***尾部增加view */
    open fun addContainerFooter(items: Array<out View>, footHeight: Int) {
        // Each view goes in at index+1, so two footers land at positions 1 and 2, right after the
        // container's first child.
        items.forEachIndexed { index, view ->
            val layoutParams = view.layoutParams
            // The view must already carry layout params; their height is overwritten with
            // footHeight in pixels.
            layoutParams.height = footHeight
            recycleViewContainer.addView(view, index + 1, layoutParams)
        }
    }

    open fun addContainerHead(@LayoutRes layoutId: Int) {
        addContainerHead(LayoutInflater.from(getMContext()).inflate(layoutId, recycleViewContainer, false))
    }

    /***recycleView 与 顶部 左边 右边 其他 padding 拥有的基类 单位dp*/
    open fun recycleViewPaddingLTRB(): IntArray {

        // The defaults are 16, 12, 16 and 16 dp, converted to px; at density 2 they become 32, 24,
        // 32 and 32.
        val recycleViewPadding = arrayOf(16, 12, 16, 16)
        return recycleViewPadding.map { SizeUtils.dp2px(it.toFloat()) }.toIntArray()

    }
}
