package com.telnenor.motor_wrapper.utils.baidu;

import android.os.Bundle;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;

/**
 * The map of the screens that only show places and tracks (nearby riders, a ride's detail, a
 * marker), kept apart from MapUtil's map of the ride being recorded.
 */
public class MapUtilShow extends MapUtil {

    private static final MapUtilShow INSTANCE = new MapUtilShow();

    public static MapUtilShow getInstance() {
        return INSTANCE;
    }

    public void addMarkerWithDiffrentBitmap(LatLng position, BitmapDescriptor bitmap, boolean draggable) {
        OverlayOptions option = new MarkerOptions().position(position).icon(bitmap).zIndex(9).draggable(draggable);
        baiduMap.addOverlay(option);
    }

    /** The marker carries extraInfo, which a marker click reads back. */
    public void addMarkerWithDiffrentBitmap(LatLng position, BitmapDescriptor bitmap, Bundle extraInfo) {
        addOverlay(position, bitmap, extraInfo);
    }
}
