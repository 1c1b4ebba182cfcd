/*
 * Sends two messages from a new rider to the signed-in rider through the local IM store and
 * follows the unread count. The main screen's badge must show 2, and the 聊天 tab's row must show
 * the name, the last text and 2. Opening the chat must show both messages, bring the unread total
 * to 0 and hide the badge.
 */
package com.telnenor.telnenor.im

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import benben.server.Store
import com.telnenor.telnenor.AppTestSupport
import com.telnenor.telnenor.R
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.ui.activity.MainActivity
import com.telnenor.telnenor.ui.activity.im.ChatActivity
import com.tencent.imsdk.v2.LocalIMStore
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The conversation list on the home tab and the main screen's badge. */
@RunWith(RobolectricTestRunner::class)
class ConversationListTest {

    @Before
    fun signIn() {
        ImTestSupport.signIn()
    }

    @Test
    fun messagesFromAFriendShowInTheListAndTheBadgeUntilTheChatIsOpened() {
        val friend = ImTestSupport.newRider("阿杰")
        // The main screen is set up before the messages arrive, so the badge has to update from
        // new messages rather than from its first load.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val im = LocalIMStore.getInstance()
        // Two messages make the 2 that both the badge and the conversation row must show.
        im.sendC2CTextMessage(friend, "1", "周末一起骑车吗")
        im.sendC2CTextMessage(friend, "1", "在吗")

        val badge = main.findViewById<TextView>(R.id.amam_rv_new)
        AppTestSupport.waitUntil(what = "the badge") { badge.visibility == View.VISIBLE && badge.text.toString() == "2" }

        ImTestSupport.clickText(main.window.decorView, "聊天")
        val list = main.findViewById<ConversationLayout>(R.id.amfs_cl_im)
        // In the row, 在吗 is the last message and "2" the unread count.
        AppTestSupport.waitUntil(what = "the conversation row") { AppTestSupport.texts(list).containsAll(listOf("阿杰", "在吗", "2")) }

        ImTestSupport.clickText(list, "阿杰")
        val chat = AppTestSupport.nextActivity<ChatActivity>(main)
        AppTestSupport.waitUntil(what = "the messages") { AppTestSupport.texts(chat.window.decorView).containsAll(listOf("周末一起骑车吗", "在吗")) }
        assertEquals("阿杰", chat.barTitle.text.toString())
        // Opening the chat marks the conversation read. The unread total is 0 at once, while the
        // badge hides later, which is why it gets a wait.
        assertEquals(0, ConversationManagerKit.getInstance().unreadTotal)
        AppTestSupport.waitUntil(what = "the badge to go") { badge.visibility == View.GONE }
    }
}

