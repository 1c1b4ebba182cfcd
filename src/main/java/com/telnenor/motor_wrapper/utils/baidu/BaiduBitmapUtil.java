package com.telnenor.motor_wrapper.utils.baidu;

import android.content.res.Resources;
import android.graphics.BitmapFactory;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.blankj.utilcode.util.Utils;
import com.telnenor.motor_wrapper.R;

/**
 * The marker icons of the maps: the moving arrow and the start and end of a track. Made by init(),
 * released by clear().
 */
public class BaiduBitmapUtil {

    public static BitmapDescriptor bmArrowPoint = null;
    public static BitmapDescriptor bmStart = null;
    public static BitmapDescriptor bmEnd = null;

    public static void init() {
        Resources resources = Utils.getApp().getResources();
        bmArrowPoint = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.motor_map_marker_arrow));
        bmStart = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.motor_map_marker_start));
        bmEnd = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.motor_map_marker_end));
    }

    public static void clear() {
        bmArrowPoint = null;
        bmStart = null;
        bmEnd = null;
    }
}
