/*
 * A shared text-input screen. Callers pass a Bundle through goIntent with a title under
 * BUNDLE_KEY_TITLE and starting text under BUNDLE_KEY_CONTENT. The screen puts that text into the
 * EditText and shows a "完成" button in the bar. Tapping the button posts EventUpdateNickname with
 * the typed text only when the title is exactly "修改昵称", and then closes the screen.
 */
package com.telnenor.telnenor.ui.activity.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.EditText

import com.telnenor.motor_wrapper.model.event.EventUpdateNickname
import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.telnenor.R
import com.pack.pack_wrapper.exception.ParamsException

import org.greenrobot.eventbus.EventBus

/**
 * description :通用的输入界面
 */
class CommonInputActivity : TemplateBarActivity() {

    companion object {
        fun goIntent(context: Context, bundle: Bundle) {
            val intent = Intent(context, CommonInputActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        val NICKNAME = 1001

        /**
         * Callers should use these constants as the bundle keys, since getIntentExtras reads the
         * title and content through them.
         */
        val BUNDLE_KEY_TITLE = "BUNDLE_KEY_TITLE"

        val BUNDLE_KEY_CONTENT = "BUNDLE_KEY_CONTENT"
    }

    var title: String = ""

    var updateStr: String = ""

    override fun getIntentExtras(intent: Intent) {
        // Only the presence of the bundle is checked. A missing title falls back to "标题", and
        // missing content falls back to an empty field.
        intent.extras
            ?: throw ParamsException("没有传CommonInputActivity的bundle")
        title = intent.getStringExtra(BUNDLE_KEY_TITLE) ?: "标题"
        updateStr = intent.getStringExtra(BUNDLE_KEY_CONTENT) ?: ""
    }

    override fun barTitle(): String {
        return title
    }

    override fun addBodyView(): Any {
        return R.layout.app_user_activity_common_input
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        initView()
        initListener()
    }

    fun initView() {
        getBarRightText().visibility = View.VISIBLE
        getBarRightText().text = "完成"
        findViewById<EditText>(R.id.auaci_et_input).text =
            Editable.Factory.getInstance().newEditable(updateStr)

    }

    fun initListener() {
        getBarRightText().setOnClickListener {
            // The action is chosen by comparing the title text, so callers must pass exactly
            // "修改昵称" to get the nickname event. Any other title posts nothing.
            when (title) {
                "修改昵称" -> {
                    EventBus.getDefault().post(
                        EventUpdateNickname(
                            findViewById<EditText>(R.id.auaci_et_input).text.toString()
                        )
                    )
                }
            }
            // finish runs for every title, after any event has been posted, so the input is never
            // kept beyond this tap.
            finish()
        }
    }
}
