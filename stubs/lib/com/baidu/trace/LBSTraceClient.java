// Stand-in for the Baidu Trace SDK (com.baidu.trace): takes positions from Android's LocationManager (GPS), keeps the points of the current ride and analyses them on the device; each gathered point is also sent to the trace service (Yingyan's track/addpoint, served by the app's stand-in server, see com.baidu.standin.BaiduServices) under the started Trace's service id and entity name, as the SDK uploads them.
package com.baidu.trace;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.baidu.trace.api.analysis.DrivingBehaviorRequest;
import com.baidu.trace.api.analysis.DrivingBehaviorResponse;
import com.baidu.trace.api.analysis.OnAnalysisListener;
import com.baidu.trace.api.entity.LocRequest;
import com.baidu.trace.api.entity.OnEntityListener;
import com.baidu.trace.api.track.LatestPoint;
import com.baidu.trace.api.track.LatestPointRequest;
import com.baidu.trace.api.track.LatestPointResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.model.CoordType;
import com.baidu.trace.model.LatLng;
import com.baidu.trace.model.OnCustomAttributeListener;
import com.baidu.trace.model.OnTraceListener;
import com.baidu.trace.model.ProcessOption;
import com.baidu.trace.model.TraceLocation;
import com.baidu.standin.BaiduServices;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Locale;

/**
 * All callbacks arrive on the main thread, after the call that caused them has returned. startTrace answers
 * onBindServiceCallback (first time only) then onStartTraceCallback; startGather answers onStartGatherCallback and
 * from then on every GPS fix is kept as a point of the ride (startGather clears the previous ride); stopTrace also
 * ends gathering and answers onStopTraceCallback; stopGather answers onStopGatherCallback.
 */
public class LBSTraceClient {
    private static final int STATUS_OK = 0;
    private static final int STATUS_FAILED = 1;

    /** Thresholds of the harsh-driving events, in m/s^2 (change of speed, and v * turn rate for steering). */
    private static final double HARSH_ACCELERATION = 3.0;
    private static final double HARSH_BRAKING = 3.0;
    private static final double HARSH_STEERING = 3.0;
    /** Segments shorter than this (metres) give no usable heading. */
    private static final double MIN_HEADING_SEGMENT = 1.0;
    private static final double EARTH_RADIUS = 6371000.0;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Point> ridePoints = new ArrayList<>();
    private final List<OnEntityListener> waitingForFix = new ArrayList<>();
    private final LocationListener gpsListener = this::onFix;

    private int gatherInterval = 5;
    private int packInterval = 30;
    private OnCustomAttributeListener customAttributeListener;
    private boolean serviceBound;
    private boolean traceStarted;
    private boolean gathering;
    private boolean listening;
    /** The LocationManager the GPS listener is registered with while listening. */
    private LocationManager listeningTo;
    /** The trace of the last startTrace: the service and entity the gathered points are sent under. */
    private Trace trace;

