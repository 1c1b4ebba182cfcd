/*
 * Hosts the chat widget for the conversation held in the activity-scoped ChatVM. It hides the
 * widget's own title bar and wires its input and message callbacks. Tapping another user's avatar
 * fetches friend status from the user service, stores it in ChatVM and shows a PersonDialog. Level
 * names and icons for messages come from listener. The group-member picker is started with request
 * code 1, and its result (code 3) puts the chosen member into the input text. EventBus type-1
 * events rename the chat in both the widget and the host ChatActivity.
 */
package com.telnenor.telnenor.ui.fragment.im

import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import com.telnenor.motor_wrapper.config.MessageEvent
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.user.ApiCheckFriend
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.ui.activity.im.ChatActivity
import com.telnenor.telnenor.ui.activity.im.GroupSelectActivity
import com.telnenor.telnenor.ui.dialog.PersonDialog
import com.telnenor.telnenor.viewmodel.im.ChatVM
import com.pack.pack_wrapper.ui.fragment.PackCommonBaseFragment
import com.pack.pack_wrapper.wrapper.rxjava.IDisposable
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.pack.pack_wrapper.wrapper.smartshow.ILoading
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import kotlinx.android.synthetic.main.app_im_fragment_chat.view.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// 聊天Fragment
class ChatFragment : PackCommonBaseFragment() {
    /**
     * Obtained through the activity, so the ChatInfo read here and the friend flag written here
     * are the same ones the host activity sees.
     */
    val mChatVm by lazy { getVMByActivity(ChatVM::class.java) }

    /**
     * Supplies a user's level name and icon; the message layout's getLevelName/getLevel callbacks
     * forward straight to it.
     */
    interface GetLevelInfo {
        fun getLevelName(uid: String): String
        fun getLevel(uid: String): Drawable
    }

    /**
     * Opts in to EventBus registration so that messageEvent receives posted MessageEvents.
     */
    override fun bindEventBus() = true

    /**
     * Read only by the message callbacks below; being lateinit, it must be assigned before the
     * message layout asks for a level, or the read throws UninitializedPropertyAccessException.
     */
    lateinit var listener: GetLevelInfo

    /**
     * EventBus事件处理，类型1时更新标题
     * @param eventBus MessageEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messageEvent(eventBus: MessageEvent) {//消息请求的监听
        // Types other than 1 are ignored.
        when (eventBus.type) {
            1 -> {
                // The kit title is still updated even though initView hides that bar, so the
                // widget's own title stays in step.
                val chatWidget = view!!.findViewById(R.id.aifc_cl_chatWidget) as ChatLayout
                chatWidget.titleBar.setTitle(eventBus.content, ITitleBarLayout.POSITION.MIDDLE)
                // The kit's title bar is hidden (initView); the chat screen's own bar shows the name.
                (activity as? ChatActivity)?.barTitle?.text = eventBus.content
            }
        }
    }

    override fun onInit() {
        initView()
    }

    override fun layoutId() = R.layout.app_im_fragment_chat

    private fun initView() {
        // Order: default initialisation first, then the conversation from ChatVM, then the input
        // and message callbacks.
        mRootView.aifc_cl_chatWidget.initDefault()
        mRootView.aifc_cl_chatWidget.setChatInfo(mChatVm.mChatInfo) // 从ChatVM中获取的ChatInfo
        mRootView.aifc_cl_chatWidget.titleBar.visibility =View.GONE
        mRootView.aifc_cl_chatWidget.inputLayout.setStartActivityListener(object : InputLayout.onStartActivityListener {
            override fun onStartGroupMemberSelectActivity() {
                // Request code 1 matches the check in onActivityResult, which reads the picked
                // member back into the input.
                GroupSelectActivity.goIntent(mPackBaseFragment, mPackBaseActivity, mChatVm.mChatInfo.id, mChatVm.mChatInfo.chatName, 1)
            }

            override fun handleStartGroupLiveActivity(): Boolean {
                // Returns false, declining to handle the group live action here.
                return false
            }
        })

        mRootView.aifc_cl_chatWidget.messageLayout.onItemClickListener = object : MessageLayout.OnItemClickListener {
            //设置消息长按事件
            override fun onMessageLongClick(view: View?, position: Int, messageInfo: MessageInfo?) {
                mRootView.aifc_cl_chatWidget.messageLayout.showItemPopMenu(position, messageInfo, view)

            }

            override fun onUserIconClick(view: View?, position: Int, messageInfo: MessageInfo?) {
                // Clicks on the user's own avatar do nothing.
                if (messageInfo?.isSelf!!) return

                messageInfo?.fromUser?.let {
                    // The request runs through RxWrapper's scheduler helper, and the observer is
                    // tied to the host activity, which the casts require to be both IDisposable
                    // and ILoading.
                    AppServiceWrapper
                            .userService
                            .getFriendInfo(it)
                            .compose(RxWrapper.rxObSchedulerHelper())
                            .subscribe(object : ApiSafeSimpleObserverWrapper<ApiCheckFriend>(mPackBaseActivity as IDisposable, mPackBaseActivity as ILoading) {
                                override fun onFinalSuccess(data: ApiCheckFriend) {
                                    // Friend status is kept in the shared ChatVM before the dialog
                                    // shows the returned data.
                                    mChatVm.mIsFriend = data.isFriend
                                    PersonDialog(mRootView.context).apply {
                                        bean = data
                                        show()
                                    }
                                }

                            })
                }
            }

            override fun getLevelName(uid: String): String {
                return listener.getLevelName(uid)
            }

            override fun getLevel(uid: String): Drawable {
                return listener.getLevel(uid)
            }
        }
    }

    /** Draws the messages again, e.g. once the members' levels have loaded. */
    fun refreshMessages() {
        // Does nothing when the fragment currently has no view.
        view?.findViewById<ChatLayout>(R.id.aifc_cl_chatWidget)?.messageLayout?.refresh()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result with no Intent is ignored.
        val bundle = data ?: return
        // Only the member picker answer is handled. For example, code 1 with result 3 fills the
        // input, while code 1 with result 0 is dropped.
        if (requestCode == 1 && resultCode == 3) {
            val userId = bundle.getStringExtra("user_id_select")
            val userName = bundle.getStringExtra("user_namecard_select")
            // Puts the member's name card into the input, with the member id passed alongside.
            mRootView.aifc_cl_chatWidget.inputLayout.updateInputText(userName, userId)
        }
    }
}
