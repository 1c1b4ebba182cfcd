/*
 * Stateless view helpers: one listener for many views, tinted compound drawables, single-choice
 * selection over RTextView items, visibility from a numeric string, and refreshing a RecyclerView
 * item only while it is on screen.
 */
package com.pack.pack_wrapper.utils

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ruffian.library.widget.RTextView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

@Suppress("MemberVisibilityCanBePrivate")
object ViewUtils {

    fun viewsOnClick(onClick: View.OnClickListener, vararg views: View) {
        views.forEach {
            it.setOnClickListener(onClick)
        }
    }

    /**
     * The tint is applied before the drawable is set on top, and the other three sides are
     * cleared.
     */
    fun compoundDrawables(textView: TextView, drawableTop: Drawable, @ColorInt color: Int) {
        drawableTop.setTint(color)
        textView.setCompoundDrawablesWithIntrinsicBounds(null, drawableTop, null, null)
    }

    /**
     * Right-side variant; with a null color the drawable keeps its own tint.
     */
    fun compoundDrawables2(textView: TextView, drawableRight: Drawable, @ColorInt color: Int? = null) {
        if (color != null) {
            drawableRight.setTint(color)
        }
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null)
    }

    interface ItemClick {
        fun onItemClick(view: RTextView, index: Int)
    }


    /* 一组 RTextView 单选点击，刷新布局不在空闲状态时不响应点击；
    * defaultIndex 不为空时默认点击对应的那一项 */
    fun onRViewClick(
        list: List<RTextView>,
        onCurrClick: ItemClick? = null,
        defaultIndex: Int? = 0,
        smartRefreshLayout: SmartRefreshLayout? = null
    ) {
        // Each listener captures its own index, so a click selects only its item and deselects the
        // rest.
        list.forEachIndexed { index, view ->
            view.setOnClickListener {
                //刷新布局正在刷新或加载时不响应点击
                if (smartRefreshLayout != null && smartRefreshLayout.state != RefreshState.None) {
                    return@setOnClickListener
                }
                list.forEachIndexed { i, rTextView ->
                    rTextView.isSelected = index == i
                }
                onCurrClick?.onItemClick(view, index)
            }
        }
        // performClick runs the same listener; an index outside the list matches nothing, and a
        // refresh layout that is not idle blocks it.
        defaultIndex?.let {
            list.filterIndexed { index, _ -> index == defaultIndex }.forEach {
                it.performClick()
            }
        }

    }

    /**
     * Gives GONE for null, empty, or a NumberUtils.toInt result of zero or less; a string it reads
     * as 3 gives VISIBLE.
     */
    fun viewVisibleByNum(num: String? = null): Int {
        return if (!num.isNullOrEmpty()) {
            if (NumberUtils.toInt(num) <= 0) View.GONE
            else View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Other layout managers are ignored; with positions 4 to 9 visible, index 6 is notified and
     * index 12 is not.
     */
    fun notifyItemChangedIndex(recyclerView: RecyclerView, index: Int) {
        val layoutManager = recyclerView.layoutManager
        if (layoutManager !is LinearLayoutManager) return
        val lastItemPosition = layoutManager.findLastVisibleItemPosition()
        val firstItemPosition = layoutManager.findFirstVisibleItemPosition()
        if (firstItemPosition <= index && lastItemPosition >= index) {
            recyclerView.adapter?.notifyItemChanged(index)
        }
    }

}
