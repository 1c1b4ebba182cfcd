/*
 * Inflates a club header layout into this widget and fills it from an ApiImGroup through
 * renderView. The status view's click handler branches on the group's state: a pending application
 * only shows a toast, a member opens ChatActivity, and anyone else gets a join dialog. A
 * successful join request marks the group pending, re-renders the header and posts the same group
 * object on the default EventBus. The host activity must implement IDisposable and ILoading,
 * because the request observer casts mPackBaseActivity to both.
 */
package com.telnenor.telnenor.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.telnenor.motor_wrapper.config.GlobalConfig
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.dialog.CenterTemplateDialog
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.im.ApiImGroup
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.ui.activity.im.ChatActivity
import com.pack.pack_wrapper.ui.widget.HandlerBaseWidget
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper
import com.pack.pack_wrapper.wrapper.rxjava.IDisposable
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.pack.pack_wrapper.wrapper.smartshow.ILoading
import com.ruffian.library.widget.RImageView
import com.ruffian.library.widget.RTextView
import org.greenrobot.eventbus.EventBus
import java.util.HashMap

class ClubTopWidget : HandlerBaseWidget {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        onInit()
    }

    private fun onInit() {
        // Passing this as root attaches the layout to the widget itself, so every findViewById in
        // renderView resolves against it; renderView only works after this runs in the
        // constructor.
        LayoutInflater.from(mContext).inflate(R.layout.app_community_head_activity_club_detail, this)
        initView()
    }

    private fun initView() {

    }

    /**
     * Safe to call again with the same or a new group: each call resets every field and replaces
     * the status click listener, so the listener always captures the most recent group object.
     */
    fun renderView(apiImGroup: ApiImGroup) {
        findViewById<RImageView>(R.id.achacd_riv_cover).apply {
            GlideWrapper.loadImage(this, mContext, apiImGroup.thumb)
        }
        findViewById<TextView>(R.id.achacd_tv_name).apply {
            text = apiImGroup.name
        }
        findViewById<RTextView>(R.id.achacd_tv_own).apply {
            visibility = if (apiImGroup.own()) View.VISIBLE else View.GONE
        }
        findViewById<TextView>(R.id.achacd_tv_count).apply {
            text = "${apiImGroup.users} 摩友"
        }
        findViewById<TextView>(R.id.achacd_tv_local).apply {
            text = "俱乐部位置：${apiImGroup.city}"
        }
        findViewById<RTextView>(R.id.achacd_tv_status).apply {
            text = apiImGroup.statusName()
        }

        findViewById<TextView>(R.id.achacd_tv_intro).apply {
            text = apiImGroup.info
        }
        // The listener reads apply_status and isNumber() at click time from the captured object,
        // so changes made after rendering (as in onFinalSuccess) take effect on the next click.
        findViewById<RTextView>(R.id.achacd_tv_status).setOnClickListener {
            // 0 is treated as a pending application; onFinalSuccess sets this same value after a
            // join request.
            if (apiImGroup.apply_status == 0) {
                mPackBaseActivity.showToast("正在审核")
                return@setOnClickListener
            }
            if (apiImGroup.isNumber()) {
                //可以聊天
                val apiUserDetail = GlobalConfig.apiUserDetail ?: return@setOnClickListener
                // The group's aid is passed as the chat id together with the current user's own
                // head image, unlike CommentWidget, which passes another user's data and false.
                ChatActivity.goIntent(mContext, apiImGroup!!.aid.toString(), apiImGroup.name, apiUserDetail.head_img, true)

            } else {
                //去加入
                val centerTemplateDialog = CenterTemplateDialog(mContext)
                centerTemplateDialog.initCommonView("申请加入该俱乐部？", null, null, null, null, View.OnClickListener { v ->
                    val map = HashMap<String, Any>()
                    map["group_id"] = apiImGroup.aid.toString()
                    // Falls back to an empty user_id when no user detail is loaded, and the
                    // request is still sent.
                    map["user_id"] = GlobalConfig.apiUserDetail?.id ?: ""
                    AppServiceWrapper.imService.joinGroup(map)
                        .compose(RxWrapper.rxObSchedulerHelper())
                        .subscribe(
                            object : ApiSafeSimpleObserverWrapper<Any>(
                                mPackBaseActivity as IDisposable,
                                mPackBaseActivity as ILoading
                            ) {

                                override fun onFinalSuccess(data: Any) {
                                    mPackBaseActivity.showToast("申请成功,请等候管理员审核")
                                    centerTemplateDialog.dismiss()
                                    // apply_status is set before renderView so the redrawn header
                                    // and the next click both see the pending state; subscribers
                                    // then receive the updated object.
                                    apiImGroup.apply_status = 0
                                    renderView(apiImGroup)
                                    EventBus.getDefault().post(apiImGroup)
                                }

                            }
                        )
                }
                ).show()
            }

        }
    }

    /**
     * Looked up on each access rather than cached, leaving callers to attach their own behaviour
     * to the photo view.
     */
    val photoView: RTextView
        get() = findViewById(R.id.achacd_tv_photo)
}
