/*
 * Hosts a chat screen for either a one-to-one or a group conversation. The companion goIntent
 * methods pack a ChatInfo into the intent, and chat() reads it back into the shared ChatVM. chat()
 * then mounts the single ChatFragment and sets up the title-bar buttons, and loadData() fetches
 * friend status for one-to-one chats. One-to-one chats get a report button and a follow toggle
 * driven by mChatVm.mIsFriend. Group chats get a button to the group manager screen and load
 * member info into groupMemberInfo, which the fragment reads through the listener set in chat().
 */
package com.telnenor.telnenor.ui.activity.im

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.telnenor.motor_wrapper.model.ApiUserDetail
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.motor_wrapper.ui.dialog.CenterInputDialog
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.GroupMemberInfo
import com.telnenor.telnenor.model.api.user.ApiCheckFriend
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.ui.activity.community.CluManagerActivity
import com.telnenor.telnenor.ui.fragment.im.ChatFragment
import com.telnenor.telnenor.viewmodel.im.ChatVM
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.pack.pack_wrapper.wrapper.smartshow.SmartToastWrapper
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo

class ChatActivity : TemplateBarActivity() {

    /**
     * Holds the ChatInfo and mIsFriend state shared by the bar buttons, loadData() and the network
     * callbacks; it is created on first access.
     */
    val mChatVm: ChatVM by lazy { getVM(ChatVM::class.java) }

    /**
     * One instance for the activity's life; chat() re-mounts this same fragment each time a new
     * intent arrives.
     */
    val mChatFragment: ChatFragment by lazy { ChatFragment() }

    override fun addBodyView(): Any? {
        return R.layout.app_im_activity_chat
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        // chat() must run first, because it fills mChatVm.mChatInfo, which isC2c() and the request
        // in loadData() both read.
        chat(intent)
        loadData()
    }

    /**
     * Only one-to-one chats ask for friend status. It is called again after each follow or
     * unfollow, so mIsFriend and the icon come from the server's answer rather than a local flip.
     */
    fun loadData() {
        if (mChatVm.isC2c()) {
            AppServiceWrapper.userService.getFriendInfo(mChatVm.mChatInfo.id)
                .compose(RxWrapper.rxObSchedulerHelper())
                .subscribe(object : ApiSafeSimpleObserverWrapper<ApiCheckFriend>(
                    mPackBaseActivity,
                    mPackBaseActivity
                ) {
                    override fun onFinalSuccess(data: ApiCheckFriend) {
                        // Once this is set, clicks on the follow button in initView() start to
                        // take effect.
                        mChatVm.mIsFriend = data.isFriend
                        barRightIcon.setImageDrawable(
                            getKDrawable(
                                if (data.isFriend) R.drawable.app_main_nearby_unfollowed else R.drawable.app_main_nearby_followed
                            )
                        )
                    }
                })
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Without extras, chat() would have no ChatInfo to cast, so the current conversation stays
        // as it is.
        if (intent.extras == null) {
            return
        }
        // Clears the old partner's status so that follow clicks are ignored until loadData()
        // returns the new one.
        mChatVm.mIsFriend = null
        chat(intent)
        loadData()
    }

    private fun initView() {
        if (mChatVm.isC2c()) {
            barRightIcon2.apply {
                visibility = View.VISIBLE
                setPadding(
                    SizeUtils.dp2px(6f), SizeUtils.dp2px(6f), SizeUtils.dp2px(6f),
                    SizeUtils.dp2px(6f)
                )
                setImageResource(R.drawable.ic_report)
                // Opens an input dialog; an empty entry leaves the dialog open and sends nothing.
                setOnClickListener {
                    val centerInputDialog = CenterInputDialog(mContext)
                    centerInputDialog.okView().setOnClickListener {
                        if (TextUtils.isEmpty(centerInputDialog.getContent())) {
                            return@setOnClickListener
                        }
                        centerInputDialog.dismiss()
                        getReport(centerInputDialog.getContent())
                    }
                    centerInputDialog.show()
                }
            }
            barRightIcon.apply {
                visibility = View.VISIBLE
                // Stays blank until loadData() sets the icon that matches the friend status.
                setImageDrawable(null)
                setOnClickListener {
                    // Null means the status is not loaded yet, so the click does nothing. When
                    // isFriend is true the click sends unfollow, otherwise follow, and both carry
                    // the partner's id as user_id.
                    mChatVm.mIsFriend?.let { isFriend ->
                        val data = hashMapOf(
                            "user_id" to mChatVm.mChatInfo.id
                        )
                        val followObservable = if (isFriend) {
                            AppServiceWrapper.imService.unfollow(
                                data
                            )
                        } else {
                            AppServiceWrapper.imService.follow(
                                data
                            )
                        }
                        followObservable.compose(RxWrapper.rxObSchedulerHelper())
                            .subscribe(object :
                                ApiSafeSimpleObserverWrapper<Any>(
                                    this@ChatActivity,
                                    this@ChatActivity
                                ) {
                                override fun onFinalSuccess(data: Any) {
                                    if (!isFriend) {
                                        showToast("关注成功")
                                    } else {
                                        showToast("取消关注成功")
                                    }
                                    // Reloads the friend status, which replaces mIsFriend and the
                                    // icon.
                                    loadData()
                                }
                            })
                    }
                }
            }
        } else {
            // Starts the member fetch; until it returns, the fragment's lookups give empty names
            // and transparent icons.
            groupNumberInfo()
            barRightIcon.apply {
                visibility = View.VISIBLE
                setPadding(
                    SizeUtils.dp2px(6f), SizeUtils.dp2px(6f), SizeUtils.dp2px(6f),
                    SizeUtils.dp2px(6f)
                )
                setImageDrawable(getKDrawable(R.drawable.umeng_socialize_more).apply {
                    setTint(
                        getKColor(
                            R.color.motor_lbk_txt_first
                        )
                    )
                })
                setOnClickListener {
                    CluManagerActivity.goIntent(
                        it.context,
                        mChatVm.mChatInfo.id,
                        mChatVm.mChatInfo.chatName
                    )
                }
            }
        }
    }

    /**
     * Maps user_id to member info. Only groupNumberInfo() writes to it, and the fragment listener
     * set in chat() reads from it.
     */
    var groupMemberInfo = hashMapOf<String, GroupMemberInfo>()

    private fun groupNumberInfo() {
        AppServiceWrapper.imService.getGroupMemberInfo(mChatVm.mChatInfo.id)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<List<GroupMemberInfo>>(
                mPackBaseActivity,
                mPackBaseActivity
            ) {
                override fun onFinalSuccess(data: List<GroupMemberInfo>) {
                    data.forEach {
                        // A later entry with the same user_id replaces an earlier one.
                        groupMemberInfo[it.user_id] = it
                    }
                    // Messages already drawn get their senders' levels now.
                    mChatFragment.refreshMessages()
                }
            })
    }

