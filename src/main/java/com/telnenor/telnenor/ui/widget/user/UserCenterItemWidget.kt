/*
 * Inflates a fixed item layout into itself when constructed; renderView then fills in its icon and
 * title and makes the whole row clickable.
 */
package com.telnenor.telnenor.ui.widget.user

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.telnenor.telnenor.R
import com.pack.pack_wrapper.ui.widget.HandlerBaseWidget
import com.pack.pack_wrapper.wrapper.ResourcesUtilsWrapper

class UserCenterItemWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : HandlerBaseWidget(context, attrs, defStyleAttr) {


    /**
     * Runs during construction, so the icon and title views exist before any renderView call.
     */
    init {
        onInit()
    }

    private fun onInit() {
        LayoutInflater.from(mContext).inflate(R.layout.app_user_widget_user_center_item, this)
        initView()
    }

    /**
     * icon is a drawable resource id resolved through ResourcesUtilsWrapper. The listener is set
     * on this widget rather than on a child view, so a tap anywhere on the row fires it, and a
     * later call replaces it.
     */
    fun renderView(title: String, icon: Int, onItemCLick: View.OnClickListener) {
        findViewById<ImageView>(R.id.auwuci_iv_icon).setImageDrawable(
            ResourcesUtilsWrapper.getDrawable(
                icon
            )
        )
        findViewById<TextView>(R.id.auwuci_tv_title).apply {
            text = title
        }

        setOnClickListener(onItemCLick)
    }


    private fun initView() {}
}
