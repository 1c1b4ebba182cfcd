package com.telnenor.telnenor.utils.image

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.baidu.mapapi.model.LatLng
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Hands a Baidu (bd09) point to an installed navigation app: Baidu Map, Amap or Tencent Map.
 */
object MapNavigation {
    const val PACKAGE_BAIDU = "com.baidu.BaiduMap"
    const val PACKAGE_GAODE = "com.autonavi.minimap"
    const val PACKAGE_TENCENT = "com.tencent.map"

    private const val X_PI = Math.PI * 3000.0 / 180.0

    /** The package names of the navigation apps installed, in the order Baidu, Amap, Tencent. */
    fun hasMap(context: Context): List<String> =
        listOf(PACKAGE_BAIDU, PACKAGE_GAODE, PACKAGE_TENCENT).filter { isInstalled(context, it) }

    /** Baidu Map takes the bd09 point as it is. */
    fun toBaidu(context: Context, latLng: LatLng?) {
        latLng ?: return
        open(
            context, PACKAGE_BAIDU,
            "baidumap://map/direction?destination=latlng:${latLng.latitude},${latLng.longitude}|name:目的地" +
                    "&coord_type=bd09ll&mode=driving&src=${context.packageName}"
        )
    }

    /** Amap reads gcj02, so the point is converted first. */
    fun toGaodeNavi(context: Context, latLng: LatLng?) {
        val gcj = bd09ToGcj02(latLng ?: return)
        open(
            context, PACKAGE_GAODE,
            "androidamap://navi?sourceApplication=${context.packageName}&lat=${gcj.latitude}&lon=${gcj.longitude}&dev=0&style=2"
        )
    }

    /** Tencent Map reads gcj02, so the point is converted first. */
    fun toTencent(context: Context, latLng: LatLng?) {
        val gcj = bd09ToGcj02(latLng ?: return)
        open(
            context, PACKAGE_TENCENT,
            "qqmap://map/routeplan?type=drive&to=目的地&tocoord=${gcj.latitude},${gcj.longitude}&referer=${context.packageName}"
        )
    }

    private fun isInstalled(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    private fun open(context: Context, packageName: String, uri: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).apply {
            setPackage(packageName)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    /** Baidu's bd09 to the gcj02 of Amap and Tencent (the inverse of gcj02 to bd09). */
    private fun bd09ToGcj02(p: LatLng): LatLng {
        val x = p.longitude - 0.0065
        val y = p.latitude - 0.006
        val z = sqrt(x * x + y * y) - 0.00002 * sin(y * X_PI)
        val theta = atan2(y, x) - 0.000003 * cos(x * X_PI)
        return LatLng(z * sin(theta), z * cos(theta))
    }
}
