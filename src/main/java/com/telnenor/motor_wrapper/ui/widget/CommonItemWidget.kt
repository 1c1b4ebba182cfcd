/*
 * A row widget that inflates a layout with a left icon and label, a right text, edit field and
 * arrow, and a divider, attaches them to itself and finds each by id on every getter call. The
 * init methods are alternative presets that set visibility, text, length limits and input type for
 * one row style. Each then routes through initCommonView for the left label, divider and row click
 * listener. Each preset writes only some children, so a second preset on the same row can leave
 * children shown by the first.
 */
package com.telnenor.motor_wrapper.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.telnenor.motor_wrapper.R
import com.pack.pack_wrapper.ui.widget.HandlerBaseWidget

class CommonItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HandlerBaseWidget(context, attrs, defStyleAttr) {

    init {
        onInit()
    }

    private fun onInit() {
        // Passing this as root attaches the inflated children to the widget, which is what lets
        // the getters below find them by id.
        LayoutInflater.from(mContext).inflate(R.layout.motor_widget_common_item, this)
        initView()
    }

    fun initCommonView(
        left: String,
        onClickListener: View.OnClickListener? = null,
        divider: Boolean = false
    ) {
        getLeftView().text = left
        getDividerView().visibility = if (divider) View.VISIBLE else View.GONE
        // The listener goes on the whole row, not on a child view; a null argument clears any
        // earlier listener.
        setOnClickListener(onClickListener)
    }

    fun initCommonView2(
        left: String,
        right: String? = null,
        onClickListener: View.OnClickListener? = null,
        divider: Boolean = false,
        showRight: Boolean = false,
        leftDrawable: Drawable? = null,
        rightEt: String? = null,
        maxLenTv: Int? = null,
        maxLenEt: Int? = null,
        inputType: Int? = null
    ) {

        // Each right-side child is shown only when its argument is non-null or its flag is set;
        // e.g. right = null hides the right text and clears it.
        getRightImageView().visibility = if (showRight) View.VISIBLE else View.GONE
        getRightTextView().apply {
            if (maxLenTv != null) {
                // Assigning filters replaces any already set, and doing it before the text below
                // means an over-long value is cut, e.g. maxLenTv = 3 with right = "abcdef" shows
                // "abc".
                this.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLenTv))
            }
            this.visibility = if (right != null) View.VISIBLE else View.GONE
            this.text = right
        }
        getLeftImageView().apply {
            this.visibility = if (leftDrawable != null) View.VISIBLE else View.GONE
            this.setImageDrawable(leftDrawable)
        }
        getRightEditView().apply {
            if (maxLenEt != null) {
                this.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLenEt))
            }
            this.visibility = if (rightEt != null) View.VISIBLE else View.GONE
            this.setText(rightEt)
            if (inputType != null) {
                this.inputType = inputType
            }
        }
        // Left label, divider and click listener are applied last, through the shared method.
        initCommonView(left, onClickListener, divider)
    }

    fun initEditView(
        left: String,
        rightHint: String,
        right: String? = null,
        onClickListener: View.OnClickListener? = null,
        divider: Boolean = false,
        maxLen: Int? = null,
        inputType: Int? = null,
        lines: Int? = null
    ) {
        initCommonView(left, onClickListener, divider)
        getRightTextView().visibility = View.GONE
        getRightImageView().visibility = View.GONE
        // Unlike initCommonView2, the edit field is always shown here and the left icon is left
        // untouched.
        getRightEditView().apply {
            this.visibility = View.VISIBLE
            this.hint = rightHint
            this.setText(right)
            if (lines != null) {
                this.setLines(lines)
            }
            if (inputType != null) {
                this.inputType = inputType
            }
            if (maxLen != null) {
                this.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLen))
            }
        }
    }

    fun initCommonViewOnlyShowLeftTxtAndRightArrowAndDivider(
        left: String,
        onClickListener: View.OnClickListener? = null,
        divider: Boolean = true
    ) {
        // Arrow shown, right text hidden; the edit field and left icon keep their earlier state,
        // and the divider defaults to shown.
        getRightImageView().visibility = View.VISIBLE
        getRightTextView().visibility = View.GONE
        initCommonView(left, onClickListener, divider)
    }

    private fun initView() {}

    // 左边ImageView
    fun getLeftImageView(): ImageView = findViewById(R.id.mwci_iv_left)

    fun getLeftView(): TextView = findViewById(R.id.mwci_tv_left)

    // 右边TextView
    fun getRightTextView(): TextView = findViewById(R.id.mwci_tv_right)

    // 右边EditView
    fun getRightEditView(): EditText = findViewById(R.id.mwci_ev_right)

    // 右边ImageView
    fun getRightImageView(): ImageView = findViewById(R.id.mwci_iv_right)

    fun getDividerView(): View = findViewById(R.id.mwci_i_divider)

    val rightTextView: TextView @JvmName("rightTextViewValue") get() = getRightTextView()
    val rightEditView: EditText @JvmName("rightEditViewValue") get() = getRightEditView()
}