    private fun chat(intent: Intent) {
        // Throws if the extra is missing or is not a ChatInfo, so this screen depends on being
        // started through goIntent.
        mChatVm.mChatInfo = intent.getSerializableExtra("KEY_MODEL_SERIALIZABLE") as ChatInfo
        mChatVm.mChatInfo.let {
            barTitle.text = it.chatName
        }
        // Replacing rather than adding keeps a single copy of the fragment when a new intent
        // re-runs chat(). Allowing state loss lets the commit go through even after the state has
        // been saved.
        supportFragmentManager.beginTransaction()
            .replace(R.id.aiac_fl_chatContainer, mChatFragment)
            .commitAllowingStateLoss()
        // initView() branches on the chat type, so it is rerun for each new conversation.
        initView()
        // A sender with no entry in groupMemberInfo gets an empty name and a transparent drawable.
        mChatFragment.listener = object : ChatFragment.GetLevelInfo {
            override fun getLevelName(uid: String): String {
                return groupMemberInfo[uid]?.name ?: ""
            }

            override fun getLevel(uid: String): Drawable {
                return groupMemberInfo[uid]?.let { ApiUserDetail.getUserLevelIcon(it.level) }
                    ?: ColorDrawable(Color.TRANSPARENT)
            }
        }
    }

    private fun getReport(content: String?) {
        val body = mutableMapOf<String, Any>(
            "type" to "聊天举报",
            "body" to mChatVm.mChatInfo.chatName + "+" + content
        )
        AppServiceWrapper.userService.submitFeedback(
            body
        )
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<Any>(
                this@ChatActivity,
                this@ChatActivity
            ) {
                override fun onFinalSuccess(data: Any) {
                    showToast("举报成功")
                }
            })
    }

    private fun initChat() {

    }

    override fun barTitle(): String? {
        return "聊天"
    }

    companion object {

        /**
         * For a one-to-one chat the user's id becomes the chat id. For a group chat groupId is
         * used instead, and a null groupId is rejected with a toast by the last overload.
         */
        fun goIntent(context: Context, apiUser: ApiUserDetail, group: Boolean = false, groupId: String? = null) {
            goIntent(
                context,
                if (group.not()) {
                    apiUser.id.toString()
                } else groupId, apiUser.user_nickname, apiUser.head_img, group
            )
        }

        /**
         * Carries over the conversation's id, title and group flag; no head image is passed.
         */
        fun goIntent(context: Context, conversationInfo: ConversationInfo) {
            goIntent(
                context,
                conversationInfo.id,
                conversationInfo.title,
                null, group = conversationInfo.isGroup
            )
        }

        fun goIntent(
            context: Context,
            userId: String?,
            nikeName: String,
            imageHead: String?,
            group: Boolean = false
        ) {
            // A null or empty id shows a toast and opens nothing.
            if (userId.isNullOrEmpty()) {
                SmartToastWrapper.show("非法用户(缺少用户id)")
                return
            }
            val chatInfo = ChatInfo()
            // 2 = group conversation, 1 = single (C2C) conversation
            chatInfo.type = if (group) 2 else 1
            chatInfo.id = userId
            chatInfo.chatName = nikeName
            val intent = Intent(context, ChatActivity::class.java)
            // chat() reads the ChatInfo back under this same key.
            intent.putExtra("KEY_MODEL_SERIALIZABLE", chatInfo)
            context.startActivity(intent)
        }
    }


}