    public LBSTraceClient(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    /** Recorded only: every GPS fix is kept while gathering. */
    public void setInterval(int gatherInterval, int packInterval) {
        this.gatherInterval = gatherInterval;
        this.packInterval = packInterval;
    }

    public void setOnCustomAttributeListener(OnCustomAttributeListener listener) {
        this.customAttributeListener = listener;
    }

    public void startTrace(Trace trace, OnTraceListener listener) {
        if (trace == null) {
            post(() -> listener.onStartTraceCallback(STATUS_FAILED, "trace is null"), listener);
            return;
        }
        final boolean firstBind = !serviceBound;
        serviceBound = true;
        traceStarted = true;
        this.trace = trace;
        post(() -> {
            if (firstBind) {
                listener.onBindServiceCallback(STATUS_OK, "success");
            }
            listener.onStartTraceCallback(STATUS_OK, "success");
        }, listener);
    }

    public void stopTrace(Trace trace, OnTraceListener listener) {
        if (!traceStarted) {
            post(() -> listener.onStopTraceCallback(STATUS_FAILED, "trace not started"), listener);
            return;
        }
        traceStarted = false;
        gathering = false;
        stopListeningIfIdle();
        post(() -> listener.onStopTraceCallback(STATUS_OK, "success"), listener);
    }

    public void startGather(OnTraceListener listener) {
        if (!traceStarted) {
            post(() -> listener.onStartGatherCallback(STATUS_FAILED, "trace not started"), listener);
            return;
        }
        ridePoints.clear();
        gathering = true;
        String failure = listen();
        if (failure != null) {
            gathering = false;
            post(() -> listener.onStartGatherCallback(STATUS_FAILED, failure), listener);
            return;
        }
        post(() -> listener.onStartGatherCallback(STATUS_OK, "success"), listener);
    }

    /** Always succeeds: afterwards nothing is gathered (stopTrace may already have stopped it). */
    public void stopGather(OnTraceListener listener) {
        gathering = false;
        stopListeningIfIdle();
        post(() -> listener.onStopGatherCallback(STATUS_OK, "success"), listener);
    }

    /**
     * Answers with the last known GPS fix (WGS-84). Without one, the listener waits for the next fix, until
     * stopRealTimeLoc.
     */
    public void queryRealTimeLoc(LocRequest request, OnEntityListener listener) {
        if (listener == null) {
            return;
        }
        Location last = lastKnownFix();
        if (last != null) {
            final TraceLocation location = toTraceLocation(last);
            mainHandler.post(() -> listener.onReceiveLocation(location));
            return;
        }
        waitingForFix.add(listener);
        String failure = listen();
        if (failure != null) {
            waitingForFix.remove(listener);
            final TraceLocation none = new TraceLocation(STATUS_FAILED, 0, 0, null, CoordType.wgs84);
            mainHandler.post(() -> listener.onReceiveLocation(none));
        }
    }

    public void stopRealTimeLoc() {
        waitingForFix.clear();
        stopListeningIfIdle();
    }

    /**
     * Answers with the newest point of the (current or last) ride in BD-09, skipping points less accurate than the
     * request's radius threshold; status 1 and no point when there is none.
     */
    public void queryLatestPoint(LatestPointRequest request, OnTrackListener listener) {
        if (listener == null) {
            return;
        }
        String entityName = request == null ? null : request.getEntityName();
        int radius = request == null ? 0 : radiusOf(request.getProcessOption());
        Point latest = null;
        for (int i = ridePoints.size() - 1; i >= 0; i--) {
            if (accurateEnough(ridePoints.get(i), radius)) {
                latest = ridePoints.get(i);
                break;
            }
        }
        final LatestPointResponse response;
        if (latest == null) {
            response = new LatestPointResponse(STATUS_FAILED, "no point gathered", entityName, null);
        } else {
            double[] bd = wgs84ToBd09(latest.latitude, latest.longitude);
            response = new LatestPointResponse(STATUS_OK, "success", entityName,
                    new LatestPoint(new LatLng(bd[0], bd[1]), latest.timeMillis / 1000));
        }
        mainHandler.post(() -> listener.onLatestPointCallback(response));
    }

    /**
     * Analyses the ride points whose time lies in [startTime, endTime] (seconds): distance (haversine, m), duration
     * (s, first to last point), average and top speed (km/h), speeding episodes over the threshold (km/h), harsh
     * acceleration / braking (change of speed) and harsh steering (v * turn rate), each over 3 m/s^2.
     */
    public void queryDrivingBehavior(DrivingBehaviorRequest request, OnAnalysisListener listener) {
        if (listener == null) {
            return;
        }
        if (request == null) {
            mainHandler.post(() -> listener.onDrivingBehaviorCallback(
                    new DrivingBehaviorResponse(STATUS_FAILED, "request is null", 0, 0, 0, 0, 0, 0, 0, 0)));
            return;
        }
        long from = request.getStartTime() * 1000;
        long to = request.getEndTime() > 0 ? request.getEndTime() * 1000 + 999 : Long.MAX_VALUE;
        int radius = radiusOf(request.getProcessOption());
        double speedingKmh = request.getThresholdOption() == null ? 0 : request.getThresholdOption().getSpeedingThreshold();

        List<Point> points = new ArrayList<>();
        for (Point p : ridePoints) {
            if (p.timeMillis >= from && p.timeMillis <= to && accurateEnough(p, radius)) {
                points.add(p);
            }
        }

        double distance = 0;
        double maxSpeed = 0;
        int speeding = 0, acceleration = 0, braking = 0, steering = 0;
        boolean wasSpeeding = false;
        double previousSpeed = 0;
        for (int i = 0; i < points.size(); i++) {
            Point p = points.get(i);
            double segment = 0;
            double seconds = 0;
            if (i > 0) {
                Point q = points.get(i - 1);
                segment = haversine(q, p);
                seconds = (p.timeMillis - q.timeMillis) / 1000.0;
                distance += segment;
            }
            double speed = !Double.isNaN(p.speed) ? p.speed : (seconds > 0 ? segment / seconds : 0);
            maxSpeed = Math.max(maxSpeed, speed);

            boolean isSpeeding = speedingKmh > 0 && speed * 3.6 > speedingKmh;
            if (isSpeeding && !wasSpeeding) {
                speeding++;
            }
            wasSpeeding = isSpeeding;

            if (i > 0 && seconds > 0) {
                double change = (speed - previousSpeed) / seconds;
                if (change >= HARSH_ACCELERATION) {
                    acceleration++;
                } else if (-change >= HARSH_BRAKING) {
                    braking++;
                }
            }
            if (i > 1 && seconds > 0) {
                Point a = points.get(i - 2);
                Point b = points.get(i - 1);
                if (haversine(a, b) >= MIN_HEADING_SEGMENT && segment >= MIN_HEADING_SEGMENT) {
                    double turn = Math.abs(bearing(b, p) - bearing(a, b));
                    if (turn > Math.PI) {
                        turn = 2 * Math.PI - turn;
                    }
                    if (speed * turn / seconds >= HARSH_STEERING) {
                        steering++;
                    }
                }
            }
            previousSpeed = speed;
        }
        long millis = points.size() < 2 ? 0 : points.get(points.size() - 1).timeMillis - points.get(0).timeMillis;
        long duration = millis / 1000;
        double averageKmh = millis > 0 ? distance / millis * 3600 : 0;
        final DrivingBehaviorResponse response = new DrivingBehaviorResponse(STATUS_OK, "success", distance, duration,
                averageKmh, maxSpeed * 3.6, speeding, acceleration, braking, steering);
        mainHandler.post(() -> listener.onDrivingBehaviorCallback(response));
    }

    // ---- location source ----

    private void onFix(Location location) {
        if (location == null) {
            return;
        }
        if (gathering) {
            Point point = new Point(location);
            ridePoints.add(point);
            send(point);
        }
        if (!waitingForFix.isEmpty()) {
            TraceLocation traceLocation = toTraceLocation(location);
            List<OnEntityListener> waiting = new ArrayList<>(waitingForFix);
            waitingForFix.clear();
            for (OnEntityListener l : waiting) {
                l.onReceiveLocation(traceLocation);
            }
        }
        stopListeningIfIdle();
    }

    /** Returns null when GPS updates are coming, or the reason they cannot. */
    private String listen() {
        LocationManager manager = locationManager();
        if (listening && manager == listeningTo) {
            return null;
        }
        if (listening && listeningTo != null) {
            listeningTo.removeUpdates(gpsListener);
            listening = false;
        }
        if (manager == null) {
            return "no location service";
        }
        try {
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, gpsListener, Looper.getMainLooper());
            listening = true;
            listeningTo = manager;
            return null;
        } catch (SecurityException e) {
            return "no location permission";
        } catch (RuntimeException e) {
            return "no GPS provider";
        }
    }

