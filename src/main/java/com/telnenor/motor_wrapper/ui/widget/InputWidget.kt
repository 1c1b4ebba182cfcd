/*
 * Builds a composite input row: the constructor inflates a layout holding an optional left icon
 * and label, a central EditText, a right toggle image and a right verification-code text view, and
 * one of three set-up methods then shapes it. initCommonView handles the shared left side, hint,
 * optional input type and length limit. initPassword and initVerificationCode call it first, then
 * enable their own right-side control and override the input type. Each set-up method returns the
 * widget for chaining, and views are found again by id on every access.
 */
package com.telnenor.motor_wrapper.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.telnenor.motor_wrapper.R
import com.pack.pack_wrapper.ui.widget.HandlerBaseWidget
import com.pack.pack_wrapper.utils.EditTextUtils
import com.pack.pack_wrapper.wrapper.ResourcesUtilsWrapper
import com.ruffian.library.widget.RView

/**
 * 公共输入组件
 *
 * 左侧可选：Icon与文案
 * 输入框 密码框 验证码框可选
 * 中间输入框
 * 右侧分：图标与验证码可选
 */
class InputWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    HandlerBaseWidget(context, attrs, defStyleAttr) {

    init {
        onInit()
    }

    private fun onInit() {
        LayoutInflater.from(mContext).inflate(R.layout.motor_widget_input, this)
        initView()
    }

    fun initCommonView(
        hint: String? = null,
        leftIcon: Drawable? = null,
        maxLength: Int = 24,
        leftStr: String? = null,
        leftIconColor: Int? = null,
        inputType: Int? = null
    ): InputWidget {
        // A null icon hides the image view entirely; when a tint is given, it is applied to the
        // drawable before the drawable is set.
        if (null != leftIcon) {
            findViewById<ImageView>(R.id.mwi_et_left).visibility = VISIBLE
            if (null != leftIconColor) {
                leftIcon.setTint(leftIconColor)
            }
            findViewById<ImageView>(R.id.mwi_et_left).setImageDrawable(leftIcon)
        } else {
            findViewById<ImageView>(R.id.mwi_et_left).visibility = GONE
        }
        // Only null hides the label; an empty string keeps the label visible with no text.
        findViewById<TextView>(R.id.mwi_tv_left).visibility =
            if (null == leftStr) GONE else VISIBLE
        findViewById<EditText>(R.id.mwi_et_input).hint = hint ?: ""
        findViewById<TextView>(R.id.mwi_tv_left).text = leftStr ?: ""

        // When inputType is null, the field keeps the type it already has, which is what lets the
        // password and code set-ups override it afterwards.
        inputType?.let {
            findViewById<EditText>(R.id.mwi_et_input).inputType = inputType
        }

        // The limit is passed on each call: the default is 24 here, while initVerificationCode
        // passes 6.
        EditTextUtils.setMaxLength(editView, maxLength)
        return this
    }

    /**
     * 密码输入框
     * @param hint 字段提示
     * @param leftIcon 左侧icon
     * @param leftIconColor 左侧icon染色
     * @param leftStr 左侧文案
     * @param maxLength 字符最大长度
     */
    fun initPassword(
        hint: String? = null,
        leftIcon: Drawable? = null,
        leftStr: String? = null,
        maxLength: Int = 24,
        leftIconColor: Int? = null,
    ): InputWidget {
        // The argument order differs from initCommonView, which takes maxLength before leftStr, so
        // this positional call follows that order. No inputType is passed because the password
        // type is set below.
        initCommonView(hint, leftIcon, maxLength, leftStr, leftIconColor)
        editView.apply {

            // Captures the EditText under a local name, because inside the nested
            // rightImageView.apply block this refers to the RView.
            val editView = this
            rightImageView.apply {
                visibility = VISIBLE
                this.helper.setBackgroundDrawableNormal(
                    ResourcesUtilsWrapper.getDrawable(
                        R.drawable.motor_user_invisible,
                        mContext
                    )
                )
                this.helper.setBackgroundDrawableSelected(
                    ResourcesUtilsWrapper.getDrawable(
                        R.drawable.motor_user_visible,
                        mContext
                    )
                )

                editView.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                //点击显示隐藏密码 自己注意光标的位置问题
                this.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        // The RView's selected flag is the only record of visibility: selected
                        // pairs the visible drawable with plain text, and unselected pairs the
                        // hidden drawable with masked input.
                        this@apply.isSelected = !this@apply.isSelected
                        editView.inputType =
                            if (this@apply.isSelected) InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                        // Runs after the inputType swap so the cursor handling acts on the
                        // reconfigured field.
                        EditTextUtils.editTextLastSelection(editView)
                    }
                })
            }
        }

        return this
    }

    /**
     * 验证码
     */
    fun initVerificationCode(
        hint: String = "请输入验证码",
        leftIcon: Drawable? = null,
        maxLength: Int = 6,
        onRightTextClick: View.OnClickListener? = null,

        enableTxtColorId: Int = R.color.motor_lbk_btn_txt_normal,
        disEnableTxtColorId: Int = R.color.motor_lbk_btn_txt_unable,
        enableBgColorId: Int = R.color.motor_lbk_btn_normal,
        disEnableBgColorId: Int = R.color.motor_lbk_btn_unable,
        leftIconColor: Int? = null

    ): InputWidget {
        initCommonView(hint, leftIcon, maxLength, null, leftIconColor)
        // A null onRightTextClick passes null as the listener, so no click action is attached.
        rightTextView.apply {
            visibility = VISIBLE
            this.setOnClickListener(onRightTextClick)
            // The colour arguments are resource ids resolved here into normal and unable pairs for
            // text and background, so the code button's look follows its enabled state.
            this.helper.setTextColorNormal(ResourcesUtilsWrapper.getColor(enableTxtColorId))
            this.helper.setTextColorUnable(ResourcesUtilsWrapper.getColor(disEnableTxtColorId))
            this.helper.setBackgroundColorNormal(ResourcesUtilsWrapper.getColor(enableBgColorId))
            this.helper.setBackgroundColorUnable(
                ResourcesUtilsWrapper.getColor(
                    disEnableBgColorId
                )
            )
        }
        editView.apply {
            // Set after initCommonView, which received no inputType, so the field accepts numbers
            // only.
            inputType = InputType.TYPE_CLASS_NUMBER
        }
        return this
    }

    private fun initView() {

    }


    // <editor-fold desc="generated accessor">
    /**
     * 左边Icon
     */
    fun getLeftIconView(): ImageView {
        return findViewById(R.id.mwi_et_left)
    }

    /**
     * 左边文案
     */
    fun getLeftTextview(): TextView {
        return findViewById(R.id.mwi_tv_left)
    }

    /**
     * 输入框
     */
    fun getEditView(): EditText {
        return findViewById(R.id.mwi_et_input)
    }

    /**
     * 右边图标 切换显示和隐藏密码时使用
     */
    fun getRightImageView(): RView {
        return findViewById(R.id.mwi_riv_right)
    }

    /**
     * 右边发送验证码时使用
     */
    fun getRightTextView(): VerificationCodeRTextView {
        return findViewById(R.id.mwi_rtv_code)
    }

    val leftIconView: ImageView @JvmName("leftIconViewValue") get() = getLeftIconView()
    val editView: EditText @JvmName("editViewValue") get() = getEditView()
    val rightImageView: RView @JvmName("rightImageViewValue") get() = getRightImageView()
    val rightTextView: VerificationCodeRTextView @JvmName("rightTextViewValue") get() = getRightTextView()
    // </editor-fold>
}
