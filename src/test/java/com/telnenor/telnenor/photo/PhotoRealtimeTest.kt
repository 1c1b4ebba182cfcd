/*
 * Covers the realtime road and scene lists, publishing to them, and a photo's detail. Publishing
 * needs a place, posted on the EventBus as the map screen would post it, and a picture, returned
 * from the media picker by pick(). Submitting without either shows a toast and keeps the screen
 * open. A publish is checked in the store's photo_items row, then in the list that reloads with
 * the new card. The road test also opens the card's detail.
 */
package com.telnenor.telnenor.photo

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.luck.picture.lib.entity.LocalMedia
import com.telnenor.telnenor.AppTestSupport
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.event.EventMapChoose
import com.telnenor.telnenor.photo.PhotoTestSupport.page
import com.telnenor.telnenor.photo.PhotoTestSupport.row
import com.telnenor.telnenor.photo.PhotoTestSupport.store
import com.telnenor.telnenor.ui.activity.photo.PublishRealtimeActivity
import com.telnenor.telnenor.ui.activity.photo.RealtimePhotoActivity
import com.telnenor.telnenor.ui.fragment.photo.PhotoRealtimeRoadFragment
import com.telnenor.telnenor.ui.fragment.photo.PhotoRealtimeSceneFragment
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** 实时路况 / 实时街景: the lists, publishing a photo taken at a chosen place, and a photo's detail. */
@RunWith(RobolectricTestRunner::class)
class PhotoRealtimeTest {

    /** Picks file in the media picker the publish screen opened. */
    private fun pick(publish: PublishRealtimeActivity, file: java.io.File) {
        // The photo button starts the picker for a result, and the reply is fed back through
        // receiveResult.
        publish.findViewById<View>(R.id.apapr_iv_photo).performClick()
        val picker = shadowOf(publish).nextStartedActivityForResult
        shadowOf(publish).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("picture.result",
            arrayListOf(LocalMedia(file.path, file.path, "image/png", 0, file.name))))
    }

    @Test
    fun publishARoadPhotoAtAPlaceThenSeeItListedAndOpenIt() {
        PhotoTestSupport.signIn()
        // Tab 3 is the road list; the awaited card is not inserted here, so it comes from the
        // store's starting data.
        val roads = page<PhotoRealtimeRoadFragment>(PhotoTestSupport.openPhotoTab(3))
        PhotoTestSupport.waitForText({ roads.requireView() }, "上海市-中环路近沪太路")
        // The list header opens the publish screen, which then takes its title from the list it
        // came from.
        roads.mAdapterHeader.performClick()
        val publish = AppTestSupport.nextActivity<PublishRealtimeActivity>(roads.requireActivity())
        assertEquals("实时路况", publish.barTitle())

        // the place is chosen on the map screen, which posts it
        EventBus.getDefault().post(EventMapChoose(30.2459, 120.1488, "杭州市西湖区北山街", "浙江省", "杭州市", "西湖区", "断桥停车场"))
        publish.findViewById<View>(R.id.apapr_rtv_summit).performClick()
        // The picture is checked before the place; here a place is set but no picture yet.
        assertEquals("请选择图片", AppTestSupport.toast())
        pick(publish, pictureFile("road.png"))
        publish.findViewById<View>(R.id.apapr_rtv_summit).performClick()
        // The screen finishes only after a successful publish.
        PhotoTestSupport.waitUntil(what = "the publish") { publish.isFinishing }

        val stored = store.where("photo_items") { it["address"] == "断桥停车场" }.single()
        // Road photos are stored with is_type 1, as the signed-in user 1, and latitude is kept as
        // a string.
        assertEquals(1, stored["is_type"])
        assertEquals(1, stored["user_id"])
        assertEquals("30.2459", stored["latitude"])
        assertTrue((stored["path"] as String).endsWith("road.png"))

        // the list reloads on the publish and shows it first
        PhotoTestSupport.waitForText({ roads.requireView() }, "杭州市-断桥停车场")
        val card = row(roads.requireView(), "杭州市-断桥停车场")
        // A card's first three texts are the author's nickname, their title and city-place.
        assertEquals(listOf("摩友老王", "职业骑士", "杭州市-断桥停车场"), AppTestSupport.texts(card).take(3))
        card.performClick()
        val detail = AppTestSupport.nextActivity<RealtimePhotoActivity>(roads.requireActivity())
        assertEquals("摩友老王", detail.findViewById<TextView>(R.id.aparp_iv_name).text.toString())
        assertEquals("杭州市-断桥停车场", detail.findViewById<TextView>(R.id.aparp_tv_address).text.toString())
    }

    @Test
    fun nothingPublishedWithoutAPlaceAndASceneLandsInTheSceneList() {
        PhotoTestSupport.signIn()
        val scenes = page<PhotoRealtimeSceneFragment>(PhotoTestSupport.openPhotoTab(4))
        PhotoTestSupport.waitForText({ scenes.requireView() }, "上海市-中山东一路外滩")
        // The scene list is expected to leave out the road entry.
        assertFalse(AppTestSupport.texts(scenes.requireView()).contains("上海市-中环路近沪太路"))
        scenes.mAdapterHeader.performClick()
        val publish = AppTestSupport.nextActivity<PublishRealtimeActivity>(scenes.requireActivity())
        assertEquals("实时街景", publish.barTitle())
        pick(publish, pictureFile("scene.png"))
        publish.findViewById<View>(R.id.apapr_rtv_summit).performClick()
        // With a picture but no place, submit shows the address toast and keeps the screen open.
        assertEquals("请选择地址", AppTestSupport.toast())
        assertFalse(publish.isFinishing)

        EventBus.getDefault().post(EventMapChoose(30.25, 120.15, "杭州市西湖区苏堤", "浙江省", "杭州市", "西湖区", "[位置]"))
        assertEquals("杭州市西湖区苏堤", publish.findViewById<TextView>(R.id.apapr_tv_location).text.toString())
        publish.findViewById<View>(R.id.apapr_rtv_summit).performClick()
        PhotoTestSupport.waitUntil(what = "the publish") { publish.isFinishing }
        // Scene photos are stored with is_type 2.
        assertEquals(2, store.where("photo_items") { it["address"] == "杭州市西湖区苏堤" }.single()["is_type"])
        PhotoTestSupport.waitForText({ scenes.requireView() }, "杭州市-杭州市西湖区苏堤")
    }
}
