/*
 * Holds the current chat's info and friend flag; mChatInfo must be assigned before isC2c is
 * called.
 */
package com.telnenor.telnenor.viewmodel.im

import com.pack.pack_wrapper.viewmodel.BaseViewModel
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo

class ChatVM : BaseViewModel() {

    lateinit var mChatInfo: ChatInfo

    var mIsFriend: Boolean? = null

    // chat type 1 is a one-to-one conversation
    fun isC2c() = mChatInfo.type == 1
}
