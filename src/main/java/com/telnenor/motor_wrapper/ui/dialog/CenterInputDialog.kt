/*
 * Builds a full-window input dialog with a title, an EditText, and cancel and confirm buttons. The
 * constructor sets a fixed title and makes cancel dismiss the dialog. Callers then fill in the
 * title, hint and text with showContent, hook up the confirm button through okView, and read the
 * trimmed input with getContent.
 */
package com.telnenor.motor_wrapper.ui.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.telnenor.motor_wrapper.R
import com.pack.pack_wrapper.ui.dialog.TemplateDialog

class CenterInputDialog @JvmOverloads constructor(context: Context, theme: Int? = null) : TemplateDialog(context, theme) {

    init {
        initView()
    }

    override fun layoutId(): Int {
        return R.layout.motor_dialog_input
    }

    /**
     * With no window nothing is changed; otherwise the dialog fills the screen, positioned by
     * setGravity().
     */
    override fun setWindowLayout() {
        val window = window ?: return
        window.attributes.run {
            gravity = setGravity()
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    private fun initView() {
        this.findViewById<TextView>(R.id.title).also {
            // This fixed title shows until showContent or titleView replaces it.
            it.text = "举报"
            it.visibility = View.VISIBLE
        }
        this.findViewById<TextView>(R.id.cancel).also {
            it.setOnClickListener { dismiss() }
        }
    }

    fun okView(): TextView {
        return findViewById(R.id.sure)
    }

    fun titleView(): TextView {
        return findViewById(R.id.title)
    }

    fun inputView(): EditText {
        return findViewById(R.id.ed_input)
    }

    fun showContent(titles: String, hint: String, content: String) {
        titleView().text = titles
        inputView().hint = hint
        // Empty content leaves any text already typed in place, while the title and hint are
        // always overwritten.
        if (!TextUtils.isEmpty(content)) {
            findViewById<EditText>(R.id.ed_input)?.also {
                it.setText(content)
            }
        }
    }

    fun getContent(): String {
        // Surrounding whitespace is trimmed, so input made only of spaces returns an empty string.
        return this.findViewById<EditText>(R.id.ed_input).text.toString().trim()
    }
}
