/*
 * A singleton helper that holds one Baidu MapView and its BaiduMap, and draws a moving arrow
 * marker, track polylines, start and end markers and camera moves onto it. Call init before any
 * drawing method. clear destroys the view and nulls the fields, so after it init must be called
 * again with a new MapView. The shared fields mMoveMarker, lastPoint and polylineOverlay carry the
 * live track between calls, and mapStatus records the last camera target set here. Static helpers
 * convert between trace-SDK and map coordinates, and locTimeMinutes tests whether two timestamps
 * are far enough apart to count as a break.
 */
package com.telnenor.motor_wrapper.utils.baidu;

import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.baidu.trace.model.CoordType;
import com.baidu.trace.model.SortType;
import com.baidu.trace.model.TraceLocation;
import com.blankj.utilcode.util.ScreenUtils;
import com.telnenor.motor_wrapper.config.GlobalConfig;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MapUtil {

    /**
     * Created eagerly; the constructor is protected, so callers reach the shared object through
     * getInstance.
     */
    private static MapUtil INSTANCE = new MapUtil();

    /**
     * The last status built by animateMapStatus, setCurrentMapStatus or setMapStatus; updateStatus
     * reads null as "camera never positioned".
     */
    private MapStatus mapStatus = null;
    /**
     * The arrow marker for the live position: addMarker creates it on its first call and moves it
     * on later calls.
     */
    private Marker mMoveMarker = null;
    public MapView mapView = null;
    public BaiduMap baiduMap = null;
    /**
     * The marker's previous position, which moveLooper uses as the start of each step-by-step
     * move.
     */
    public LatLng lastPoint = null;
    public Overlay polylineOverlay = null;


    protected MapUtil() {
    }

    public static MapUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Hides the map's zoom buttons; the view is kept so onPause, onResume and clear can forward to
     * it.
     */
    public void init(MapView mapView) {
        this.mapView = mapView;
        baiduMap = mapView.getMap();
        this.mapView.showZoomControls(false);
    }

    /**
     * activity onpause之后，停止刷新
     */
    public void onPause() {
        if (mapView != null) {
            mapView.onPause();
        }
    }

    /**
     * activity onresume之后，允许地图刷新
     */
    public void onResume() {
        if (mapView != null) {
            mapView.onResume();
        }
    }

    /**
     * Tears down in order: marker, polyline, all overlays, then the view itself. If baiduMap is
     * already null it returns before touching mapView.
     */
    public void clear() {
        if (baiduMap == null) {
            Log.e("MapUtil", "mapView不能为空 ");
            return;
        }
        lastPoint = null;
        if (mMoveMarker != null) {
            mMoveMarker.remove();
            mMoveMarker = null;
        }
        if (polylineOverlay != null) {
            polylineOverlay.remove();
            polylineOverlay = null;
        }
        if (baiduMap != null) {
            baiduMap.clear();
            baiduMap = null;
        }
        this.mapStatus = null;

        if (mapView != null) {
            mapView.onDestroy();
            mapView = null;
        }
    }

    /**
     * Returns null for a null location and for a point within 1e-6 of (0, 0), so a lat of
     * 0.0000005 with lng 0 gives null. A WGS84 point goes through the SDK converter as GPS input;
     * any other coordinate type is returned unconverted.
     */
    public static LatLng convertTraceLocation2Map(TraceLocation location) {
        if (location == null) {
            return null;
        }
        LatLng sourceLatLng = null;
        double latitude = location.getLatitude();
        double longtitude = location.getLongitude();
        if (Math.abs(latitude - 0.0) < 0.000001 && Math.abs(longtitude - 0.0) < 0.000001) {
            return null;
        }
        sourceLatLng = new LatLng(latitude, longtitude);
        if (CoordType.wgs84 == location.getCoordType()) {
            LatLng desLatLng = null;
            CoordinateConverter converter = new CoordinateConverter();
            converter.from(CoordinateConverter.CoordType.GPS);
            converter.coord(sourceLatLng);
            desLatLng = converter.convert();
            return desLatLng;
        }
        return sourceLatLng;
    }

    /**
     * 将地图的 坐标点转换成 轨迹的坐标点
     *
     * @param latLng 地图上的点
     * @return 轨迹上的点
     */
    public static com.baidu.trace.model.LatLng convertMap2Trace(LatLng latLng) {
        // Copies latitude and longitude unchanged; no datum conversion happens here.
        com.baidu.trace.model.LatLng myLatLng = new com.baidu.trace.model.LatLng(latLng.latitude, latLng.longitude);
        return myLatLng;
    }

    /**
     * 将轨迹上的坐标点转换成地图的 坐标点
     *
     * @param latLng 轨迹上的点
     * @return 地图上的点
     */
    public static LatLng convertTrace2Map(com.baidu.trace.model.LatLng latLng) {
        // Copies latitude and longitude unchanged into the map SDK's LatLng type.
        LatLng myLatLng = new LatLng(latLng.latitude, latLng.longitude);
        return myLatLng;
    }


    /**
     * Uses the current location held in GlobalConfig; size is compared with the point's screen y,
     * so it is a pixel height.
     */
    public void updateStatus(boolean drawMarker, int size) {
        LatLng currentLatLng = new LatLng(GlobalConfig.INSTANCE.getCurrentLocation().latitude,
                GlobalConfig.INSTANCE.getCurrentLocation().longitude);
        updateStatus(currentLatLng, drawMarker, size);
    }

    /**
     * Recentres the camera with animation at zoom 15 when the point falls within 200 px of the
     * left, top or right edge, or below size - 500. For example, with size 2000 and y 1600 the
     * point is past 1500 and the camera recentres. It also recentres when no status was ever set.
     * If there is no projection yet, it jumps without animation.
     */
    public void updateStatus(LatLng latLng, boolean drawMarker, int size) {
        if (baiduMap == null || latLng == null) {
            Log.e("MapUtil", "mapView不能为空 ");
            return;
        }
        if (baiduMap.getProjection() != null) {
            Point screen = baiduMap.getProjection().toScreenLocation(latLng);
            if (screen.y < 200 || screen.y > size - 500 || screen.x < 200 || screen.x > ScreenUtils.getAppScreenWidth() - 200) {
                animateMapStatus(latLng, 15.0F);
            } else if (mapStatus == null) {
                animateMapStatus(latLng, 15.0F);
            }
        } else {
            if (mapStatus == null) {
                setMapStatus(latLng, 15.0f);
            } else
                setMapStatus(latLng, 15.0f);
        }
        if (drawMarker) {
            addMarker(latLng);
        }
    }

    /**
     * 添加覆盖物
     *
     * @param point      当前点
     * @param icon       需要展示的图片
     * @param exterainfo 额外的信息
     * @return 返回覆盖物，做进一部操作
     */
    public Marker addOverlay(LatLng point, BitmapDescriptor icon, Bundle exterainfo) {
        if (baiduMap == null || point == null) {
            Log.e("MapUtil", "mapView不能为空 ");
            return null;
        }
        OverlayOptions option = new MarkerOptions()
                .position(point)
                .icon(icon)
                .zIndex(9).draggable(true);

        // The cast holds because MarkerOptions produce a Marker overlay.
        Marker marker = (Marker) (baiduMap.addOverlay(option));
        if (exterainfo != null) {
            marker.setExtraInfo(exterainfo);
        }
        return marker;
    }

    /**
     * 添加marker
     *
     * @param point 当前点
     */
    public void addMarker(LatLng point) {

        // The first call only creates the marker and leaves lastPoint null. The second call
        // records lastPoint and jumps the marker there. From the third call on, moveLooper steps
        // the marker from lastPoint toward the new point, and lastPoint is then updated.
        if (mMoveMarker == null) {
            mMoveMarker = this.addOverlay(point, BaiduBitmapUtil.bmArrowPoint, null);
        } else {
            if (lastPoint != null) {
                moveLooper(point);
                lastPoint = point;
            } else {
                lastPoint = point;
                mMoveMarker.setPosition(point);
            }
        }
    }


    /**
     * 不同的bitmap绘制不同的overlay
     *
     * @param position
     */
    public void addMarkerWithDiffrentBitmap(LatLng position, BitmapDescriptor bitmap) {
        // The marker is not kept in any field, so only baiduMap.clear removes it.
        OverlayOptions option = new MarkerOptions()
                .position(position)
                .icon(bitmap)
                .zIndex(9).draggable(true);
        baiduMap.addOverlay(option);
    }

    /**
     * 点在两个点之间移动
     *
     * @param point 当前点
     */
    public void moveLooper(LatLng point) {
        // Puts the marker at lastPoint, turns it toward point, then walks latitude along the line
        // lat = slope * lng + intercept, solving lng = (lat - intercept) / slope at each step. A
        // slope equal to Double.MAX_VALUE is handled as a line of constant longitude. Every
        // position is set in one loop on the calling thread, and the marker ends at the last step
        // reached.
        mMoveMarker.setPosition(lastPoint);
        mMoveMarker.setRotate((float) BaiduCommonUtil.getAngle(lastPoint, point));
        double slope = BaiduCommonUtil.getSlope(lastPoint, point);
        // 是不是正向的标示（向上设为正向）
        boolean isYReverse = (lastPoint.latitude - point.latitude) > 0 ? true : false;
        // 轨迹线的偏移量
        double intercept = BaiduCommonUtil.getInterception(slope, lastPoint);
        // With d = getXMoveDistance(slope), the latitude step is -d when heading south (lastPoint
        // higher) and +d when heading north. The loop runs while j has not crossed point.latitude
        // in the travel direction.
        double xMoveDistance = isYReverse ? BaiduCommonUtil.getXMoveDistance(slope) : -1 * BaiduCommonUtil.getXMoveDistance(slope);
        double yMoveDistance = -1 * xMoveDistance;
        for (double j = lastPoint.latitude; (j > point.latitude) == isYReverse; j = j + yMoveDistance) {
            double xMoveCurrent;
            // 直线斜率不存在时，经度保持不变
            if (slope != Double.MAX_VALUE) {
                xMoveCurrent = (j - intercept) / slope;
            } else {
                xMoveCurrent = lastPoint.longitude;
            }
            LatLng tempPoint = new LatLng(j, xMoveCurrent);
            mMoveMarker.setPosition(tempPoint);
        }
    }

    /**
     * 描绘当前轨迹线
     */
    public void drawCurrentTrack(LatLng startPoint, LatLng endPoint) {

        if (baiduMap == null) {
            Log.e("MapUtil", "mapView不能为空 ");
            return;
        }

        List<LatLng> points = new ArrayList<>();
        points.add(startPoint);
        points.add(endPoint);
        OverlayOptions ooPolyline = new PolylineOptions().width(10).color(Color.parseColor("#0FB1AA")).points(points);
        polylineOverlay = baiduMap.addOverlay(ooPolyline);
        // A flat marker anchored at its centre, so the rotation from startPoint to endPoint turns
        // it in place.
        OverlayOptions options = new MarkerOptions().flat(true).anchor(0.5f, 0.5f).icon(BaiduBitmapUtil.bmArrowPoint).position(endPoint).rotate((float) BaiduCommonUtil.getAngle(startPoint, endPoint));
        mMoveMarker = (Marker) baiduMap.addOverlay(options);
        animateMapStatus(points);
    }

    /**
     * 添加开始点
     *
     * @param startPoint
     */
    public void drawStartPoint(LatLng startPoint) {
        OverlayOptions overlayOptions = new MarkerOptions()
                .position(startPoint)
                .icon(BaiduBitmapUtil.bmStart)
                .zIndex(9)
                .draggable(true);
        baiduMap.addOverlay(overlayOptions);
    }

    /**
     * 添加结尾点
     *
     * @param endPoint
     */
    public void drawEndPoint(LatLng endPoint) {
        OverlayOptions overlayOptions = new MarkerOptions()
                .position(endPoint)
                .icon(BaiduBitmapUtil.bmEnd)
                .zIndex(9)
                .draggable(true);
        baiduMap.addOverlay(overlayOptions);
    }

    /**
     * 清除地图上的轨迹和覆盖物
     */
    public void clearTrack() {
        if (baiduMap != null) {
            baiduMap.clear();
        }
        mMoveMarker = null;
        lastPoint = null;
    }

    /**
     * 调整地图视野到合适的位置
     * 并按照查询得到的点，绘制轨迹和覆盖物
     *
     * @param points 路线点
     * @param sortType 排序方式
     */
    public void drawHistoryTrack(List<LatLng> points, SortType sortType) {
        if (baiduMap == null) {
            Log.e("MapUtil", "mapView不能为空 ");
            return;
        }
        baiduMap.clear();

        // 没有点时移除轨迹线；只有一个点时只画起点
        if (points == null || points.size() == 0) {
            if (polylineOverlay != null) {
                polylineOverlay.remove();
                polylineOverlay = null;
            }
        } else if (points.size() == 1) {
            OverlayOptions overlayOptions_aesend = new MarkerOptions().position(points.get(0)).icon(BaiduBitmapUtil.bmStart).zIndex(9).draggable(true);
            baiduMap.addOverlay(overlayOptions_aesend);
            LatLng bound = points.get(0);
            animateMapStatus(bound, 18f);
        } else {
            LatLng startPoint = null;
            LatLng endPoint = null;
            //asc: 最早的点在前
            if (sortType == SortType.asc) {
                startPoint = points.get(0);
                endPoint = points.get(points.size() - 1);
            } else {
                startPoint = points.get(points.size() - 1);
                endPoint = points.get(0);
            }

            OverlayOptions overlayOptions_aesend = new MarkerOptions().position(startPoint)
                    .icon(BaiduBitmapUtil.bmStart).zIndex(9).draggable(true);
            OverlayOptions overlayOptions_send = new MarkerOptions().position(endPoint)
                    .icon(BaiduBitmapUtil.bmEnd).zIndex(9).draggable(true);
            OverlayOptions ooPolyline = new PolylineOptions().width(10).color(0xff0000ff).points(points);
            baiduMap.addOverlay(overlayOptions_aesend);
            baiduMap.addOverlay(overlayOptions_send);
            polylineOverlay = baiduMap.addOverlay(ooPolyline);

            OverlayOptions options = new MarkerOptions().flat(true).anchor(0.5f, 0.5f).icon(BaiduBitmapUtil.bmArrowPoint)
                    .position(endPoint).rotate((float) BaiduCommonUtil.getAngle(sortType == SortType.asc ? points.get(points.size() - 2) : points.get(1), endPoint));
            mMoveMarker = (Marker) baiduMap.addOverlay(options);
            animateMapStatus(points);
        }
    }

    /**
     * 绘制轨迹和起始覆盖物，只有一个点时只画起点并移动视野
     *
     * @param points
     * @param sortType
     */
    public void drawHistoryTrackOrMarker(List<LatLng> points, SortType sortType) {
        // Does the same drawing as drawHistoryTrack but does not clear the map first, and for two
        // or more points adds no arrow and no camera fit. points must be non-null, and an empty
        // list draws nothing.
        if (baiduMap == null) {
            Log.e("MapUtil", "mapView不能为空 ");
            return;
        }
        if (points.isEmpty()) {
            return;
        }
        if (points.size() == 1) {
            OverlayOptions overlayOptions_aesend = new MarkerOptions().position(points.get(0)).icon(BaiduBitmapUtil.bmStart).zIndex(9).draggable(true);
            baiduMap.addOverlay(overlayOptions_aesend);
            LatLng bound = points.get(0);
            animateMapStatus(bound, 18f);
        } else {
            LatLng startPoint = null;
            LatLng endPoint = null;

            //asc: 最早的点在前
            if (sortType == SortType.asc) {
                startPoint = points.get(0);
                endPoint = points.get(points.size() - 1);
            } else {
                startPoint = points.get(points.size() - 1);
                endPoint = points.get(0);
            }

            OverlayOptions overlayOptions_aesend = new MarkerOptions().position(startPoint)
                    .icon(BaiduBitmapUtil.bmStart).zIndex(9).draggable(true);
            OverlayOptions overlayOptions_send = new MarkerOptions().position(endPoint)
                    .icon(BaiduBitmapUtil.bmEnd).zIndex(9).draggable(true);
            OverlayOptions ooPolyline = new PolylineOptions().width(10).color(0xff0000ff).points(points);
            baiduMap.addOverlay(overlayOptions_aesend);
            baiduMap.addOverlay(overlayOptions_send);
            polylineOverlay = baiduMap.addOverlay(ooPolyline);
        }
    }


    /**
     * 调整地图位置， 使得能将所有点放置于可视范围内
     *
     * @param points 经纬度坐标列表
     */
    public void animateMapStatus(List<LatLng> points) {
        if (points == null || points.isEmpty()) {
            return;
        }

        LatLngBounds.Builder boundbuilder = new LatLngBounds.Builder();
        for (LatLng latLng : points) {
            boundbuilder.include(latLng);
        }
        LatLngBounds latLngBounds = boundbuilder.build();

        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngBounds(latLngBounds);
        baiduMap.animateMapStatus(msu);
    }

    /**
     * 将地图弄到指定的位置
     *
     * @param latLng      经纬度
     * @param startZoomer 尺寸
     */
    public void animateMapStatus(LatLng latLng, float startZoomer) {
        mapStatus = new MapStatus.Builder().target(latLng).zoom(startZoomer).build();
        MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(mapStatus);
        baiduMap.animateMapStatus(u);
    }

    /**
     * Jumps without animation to the GlobalConfig location at the given zoom.
     */
    public void setCurrentMapStatus(float startZoomer) {
        if (baiduMap == null) {
            Log.e("MapUtil", "mapView不能为空 ");
            return;
        }
        LatLng latLng = new LatLng(GlobalConfig.INSTANCE.getCurrentLocation().latitude,
                GlobalConfig.INSTANCE.getCurrentLocation().longitude);
        mapStatus = new MapStatus.Builder().target(latLng).zoom(startZoomer).build();
        MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(mapStatus);
        baiduMap.setMapStatus(u);
    }

    /**
     * 将定位移动到指定地点并指定缩放级别
     *
     * @param latLng
     * @param startZoomer
     */
    public void setMapStatus(LatLng latLng, float startZoomer) {
        if (baiduMap == null) {
            Log.e("MapUtil", "mapView不能为空 ");
            return;
        }
        mapStatus = new MapStatus.Builder().target(latLng).zoom(startZoomer).build();
        MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(mapStatus);
        baiduMap.setMapStatus(u);
    }

    /**
     * Re-applies the current target one zoom level out, so zoom 15 becomes 14.
     */
    public void refresh() {
        if (baiduMap == null) {
            Log.e("MapUtil", "mapView不能为空 ");
            return;
        }
        setMapStatus(baiduMap.getMapStatus().target, baiduMap.getMapStatus().zoom - 1);
    }


    /**
     * 判断两个点的时间是否相差超过5分钟，以区分是不是断点
     *
     * @param earlyTime
     * @param lastTime
     * @return
     */
    public boolean locTimeMinutes(long earlyTime, long lastTime) {
        boolean flag = false;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String dateS = sdf.format(new java.util.Date(earlyTime * 1000));
            String dateE = sdf.format(new java.util.Date(lastTime * 1000));
            SimpleDateFormat d = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date dateStart = d.parse(dateS);
            Date dateEnd = d.parse(dateE);
            long diff = dateEnd.getTime() - dateStart.getTime();//这样得到的差值是毫秒级别
            // days, hours and minutes feed only the log line; the result depends on diff alone.
            long days = diff / (1000 * 60 * 60 * 24);
            long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);

            long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
            Log.d("MapUtils", "差值:" + diff + "分钟" + minutes);
            if (diff / (1000 * 60) > 5) {
                flag = true; //对比相差时间超过5分钟，则以断点区分
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return flag;
    }
}
