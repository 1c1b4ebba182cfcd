package com.telnenor.telnenor.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.blankj.utilcode.util.SizeUtils

/**
 * 6位支付密码输入框：一行6个格子，每输入一位在对应格子里画一个圆点，不显示明文。
 * 输满6位时回调 OnInputFinishListener；setText("") 清空后可重新输入。
 */
class PwdEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * 输入完成（满6位）的回调
     */
    interface OnInputFinishListener {
        fun onInputFinish(password: String?)
    }

    private val pwdLength = 6

    private var onInputFinishListener: OnInputFinishListener? = null

    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = SizeUtils.dp2px(1f).toFloat()
        color = Color.parseColor("#C9CDD4")
    }

    private val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.WHITE
    }

    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.parseColor("#222222")
    }

    private val rect = RectF()

    init {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(pwdLength))
        isCursorVisible = false
        isLongClickable = false
        background = null
        // 文字本身不画，只画格子和圆点
        setTextColor(Color.TRANSPARENT)
        minHeight = SizeUtils.dp2px(48f)
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                invalidate()
                if (s != null && s.length == pwdLength) {
                    onInputFinishListener?.onInputFinish(s.toString())
                }
            }
        })
    }

    fun setOnInputFinishListener(listener: OnInputFinishListener?) {
        onInputFinishListener = listener
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        // 光标始终在末尾
        val t = text
        if (t != null && (selStart != t.length || selEnd != t.length)) {
            setSelection(t.length)
            return
        }
        super.onSelectionChanged(selStart, selEnd)
    }

    override fun onDraw(canvas: Canvas) {
        val contentWidth = (width - paddingLeft - paddingRight).toFloat()
        val contentHeight = (height - paddingTop - paddingBottom).toFloat()
        if (contentWidth <= 0 || contentHeight <= 0) return
        val gap = SizeUtils.dp2px(6f).toFloat()
        // 正方形格子，宽度不足时按宽度缩小
        val side = minOf(contentHeight, (contentWidth - gap * (pwdLength - 1)) / pwdLength)
        val totalWidth = side * pwdLength + gap * (pwdLength - 1)
        val left = paddingLeft + (contentWidth - totalWidth) / 2
        val top = paddingTop + (contentHeight - side) / 2
        val corner = SizeUtils.dp2px(4f).toFloat()
        val inputLength = text?.length ?: 0
        for (i in 0 until pwdLength) {
            val l = left + i * (side + gap)
            rect.set(l, top, l + side, top + side)
            canvas.drawRoundRect(rect, corner, corner, boxPaint)
            canvas.drawRoundRect(rect, corner, corner, borderPaint)
            if (i < inputLength) {
                canvas.drawCircle(rect.centerX(), rect.centerY(), side / 6, dotPaint)
            }
        }
    }
}
