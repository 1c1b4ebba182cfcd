package com.telnenor.telnenor.drive

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.CommonTabLayout
import com.telnenor.motor_wrapper.config.GlobalConfig
import com.telnenor.telnenor.AppTestSupport
import com.telnenor.telnenor.R
import com.telnenor.telnenor.ui.activity.MainActivity
import com.telnenor.telnenor.ui.fragment.main.MainDriveFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the drive tab's tests share: the rider's GPS, the drive tab of the main screen and its pages, rows found by their texts. */
object DriveTestSupport {
    val store get() = AppTestSupport.server.store

    /** Where the rider stands, as GPS gives it (WGS-84): in Beijing, near the seeded shops. */
    const val LAT = 39.9087
    const val LNG = 116.3975

    /** The device's GPS, switched on, with the app allowed to use it (and storage, which the location request also asks for). */
    fun gps(): LocationManager {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val manager = app.getSystemService(LocationManager::class.java)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        return manager
    }

    /** A GPS fix at the point, taken now, 3 m accurate. */
    fun fix(lat: Double, lng: Double) {
        shadowOf(gps()).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat
            longitude = lng
            accuracy = 3f
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
    }

    /** The main screen of the signed-in rider (the app reaches it only signed in), once it knows where the rider stands: (LAT, LNG), in 北京市. */
    fun openMain(): MainActivity {
        fix(LAT, LNG)
        AppTestSupport.loginAs(AppTestSupport.RIDER_MOBILE, AppTestSupport.RIDER_PASSWORD)
        // the sign-in opens the main screen
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val main = Robolectric.buildActivity(MainActivity::class.java, opened).setup().get()
        AppTestSupport.waitUntil(what = "the rider's city") { GlobalConfig.getCurrApiApiGlobalAddress()?.name == "北京市" }
        return main
    }

    /** The main screen with the drive tab (遛车) shown on page [page]. */
    fun openDriveTab(page: Int): MainDriveFragment {
        val main = openMain()
        main.findViewById<CommonTabLayout>(R.id.amam_cctl_bottomTab).currentTab = 2
        AppTestSupport.settle(100)
        val drive = main.supportFragmentManager.fragments.filterIsInstance<MainDriveFragment>().single()
        drive.requireView().findViewById<ViewPager>(R.id.amfd_vp_viewpager).currentItem = page
        AppTestSupport.settle(100)
        return drive
    }

    /** The page of type F of the drive tab's pager. */
    inline fun <reified F : Fragment> page(drive: MainDriveFragment): F =
        drive.childFragmentManager.fragments.filterIsInstance<F>().first()

    /** The list rows (children of a RecyclerView) under root, outer rows before the rows nested in them. */
    fun rows(root: View): List<View> = AppTestSupport.rows(root)

    /** The outermost list row under root that shows text, or a failure with the screen's views. */
    fun row(root: View, text: String): View =
        rows(root).firstOrNull { AppTestSupport.texts(it).contains(text) } ?: throw AssertionError("no row showing \"$text\" in\n" + AppTestSupport.dump(root))

    /** Of the names given, those shown under root, in the order of their rows. */
    fun shownInOrder(root: View, names: List<String>): List<String> =
        rows(root).mapNotNull { r -> AppTestSupport.texts(r).firstOrNull { it in names } }.distinct()

    fun id(row: Map<String, Any>): Int = (row["id"] as Number).toInt()
}

/** What a map view holds (the Baidu map stand-in draws nothing but keeps its overlays): its lines and its markers' places. */
object MapContent {
    private fun field(cls: Class<*>, name: String) = cls.getDeclaredField(name).apply { isAccessible = true }

    @Suppress("UNCHECKED_CAST")
    private fun overlays(map: com.baidu.mapapi.map.BaiduMap): List<com.baidu.mapapi.map.Overlay> =
        ArrayList(field(com.baidu.mapapi.map.BaiduMap::class.java, "overlays").get(map) as List<com.baidu.mapapi.map.Overlay>)

    /** Each line's points, in the order drawn. */
    @Suppress("UNCHECKED_CAST")
    fun lines(map: com.baidu.mapapi.map.BaiduMap): List<List<com.baidu.mapapi.model.LatLng>> =
        overlays(map).filterIsInstance<com.baidu.mapapi.map.Polyline>().map {
            val options = field(com.baidu.mapapi.map.Overlay::class.java, "options").get(it)
            field(com.baidu.mapapi.map.PolylineOptions::class.java, "points").get(options) as List<com.baidu.mapapi.model.LatLng>
        }

    fun markers(map: com.baidu.mapapi.map.BaiduMap): List<com.baidu.mapapi.model.LatLng> =
        overlays(map).filterIsInstance<com.baidu.mapapi.map.Marker>().map {
            field(com.baidu.mapapi.map.Marker::class.java, "position").get(it) as com.baidu.mapapi.model.LatLng
        }
}
