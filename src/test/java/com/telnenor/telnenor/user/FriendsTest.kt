/*
 * Tests the list of riders the user follows. Two riders and user 1's follows of them are inserted
 * into the server's store, MyFriendsActivity is opened, and the test waits first for its data and
 * then for the rendered rows. The follow icon is found in one rider's row by walking up the view
 * tree from each icon. Clicking it must remove only that rider's follow, from both the list and
 * the store.
 */
package com.telnenor.telnenor.user

import android.view.View
import android.view.ViewGroup
import com.telnenor.telnenor.AppTestSupport
import com.telnenor.telnenor.R
import com.telnenor.telnenor.ui.activity.user.MyFriendsActivity
import com.telnenor.telnenor.user.UserTestSupport.open
import com.telnenor.telnenor.user.UserTestSupport.store
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** My friends: the riders I follow, and one unfollowed. */
@RunWith(RobolectricTestRunner::class)
class FriendsTest {

    /**
     * Collects, depth first, every view with the id; a matching view is taken without searching
     * inside it. Each list row reuses the same ids, so the result is a list.
     */
    private fun views(root: View, id: Int): List<View> =
        if (root.id == id) listOf(root)
        else if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it), id) } else emptyList()

    @Test
    fun friendsAreListedAndOneIsUnfollowed() {
        val center = UserTestSupport.openUserCenter()
        for ((id, name) in listOf(601 to "阿飞", 602 to "小鹿")) {
            // The mobile number is built from the id, for example 601 gives 13800000601, so each
            // inserted user gets a different number.
            store.insert("users", linkedMapOf<String, Any>("id" to id, "mobile" to "13800000$id", "user_nickname" to name, "head_img" to ""))
            store.insert("follows", linkedMapOf<String, Any>("user_id" to 1, "follow_id" to id))
        }
        val friends: MyFriendsActivity = open(center, R.id.auauc_rll_item14)
        // friendData fills when the server answers, which can happen before the rows are drawn, so
        // the rows get their own wait below.
        AppTestSupport.waitUntil(what = "the friends") { friends.friendData.size == 2 }
        assertEquals(setOf("阿飞", "小鹿"), friends.friendData.map { it.user_nickname }.toSet())
        val root = friends.findViewById<View>(R.id.auamf_il_friend)
        AppTestSupport.waitUntil(what = "the rows") { views(root, R.id.amiavn_iv_follow).size == 2 }
        assertTrue(AppTestSupport.texts(root).containsAll(listOf("阿飞", "小鹿")))

        // the follow icon of 阿飞's row
        val icon = views(root, R.id.amiavn_iv_follow).first { icon ->
            var row = icon.parent as View
            // Walks up from the icon until an ancestor shows either name; that ancestor is taken
            // as the icon's row, and its text decides whether it is the right one.
            while (AppTestSupport.texts(row).none { it == "阿飞" || it == "小鹿" }) row = row.parent as View
            "阿飞" in AppTestSupport.texts(row)
        }
        icon.performClick()
        // The unfollow removes the entry from friendData, so its size drops from 2 to 1.
        AppTestSupport.waitUntil(what = "the unfollow") { friends.friendData.size == 1 }
        assertEquals("取消关注成功", AppTestSupport.toast())
        // Only the follow of 602 is left for user 1 on the server.
        assertEquals(listOf(602), store.where("follows") { it["user_id"] == 1 }.map { it["follow_id"] })
    }
}
