// Stand-in for the Baidu Map SDK (com.baidu.mapapi.map): keeps overlays, the camera (target, zoom) and listeners; draws nothing.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    /** Reason passed to onMapStatusChangeStart when the app itself moved the camera. */
    private static final int REASON_API = 3;
    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 21f;

    private final MapView mapView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Overlay> overlays = new ArrayList<>();
    private MapStatus mapStatus = new MapStatus(new LatLng(0, 0), 12f);
    private OnMapStatusChangeListener statusListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public Overlay addOverlay(OverlayOptions options) {
        if (options == null) {
            return null;
        }
        Overlay overlay = options.createOverlay();
        overlay.map = this;
        overlays.add(overlay);
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
    }

    public void clear() {
        for (Overlay overlay : overlays) {
            overlay.map = null;
        }
        overlays.clear();
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public void setMapStatus(MapStatusUpdate update) {
        apply(update);
    }

    /**
     * Like setMapStatus, this moves the camera at once with no animation, whereas the Baidu SDK
     * animates the change.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        apply(update);
    }

    public Projection getProjection() {
        return new Projection(mapStatus, mapView.getWidth(), mapView.getHeight());
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    /**
     * The listener is only stored and never called, since this stub draws nothing to tap; the
     * Baidu SDK calls it when a marker is tapped.
     */
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /**
     * This listener is also only stored and never called here, while the Baidu SDK reports taps on
     * the map and on its points of interest.
     */
    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    /** The camera changes at once; the listener hears about it afterwards on the main thread. */
    private void apply(MapStatusUpdate update) {
        if (update == null) {
            return;
        }
        MapStatus next;
        if (update.status != null) {
            LatLng target = update.status.target != null ? update.status.target : mapStatus.target;
            float zoom = Float.isNaN(update.status.zoom) ? mapStatus.zoom : update.status.zoom;
            next = new MapStatus(target, clampZoom(zoom));
        } else if (update.bounds != null) {
            next = fit(update.bounds);
        } else {
            return;
        }
        mapStatus = next;
        final MapStatus changed = next;
        mainHandler.post(() -> {
            OnMapStatusChangeListener listener = statusListener;
            if (listener != null) {
                listener.onMapStatusChangeStart(changed, REASON_API);
                listener.onMapStatusChange(changed);
                listener.onMapStatusChangeFinish(changed);
            }
        });
    }

    /** Centres on the box and, when the view has a size, picks the largest zoom that shows all of it. */
    private MapStatus fit(LatLngBounds bounds) {
        LatLng ne = bounds.northeast;
        LatLng sw = bounds.southwest;
        LatLng center = new LatLng((ne.latitude + sw.latitude) / 2, (ne.longitude + sw.longitude) / 2);
        float zoom = mapStatus.zoom;
        int width = mapView.getWidth();
        int height = mapView.getHeight();
        double spanX = Projection.worldX(ne.longitude, 0) - Projection.worldX(sw.longitude, 0);
        double spanY = Projection.worldY(sw.latitude, 0) - Projection.worldY(ne.latitude, 0);
        if (width > 0 && height > 0 && (spanX > 0 || spanY > 0)) {
            double scaleX = spanX > 0 ? width / spanX : Double.MAX_VALUE;
            double scaleY = spanY > 0 ? height / spanY : Double.MAX_VALUE;
            zoom = (float) (Math.log(Math.min(scaleX, scaleY)) / Math.log(2));
        }
        return new MapStatus(center, clampZoom(zoom));
    }

    private static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        void onMapPoiClick(MapPoi poi);
    }
}
