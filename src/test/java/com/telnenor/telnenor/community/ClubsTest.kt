/*
 * Exercises the club screens under Robolectric against the test server's store. Each test signs in
 * as ME and seeds clubs, members and requests with club(...). It then drives the home club list,
 * club pages, my clubs, the create form, the manage screen, the members and requests pages and the
 * album. Finally it checks the groups, member and group_photos rows those actions wrote. Screens
 * are followed with nextActivity from the screen that started them. Results that come later are
 * awaited with waitFor or AppTestSupport.waitUntil before any assertion on the store or the view,
 * and confirmation dialogs are accepted with confirm().
 */
package com.telnenor.telnenor.community

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.telnenor.motor_wrapper.ui.widget.CommonItemWidget
import com.telnenor.telnenor.AppTestSupport
import com.telnenor.telnenor.R
import com.telnenor.telnenor.community.CommunityTestSupport.AFEI
import com.telnenor.telnenor.community.CommunityTestSupport.LAOZHOU
import com.telnenor.telnenor.community.CommunityTestSupport.ME
import com.telnenor.telnenor.community.CommunityTestSupport.XIAOLU
import com.telnenor.telnenor.community.CommunityTestSupport.chooseCity
import com.telnenor.telnenor.community.CommunityTestSupport.clickText
import com.telnenor.telnenor.community.CommunityTestSupport.open
import com.telnenor.telnenor.community.CommunityTestSupport.club
import com.telnenor.telnenor.community.CommunityTestSupport.confirm
import com.telnenor.telnenor.community.CommunityTestSupport.dialog
import com.telnenor.telnenor.community.CommunityTestSupport.id
import com.telnenor.telnenor.community.CommunityTestSupport.member
import com.telnenor.telnenor.community.CommunityTestSupport.pick
import com.telnenor.telnenor.community.CommunityTestSupport.pickWheels
import com.telnenor.telnenor.community.CommunityTestSupport.picture
import com.telnenor.telnenor.community.CommunityTestSupport.row
import com.telnenor.telnenor.community.CommunityTestSupport.screen
import com.telnenor.telnenor.community.CommunityTestSupport.shows
import com.telnenor.telnenor.community.CommunityTestSupport.store
import com.telnenor.telnenor.community.CommunityTestSupport.waitFor
import com.telnenor.telnenor.ui.activity.MainActivity
import com.telnenor.telnenor.ui.activity.community.CluManagerActivity
import com.telnenor.telnenor.ui.activity.community.ClubAlbumActivity
import com.telnenor.telnenor.ui.activity.community.ClubDetailActivity
import com.telnenor.telnenor.ui.activity.community.ClubMemberAuditActivity
import com.telnenor.telnenor.ui.activity.community.ClubOwnDetailActivity
import com.telnenor.telnenor.ui.activity.community.GroupMemberRemoveActivity
import com.telnenor.telnenor.ui.activity.community.MyClubActivity
import com.telnenor.telnenor.ui.activity.community.PublishClubActivity
import com.telnenor.telnenor.ui.activity.user.MyFriendsActivity
import com.telnenor.telnenor.ui.fragment.home.HomeClubFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Clubs: browsing by city, a club's page and joining, my clubs, creating, managing, members and requests, the album. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class ClubsTest {

    /** Opens the screen goIntent starts, as its caller in the app does. */
    @Test
    fun clubsByCityThenAClubsPageAndApplyingToJoin() {
        // Each test signs in on its own, since the class has no @Before.
        CommunityTestSupport.signIn()
        // 魔都夜骑团 is not created in this test, so the store already holds it when the list loads.
        val club = club("昌平夜骑会", AFEI, members = mapOf(XIAOLU to 0))
        val clubs = CommunityTestSupport.homePage<HomeClubFragment>(0)
        waitFor(clubs.requireView(), "昌平夜骑会")
        assertTrue(shows(clubs.requireView(), "魔都夜骑团"))
        chooseCity("上海市")
        // The wait needs both the Beijing club gone and the Shanghai one shown, so a list that is
        // only empty in between doesn't pass.
        AppTestSupport.waitUntil(what = "only Shanghai's clubs") { !shows(clubs.requireView(), "昌平夜骑会") && shows(clubs.requireView(), "魔都夜骑团") }
        chooseCity("北京市")
        waitFor(clubs.requireView(), "昌平夜骑会")
        assertFalse(shows(clubs.requireView(), "魔都夜骑团"))
        val item = row(clubs.requireView(), "昌平夜骑会")
        // The whole row must match in order, so an extra, missing or reordered text fails.
        assertEquals(listOf("昌平夜骑会", "2摩友", "阿飞", "女骑士:1", "骑士:1", "车主:1"), AppTestSupport.texts(item))

        item.performClick()
        // The club page is started by the fragment's activity, so nextActivity is asked of
        // requireActivity().
        val detail = AppTestSupport.nextActivity<ClubDetailActivity>(clubs.requireActivity())
        waitFor(screen(detail), "申请加入")
        assertTrue(AppTestSupport.texts(screen(detail)).containsAll(listOf("昌平夜骑会", "2 摩友", "俱乐部位置：北京市", "昌平夜骑会 的简介", "加入俱乐部后可查看相册")))
        detail.findViewById<View>(R.id.achacd_tv_status).performClick()
        confirm()
        // The status button's text turns to 等待审核 once the request is stored.
        waitFor(screen(detail), "等待审核")
        // A join request is a member row with status 0; accepted members have status 1 further
        // down in this file.
        assertEquals(0, member(club, ME)!!["status"])
        assertEquals("申请成功,请等候管理员审核", AppTestSupport.toast())
        // a second tap only says the request is under review
        detail.findViewById<View>(R.id.achacd_tv_status).performClick()
        assertEquals("正在审核", AppTestSupport.toast())
    }

    @Test
    fun createAClubFromMyClubsThenFindItBySearch() {
        CommunityTestSupport.signIn()
        val mine = open<MyClubActivity> { MyClubActivity.goIntent(it) }
        clickText(screen(mine), "创建俱乐部")
        val publish = AppTestSupport.nextActivity<PublishClubActivity>(mine)
        // An empty form is refused on the name first.
        publish.findViewById<View>(R.id.acapc_rtv_summit).performClick()
        assertEquals("请输入俱乐部名字", AppTestSupport.toast())

        publish.findViewById<EditText>(R.id.acapc_et_name).setText("顺义越野队")
        publish.findViewById<EditText>(R.id.acapc_ret_intro).setText("林道越野，每月一次")
        publish.findViewById<View>(R.id.acapc_tv_local).performClick()
        // pickWheels confirms the location picker, and the stored city then reads 北京市, as checked
        // below.
        pickWheels()
        publish.findViewById<View>(R.id.acapc_iv_headImage).performClick()
        pick(publish, picture("club-head.png"))
        // Waits until the form holds a head image URL, so the next submit gets past the head image
        // and stops on the cover.
        AppTestSupport.waitUntil(what = "the avatar uploaded") { publish.mHeadImageUrl != null }
        publish.findViewById<View>(R.id.acapc_rtv_summit).performClick()
        // With the head image set, the cover is the rule that fails now.
        assertEquals("请选择俱乐部封面", AppTestSupport.toast())
        publish.findViewById<View>(R.id.acapc_iv_coverImage).performClick()
        pick(publish, picture("club-cover.png"))
        AppTestSupport.waitUntil(what = "the cover uploaded") { publish.mCoverImageUrl != null }
        publish.findViewById<View>(R.id.acapc_rtv_summit).performClick()
        // A created club closes the form.
        AppTestSupport.waitUntil(what = "the club created") { publish.isFinishing }

        // single() fails if the name matched no group or several.
        val stored = store.where("groups") { it["name"] == "顺义越野队" }.single()
        // A club created here has type 1; the dissolve test seeds type 3 for a group.
        assertEquals(1, stored["type"])
        assertEquals(ME, stored["owner_id"])
        assertEquals("北京市", stored["city"])
        assertEquals("林道越野，每月一次", stored["info"])
        assertTrue((stored["thumb"] as String).endsWith("club-head.png"))
        assertTrue((stored["photo"] as String).endsWith("club-cover.png"))
        // The creator's member row gets role 2, while setting an admin further down moves a member
        // to 1 and back to 0.
        assertEquals(2, member(stored, ME)!!["role"])

        // my clubs reload and the search finds it by a part of its name
        waitFor(screen(mine), "顺义越野队")
        // Two more clubs are seeded after the list loaded: one ME belongs to and one ME doesn't.
        // The search must show only clubs ME is in.
        club("顺义夜骑", AFEI, members = mapOf(ME to 0))
        club("别人的俱乐部", AFEI)
        mine.searchEdit.setText("顺义")
        // 顺义 matches both of ME's clubs by part of their names, and 别人的俱乐部 stays out because ME
        // isn't a member.
        AppTestSupport.waitUntil(what = "the search") { shows(screen(mine), "顺义夜骑") && shows(screen(mine), "顺义越野队") }
        assertFalse(shows(screen(mine), "别人的俱乐部"))
        mine.searchEdit.setText("越野")
        // 越野 drops 顺义夜骑 but keeps 顺义越野队.
        AppTestSupport.waitUntil(what = "the narrower search") { !shows(screen(mine), "顺义夜骑") }
        assertTrue(shows(screen(mine), "顺义越野队"))
    }

    @Test
    fun theOwnedClubsPageAndManagingTheClub() {
        CommunityTestSupport.signIn()
        // ME owns this club, with XIAOLU as a member.
        val club = club("老王车队", ME, members = mapOf(XIAOLU to 0))
        // ME follows LAOZHOU, which puts 老周 into the friend list used at the end of this test.
        store.insert("follows", mutableMapOf<String, Any>("user_id" to ME, "follow_id" to LAOZHOU))
        val mine = open<MyClubActivity> { MyClubActivity.goIntent(it) }
        waitFor(screen(mine), "老王车队")
        row(screen(mine), "老王车队").performClick()
        val page = AppTestSupport.nextActivity<ClubOwnDetailActivity>(mine)
        waitFor(screen(page), "小鹿")
        // 摩友老王 is the owner's name, and the owner's row carries 群主.
        assertTrue(AppTestSupport.texts(row(screen(page), "摩友老王")).contains("群主"))
        clickText(screen(page), "管理俱乐部")
        val manage = AppTestSupport.nextActivity<CluManagerActivity>(page)
        // 2人 is the member count: the owner and XIAOLU.
        waitFor(screen(manage), "2人")

        // rename: an empty name is refused, then the new one is saved and shown
        manage.findViewById<CommonItemWidget>(R.id.group_name).performClick()
        // dialog() is the input dialog the tap opened; its views come from the motor_wrapper
        // module's R, not the app's.
        dialog().findViewById<EditText>(com.telnenor.motor_wrapper.R.id.ed_input).setText("")
        dialog().findViewById<View>(com.telnenor.motor_wrapper.R.id.sure).performClick()
        assertEquals("请输入群昵称", AppTestSupport.toast())
        dialog().findViewById<EditText>(com.telnenor.motor_wrapper.R.id.ed_input).setText("老王摩旅队")
        dialog().findViewById<View>(com.telnenor.motor_wrapper.R.id.sure).performClick()
        // The rename is checked in the store first and then on the screen.
        AppTestSupport.waitUntil(what = "the rename") { store.find("groups", id(club))!!["name"] == "老王摩旅队" }
        waitFor(screen(manage), "老王摩旅队")

        // a new avatar, uploaded
        manage.findViewById<View>(R.id.auaui_riv_head).performClick()
        pick(manage, picture("new-head.png"))
        AppTestSupport.waitUntil(what = "the avatar saved") { (store.find("groups", id(club))!!["thumb"] as String).endsWith("new-head.png") }

        // a report
        manage.findViewById<CommonItemWidget>(R.id.acacm_ciw_item3).performClick()
        dialog().findViewById<EditText>(com.telnenor.motor_wrapper.R.id.ed_input).setText("有人发广告")
        dialog().findViewById<View>(com.telnenor.motor_wrapper.R.id.sure).performClick()
        AppTestSupport.waitUntil(what = "the report") { AppTestSupport.toast() == "举报成功" }

        // add a friend: the last tile of the member grid
        val grid = manage.findViewById<RecyclerView>(R.id.acacm_rv_recycleView)
        // The grid's last child is the add tile.
        grid.getChildAt(grid.childCount - 1).performClick()
        val friends = AppTestSupport.nextActivity<MyFriendsActivity>(manage)
        waitFor(screen(friends), "老周")
        // Ticks 老周 and confirms. LAOZHOU's member row then reaches status 1 directly, with no
        // request to approve.
        row(screen(friends), "老周").findViewById<View>(R.id.micc_iv_select).performClick()
        clickText(screen(friends), "确定")
        AppTestSupport.waitUntil(what = "the friend added") { member(club, LAOZHOU)?.get("status") == 1 }
    }

    @Test
    fun leaveAClubAndDissolveAGroup() {
        CommunityTestSupport.signIn()
        val club = club("阿飞的俱乐部", AFEI, members = mapOf(ME to 0))
        // Opens the manage screen directly with the club id as a string, for a club owned by AFEI.
        val leave = open<CluManagerActivity> { CluManagerActivity.goIntent(it, id(club).toString()) }
        // 投诉 shows for every member, so it marks the screen as loaded.
        waitFor(screen(leave), "投诉")
        // a plain member neither manages members nor renames
        assertEquals(View.GONE, leave.findViewById<View>(R.id.ll_acacm_ciw_item1).visibility)
        clickText(screen(leave), "退出俱乐部")
        confirm()
        // Leaving deletes ME's member row.
        AppTestSupport.waitUntil(what = "leaving") { member(club, ME) == null }
        // After leaving, the screen sends the user to MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(leave).nextStartedActivity.component!!.className)

        // type 3 makes a group rather than a club, and the same manage screen then offers 解散群.
        val group = club("老王的群", ME, members = mapOf(XIAOLU to 0), type = 3)
        val dissolve = open<CluManagerActivity> { CluManagerActivity.goIntent(it, id(group).toString()) }
        waitFor(screen(dissolve), "投诉")
        clickText(screen(dissolve), "解散群")
        confirm()
        // Dissolving deletes the group row and its member rows.
        AppTestSupport.waitUntil(what = "dissolving") { store.find("groups", id(group)) == null }
        assertNull(member(group, XIAOLU))
    }

    @Test
    fun membersAndJoinRequests() {
        CommunityTestSupport.signIn()
        // Two members and two pending requests. 504 has no constant; its name on screen is 沪上骑士.
        val club = club("审核车队", ME, members = mapOf(XIAOLU to 0, AFEI to 0), pending = listOf(LAOZHOU, 504))
        val manage = open<CluManagerActivity> { CluManagerActivity.goIntent(it, id(club).toString()) }
        waitFor(screen(manage), "成员管理")
        clickText(screen(manage), "成员管理")
        val audit = AppTestSupport.nextActivity<ClubMemberAuditActivity>(manage)
        waitFor(screen(audit), "小鹿")
        // a member's row on the members page (the requests page lists 小鹿's accepted request too)
        fun memberRow(name: String) = CommunityTestSupport.rows(screen(audit))
            .firstOrNull { shows(it, name) && (shows(it, "设置为管理员") || shows(it, "取消管理员")) }

        // make 小鹿 an admin, then take it back
        clickText(memberRow("小鹿")!!, "设置为管理员")
        confirm()
        // Role 1 is admin and 0 a plain member.
        AppTestSupport.waitUntil(what = "the admin set") { member(club, XIAOLU)!!["role"] == 1 }
        // The list redraws after the store changes, so memberRow looks the row up again on each
        // check.
        AppTestSupport.waitUntil(what = "the list redrawn") { memberRow("小鹿")?.let { AppTestSupport.texts(it).containsAll(listOf("管理员", "取消管理员")) } == true }
        clickText(memberRow("小鹿")!!, "取消管理员")
        confirm()
        AppTestSupport.waitUntil(what = "the admin unset") { member(club, XIAOLU)!!["role"] == 0 }

        // the requests: agree to one, refuse the other
        audit.findViewById<ViewPager>(com.telnenor.motor_wrapper.R.id.matt_vp_viewPager).currentItem = 1
        waitFor(screen(audit), "老周")
        clickText(row(screen(audit), "老周"), "同意")
        confirm()
        // Agreeing sets the request's status to 1, and refusing sets it to 2.
        AppTestSupport.waitUntil(what = "the request agreed") { member(club, LAOZHOU)!!["status"] == 1 }
        waitFor(screen(audit), "沪上骑士")
        clickText(row(screen(audit), "沪上骑士"), "拒绝")
        confirm()
        AppTestSupport.waitUntil(what = "the request refused") { member(club, 504)!!["status"] == 2 }
        // A refused request stays listed, marked 已拒绝.
        AppTestSupport.waitUntil(what = "the states shown") { shows(row(screen(audit), "沪上骑士"), "已拒绝") }

        // remove 阿飞
        clickText(screen(audit), "移除成员")
        val remove = AppTestSupport.nextActivity<GroupMemberRemoveActivity>(audit)
        waitFor(screen(remove), "阿飞")
        // The owner is left out of the removable members.
        assertFalse("the owner can't be removed", shows(screen(remove), "摩友老王"))
        row(screen(remove), "阿飞").findViewById<View>(R.id.aciacmr_cb_select).performClick()
        clickText(screen(remove), "确认")
        confirm()
        AppTestSupport.waitUntil(what = "the removal") { member(club, AFEI) == null }
        // XIAOLU's row is untouched by the removal.
        assertEquals(1, member(club, XIAOLU)!!["status"])
    }

    @Test
    fun theAlbumUploadSortDeleteAndPreview() {
        CommunityTestSupport.signIn()
        val club = club("相册车队", ME, members = mapOf(XIAOLU to 0))
        val mine = open<MyClubActivity> { MyClubActivity.goIntent(it) }
        waitFor(screen(mine), "相册车队")
        row(screen(mine), "相册车队").performClick()
        val page = AppTestSupport.nextActivity<ClubOwnDetailActivity>(mine)
        waitFor(screen(page), "小鹿")
        page.findViewById<View>(R.id.achacd_tv_photo).performClick()
        val album = AppTestSupport.nextActivity<ClubAlbumActivity>(page)
        // Lets the album's first load settle.
        AppTestSupport.settle(300)

        // The second bar icon uploads pictures; the first one, tapped later, opens the sort
        // choices.
        album.getBarRightIcon2().performClick()
        pick(album, picture("ride-1.png"), picture("ride-2.png"))
        // Both pictures must be stored before the list is expected to show them.
        AppTestSupport.waitUntil(what = "the upload") { store.where("group_photos") { it["group_id"] == id(club) }.size == 2 }
        AppTestSupport.waitUntil(what = "the album listed") { album.mMBaseQuickAdapter.data.size == 2 }
        // sorted() puts the smaller id first.
        val (first, second) = store.where("group_photos") { it["group_id"] == id(club) }.map { id(it) }.sorted()
        // By default the album lists the larger id first; the sort choice below reverses that
        // order.
        assertEquals(listOf(second, first), album.mMBaseQuickAdapter.data.map { it.aid })

        // oldest first
        album.getBarRightIcon().performClick()
        AppTestSupport.waitUntil(what = "the sort choices") { shows(dialog().window!!.decorView, "最新上传在后") }
        // 最新上传在后 puts the latest upload last.
        clickText(dialog().window!!.decorView, "最新上传在后")
        AppTestSupport.waitUntil(what = "the order changed") { album.mMBaseQuickAdapter.data.map { it.aid } == listOf(first, second) }

        // a preview of the first picture
        album.recycleView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Only settles after the preview tap; nothing about the preview is checked.
        AppTestSupport.settle(100)

        // delete the first one
        album.recycleView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.aciacd_iv_close).performClick()
        confirm()
        AppTestSupport.waitUntil(what = "the delete") { store.find("group_photos", first) == null }
        // After the reload, only the other photo remains.
        AppTestSupport.waitUntil(what = "the album reloaded") { album.mMBaseQuickAdapter.data.map { it.aid } == listOf(second) }
    }
}