    private void stopListeningIfIdle() {
        if (!listening || gathering || !waitingForFix.isEmpty()) {
            return;
        }
        if (listeningTo != null) {
            listeningTo.removeUpdates(gpsListener);
        }
        listening = false;
        listeningTo = null;
    }

    private Location lastKnownFix() {
        LocationManager manager = locationManager();
        if (manager == null) {
            return null;
        }
        try {
            return manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private LocationManager locationManager() {
        Context current = application();
        return current == null ? null : (LocationManager) current.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * The process's application, looked up on each use: a test host (Robolectric) gives each test a new Application
     * while the app keeps its one client; on a device this is the context the client was made with.
     */
    private Context application() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app instanceof Context) {
                return (Context) app;
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            // not available: the context given
        }
        return context;
    }

    /** Sends the point to the trace service in the background (BD-09, km/h); a failed send is only logged. */
    private void send(Point point) {
        final Trace current = trace;
        if (current == null || !BaiduServices.available()) {
            return;
        }
        double[] bd = wgs84ToBd09(point.latitude, point.longitude);
        final Map<String, String> form = new LinkedHashMap<>();
        form.put("service_id", String.valueOf(current.getServiceId()));
        form.put("entity_name", String.valueOf(current.getEntityName()));
        form.put("latitude", String.valueOf(bd[0]));
        form.put("longitude", String.valueOf(bd[1]));
        form.put("loc_time", String.valueOf(point.timeMillis / 1000));
        form.put("coord_type_input", "bd09ll");
        form.put("speed", String.valueOf(Double.isNaN(point.speed) ? 0 : point.speed * 3.6));
        form.put("radius", String.valueOf(Double.isNaN(point.accuracy) ? 0 : Math.round(point.accuracy)));
        BaiduServices.run(() -> {
            try {
                org.json.JSONObject answer = BaiduServices.post("api/v3/track/addpoint", form);
                if (answer.optInt("status", -1) != 0) {
                    android.util.Log.w("LBSTraceClient", "point not kept: " + answer.optString("message"));
                }
            } catch (java.io.IOException e) {
                android.util.Log.w("LBSTraceClient", "point not sent: " + e);
            }
        });
    }

    // ---- helpers ----

    private void post(Runnable callback, Object listener) {
        if (listener != null) {
            mainHandler.post(callback);
        }
    }

    private static TraceLocation toTraceLocation(Location location) {
        long time = location.getTime() > 0 ? location.getTime() : System.currentTimeMillis();
        String text = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(time));
        return new TraceLocation(STATUS_OK, location.getLatitude(), location.getLongitude(), text, CoordType.wgs84);
    }

