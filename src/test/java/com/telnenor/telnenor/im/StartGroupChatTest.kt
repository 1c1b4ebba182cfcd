/*
 * Drives the friend-list screen against the test server to check that a group chat is made with
 * the ticked friends, and that a later invitation adds only friends not yet in it. Each test signs
 * in through ImTestSupport, makes riders on the server and follows them so they show as friends.
 * The screen is opened through its goIntent: an empty group id with type 0 starts a group, and a
 * group id with type 1 invites into it. Results are checked both in the server's groups table and
 * in the local IM store's member list.
 */
package com.telnenor.telnenor.im

import benben.server.Store
import com.telnenor.telnenor.AppTestSupport
import com.telnenor.telnenor.ui.activity.im.ChatActivity
import com.telnenor.telnenor.ui.activity.user.MyFriendsActivity
import com.tencent.imsdk.v2.LocalIMStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Starting a group chat from the friend list, and inviting more friends into it. */
@RunWith(RobolectricTestRunner::class)
class StartGroupChatTest {

    /**
     * Runs before each test, so every test starts signed in as user 1 with earlier conversations
     * already marked read.
     */
    @Before
    fun signIn() {
        ImTestSupport.signIn()
    }

    @Test
    fun aGroupChatStartedWithTickedFriendsHasThemAsMembersAndMoreAreInvited() {
        val jie = ImTestSupport.newRider("阿杰")
        val liu = ImTestSupport.newRider("大刘")
        val lin = ImTestSupport.newRider("小林")
        // Following each new rider is what puts them on the friend list; without it the waits
        // below would time out.
        listOf(jie, liu, lin).forEach { ImTestSupport.follow(it) }

        val friends = ImTestSupport.open<MyFriendsActivity> { MyFriendsActivity.goIntent(it, "", 0) }
        // The list loads asynchronously, so the test waits until 小林 is shown before touching any
        // row.
        AppTestSupport.waitUntil(what = "the friends") { ImTestSupport.find(friends.window.decorView, "小林") != null }
        // The first tap on the bar's right text switches the list into select mode, seen when the
        // label turns to 确定; the later tap, after ticking, submits.
        friends.barRightText.performClick()
        assertEquals("确定", friends.barRightText.text.toString())
        AppTestSupport.settle(50)
        ImTestSupport.selectMarkOf(friends.window.decorView, "阿杰").performClick()
        AppTestSupport.settle(50)
        ImTestSupport.selectMarkOf(friends.window.decorView, "大刘").performClick()
        friends.barRightText.performClick()
        // The friend screen finishing is taken as the sign that the group was made and the chat
        // was opened.
        AppTestSupport.waitUntil(what = "the group chat") { friends.isFinishing }

        val chat = AppTestSupport.nextActivity<ChatActivity>(friends)
        assertEquals("laowang的群组", chat.barTitle.text.toString())
        val store = ImTestSupport.store
        // last() takes the newest row in case more than one group carries that name.
        val group = store.where("groups") { it["name"] == "laowang的群组" }.last()
        val groupId = Store.id(group).toString()
        assertEquals(2, (group["type"] as Number).toInt())
        // Expected order: the creator "1" first, then the ticked friends in the order they were
        // ticked; 小林 was not ticked and is absent.
        assertEquals(listOf("1", jie, liu), LocalIMStore.getInstance().getGroupMembers(groupId))

        // invited from the group's "add" (friend list, type 1): members already in are left out
        val invite = ImTestSupport.open<MyFriendsActivity> { MyFriendsActivity.goIntent(it, groupId, 1) }
        AppTestSupport.waitUntil(what = "the friends") { ImTestSupport.find(invite.window.decorView, "小林") != null }
        // 阿杰 is already a member, so the invite list must leave him out while still listing 小林.
        assertNull(ImTestSupport.find(invite.window.decorView, "阿杰"))
        ImTestSupport.selectMarkOf(invite.window.decorView, "小林").performClick()
        invite.barRightText.performClick()
        AppTestSupport.waitUntil(what = "the invitation") { invite.isFinishing }
        // The invited friend is appended after the three existing members.
        assertEquals(listOf("1", jie, liu, lin), LocalIMStore.getInstance().getGroupMembers(groupId))
    }

    @Test
    fun aGroupChatWithNoFriendTickedIsRefused() {
        ImTestSupport.follow(ImTestSupport.newRider("阿杰"))
        // The group count is taken first, so the end can show that the refusal stored no group.
        val groups = ImTestSupport.store.table("groups").size
        val friends = ImTestSupport.open<MyFriendsActivity> { MyFriendsActivity.goIntent(it, "", 0) }
        AppTestSupport.waitUntil(what = "the friends") { ImTestSupport.find(friends.window.decorView, "阿杰") != null }
        // Two taps with nothing ticked: the first enters select mode, the second submits an empty
        // selection.
        friends.barRightText.performClick()
        friends.barRightText.performClick()
        // The refusal is seen only through its toast; the screen must stay open and the groups
        // table unchanged.
        AppTestSupport.waitUntil(what = "the refusal") { AppTestSupport.toast() == "请选择群成员" }
        assertFalse(friends.isFinishing)
        assertEquals(groups, ImTestSupport.store.table("groups").size)
    }
}
