/*
 * Checks that the static photos page lists the newest photo first and that a free photo's detail
 * offers its download. The test seeds a photographer and a type 4 photo, then signs in, and only
 * after that opens the photo tab on page 1. Seeding comes first so the page's first load already
 * includes the photo. The detail screen is found through the activities started by the row tap.
 * signIn cleared the earlier ones, so the first one found is the detail.
 */
package com.telnenor.telnenor.photo

import android.view.View
import android.widget.TextView
import com.telnenor.motor_wrapper.repository.net.service.FileService
import com.telnenor.telnenor.AppTestSupport
import com.telnenor.telnenor.R
import com.telnenor.telnenor.photo.PhotoTestSupport.id
import com.telnenor.telnenor.photo.PhotoTestSupport.page
import com.telnenor.telnenor.photo.PhotoTestSupport.photo
import com.telnenor.telnenor.ui.activity.photo.ZhuijiaoDayDetailActivity
import com.telnenor.telnenor.ui.fragment.photo.PhotoStaticFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * 静态: the static photos grid, and a free photo's detail offering its download. (Saving the download is not run here:
 * under Robolectric the image fetch gives no bitmap, the download thread's `bitmap!!` throws and the crash reporter
 * ends the test JVM.)
 */
@RunWith(RobolectricTestRunner::class)
class PhotoStaticTest {

    @Test
    fun staticPhotosNewestFirstAndAFreeOneOffersItsDownload() {
        val author = PhotoTestSupport.photographer("静物老陈")
        // The upload goes through the app's own file service, so path and path_download name a
        // file the server really holds. blockingFirst waits for the upload to finish, and data[0]
        // is the one file sent.
        val file = FileService.uploadImageFilesObservable(RuntimeEnvironment.getApplication(), listOf(pictureFile("still.png")), false).blockingFirst().data[0]
        // A shot and add time in 2099 puts this photo ahead of the seeded 老街静物 in any newest-first
        // order. A price of "0.00" is what makes it a free photo.
        val still = photo(author, 4, "窗台头盔", "0.00", "2099-03-01 09:00", "2099-03-01 10:00", mapOf("path" to file.path, "path_download" to file.path))
        PhotoTestSupport.signIn()

        val statics = page<PhotoStaticFragment>(PhotoTestSupport.openPhotoTab(1))
        // The wait asks for at least two entries so the take(2) comparison below always sees both
        // titles.
        PhotoTestSupport.waitFor("the static photos", { statics.requireView() }) { statics.mMBaseQuickAdapter.data.size >= 2 }
        assertEquals(listOf("窗台头盔", "老街静物"), statics.mMBaseQuickAdapter.data.map { it.title }.take(2))
        // rows lists outer rows before nested ones, so first() is the first grid cell, which holds
        // the newest photo.
        PhotoTestSupport.rows(statics.requireView()).first().performClick()

        val detail = AppTestSupport.nextActivity<ZhuijiaoDayDetailActivity>(statics.requireActivity())
        // The detail's type must be the seeded is_type 4, and mAid must be the row's id as text.
        assertEquals(4, detail.type)
        assertEquals(id(still).toString(), detail.mAid)
        // The author's nickname appears only once the detail has loaded, so waiting for it keeps
        // the visibility checks below from reading the screen before it is filled in.
        PhotoTestSupport.waitUntil(what = "the photo") { detail.findViewById<TextView>(R.id.apazdd_iv_name).text == "静物老陈" }
        assertEquals(View.GONE, detail.findViewById<View>(R.id.apazdd_ll_bottom).visibility)
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.apazdd_tv_download).visibility)

    }
}
