// Stand-in for the Baidu Map SDK search module (com.baidu.mapapi.search.sug): a request asks the Baidu place-suggestion
// service as served by the app's stand-in server (see com.baidu.standin.BaiduServices) and answers later on the main
// thread; no suggestions (null) with RESULT_NOT_FOUND when nothing matches, NETWORK_ERROR when there is no service.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.standin.BaiduServices;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SuggestionSearch {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    /** A destroyed search answers no one. */
    public void destroy() {
        listener = null;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (option == null || option.keyword == null) {
            return false;
        }
        final String keyword = option.keyword;
        final String city = option.city;
        final boolean cityLimit = option.cityLimit;
        BaiduServices.run(() -> {
            SuggestionResult result;
            try {
                Map<String, String> query = new LinkedHashMap<>();
                query.put("query", keyword);
                query.put("region", city == null ? "" : city);
                query.put("city_limit", String.valueOf(cityLimit));
                query.put("output", "json");
                JSONObject answer = BaiduServices.get("place/v2/suggestion", query);
                JSONArray found = answer.optInt("status", -1) == 0 ? answer.optJSONArray("result") : null;
                List<SuggestionResult.SuggestionInfo> suggestions = new ArrayList<>();
                for (int i = 0; found != null && i < found.length(); i++) {
                    JSONObject place = found.getJSONObject(i);
                    SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
                    info.key = place.optString("name");
                    info.address = place.optString("address");
                    info.city = place.optString("city");
                    info.district = place.optString("district");
                    JSONObject at = place.optJSONObject("location");
                    info.pt = at == null ? null : new LatLng(at.getDouble("lat"), at.getDouble("lng"));
                    suggestions.add(info);
                }
                result = suggestions.isEmpty()
                        ? new SuggestionResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null)
                        : new SuggestionResult(SearchResult.ERRORNO.NO_ERROR, suggestions);
            } catch (Exception e) {
                result = new SuggestionResult(SearchResult.ERRORNO.NETWORK_ERROR, null);
            }
            final SuggestionResult answerResult = result;
            mainHandler.post(() -> {
                OnGetSuggestionResultListener l = listener;
                if (l != null) {
                    l.onGetSuggestionResult(answerResult);
                }
            });
        });
        return true;
    }
}
