/*
 * Renders one comment row: avatar, nickname and content text. The myPublish flag switches the
 * avatar size and the nickname weight and colour between two styles. Tapping the avatar opens
 * ChatActivity for the reply's author, and optional horizontal padding can be applied in dp.
 */
package com.telnenor.telnenor.ui.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.community.ApiReply
import com.telnenor.telnenor.ui.activity.im.ChatActivity
import com.pack.pack_wrapper.ui.widget.HandlerBaseWidget
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper
import com.ruffian.library.widget.RImageView

class CommentWidget : HandlerBaseWidget {


    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        onInit()
    }

    private fun onInit() {
        LayoutInflater.from(mContext).inflate(R.layout.app_community_widget_comment, this)
        initView()
    }

    private fun initView() {

    }

    /**
     * headImg and nickNameLine are what is shown, while the avatar click uses apiReply's user_id,
     * nickname and head_img, so the displayed image and the chat target come from separate
     * arguments.
     */
    fun renderView(
        headImg: String,
        nickNameLine: String,
        content: String,
        apiReply: ApiReply,
        paddingLRDp: Float?=null,
        myPublish:Boolean = false,
    ) {
        val layoutParams = findViewById<RImageView>(R.id.acwc_riv_head).layoutParams as LinearLayout.LayoutParams
        // Corner radius is half the side, giving a round avatar: 48dp with 24dp when myPublish is
        // true, and 28dp with 14dp otherwise.
        if (myPublish) {
            layoutParams.width = SizeUtils.dp2px(48f)
            layoutParams.height = SizeUtils.dp2px(48f)
            findViewById<RImageView>(R.id.acwc_riv_head).setCorner(SizeUtils.dp2px(24f))
        } else {
            layoutParams.width = SizeUtils.dp2px(28f)
            layoutParams.height = SizeUtils.dp2px(28f)
            findViewById<RImageView>(R.id.acwc_riv_head).setCorner(SizeUtils.dp2px(14f))
        }
        // Reassigning layoutParams is needed for the changed width and height to take effect on
        // the next layout pass.
        findViewById<RImageView>(R.id.acwc_riv_head).layoutParams = layoutParams

        findViewById<RImageView>(R.id.acwc_riv_head).setOnClickListener {
            ChatActivity.goIntent(mContext, apiReply.user_id, apiReply.user_nickname, apiReply.head_img, false)
        }
        GlideWrapper.loadImage(findViewById<RImageView>(R.id.acwc_riv_head), mContext, headImg)
        findViewById<TextView>(R.id.acwc_tv_nikeName).apply {
            typeface = Typeface.defaultFromStyle(if (myPublish) Typeface.BOLD else Typeface.NORMAL)

        }
        findViewById<TextView>(R.id.acwc_tv_nikeName).apply {
            setTextColor(mPackBaseActivity.getKColor(if (myPublish) R.color.motor_lbk_txt_first else R.color.motor_lbk_txt_second))
        }
        findViewById<TextView>(R.id.acwc_tv_nikeName).apply {
            text = nickNameLine
        }
        findViewById<TextView>(R.id.acwc_tv_content).apply {
            text = content
        }
        // Null leaves the current padding unchanged; for example 16f is converted to pixels and
        // applied to both left and right, keeping top and bottom.
        if (paddingLRDp !=null) {
            val pxLRValue = SizeUtils.dp2px(paddingLRDp)
            setPadding(pxLRValue,paddingTop,pxLRValue,paddingBottom)
        }
    }


}
