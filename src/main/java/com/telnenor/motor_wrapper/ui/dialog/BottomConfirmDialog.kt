/*
 * Shows a dialog that lists strings in a vertical RecyclerView, with an optional title, a cancel
 * button and an optional fixed container height. Construction runs onCreate, which applies the
 * title and height, fills the adapter from itemList and sets up the click listeners. Afterwards,
 * loadData or reLoadData change the adapter's list and refresh it through synData. When an item is
 * tapped, its position and string go to the OnItemClick callback together with the dialog.
 */
package com.telnenor.motor_wrapper.ui.dialog

import android.content.Context
import android.widget.TextView
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnenor.motor_wrapper.R
import com.pack.pack_wrapper.ui.dialog.TemplateDialog
import com.pack.pack_wrapper.wrapper.adapter.BaseQuickAdapterWrapper
import com.pack.pack_wrapper.wrapper.decoration.DividerDecorationWrapper
import com.ruffian.library.widget.RTextView
import kotlinx.android.synthetic.main.motor_dialog_bottom_confirm.*

open class BottomConfirmDialog(
    context: Context,
    private val itemList: List<@JvmSuppressWildcards String>,
    val title: String? = null,
    val onItemClick: OnItemClick? = null,
    val continerHightPx: Int? = null
) : TemplateDialog(context) {

    override fun layoutId() = R.layout.motor_dialog_bottom_confirm

    // Created on first access, which is initAdapter during construction; convert writes each
    // string into its row's TextView.
    val mMBaseQuickAdapter: BaseQuickAdapterWrapper<String, BaseViewHolder> by lazy {
        object :
            BaseQuickAdapterWrapper<String, BaseViewHolder>(mContext, R.layout.motor_item_dialog_bottom_confirm) {
            override fun convert(holder: BaseViewHolder, item: String) {
                holder.itemView.findViewById<TextView>(R.id.widbc_tv_itemString).text = item
            }
        }
    }

    // Runs after the adapter delegate above has been set up
    init {
        onCreate()
    }

    protected fun onCreate() {
        initView()
        initAdapter()
        initListener()
    }

    private fun initAdapter() {
        wdbc_rv_recycleview.layoutManager = LinearLayoutManager(mContext)
        wdbc_rv_recycleview.addItemDecoration(DividerDecorationWrapper())
        wdbc_rv_recycleview.adapter = mMBaseQuickAdapter
        // The constructor's itemList is appended to the adapter's own list, and
        // notifyDataSetChanged then redraws the rows.
        mMBaseQuickAdapter.data.addAll(itemList)
        mMBaseQuickAdapter.notifyDataSetChanged()
    }

    fun synData() {
        // An empty list shows the adapter's no-data text before the refresh; a list with items
        // just redraws.
        if (mMBaseQuickAdapter.data.isEmpty()) {
            mMBaseQuickAdapter.showNoDataText()
        }
        mMBaseQuickAdapter.notifyDataSetChanged()
    }

    fun loadData(data: List<String>) {
        // Appends to the existing rows, so calling it twice with ["a"] gives two rows.
        mMBaseQuickAdapter.data.addAll(data)
        synData()
    }

    fun reLoadData(data: List<String>) {
        mMBaseQuickAdapter.data.run {
            // Clearing before adding replaces every row; reLoadData(emptyList()) ends by showing
            // the no-data text through synData.
            clear()
            addAll(data)
            synData()
        }
    }

    private fun initListener() {
        udbcs_stv_Cancel.setOnClickListener {
            dismiss()
        }
        mMBaseQuickAdapter.setOnItemClickListener { _, _, position ->
            val name = mMBaseQuickAdapter.data[position]
            onItemClick?.onClick(position, name, this)
        }
    }

    private fun initView() {
        setTitle(title)
        wdbc_rll_rootContiner.layoutParams.run {
            // When continerHightPx is null, the root keeps the height from its layout. Otherwise
            // the number goes through dp2px, so 200 becomes the pixel size of 200 dp.
            continerHightPx?.apply {
                height = SizeUtils.dp2px(this@apply.toFloat())
            }
        }
    }

    fun setTitle(title: String?) {
        title?.apply {
            udbcs_tv_title.visibility = View.VISIBLE
            udbcs_v_titleLine.visibility = View.VISIBLE
            udbcs_tv_title.text = title
        } ?: {
            udbcs_tv_title.visibility = View.GONE
            udbcs_v_titleLine.visibility = View.GONE
        }.invoke()
    }

    // These getters expose the synthetic views so callers can restyle the title, the divider and
    // the cancel button.
    val udbcsTvTitle: TextView
        get() = udbcs_tv_title

    val udbcsVTitleLine: View
        get() = udbcs_v_titleLine

    val udbcsStvCancel: RTextView
        get() = udbcs_stv_Cancel

    val adapterData: List<String>
        get() = mMBaseQuickAdapter.data

    val itemClick: OnItemClick?
        get() = onItemClick

    // Receives the tapped position, its string and the dialog, so the handler can also dismiss the
    // dialog.
    interface OnItemClick {
        fun onClick(postion: Int, name: String, dialog: BottomConfirmDialog)
    }
}
