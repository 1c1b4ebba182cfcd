/*
 * Exercises one-to-one chat over the local IM store with the signed-in rider, user "1". The first
 * test follows a new rider, opens the chat from the friends list and sends text. It then finds the
 * text in the chat, in the IM store and in the main screen's conversation list. The second test
 * opens a chat with a rider who is not a friend, follows from the bar's right icon and reports
 * from the second icon. An empty report leaves the dialog up, and a filled one lands in feedback
 * as the name and the reason joined by +.
 */
package com.telnenor.telnenor.im

import android.view.View
import benben.server.Store
import com.telnenor.motor_wrapper.ui.dialog.CenterInputDialog
import com.telnenor.telnenor.AppTestSupport
import com.telnenor.telnenor.R
import com.telnenor.telnenor.ui.activity.MainActivity
import com.telnenor.telnenor.ui.activity.im.ChatActivity
import com.telnenor.telnenor.ui.activity.user.MyFriendsActivity
import com.tencent.imsdk.v2.LocalIMStore
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** A one-to-one chat: opened from a friend, text sent, following and reporting from its bar. */
@RunWith(RobolectricTestRunner::class)
class ChatTest {

    @Before
    fun signIn() {
        // Every test runs signed in as user "1", the id that sent messages and follows are checked
        // against.
        ImTestSupport.signIn()
    }

    @Test
    fun aChatWithAFriendSendsTextThatShowsInTheChatAndTheConversationList() {
        val friend = ImTestSupport.newRider("小林")
        // Following first makes the new rider a friend, so the friends list shows a row with a
        // chat icon.
        ImTestSupport.follow(friend)
        val friends = ImTestSupport.open<MyFriendsActivity> { MyFriendsActivity.goIntent(it, "", 0) }
        AppTestSupport.waitUntil(what = "the friend") { ImTestSupport.find(friends.window.decorView, "小林") != null }
        // findViewById returns the first chat icon in the tree, which belongs to the one friend
        // row the wait found.
        friends.findViewById<View>(com.cyrarel.benben.R.id.amiavn_iv_chat).performClick()
        val chat = AppTestSupport.nextActivity<ChatActivity>(friends)
        assertEquals("小林", chat.barTitle.text.toString())

        ImTestSupport.send(chat, "明天去兜风")
        AppTestSupport.waitUntil(what = "the sent message") { ImTestSupport.find(chat.window.decorView, "明天去兜风") != null }
        val im = LocalIMStore.getInstance()
        // Seen from the friend's side, the single message has sender "1" and counts as one unread.
        assertEquals("1", im.getMessages(friend, "1", false).single().sender)
        assertEquals(1, im.getConversations(friend).single().unread)

        // A fresh main screen, switched to its 聊天 tab, must show the conversation with the
        // friend's name and last text.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ImTestSupport.clickText(main.window.decorView, "聊天")
        val list = main.findViewById<ConversationLayout>(R.id.amfs_cl_im)
        AppTestSupport.waitUntil(what = "the conversation") { AppTestSupport.texts(list).containsAll(listOf("小林", "明天去兜风")) }
    }

    @Test
    fun theBarFollowsAndReportsTheOtherRiderAndAnEmptyReportIsNotSent() {
        val rider = ImTestSupport.newRider("路人甲")
        val chat = ImTestSupport.open<ChatActivity> { ChatActivity.goIntent(it, rider, "路人甲", null) }
        // The chat checks the friendship first. Only after mIsFriend is false does the right
        // icon's click follow, and the flag turns true once the follow is stored.
        AppTestSupport.waitUntil(what = "the friend check") { chat.mChatVm.mIsFriend == false }
        chat.barRightIcon.performClick()
        AppTestSupport.waitUntil(what = "the follow") { chat.mChatVm.mIsFriend == true }
        val store = ImTestSupport.store
        assertTrue(store.where("follows") { Store.eq(it["user_id"], 1) && Store.eq(it["follow_id"], rider) }.isNotEmpty())

        // The second bar icon opens the report dialog.
        chat.barRightIcon2.performClick()
        val dialog = ShadowDialog.getLatestDialog() as CenterInputDialog
        // OK with an empty input must neither send nor close.
        dialog.okView().performClick()
        assertTrue("an empty report keeps the dialog open", dialog.isShowing)
        dialog.inputView().setText("发广告")
        dialog.okView().performClick()
        AppTestSupport.waitUntil(what = "the report") { AppTestSupport.toast() == "举报成功" }
        val report = store.where("feedback") { Store.eq(it["user_id"], 1) }.last()
        assertEquals("聊天举报", report["type"])
        // The report body joins the chat's title and the reason with +.
        assertEquals("路人甲+发广告", report["body"])
    }
}
