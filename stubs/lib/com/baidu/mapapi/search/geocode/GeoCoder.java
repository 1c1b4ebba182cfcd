// Stand-in for the Baidu Map SDK search module (com.baidu.mapapi.search.geocode): a reverse lookup asks the Baidu
// reverse-geocoding service as served by the app's stand-in server (see com.baidu.standin.BaiduServices) and answers
// later on the main thread with the address and the nearby places; NETWORK_ERROR when there is no service.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.standin.BaiduServices;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Only reverse lookups exist here; the Baidu SDK's GeoCoder also has geocode, which answers
 * through onGetGeoCodeResult, so that callback is never called in this stub.
 */
public class GeoCoder {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /** A destroyed search answers no one. */
    public void destroy() {
        listener = null;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (option == null || option.location == null) {
            return false;
        }
        final LatLng point = option.location;
        BaiduServices.run(() -> {
            ReverseGeoCodeResult result;
            try {
                Map<String, String> query = new LinkedHashMap<>();
                query.put("location", point.latitude + "," + point.longitude);
                query.put("output", "json");
                query.put("extensions_poi", "1");
                JSONObject answer = BaiduServices.get("reverse_geocoding/v3", query);
                if (answer.optInt("status", -1) != 0) {
                    result = new ReverseGeoCodeResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null, null, null);
                } else {
                    JSONObject found = answer.getJSONObject("result");
                    JSONArray pois = found.optJSONArray("pois");
                    List<PoiInfo> poiList = new ArrayList<>();
                    for (int i = 0; pois != null && i < pois.length(); i++) {
                        JSONObject poi = pois.getJSONObject(i);
                        PoiInfo info = new PoiInfo();
                        info.name = poi.optString("name");
                        info.address = poi.optString("address");
                        info.province = poi.optString("province");
                        info.city = poi.optString("city");
                        info.area = poi.optString("district");
                        JSONObject at = poi.getJSONObject("point");
                        info.location = new LatLng(at.getDouble("y"), at.getDouble("x"));
                        poiList.add(info);
                    }
                    JSONObject location = found.optJSONObject("location");
                    LatLng where = location == null ? point : new LatLng(location.getDouble("lat"), location.getDouble("lng"));
                    result = new ReverseGeoCodeResult(SearchResult.ERRORNO.NO_ERROR, found.optString("formatted_address"),
                            where, poiList.isEmpty() ? null : poiList);
                }
            } catch (Exception e) {
                result = new ReverseGeoCodeResult(SearchResult.ERRORNO.NETWORK_ERROR, null, null, null);
            }
            final ReverseGeoCodeResult answerResult = result;
            mainHandler.post(() -> {
                OnGetGeoCoderResultListener l = listener;
                if (l != null) {
                    l.onGetReverseGeoCodeResult(answerResult);
                }
            });
        });
        return true;
    }
}