    private static int radiusOf(ProcessOption option) {
        return option == null ? 0 : option.getRadiusThreshold();
    }

    private static boolean accurateEnough(Point p, int radius) {
        return radius <= 0 || Double.isNaN(p.accuracy) || p.accuracy <= radius;
    }

    private static double haversine(Point a, Point b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** Initial bearing from a to b, in radians. */
    private static double bearing(Point a, Point b) {
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double y = Math.sin(dLng) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLng);
        return Math.atan2(y, x);
    }

    /** WGS-84 to BD-09 with the public GCJ-02 formulas; points outside China are returned unchanged. */
    private static double[] wgs84ToBd09(double lat, double lng) {
        if (lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271) {
            return new double[]{lat, lng};
        }
        double a = 6378245.0;
        double ee = 0.00669342162296594323;
        double x = lng - 105.0;
        double y = lat - 35.0;
        double dLat = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x))
                + (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0
                + (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0
                + (160.0 * Math.sin(y / 12.0 * Math.PI) + 320.0 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        double dLng = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x))
                + (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0
                + (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0
                + (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        double radLat = lat / 180.0 * Math.PI;
        double magic = Math.sin(radLat);
        magic = 1 - ee * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        double gLat = lat + (dLat * 180.0) / ((a * (1 - ee)) / (magic * sqrtMagic) * Math.PI);
        double gLng = lng + (dLng * 180.0) / (a / sqrtMagic * Math.cos(radLat) * Math.PI);
        double xPi = Math.PI * 3000.0 / 180.0;
        double z = Math.sqrt(gLng * gLng + gLat * gLat) + 0.00002 * Math.sin(gLat * xPi);
        double theta = Math.atan2(gLat, gLng) + 0.000003 * Math.cos(gLng * xPi);
        return new double[]{z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065};
    }

    /** One gathered GPS fix: WGS-84 position, time (ms; receipt time when the fix has none), speed (m/s) and accuracy (m), NaN when unknown. */
    private static final class Point {
        final double latitude;
        final double longitude;
        final long timeMillis;
        final double speed;
        final double accuracy;

        Point(Location location) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            timeMillis = location.getTime() > 0 ? location.getTime() : System.currentTimeMillis();
            speed = location.hasSpeed() ? location.getSpeed() : Double.NaN;
            accuracy = location.hasAccuracy() ? location.getAccuracy() : Double.NaN;
        }
    }
}
