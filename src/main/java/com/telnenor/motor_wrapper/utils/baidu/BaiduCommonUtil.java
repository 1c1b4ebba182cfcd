package com.telnenor.motor_wrapper.utils.baidu;

import com.baidu.mapapi.model.LatLng;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Geometry of the moving marker along a track, and the times of the trace points (in seconds).
 */
public class BaiduCommonUtil {

    /** Latitude step of the moving marker per loop. */
    private static final double DISTANCE = 0.0001;

    /** The marker's rotation in degrees for the direction from fromPoint to toPoint. */
    public static double getAngle(LatLng fromPoint, LatLng toPoint) {
        double slope = getSlope(fromPoint, toPoint);
        if (slope == Double.MAX_VALUE) {
            return toPoint.latitude > fromPoint.latitude ? 0 : 180;
        }
        float deltAngle = 0;
        if ((toPoint.latitude - fromPoint.latitude) * slope < 0) {
            deltAngle = 180;
        }
        double radio = Math.atan(slope);
        return 180 * (radio / Math.PI) + deltAngle - 90;
    }

    /** Slope of the line between the points; Double.MAX_VALUE when it is vertical. */
    public static double getSlope(LatLng fromPoint, LatLng toPoint) {
        if (toPoint.longitude == fromPoint.longitude) {
            return Double.MAX_VALUE;
        }
        return (toPoint.latitude - fromPoint.latitude) / (toPoint.longitude - fromPoint.longitude);
    }

    /** Where the line of that slope through point crosses longitude 0. */
    public static double getInterception(double slope, LatLng point) {
        return point.latitude - slope * point.longitude;
    }

    /** Latitude step per loop along a line of that slope; never 0. */
    public static double getXMoveDistance(double slope) {
        if (slope == Double.MAX_VALUE || slope == 0) {
            return DISTANCE;
        }
        return Math.abs((DISTANCE * slope) / Math.sqrt(1 + slope * slope));
    }

    /** A point at (0, 0) means there is no position. */
    public static boolean isZeroPoint(double latitude, double longitude) {
        return Math.abs(latitude - 0.0) < 0.000001 && Math.abs(longitude - 0.0) < 0.000001;
    }

    /** "yyyy-MM-dd HH:mm:ss" to seconds; 0 when it can't be read. */
    public static long toTimeStamp(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime() / 1000;
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** Now, in seconds. */
    public static long getCurrentTime() {
        return System.currentTimeMillis() / 1000;
    }
}
