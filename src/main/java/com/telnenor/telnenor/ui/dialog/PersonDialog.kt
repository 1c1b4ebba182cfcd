/*
 * A full-screen dialog shows another user's profile with follow, unfollow and chat actions. The
 * caller must assign bean before the dialog is created, because onCreate reads it to fill the
 * avatar, nickname, identity name and level icon. bean.is_friend is the shared state. It chooses
 * the follow icon and whether a tap follows or unfollows, and each request flips it only on
 * success before the icon is refreshed. Chat dismisses the dialog and opens a chat screen for this
 * user, and a tap on the background also dismisses it.
 */
package com.telnenor.telnenor.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.telnenor.motor_wrapper.model.ApiUserDetail
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.user.ApiCheckFriend
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.ui.activity.im.ChatActivity
import com.pack.pack_wrapper.ui.dialog.TemplateDialog
import com.pack.pack_wrapper.wrapper.ResourcesUtilsWrapper
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper
import com.pack.pack_wrapper.wrapper.rxjava.IDisposable
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.pack.pack_wrapper.wrapper.smartshow.ILoading
import com.pack.pack_wrapper.wrapper.smartshow.SmartToastWrapper
import com.ruffian.library.widget.RImageView
import com.ruffian.library.widget.RTextView

import java.util.HashMap

class PersonDialog(context: Context) : TemplateDialog(context) {
    /**
     * Must be set before show, or onCreate throws on the first read; the follow requests also
     * change its is_friend value.
     */
    lateinit var bean: ApiCheckFriend

    /**
     * Edits the window attributes to match the parent in both directions, so the layout fills the
     * screen and its background can catch dismiss taps.
     */
    override fun setWindowLayout() {
        val window = window
        if (window != null) {
            val layoutParams = window.attributes
            layoutParams.gravity = setGravity()
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    override fun layoutId(): Int {
        return R.layout.app_dialog_person
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        GlideWrapper.loadImage((findViewById<View>(R.id.header) as RImageView), mContext, bean.head_img)
        (findViewById<View>(R.id.name) as TextView).text = bean.user_nickname
        (findViewById<View>(R.id.tv_vip) as RTextView).text = bean.user_identity_name
        (findViewById<View>(R.id.vip_level) as ImageView).setImageDrawable(ApiUserDetail.getUserLevelIcon(bean.user_identity))

        // Sets the initial icon from the is_friend value received with bean.
        changeAttention()
        findViewById<ImageView>(R.id.iv_follow).setOnClickListener {
            // Zero means not followed, so the tap follows; any other value unfollows.
            if (bean.is_friend == 0) {
                follow()
            } else {
                unfollow()
            }
        }
        findViewById<ImageView>(R.id.iv_chat).setOnClickListener {
            // Dismisses first, then opens the chat with the user id as a string plus the nickname
            // and avatar.
            dismiss()
            ChatActivity.goIntent(mContext, bean.id.toString(), bean.user_nickname, bean.head_img)
        }

        findViewById<ConstraintLayout>(R.id.bg).setOnClickListener {
            dismiss()
        }
        setCanceledOnTouchOutside(true)
    }

    private fun changeAttention() {
        // is_friend 0 shows app_main_nearby_followed; any other value shows
        // app_main_nearby_unfollowed.
        if (bean.is_friend == 0) {
            findViewById<ImageView>(R.id.iv_follow).setImageDrawable(ResourcesUtilsWrapper.getDrawable(R.drawable.app_main_nearby_followed))
        } else {
            findViewById<ImageView>(R.id.iv_follow).setImageDrawable(ResourcesUtilsWrapper.getDrawable(R.drawable.app_main_nearby_unfollowed))
        }
    }

    /**
     * 关注
     */
    fun follow() {
        // The request body holds the single key user_id with this user's id.
        val map: MutableMap<String, Any>? = HashMap()
        AppServiceWrapper
                .communityService
                .follow(map!!.apply {
                    this["user_id"] = bean.id
                })
                .compose(RxWrapper.rxObSchedulerHelper())
                .subscribe(object : ApiSafeSimpleObserverWrapper<String>(mPackBaseActivity as IDisposable, mPackBaseActivity as ILoading) {
                    override fun onFinalSuccess(data: String) {
                        SmartToastWrapper.show("关注成功", false)
                        // State changes only after the server reports success, so a failed request
                        // leaves the icon and the next tap's action unchanged.
                        bean.is_friend = 1
                        changeAttention()
                    }
                })
    }

    /**
     * 解除关注
     */
    fun unfollow() {
        val map: MutableMap<String, Any>? = HashMap()
        AppServiceWrapper
                .imService
                .unfollow(map!!.apply {
                    this["user_id"] = bean.id
                })
                .compose(RxWrapper.rxObSchedulerHelper())
                .subscribe(object : ApiSafeSimpleObserverWrapper<Any>(mPackBaseActivity as IDisposable, mPackBaseActivity as ILoading) {
                    override fun onFinalSuccess(data: Any) {
                        SmartToastWrapper.show("取消关注成功", false)
                        // Resetting to 0 makes the next tap call follow, and changeAttention swaps
                        // the icon to match.
                        bean.is_friend = 0
                        changeAttention()
                    }
                })
    }
}
