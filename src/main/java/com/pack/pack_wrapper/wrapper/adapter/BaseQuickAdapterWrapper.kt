package com.pack.pack_wrapper.wrapper.adapter

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * BaseQuickAdapter with load-more and the paging rule of the list screens: page one replaces the
 * data, later pages append; a page shorter than PagerHelper.PAGE_DEFAULT_SIZE ends the loading;
 * an empty first page shows the empty text.
 */
abstract class BaseQuickAdapterWrapper<T, VH : BaseViewHolder>(
    val mContext: Context,
    @LayoutRes layoutResId: Int,
    data: MutableList<T>? = null
) : BaseQuickAdapter<T, VH>(layoutResId, data), LoadMoreModule {

    /** The empty view's text. */
    val emptyText: TextView by lazy {
        TextView(mContext).apply {
            gravity = Gravity.CENTER
            val padding = SizeUtils.dp2px(32f)
            setPadding(padding, padding, padding, padding)
        }
    }

    fun setOnLoadMoreListener(listener: OnLoadMoreListener) = loadMoreModule.setOnLoadMoreListener(listener)

    /** Shows the empty view with [text] while the list has no data. */
    fun showNoDataText(text: String = DEFAULT_EMPTY_TEXT) {
        emptyText.text = text
        setEmptyView(emptyText)
    }

    fun loadMulitPageData(list: List<T>?, currPage: Int, emptyText: String = DEFAULT_EMPTY_TEXT) {
        val page = list.orEmpty()
        if (currPage == PagerHelper.PAGE_FIRST) {
            setList(page.toMutableList())
            if (page.isEmpty()) showNoDataText(emptyText)
        } else {
            addData(page)
        }
        if (page.size < PagerHelper.PAGE_DEFAULT_SIZE) loadMoreModule.loadMoreEnd()
        else loadMoreModule.loadMoreComplete()
    }

    fun loadSinglePageData(list: List<T>?, emptyText: String = DEFAULT_EMPTY_TEXT) {
        setList(list.orEmpty().toMutableList())
        if (list.isNullOrEmpty()) showNoDataText(emptyText)
        loadMoreModule.loadMoreEnd(true)
    }

    companion object {
        const val DEFAULT_EMPTY_TEXT = "暂无数据"

        @JvmStatic
        fun <T> loadMulitPageData(adapter: BaseQuickAdapterWrapper<T, *>, list: List<T>?, currPage: Int) =
            adapter.loadMulitPageData(list, currPage)
    }
}

/**
 * adapter.loadMulitPageData(list, page) for callers that import the function by name.
 */
fun <T> BaseQuickAdapterWrapper<T, *>.loadMulitPageData(list: List<T>?, currPage: Int, emptyText: String = BaseQuickAdapterWrapper.DEFAULT_EMPTY_TEXT) =
    loadMulitPageData(list, currPage, emptyText)
