/*
 * Runs a group chat with two new riders at levels 3 and 5. The chat must show its title, a bar
 * colour that contrasts with the first text colour, and each sender's name followed by a level
 * title. Typing @ starts GroupSelectActivity for a result. The test builds that activity from the
 * started intent, picks a member and hands the result back to the chat, which puts "@name " in the
 * input. Sending that text counts as unread for the mentioned member. Clicking a sender's name
 * opens a PersonDialog whose follow icon stores a follow.
 */
package com.telnenor.telnenor.im

import android.graphics.drawable.ColorDrawable
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import benben.server.Store
import com.telnenor.telnenor.AppTestSupport
import com.telnenor.telnenor.R
import com.telnenor.telnenor.ui.activity.im.ChatActivity
import com.telnenor.telnenor.ui.activity.im.GroupSelectActivity
import com.telnenor.telnenor.ui.dialog.PersonDialog
import com.tencent.imsdk.v2.LocalIMStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import kotlin.math.abs

/** A group chat: senders with their levels, @mention of a member, following from a member's card. */
@RunWith(RobolectricTestRunner::class)
class GroupChatTest {

    @Before
    fun signIn() {
        ImTestSupport.signIn()
    }

    @Test
    fun membersShowWithTheirLevelsAndOneIsMentionedAndFollowed() {
        // The level given here appears as the title after the sender's name, 公路传说 for this rider.
        val jie = ImTestSupport.newRider("阿杰", 3)
        val liu = ImTestSupport.newRider("大刘", 5)
        // The returned id is a String and is passed as such to the chat and the IM store.
        val groupId = ImTestSupport.newChatGroup("车队群", jie, liu)
        LocalIMStore.getInstance().sendGroupTextMessage(jie, groupId, "今晚集合")

        val chat = ImTestSupport.open<ChatActivity> { ChatActivity.goIntent(it, groupId, "车队群", null, true) }
        assertEquals("车队群", chat.barTitle.text.toString())
        // the bar's "more" icon, tinted the first text colour, stands out on the bar
        val bar = (chat.barContainer.background as ColorDrawable).color
        // The relative luminances of the bar and of the text colour, each between 0 and 1, must
        // differ by more than 0.5.
        assertTrue(abs(ColorUtils.calculateLuminance(bar) - ColorUtils.calculateLuminance(chat.getColor(R.color.motor_lbk_txt_first))) > 0.5)
        AppTestSupport.waitUntil(what = "the sender and level") { ImTestSupport.find(chat.window.decorView, "阿杰 公路传说") != null }

        // "@" typed (at the cursor, as a keyboard does) asks for the members; one is picked and goes into the input
        ImTestSupport.input(chat).append("@")
        // Under Robolectric the requested activity is not started. The test takes the intent,
        // builds the activity by hand and later feeds its result back with receiveResult.
        val request = shadowOf(chat).nextStartedActivityForResult
        val select = Robolectric.buildActivity(GroupSelectActivity::class.java, request.intent).setup().get()
        AppTestSupport.waitUntil(what = "the members") { AppTestSupport.texts(select.window.decorView).containsAll(listOf("所有人", "阿杰", "大刘")) }
        ImTestSupport.clickText(select.window.decorView, "大刘")
        // The bar's right text confirms the pick and sets the activity's result.
        select.barRightText.performClick()
        shadowOf(chat).receiveResult(request.intent, shadowOf(select).resultCode, shadowOf(select).resultIntent)
        // The settle lets the chat handle the result before its input is read.
        AppTestSupport.settle(100)
        // The input holds the picked member with a trailing space, ready for the text.
        assertEquals("@大刘 ", ImTestSupport.input(chat).text.toString())
        // The mention and the text go out as one message.
        ImTestSupport.send(chat, ImTestSupport.input(chat).text.toString() + "带上头盔")
        AppTestSupport.waitUntil(what = "the message") { ImTestSupport.find(chat.window.decorView, "@大刘 带上头盔") != null }
        assertEquals(2, LocalIMStore.getInstance().getConversations(liu).single().unread) // 阿杰's message and the rider's

        // a sender's name opens the card, which follows
        ImTestSupport.clickText(chat.window.decorView, "阿杰 公路传说")
        // The card shows asynchronously, so the test waits until the latest dialog is one.
        AppTestSupport.waitUntil(what = "the card") { ShadowDialog.getLatestDialog() is PersonDialog }
        val card = ShadowDialog.getLatestDialog() as PersonDialog
        assertEquals("阿杰", card.findViewById<TextView>(R.id.name).text.toString())
        card.findViewById<android.view.View>(R.id.iv_follow).performClick()
        // bean.is_friend turns to 1 once the follow request answers.
        AppTestSupport.waitUntil(what = "the follow") { card.bean.is_friend == 1 }
        assertTrue(ImTestSupport.store.where("follows") { Store.eq(it["user_id"], 1) && Store.eq(it["follow_id"], jie) }.isNotEmpty())
    }
}
