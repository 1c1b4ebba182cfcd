/*
 * Checks the drive tab's map features under Robolectric, reading markers back through MapContent.
 * It covers a lodging's address handed to an installed navigation app, a place chosen in the map
 * picker and returned on EventBus, and road help's city switch. Each test starts from the
 * signed-in main screen opened by DriveTestSupport, which first places the rider at LAT, LNG in
 * 北京市. The picker tests register a Chosen subscriber before opening the picker and unregister it
 * in finally, so a failing test does not leave it on the default bus.
 */
package com.telnenor.telnenor.drive

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.View
import android.widget.EditText
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.model.LatLng
import com.telnenor.motor_wrapper.ui.activity.CitySelectActivity
import com.telnenor.motor_wrapper.ui.widget.LocationSwitchWidget
import com.telnenor.telnenor.AppTestSupport
import com.telnenor.telnenor.R
import com.telnenor.telnenor.drive.DriveTestSupport.page
import com.telnenor.telnenor.drive.DriveTestSupport.row
import com.telnenor.telnenor.model.event.EventMapChoose
import com.telnenor.telnenor.ui.activity.MainActivity
import com.telnenor.telnenor.ui.activity.drive.DriveHotelActivity
import com.telnenor.telnenor.ui.activity.drive.MapMarkerActivity
import com.telnenor.telnenor.ui.activity.drive.MapMarkerChooseActivity
import com.telnenor.telnenor.ui.fragment.drive.DriveHotelFragment
import com.telnenor.telnenor.ui.fragment.drive.DriveRoadHelpFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The places of the drive tab on the map: a shop's place handed to a navigation app, a place picked on the map, road help's city. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class MapTest {

    /** Receives the place the map picker hands back. */
    class Chosen {
        /**
         * Events received, in arrival order. The tests call single() on it, so a second post of
         * the event would fail them.
         */
        val places = mutableListOf<EventMapChoose>()

        /**
         * With the default thread mode, delivery runs on the posting thread, so the list is filled
         * before the bar button's click returns.
         */
        @Subscribe
        fun onChoose(event: EventMapChoose) {
            places.add(event)
        }
    }

    /**
     * Each row as its list of texts, outer rows first, so a nested row is its own entry after its
     * parent.
     */
    private fun rowTexts(root: View) = DriveTestSupport.rows(root).map { AppTestSupport.texts(it) }

    /**
     * Opens page 2 of the drive tab (the lodgings), then a lodging's detail, then its navigation
     * without and with a navigation app.
     */
    @Test
    fun aLodgingsPlaceGoesToTheNavigationAppInstalled() {
        val drive = DriveTestSupport.openDriveTab(2)
        val list = page<DriveHotelFragment>(drive).requireView()
        AppTestSupport.waitUntil(what = "the lodgings") { AppTestSupport.texts(list).contains("骑行驿站客栈") }
        row(list, "骑行驿站客栈").performClick()
        val detail = AppTestSupport.nextActivity<DriveHotelActivity>(drive.requireActivity())
        AppTestSupport.waitUntil(what = "the detail") { AppTestSupport.texts(detail.window.decorView).contains("北京市北京市东城区鼓楼东大街8号") }

        // no navigation app on the device: the point is shown and the user is told
        detail.findViewById<View>(R.id.adam_navigation).performClick()
        // Even with no navigation app, the button opens MapMarkerActivity. It shows one marker at
        // the lodging and an empty app list, together with the toast.
        val none = AppTestSupport.nextActivity<MapMarkerActivity>(detail)
        assertEquals("系统没有安装地图，请安装百度地图、高德地图、腾讯地图。", AppTestSupport.toast())
        // The points are compared as latitude/longitude pairs, so the check rests on the numbers
        // alone.
        assertEquals(listOf(LatLng(39.929917, 116.410117)).map { it.latitude to it.longitude },
            com.telnenor.telnenor.drive.MapContent.markers(none.findViewById<MapView>(R.id.adamm_mv_location).map).map { it.latitude to it.longitude })
        assertTrue(DriveTestSupport.rows(none.findViewById(R.id.adamm_rcy_map)).isEmpty())

        // with Amap installed, the point goes to it (in Amap's coordinates)
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
            packageName = "com.autonavi.minimap"
            applicationInfo = ApplicationInfo().apply { packageName = "com.autonavi.minimap" }
        })
        detail.findViewById<View>(R.id.adam_tv_location).performClick()
        val map = AppTestSupport.nextActivity<MapMarkerActivity>(detail)
        // Exactly one app row is shown, holding the single text 高德地图.
        assertEquals(listOf(listOf("高德地图")), rowTexts(map.findViewById(R.id.adamm_rcy_map)))
        row(map.findViewById(R.id.adamm_rcy_map), "高德地图").performClick()
        // The row's click starts a VIEW intent addressed to that package, with an androidamap: URI
        // carrying lat and lon.
        val navigation = shadowOf(map).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, navigation.action)
        assertEquals("com.autonavi.minimap", navigation.`package`)
        assertEquals("androidamap", navigation.data!!.scheme)
        // The expected values are about 0.006 south and 0.0065 west of the marker's 39.929917,
        // 116.410117. The 0.0005 tolerance allows for rounding in that conversion.
        assertEquals(39.9239, navigation.data!!.getQueryParameter("lat")!!.toDouble(), 0.0005)
        assertEquals(116.4036, navigation.data!!.getQueryParameter("lon")!!.toDouble(), 0.0005)
    }

    /**
     * Starts the map picker from the main screen and returns it only once the nearby list includes
     * 天安门广场, so callers begin with the places around the rider loaded.
     */
    private fun openPicker(): MapMarkerChooseActivity {
        val main = DriveTestSupport.openMain()
        MapMarkerChooseActivity.goIntent(main)
        val picker = AppTestSupport.nextActivity<MapMarkerChooseActivity>(main)
        AppTestSupport.waitUntil(what = "the places around") { AppTestSupport.texts(picker.window.decorView).contains("天安门广场") }
        return picker
    }

    @Test
    fun aPlaceFoundByMovingTheMapIsHandedBack() {
        // Registered before the picker opens, so no event it posts is missed.
        val chosen = Chosen().also { EventBus.getDefault().register(it) }
        try {
            val picker = openPicker()
            val places = picker.findViewById<View>(R.id.adammc_rcv_poi)
            // the point itself first, then the places nearest to it
            assertEquals(listOf("[位置]", "北京市"), rowTexts(places).first())
            // Only each row's first text is checked, and with containsAll, so other nearby places
            // may be listed too.
            assertTrue(rowTexts(places).map { it.first() }.containsAll(listOf("天安门广场", "故宫博物院", "速洗车行", "老北京涮肉馆")))

            // Moving the map centre to Shanghai makes the picker reload its list. The first row
            // then names the new city.
            picker.findViewById<MapView>(R.id.adammc_mv_location).map.setMapStatus(
                MapStatusUpdateFactory.newMapStatus(MapStatus.Builder().target(LatLng(31.2390, 121.4820)).zoom(15f).build()))
            AppTestSupport.waitUntil(what = "the places in Shanghai") { AppTestSupport.texts(places).contains("沪上摩托保养") }
            assertEquals(listOf("[位置]", "上海市"), rowTexts(places).first())
            // A row is selected, then the bar's right text hands the selection back and closes the
            // picker.
            row(places, "沪上摩托保养").performClick()
            picker.barRightText.performClick()

            assertTrue(picker.isFinishing)
            val place = chosen.places.single()
            assertEquals(listOf("沪上摩托保养", "上海市上海市黄浦区南京东路200号", "上海市", "上海市", "黄浦区"),
                listOf(place.name, place.locStr, place.province, place.city, place.area))
            // The coordinates handed back are the chosen place's own, not the map centre 31.2390,
            // 121.4820 that found it.
            assertEquals(31.2404, place.latitude, 1e-6)
            assertEquals(121.4837, place.longitude, 1e-6)
        } finally {
            EventBus.getDefault().unregister(chosen)
        }
    }

    @Test
    fun aPlaceFoundByNameIsHandedBackAndAnEmptySearchKeepsTheList() {
        val chosen = Chosen().also { EventBus.getDefault().register(it) }
        try {
            val picker = openPicker()
            val places = picker.findViewById<View>(R.id.adammc_rcv_poi)
            val around = rowTexts(places)

            // A search with an empty box leaves the list as it was; after settling, the rows equal
            // those read before.
            picker.findViewById<View>(R.id.adammc_tv_search).performClick()
            AppTestSupport.settle(300)
            assertEquals(around, rowTexts(places))

            // a lower row chosen before the search: the single place found is the one handed back
            row(places, "老北京涮肉馆").performClick()
            picker.findViewById<EditText>(R.id.adammc_et_edit).setText("西湖")
            picker.findViewById<View>(R.id.adammc_tv_search).performClick()
            // The search result replaces the nearby list, so the disappearance of 天安门广场 marks its
            // arrival.
            AppTestSupport.waitUntil(what = "the places named so") { !AppTestSupport.texts(places).contains("天安门广场") }
            // Exactly one result row remains, holding the name and the full address.
            assertEquals(listOf(listOf("西湖风景名胜区", "浙江省杭州市西湖区龙井路1号")), rowTexts(places))
            picker.barRightText.performClick()

            val place = chosen.places.single()
            assertEquals(listOf("西湖风景名胜区", "浙江省", "杭州市", "西湖区"), listOf(place.name, place.province, place.city, place.area))
            // Only the latitude is checked, to six decimals.
            assertEquals(30.259244, place.latitude, 1e-6)
        } finally {
            EventBus.getDefault().unregister(chosen)
        }
    }

    @Test
    fun roadHelpSwitchesTheCity() {
        val drive = DriveTestSupport.openDriveTab(3)
        val widget = page<DriveRoadHelpFragment>(drive).requireView().findViewById<LocationSwitchWidget>(R.id.adfrh_lsw_loc_switch)
        // Road help starts on the city from openMain's position.
        assertEquals("北京市", widget.getLeftView().text.toString())

        widget.performClick()
        val cities = AppTestSupport.nextActivity<CitySelectActivity>(drive.requireActivity())
        AppTestSupport.waitUntil(what = "the cities") { AppTestSupport.texts(cities.window.decorView).contains("杭州市") }
        row(cities.window.decorView, "杭州市").performClick()
        // Choosing a city closes the selector, and the widget's left label shows the new city at
        // once, with no further wait.
        assertTrue(cities.isFinishing)
        assertEquals("杭州市", widget.getLeftView().text.toString())
    }
}
