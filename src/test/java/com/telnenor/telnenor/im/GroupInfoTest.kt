/*
 * Drives GroupInfoActivity and GroupMemberManagerActivity against the test server's groups. The
 * owner's test creates a group of three and removes one member through the manager. It then checks
 * the server membership, the IM member list, and the new count and member list on the info page.
 * The plain member's test builds a group by hand with another owner, so the app refuses the
 * selection and the server refuses a direct delete, leaving the IM members as they were.
 */
package com.telnenor.telnenor.im

import android.content.Intent
import benben.server.ImRoutes
import benben.server.Store
import com.telnenor.telnenor.AppTestSupport
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.ui.activity.im.GroupInfoActivity
import com.telnenor.telnenor.ui.activity.im.GroupMemberManagerActivity
import com.tencent.imsdk.v2.LocalIMStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The group info page: its members listed, and members removed by the owner only. */
@RunWith(RobolectricTestRunner::class)
class GroupInfoTest {

    @Before
    fun signIn() {
        ImTestSupport.signIn()
    }

    /**
     * Builds the info page directly from an intent carrying group_id.
     */
    private fun openInfo(groupId: String): GroupInfoActivity =
        Robolectric.buildActivity(GroupInfoActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), GroupInfoActivity::class.java).putExtra("group_id", groupId)).setup().get()

    @Test
    fun theOwnerSeesTheMembersAndRemovesOne() {
        val jie = ImTestSupport.newRider("阿杰")
        val liu = ImTestSupport.newRider("大刘")
        val groupId = ImTestSupport.newChatGroup("周末骑行", jie, liu)
        val info = openInfo(groupId)
        val page = info.window.decorView
        // Three members: the two new riders and the signed-in rider.
        AppTestSupport.waitUntil(what = "the group") { AppTestSupport.texts(page).containsAll(listOf("群名称：周末骑行", "群成员：3人")) }

        ImTestSupport.clickText(page, "删除成员")
        val manager = AppTestSupport.nextActivity<GroupMemberManagerActivity>(info)
        AppTestSupport.waitUntil(what = "the members") { AppTestSupport.texts(manager.window.decorView).containsAll(listOf("摩友老王", "阿杰", "大刘")) }
        // Marks the member for removal. The bar's right text submits the removal, and the manager
        // closes once it is done.
        ImTestSupport.selectMarkOf(manager.window.decorView, "阿杰").performClick()
        manager.barRightText.performClick()
        AppTestSupport.waitUntil(what = "the removal") { manager.isFinishing }

        // No membership row remains for the removed member, and the IM group keeps "1" and the
        // other rider, in that order.
        assertEquals(null, ImRoutes.membership(ImTestSupport.store, groupId.toInt(), jie.toInt()))
        assertEquals(listOf("1", liu), LocalIMStore.getInstance().getGroupMembers(groupId))
        // The info page updates its count after the manager closes.
        AppTestSupport.waitUntil(what = "the new count") { ImTestSupport.find(page, "群成员：2人") != null }
        // Clicking the count opens the member list on the same page.
        ImTestSupport.clickText(page, "群成员：2人")
        AppTestSupport.waitUntil(what = "the member list") { AppTestSupport.texts(page).containsAll(listOf("摩友老王", "大刘")) }
    }

    @Test
    fun aPlainMemberCannotRemoveOthers() {
        val store = ImTestSupport.store
        val owner = ImTestSupport.newRider("群主老张")
        val other = ImTestSupport.newRider("大刘")
        // Inserted directly so that the new rider, not the signed-in one, owns the group.
        val group = store.insert("groups", mutableMapOf<String, Any>("type" to 2, "name" to "老张的群", "owner_id" to owner.toInt(), "status" to 1))
        val groupId = Store.id(group)
        // The owner is added with 2 as the last argument and the two plain members with 0; the
        // other arguments are the same for all three.
        ImRoutes.addMember(store, groupId, owner.toInt(), 1, 2)
        ImRoutes.addMember(store, groupId, 1, 1, 0)
        ImRoutes.addMember(store, groupId, other.toInt(), 1, 0)
        // Brings the local IM group in line with the memberships, in the order added, as the last
        // assertion expects.
        ImRoutes.syncIm(store, groupId)

        // The manager is reached through startActivity so that it receives the group id under
        // "groupId".
        val manager = ImTestSupport.open<GroupMemberManagerActivity> {
            it.startActivity(Intent(it, GroupMemberManagerActivity::class.java).putExtra("groupId", groupId.toString()))
        }
        AppTestSupport.waitUntil(what = "the members") { ImTestSupport.find(manager.window.decorView, "大刘") != null }
        ImTestSupport.selectMarkOf(manager.window.decorView, "大刘").performClick()
        // Selecting another member already brings the refusal toast, without a removal.
        assertEquals("您没有权限操作此用户", AppTestSupport.toast())
        manager.barRightText.performClick()
        // Nothing is removed after the bar click, so the manager stays open.
        AppTestSupport.settle(200)
        assertFalse(manager.isFinishing)

        // nor does the server let them
        val answer = AppServiceWrapper.imService.deleteGroupMember(hashMapOf<String, Any>("group_id" to groupId, "user_id" to other)).blockingFirst()
        assertEquals("您没有权限移除该成员", answer.msg)
        assertEquals(listOf(owner, "1", other), LocalIMStore.getInstance().getGroupMembers(groupId.toString()))
    }
}
