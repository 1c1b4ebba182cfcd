/*
 * Drives the user center's 我的照片墙 end to end against the test store. It seeds photos for the rider
 * and for another photographer, then opens the wall through the center's menu item. It checks that
 * the chasing page lists only the rider's chasing photo and opens its detail. It then deletes a
 * static photo through the confirm dialog. A second test calls the delete service directly on
 * someone else's photo and expects a refusal that leaves the row in place.
 */
package com.telnenor.telnenor.photo

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.telnenor.motor_wrapper.ui.dialog.CenterTemplateDialog
import com.telnenor.telnenor.AppTestSupport
import com.telnenor.telnenor.R
import com.telnenor.telnenor.photo.PhotoTestSupport.id
import com.telnenor.telnenor.photo.PhotoTestSupport.page
import com.telnenor.telnenor.photo.PhotoTestSupport.photo
import com.telnenor.telnenor.photo.PhotoTestSupport.row
import com.telnenor.telnenor.photo.PhotoTestSupport.store
import com.telnenor.telnenor.ui.activity.photo.MyPhotoActivity
import com.telnenor.telnenor.ui.activity.photo.RealtimePhotoActivity
import com.telnenor.telnenor.ui.activity.user.UserCenterActivity
import com.telnenor.telnenor.ui.fragment.community.MyPhotoStaticFragment
import com.telnenor.telnenor.ui.fragment.photo.MyPhotoZhuijiaoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** 我的照片墙 from the user center: my chasing photos and my static photos, which I can delete. */
@RunWith(RobolectricTestRunner::class)
class MyPhotoWallTest {

    @Test
    fun myChasingAndStaticPhotosShowAndAStaticOneIsDeleted() {
        // The assertions below expect the signed-in rider to own this user's photos, so signIn()
        // must act as this mobile.
        val rider = store.userByMobile(AppTestSupport.RIDER_MOBILE)
        val someoneElse = PhotoTestSupport.photographer("路人甲")
        // Both chasing photos share chase, type and times and differ only by owner, so the list
        // filter under test is ownership alone.
        photo(rider, 3, "我的追焦照", "0.00", "2026-02-02 09:00", "2026-02-02 10:00", mapOf("chase_id" to 1))
        photo(someoneElse, 3, "别人的追焦照", "0.00", "2026-02-02 09:00", "2026-02-02 10:00", mapOf("chase_id" to 1))
        // Kept so the delete can be checked by id in the store; type 4 is expected on the static
        // page, not the chasing one.
        val mine = photo(rider, 4, "我的静物", "0.00", "2026-02-03 09:00", "2026-02-03 10:00")
        PhotoTestSupport.signIn()

        val center = Robolectric.buildActivity(UserCenterActivity::class.java).setup().get()
        // This menu item starts MyPhotoActivity, which nextActivity then builds from the recorded
        // intent.
        center.findViewById<View>(R.id.auauc_rll_item21).performClick()
        val wall = AppTestSupport.nextActivity<MyPhotoActivity>(center)
        assertEquals("我的照片墙", wall.barTitle())

        val chasing = page<MyPhotoZhuijiaoFragment>(wall)
        // The adapter fills asynchronously, so reading its data before this wait would see an
        // empty list.
        PhotoTestSupport.waitFor("my chasing photos", { wall.window.decorView }) { chasing.mMBaseQuickAdapter.data.isNotEmpty() }
        val titles = chasing.mMBaseQuickAdapter.data.map { it.title }
        assertTrue(titles.contains("我的追焦照"))
        assertFalse(titles.contains("别人的追焦照"))
        // Only the start is checked: nextStartedActivity reads the recorded intent without
        // launching the detail screen.
        PhotoTestSupport.rows(chasing.requireView()).first().performClick()
        assertEquals(RealtimePhotoActivity::class.java.name, org.robolectric.Shadows.shadowOf(wall).nextStartedActivity.component!!.className)

        // Moving the pager to its second page brings the static fragment into being, so page() can
        // find it.
        wall.findViewById<ViewPager>(R.id.amp_vp_viewpager).currentItem = 1
        val statics = page<MyPhotoStaticFragment>(wall)
        PhotoTestSupport.waitForText({ statics.requireView() }, "我的静物")
        // The delete icon only opens a confirm dialog; nothing is removed until OK is pressed.
        row(statics.requireView(), "我的静物").findViewById<View>(R.id.acifmpv_riv_del).performClick()
        val confirm = ShadowDialog.getLatestDialog() as CenterTemplateDialog
        assertEquals("确认删除？", confirm.contentView().text.toString())
        confirm.okView().performClick()
        // The store row goes first and the list refreshes after, so the two waits are ordered that
        // way.
        PhotoTestSupport.waitUntil(what = "the photo deleted") { store.find("photo_items", id(mine)) == null }
        PhotoTestSupport.waitUntil(what = "the list without it") { !AppTestSupport.texts(statics.requireView()).contains("我的静物") }
    }

    @Test
    fun onlyTheOwnerDeletesAPhoto() {
        val other = PhotoTestSupport.photographer("路人乙")
        val theirs = photo(other, 4, "别人的静物", "0.00", "2026-02-03 09:00", "2026-02-03 10:00")
        PhotoTestSupport.signIn()
        // Bypasses the UI and blocks on the service's first emission, so the refusal message can
        // be read directly.
        val answer = com.telnenor.telnenor.repository.net.AppServiceWrapper.photoService.delPhotoTakedAngtime(id(theirs)).blockingFirst()
        assertEquals("只能删除自己的照片", answer.msg)
        assertFalse(store.find("photo_items", id(theirs)) == null)
    }
}
