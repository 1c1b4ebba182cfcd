/*
 * Base screen that places a subclass's body inside a themed shell. onInit sets the shell layout,
 * wires the back icon to handlerBackEvent, and adds whatever addBodyView returns into the body
 * container. initThemeInputView recolours an InputWidget to the theme's text colour and hides its
 * right image.
 */
package com.telnenor.telnenor.ui.activity.user

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import com.telnenor.motor_wrapper.ui.widget.InputWidget
import com.telnenor.telnenor.R
import com.pack.pack_wrapper.ui.activity.HandleActivity

abstract class TemplateThemeActivity : HandleActivity() {
    abstract fun addBodyView(): Any

    override fun statusBar() {
        statusBar(getKColor(R.color.motor_lbk_theme), 0)

    }

    /**
     * Subclasses that override onInit must call super first, because their body views exist only
     * after initTemplateThemeView has added them.
     */
    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(R.layout.app_user_activity_template_theme)
        initTemplateThemeView()
    }

    private fun initTemplateThemeView() {
        findViewById<ImageView>(R.id.auatt_iv_finish).setOnClickListener {
            handlerBackEvent()
        }
        // A View is added as it is. An Int is treated as a layout id and inflated with the
        // container as root, so it is attached directly. Any other type throws
        // IllegalArgumentException.
        val body = addBodyView()
        if (body is View) {
            findViewById<LinearLayout>(R.id.auatt_ll_bodyContainer).addView(body)
        } else if (body is Int) {
            LayoutInflater.from(mContext).inflate(body, findViewById<LinearLayout>(R.id.auatt_ll_bodyContainer))
        } else {
            throw  IllegalArgumentException("子view类型只能是：View、int")
        }
    }

    /**
     * 初始化输入框
     */
    open fun initThemeInputView(inputWidget: InputWidget): InputWidget {
        val mColor = getKColor(R.color.motor_lbk_txt_white)
        // The left icon may have no drawable; the tint is then skipped, but the text colours are
        // still applied.
        val drawable: Drawable? = inputWidget.leftIconView.drawable
        inputWidget.rightImageView.visibility = View.GONE
        drawable?.setTint(mColor)
        val editView: EditText = inputWidget.editView
        editView.setTextColor(mColor)
        editView.setHintTextColor(mColor)
        return inputWidget
    }

    val backIcon: ImageView
        get() = findViewById(R.id.auatt_iv_finish)
}
