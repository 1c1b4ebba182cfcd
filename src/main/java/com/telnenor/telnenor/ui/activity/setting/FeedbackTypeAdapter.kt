/*
 * Binds each feedback type to a cell showing its title and marks the cell selected when that title
 * equals the activity's chosen type. A tap stores the title in the activity and redraws every
 * cell, so selection is always recomputed from the activity's state. Matching is by title, so
 * types sharing a title show as selected together.
 */
package com.telnenor.telnenor.ui.activity.setting

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnenor.motor_wrapper.model.ApiFeedbackType
import com.telnenor.telnenor.R
import com.ruffian.library.widget.RTextView

class FeedbackTypeAdapter(private val activity: FeedbackActivity, layoutId: Int, data: MutableList<ApiFeedbackType>?)
    : BaseQuickAdapter<ApiFeedbackType, BaseViewHolder>(layoutId, data) {

    override fun convert(holder: BaseViewHolder, item: ApiFeedbackType) {
        val itemView: View = holder.itemView
        if (activity.getChooseType() == item.title) {
            itemView.findViewById<RTextView>(R.id.asist_tv_type).isSelected = true
        } else {
            itemView.findViewById<RTextView>(R.id.asist_tv_type).isSelected = false
        }
        itemView.findViewById<RTextView>(R.id.asist_tv_type).text = item.title
        itemView.setOnClickListener {
            activity.setChooseType(item.title)
            // The full redraw clears the previous cell's selected state.
            notifyDataSetChanged()
        }
    }

}
