/*
 * A centred two-button dialog built on TemplateDialog: it gives its own layout and centre gravity
 * through overrides, and finds its title, content, buttons and dividers by an id lookup made on
 * each call. initCommonView fills text and click handlers, keeping the layout's text wherever an
 * argument is null. initTipView reuses it, then hides the cancel button and vertical divider. The
 * companion builds a dialog whose ok handler dismisses before running the caller's listener, and
 * can also show it. Setup methods return the same dialog so calls can be chained before show().
 */
package com.telnenor.motor_wrapper.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.telnenor.motor_wrapper.R
import com.pack.pack_wrapper.ui.dialog.TemplateDialog
import com.ruffian.library.widget.RTextView

//这是一个居中模板弹窗
class CenterTemplateDialog @JvmOverloads constructor(
    context: Context,
    theme: Int? = null
) : TemplateDialog(context, theme) {

    override fun layoutId(): Int {
        return R.layout.motor_dialog_center_template
    }

    /**
     * Runs after the TemplateDialog constructor, so the cancel view must already exist by then;
     * until initCommonView or a caller replaces it, cancel just dismisses.
     */
    init {
        initDefault()
    }

    private fun initDefault() {
        cancelView().setOnClickListener { dismiss() }
        handlerKey(true, false)
    }

    fun titleView(): TextView = findViewById(R.id.mdct_tv_title)

    fun contentView(): TextView = findViewById(R.id.mdct_tv_content)

    fun horizontalDividerView(): View = findViewById(R.id.mdct_rtv_horizontalDivider)

    fun verticalDividerView(): View = findViewById(R.id.mdct_rtv_verticalDivider)

    fun cancelView(): TextView = findViewById<RTextView>(R.id.mdct_rtv_cancel)

    fun okView(): TextView = findViewById<RTextView>(R.id.mdct_rtv_ok)

    /**
     * 初始化普通弹窗
     */
    fun initCommonView(
        content: String,
        title: String? = null,
        cancel: String? = null,
        ok: String? = null,
        cancelOnClick: View.OnClickListener? = null,
        okOnClick: View.OnClickListener? = null,
        titleGone: Boolean = false
    ): CenterTemplateDialog {
        contentView().text = content
        // A null argument writes the current text back, so the layout's default title and button
        // labels stay; e.g. title = null leaves whatever the layout already shows.
        titleView().text = title ?: titleView().text
        cancelView().text = cancel ?: cancelView().text
        okView().text = ok ?: okView().text
        cancelView().setOnClickListener(cancelOnClick ?: View.OnClickListener { dismiss() })
        okView().setOnClickListener(okOnClick ?: View.OnClickListener { dismiss() })
        // This only hides: passing false never makes a title hidden by an earlier call visible
        // again.
        if (titleGone) {
            titleView().visibility = View.GONE
        }
        return this
    }

    /**
     * 初始化提示弹窗
     */
    fun initTipView(
        content: String,
        title: String? = null,
        ok: String? = null,
        okOnClick: View.OnClickListener? = null,
        titleGone: Boolean = false
    ): CenterTemplateDialog {
        initCommonView(
            content = content,
            title = title,
            ok = ok,
            cancelOnClick = null,
            okOnClick = okOnClick,
            titleGone = titleGone
        )
        // The cancel listener set above still exists, but the button is gone, leaving a single ok
        // button; the vertical divider goes with it since nothing remains to separate.
        cancelView().visibility = View.GONE
        verticalDividerView().visibility = View.GONE
        return this
    }

    fun setOkBtn(okTxt: String, click: View.OnClickListener) {
        okView().text = okTxt
        // Replaces any earlier listener, including the default dismiss, so the dialog stays open
        // unless click dismisses it.
        okView().setOnClickListener(click)
    }

    fun setContentTxt(contentTxt: String) {
        contentView().text = contentTxt
    }

    override fun setGravity(): Int {
        return Gravity.CENTER
    }

    companion object {
        fun commonCenterTemplateDialog(
            context: Context,
            content: String,
            okOnClick: View.OnClickListener
        ): CenterTemplateDialog {
            val dialog = CenterTemplateDialog(context)
            dialog.initCommonView(
                content,
                okOnClick = View.OnClickListener {
                    dialog.dismiss()
                    okOnClick.onClick(it)
                }
            )
            return dialog
        }

        fun showCommonCenterTemplateDialog(
            context: Context,
            content: String,
            okOnClick: View.OnClickListener
        ): CenterTemplateDialog {
            val dialog = commonCenterTemplateDialog(context, content, okOnClick)
            dialog.show()
            return dialog
        }
    }
}
