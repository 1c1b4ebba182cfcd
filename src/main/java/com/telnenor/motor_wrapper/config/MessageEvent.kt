/*
 * Describes one message-related notification: type holds NEW_MESSAGE or GROUP_NAME, content holds
 * text, and messageInfo must be assigned before it is read.
 */
package com.telnenor.motor_wrapper.config

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo

class MessageEvent {
    /**
     * 消息类型
     */
    var type = -1
    /**
     * 群名称
     */
    var content = ""
    /**
     * 消息内容
     */
    lateinit var messageInfo: MessageInfo

    companion object {
        /**
         * 接收新消息
         */
        const val NEW_MESSAGE = 0
        /**
         * 群名称修改
         */
        const val GROUP_NAME = 1
    }
}
