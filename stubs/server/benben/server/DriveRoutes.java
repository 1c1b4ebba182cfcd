// Stand-in server of the app (stubs/server): the drive tab — the Baidu trace arguments, the trace service the trace
// client sends its points to (as Baidu's Yingyan would keep them), uploaded rides with their totals, ride lists by
// date, a ride's points; wash/maintenance shops and food/lodging with their distance from the user, sorting and
// details; and the map search the map screens use (reverse geocoding with nearby places, keyword suggestions).
package benben.server;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DriveRoutes {
    private static final double EARTH_RADIUS = 6371000.0;

    private DriveRoutes() {
    }

    public static void register(AppServer server) {
        Store store = server.store;

        // ---- rides ----

        // the trace arguments: the trace service, and for a signed-in user the entity name (the user name); the
        // drive tab asks for them as it is built, so without a session they come without an entity
        server.route("v2/5fc0cc0244c59", r -> {
            int userId = r.userIdOrZero();
            Map<String, Object> user = userId == 0 ? new LinkedHashMap<>() : store.find("users", userId);
            String type = r.need("type", "设备类型为空");
            if (!type.equals("1") && !type.equals("2")) throw new ApiError("设备类型错误");
            Map<String, Object> service = traceService(store);
            Map<String, Object> argument = new LinkedHashMap<>();
            argument.put("ak", service.get("ak"));
            argument.put("entity_name", user.getOrDefault("user_name", ""));
            argument.put("entity_desc", user.getOrDefault("user_nickname", ""));
            argument.put("user_id", userId);
            argument.put("service_id", String.valueOf(Store.id(service)));
            argument.put("type", type);
            return argument;
        });

        // a ride ends: its figures are kept; its points stay with the trace service, looked up by its time window
        server.route("v2/5fbdc3c6c79c2", r -> {
            Map<String, Object> user = r.user();
            int serviceId = r.integer("service_id", 0);
            if (store.find("trace_services", serviceId) == null) throw new ApiError("轨迹服务不存在");
            int duration = r.integer("duration", -1);
            if (duration <= 0) throw new ApiError("行驶时间错误");
            double metres = r.number("kilometre", -1);
            if (metres < 0) throw new ApiError("行驶里程错误");
            long end = System.currentTimeMillis() / 1000;
            Map<String, Object> track = new LinkedHashMap<>();
            track.put("user_id", Store.id(user));
            track.put("service_id", serviceId);
            track.put("entity_name", user.get("user_name"));
            track.put("duration", duration);
            track.put("metres", metres);
            track.put("speed", Math.max(0, r.number("speed", 0)));
            track.put("top_speed", Math.max(0, r.number("heigth", 0)));
            track.put("zoom", Math.max(0, r.integer("zoom", 0)));
            track.put("down", Math.max(0, r.integer("down", 0)));
            track.put("zig", Math.max(0, r.integer("zig", 0)));
            track.put("overspeed", Math.max(0, r.integer("overspeed", 0)));
            track.put("start_time", (int) (end - duration));
            track.put("end_time", (int) end);
            store.insert("tracks", track);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("aid", Store.id(track));
            return answer;
        });

        // the user's rides, newest first, those started within [start_date, end_date] when given
        server.route("v2/5fbdc61375ad9", r -> {
            int userId = r.userId();
            String from = date(r, "start_date");
            String to = date(r, "end_date");
            if (from != null && to != null && from.compareTo(to) > 0) throw new ApiError("开始日期不能晚于结束日期");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> track : tracksOf(store, userId)) {
                String day = format("yyyy-MM-dd", num(track.get("start_time")));
                if (from != null && day.compareTo(from) < 0) continue;
                if (to != null && day.compareTo(to) > 0) continue;
                rows.add(trackRow(store, track));
            }
            return new AppServer.Page(rows, r);
        });

        // the user's totals: all kilometres, the longest ride, the best average speed
        server.route("v2/60aefd6e4dd42", r -> {
            double total = 0, longest = 0, fastest = 0;
            for (Map<String, Object> track : tracksOf(store, r.userId())) {
                total += num(track.get("metres"));
                longest = Math.max(longest, num(track.get("metres")));
                fastest = Math.max(fastest, num(track.get("speed")));
            }
            Map<String, Object> count = new LinkedHashMap<>();
            count.put("kilometre", fixed(total / 1000));
            count.put("max_kilometre", fixed(longest / 1000));
            count.put("max_speed", fixed(fastest));
            return count;
        });

        // one of the user's rides: the points the trace service holds for its entity within its window
        server.route("v2/6072c21872f83", r -> {
            int userId = r.userId();
            Map<String, Object> track = store.find("tracks", r.integer("aid", 0));
            if (track == null || !Store.eq(track.get("user_id"), userId)) throw new ApiError("轨迹不存在");
            List<Map<String, Object>> points = pointsOf(store, track);
            if (points.isEmpty()) throw new ApiError("该轨迹没有轨迹点");
            List<Map<String, Object>> shown = new ArrayList<>();
            double distance = 0;
            Map<String, Object> previous = null;
            for (Map<String, Object> p : points) {
                if (previous != null) distance += metres(previous, p);
                previous = p;
                Map<String, Object> point = new LinkedHashMap<>();
                point.put("latitude", num(p.get("latitude")));
                point.put("longitude", num(p.get("longitude")));
                point.put("direction", (int) num(p.get("direction")));
                point.put("create_time", format("yyyy-MM-dd HH:mm:ss", num(p.get("loc_time"))));
                point.put("speed", num(p.get("speed")));
                point.put("height", (int) num(p.get("height")));
                point.put("radius", (int) num(p.get("radius")));
                point.put("loc_time", (int) num(p.get("loc_time")));
                shown.add(point);
            }
            Map<String, Object> history = new LinkedHashMap<>();
            history.put("start_point", endPoint(shown.get(0)));
            history.put("end_point", endPoint(shown.get(shown.size() - 1)));
            history.put("distance", Math.round(distance * 100) / 100.0);
            history.put("toll_distance", 0);
            history.put("points", shown);
            return history;
        });

        // the trace service: the trace client sends each gathered point here (Yingyan's track/addpoint)
        server.rawRoute("v3/track/addpoint", r -> {
            // Yingyan's track/addpoint requires ak and coord_type_input; this stub checks neither
            // and takes the coordinates exactly as sent, converting nothing.
            Map<String, Object> answer = new LinkedHashMap<>();
            int serviceId = r.integer("service_id", 0);
            String entity = r.str("entity_name");
            double lat = r.number("latitude", Double.NaN), lng = r.number("longitude", Double.NaN);
            long locTime = (long) r.number("loc_time", -1);
            if (store.find("trace_services", serviceId) == null) {
                answer.put("status", 2);
                answer.put("message", "service_id不存在");
            } else if (entity == null || entity.trim().isEmpty() || entity.equals("null")) {
                answer.put("status", 2);
                answer.put("message", "entity_name为空");
            } else if (Double.isNaN(lat) || Double.isNaN(lng) || Math.abs(lat) > 90 || Math.abs(lng) > 180 || locTime <= 0) {
                answer.put("status", 2);
                answer.put("message", "参数错误");
            } else {
                Map<String, Object> point = new LinkedHashMap<>();
                point.put("service_id", serviceId);
                point.put("entity_name", entity.trim());
                point.put("latitude", lat);
                point.put("longitude", lng);
                point.put("loc_time", locTime);
                point.put("speed", Math.max(0, r.number("speed", 0)));
                point.put("direction", r.integer("direction", 0));
                point.put("radius", r.integer("radius", 0));
                point.put("height", r.integer("height", 0));
                store.insert("trace_points", point);
                answer.put("status", 0);
                answer.put("message", "成功");
            }
            return answer;
        });

        // ---- shops: wash/maintenance ("maintenance_shops") and food/lodging ("hotels") ----

        server.route("v2/5fbf0c31886df", r -> shopList(store, "maintenance_shops", r));
        server.route("v2/5fbf1d030ce49", r -> shopDetail(store, "maintenance_shops", r));
        server.route("v2/5fc0625f01cc3", r -> shopList(store, "hotels", r));
        server.route("v2/5fc0627c8f9cf", r -> shopDetail(store, "hotels", r));

        // ---- map search (the Baidu search stand-ins ask these) ----

        // reverse geocoding: the address of the nearest city, and the places within 3 km, nearest first
        server.rawRoute("reverse_geocoding/v3", r -> {
            // Baidu's reverse geocoding requires ak, which this stub never checks; here pois come
            // back on every call, where Baidu adds them only when extensions_poi asks for them,
            // and district stays empty where Baidu names the district.
            Map<String, Object> answer = new LinkedHashMap<>();
            double[] at = latLng(r.str("location"));
            if (at == null) {
                answer.put("status", 2);
                answer.put("message", "location参数错误");
                return answer;
            }
            Map<String, Object> city = nearestCity(store, at[0], at[1]);
            Map<String, Object> component = new LinkedHashMap<>();
            component.put("province", provinceName(city));
            component.put("city", city == null ? "" : city.get("name"));
            component.put("district", "");
            List<Map<String, Object>> pois = new ArrayList<>();
            for (Map<String, Object> place : places(store)) {
                double d = metres(at[0], at[1], num(place.get("latitude")), num(place.get("longitude")));
                if (d > 3000) continue;
                Map<String, Object> poi = poi(place);
                poi.put("distance", Math.round(d));
                pois.add(poi);
            }
            pois.sort(Comparator.comparingDouble(p -> num(p.get("distance"))));
            Map<String, Object> location = new LinkedHashMap<>();
            location.put("lat", at[0]);
            location.put("lng", at[1]);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("location", location);
            result.put("formatted_address", city == null ? "" : provinceName(city).equals(city.get("name")) ? city.get("name") : provinceName(city) + city.get("name"));
            result.put("addressComponent", component);
            result.put("pois", pois);
            answer.put("status", 0);
            answer.put("result", result);
            return answer;
        });

        // keyword suggestions: places whose name or address holds the keyword, those of the region's city first
        server.rawRoute("place/v2/suggestion", r -> {
            // Baidu's place suggestion requires ak and region; this stub checks no ak, and when
            // region is missing it treats it as empty. Matching is a plain substring test on the
            // name or address of the places in the store, not Baidu's search.
            Map<String, Object> answer = new LinkedHashMap<>();
            String query = r.str("query");
            if (query == null || query.trim().isEmpty()) {
                answer.put("status", 2);
                answer.put("message", "query参数为空");
                return answer;
            }
            String region = r.str("region") == null ? "" : r.str("region");
            boolean cityOnly = "true".equals(r.str("city_limit"));
            List<Map<String, Object>> inCity = new ArrayList<>(), others = new ArrayList<>();
            for (Map<String, Object> place : places(store)) {
                String name = String.valueOf(place.get("name")), address = String.valueOf(place.get("address"));
                if (!name.contains(query.trim()) && !address.contains(query.trim())) continue;
                boolean same = !region.isEmpty() && region.equals(place.get("city"));
                if (!same && cityOnly) continue;
                Map<String, Object> poi = poi(place);
                Map<String, Object> location = new LinkedHashMap<>();
                location.put("lat", num(place.get("latitude")));
                location.put("lng", num(place.get("longitude")));
                poi.put("location", location);
                (same ? inCity : others).add(poi);
            }
            inCity.addAll(others);
            answer.put("status", 0);
            answer.put("message", "ok");
            answer.put("result", inCity);
            return answer;
        });
    }

    // ---- rides ----

    static Map<String, Object> traceService(Store store) {
        List<Map<String, Object>> services = store.table("trace_services");
        if (services.isEmpty()) throw new ApiError("轨迹服务未配置");
        return services.get(0);
    }

    static List<Map<String, Object>> tracksOf(Store store, int userId) {
        List<Map<String, Object>> tracks = store.where("tracks", t -> Store.eq(t.get("user_id"), userId));
        tracks.sort(Comparator.comparingDouble((Map<String, Object> t) -> num(t.get("start_time"))).reversed());
        return tracks;
    }

    /** The points of the ride's entity and service within its time window, oldest first. */
    static List<Map<String, Object>> pointsOf(Store store, Map<String, Object> track) {
        double from = num(track.get("start_time")), to = num(track.get("end_time"));
        List<Map<String, Object>> points = store.where("trace_points", p -> Store.eq(p.get("service_id"), track.get("service_id"))
                && Store.eq(p.get("entity_name"), track.get("entity_name"))
                && num(p.get("loc_time")) >= from && num(p.get("loc_time")) <= to);
        points.sort(Comparator.comparingDouble(p -> num(p.get("loc_time"))));
        return points;
    }

    static Map<String, Object> trackRow(Store store, Map<String, Object> track) {
        int duration = (int) num(track.get("duration"));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("aid", Store.id(track));
        row.put("kilometre", fixed(num(track.get("metres")) / 1000));
        row.put("heigth", fixed(num(track.get("top_speed"))));
        row.put("speed", fixed(num(track.get("speed"))));
        row.put("zig", track.get("zig"));
        row.put("down", track.get("down"));
        row.put("zoom", track.get("zoom"));
        row.put("overspeed", track.get("overspeed"));
        row.put("duration", duration);
        row.put("format_duration", formatDuration(duration));
        row.put("start_time", format("yyyy-MM-dd HH:mm", num(track.get("start_time"))));
        row.put("end_time", format("yyyy-MM-dd HH:mm", num(track.get("end_time"))));
        List<Map<String, Object>> points = pointsOf(store, track);
        row.put("start", points.isEmpty() ? "" : placeName(store, points.get(0)));
        row.put("end", points.isEmpty() ? "" : placeName(store, points.get(points.size() - 1)));
        return row;
    }

    /** 4805 s → "1小时20分钟5秒" (the list shortens the units). */
    static String formatDuration(int seconds) {
        StringBuilder text = new StringBuilder();
        if (seconds >= 3600) text.append(seconds / 3600).append("小时");
        if (seconds % 3600 >= 60) text.append(seconds % 3600 / 60).append("分钟");
        if (seconds % 60 > 0 || text.length() == 0) text.append(seconds % 60).append("秒");
        return text.toString();
    }

    static Map<String, Object> endPoint(Map<String, Object> point) {
        Map<String, Object> end = new LinkedHashMap<>();
        end.put("latitude", point.get("latitude"));
        end.put("longitude", point.get("longitude"));
        end.put("loc_time", point.get("loc_time"));
        return end;
    }

    static String placeName(Store store, Map<String, Object> point) {
        Map<String, Object> city = nearestCity(store, num(point.get("latitude")), num(point.get("longitude")));
        return city == null ? "" : String.valueOf(city.get("name"));
    }

    /** The date field as yyyy-MM-dd, null when not given; a failure answer when it is not a date. */
    static String date(Request r, String name) {
        String value = r.str(name);
        if (value == null || value.trim().isEmpty()) return null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setLenient(false);
        try {
            return format.format(format.parse(value.trim()));
        } catch (ParseException e) {
            throw new ApiError("日期格式错误");
        }
    }

    // ---- shops ----

    /** A page of the shops of the table, each with its distance (m) from the request's point, in the asked order. */
    static AppServer.Page shopList(Store store, String table, Request r) {
        double[] at = userPoint(r);
        String order = r.str("order_bay") == null ? "" : r.str("order_bay");
        String way = r.str("order_way") == null ? "asc" : r.str("order_way");
        if (!way.equals("asc") && !way.equals("desc")) throw new ApiError("排序方式错误");
        Comparator<Map<String, Object>> comparator;
        switch (order) {
            case "":
                // recommended shops first, then the nearest
                comparator = Comparator.comparingDouble((Map<String, Object> s) -> -num(s.get("is_recommend")))
                        .thenComparingDouble(s -> num(s.get("distance")));
                break;
            case "distance":
                comparator = Comparator.comparingDouble(s -> num(s.get("distance")));
                break;
            case "discount":
                // a shop without a member discount (0) counts as no discount (10折)
                comparator = Comparator.comparingDouble(s -> num(s.get("discount")) == 0 ? 10 : num(s.get("discount")));
                break;
            case "hot":
                comparator = Comparator.comparingDouble(s -> num(s.get("hot")));
                break;
            default:
                throw new ApiError("排序字段错误");
        }
        if (!order.isEmpty() && way.equals("desc")) comparator = comparator.reversed();
        List<Map<String, Object>> shops = new ArrayList<>();
        for (Map<String, Object> row : store.table(table)) shops.add(shop(row, at));
        shops.sort(comparator);
        return new AppServer.Page(shops, r);
    }

    /** A shop; each look at it counts towards its popularity ("hot"). */
    static Map<String, Object> shopDetail(Store store, String table, Request r) {
        int aid = r.integer("aid", 0);
        if (aid <= 0) throw new ApiError("商家id为空");
        Map<String, Object> row = store.need(table, aid, "商家不存在");
        synchronized (row) {
            row.put("hot", (int) num(row.get("hot")) + 1);
        }
        boolean located = r.str("latitude") != null && r.str("longitude") != null;
        return shop(row, located ? userPoint(r) : null);
    }

    static Map<String, Object> shop(Map<String, Object> row, double[] at) {
        Map<String, Object> shop = new LinkedHashMap<>(row);
        shop.put("aid", Store.id(row));
        shop.put("longitude", String.valueOf(row.get("longitude")));
        shop.put("latitude", String.valueOf(row.get("latitude")));
        if (at != null) {
            double d = metres(at[0], at[1], num(row.get("latitude")), num(row.get("longitude")));
            shop.put("distance", Math.round(d * 100) / 100.0);
        }
        return shop;
    }

    /** The user's point (latitude, longitude) from the request; a failure answer when it is missing or wrong. */
    static double[] userPoint(Request r) {
        double lat = r.number("latitude", Double.NaN), lng = r.number("longitude", Double.NaN);
        if (Double.isNaN(lat) || Double.isNaN(lng)) throw new ApiError("定位信息为空");
        if (Math.abs(lat) > 90 || Math.abs(lng) > 180) throw new ApiError("定位信息错误");
        return new double[]{lat, lng};
    }

    // ---- places ----

    /** The places the map search knows: the seeded places, the shops and the lodgings. */
    static List<Map<String, Object>> places(Store store) {
        List<Map<String, Object>> places = new ArrayList<>();
        for (Map<String, Object> place : store.table("map_places")) places.add(place);
        for (String table : new String[]{"maintenance_shops", "hotels"}) {
            for (Map<String, Object> shop : store.table(table)) {
                Map<String, Object> place = new LinkedHashMap<>();
                place.put("name", shop.get("shop_name"));
                place.put("province", shop.get("province"));
                place.put("city", shop.get("city"));
                place.put("area", shop.get("area"));
                place.put("address", "" + shop.get("province") + shop.get("city") + shop.get("area") + shop.get("address"));
                place.put("latitude", num(shop.get("latitude")));
                place.put("longitude", num(shop.get("longitude")));
                places.add(place);
            }
        }
        return places;
    }

    static Map<String, Object> poi(Map<String, Object> place) {
        Map<String, Object> poi = new LinkedHashMap<>();
        poi.put("name", place.get("name"));
        poi.put("address", place.get("address"));
        poi.put("province", place.get("province"));
        poi.put("city", place.get("city"));
        poi.put("district", place.get("area"));
        Map<String, Object> point = new LinkedHashMap<>();
        point.put("x", num(place.get("longitude")));
        point.put("y", num(place.get("latitude")));
        poi.put("point", point);
        return poi;
    }

    static Map<String, Object> nearestCity(Store store, double lat, double lng) {
        Map<String, Object> nearest = null;
        double best = Double.MAX_VALUE;
        for (Map<String, Object> city : store.table("cities")) {
            double d = metres(lat, lng, num(city.get("latitude")), num(city.get("longitude")));
            if (d < best) {
                best = d;
                nearest = city;
            }
        }
        return nearest;
    }

    /** "浙江省" for a province, "北京市" for a city that is its own province. */
    static String provinceName(Map<String, Object> city) {
        if (city == null) return "";
        String province = String.valueOf(city.get("province"));
        return province.equals(city.get("shortname")) ? String.valueOf(city.get("name")) : province + "省";
    }

    static double[] latLng(String text) {
        try {
            String[] parts = text.split(",");
            double lat = Double.parseDouble(parts[0].trim()), lng = Double.parseDouble(parts[1].trim());
            return Math.abs(lat) > 90 || Math.abs(lng) > 180 ? null : new double[]{lat, lng};
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---- helpers ----

    static double metres(Map<String, Object> a, Map<String, Object> b) {
        return metres(num(a.get("latitude")), num(a.get("longitude")), num(b.get("latitude")), num(b.get("longitude")));
    }

    /** Great-circle distance in metres. */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    static double num(Object value) {
        if (value instanceof Number) return ((Number) value).doubleValue();
        try {
            return Double.parseDouble(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String fixed(double value) {
        return String.format(java.util.Locale.US, "%.2f", value);
    }

    static String format(String pattern, double seconds) {
        return new SimpleDateFormat(pattern).format(new Date((long) seconds * 1000));
    }
}
