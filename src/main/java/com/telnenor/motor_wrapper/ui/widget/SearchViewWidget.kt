/*
 * Provides a compound search box whose layout is inflated into itself when the widget is
 * constructed. Callers then reach the text field through getSearchEdit.
 */
package com.telnenor.motor_wrapper.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import com.telnenor.motor_wrapper.R
import com.pack.pack_wrapper.ui.widget.HandlerBaseWidget

/**
 * 基础输入框
 */
class SearchViewWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : HandlerBaseWidget(context, attrs, defStyleAttr) {
    /**
     * The inflation must run here, before any caller uses getSearchEdit. Until then, the child
     * views do not exist.
     */
    init {
        onInit()
    }
    private fun onInit() {
        LayoutInflater.from(mContext).inflate(R.layout.motor_widget_search,this)
        initView()
    }

    /**
     * The field is looked up again on every call rather than cached.
     */
    fun getSearchEdit(): EditText {
       return findViewById(R.id.mws_et_input)
    }

    private fun initView() {

    }
}
