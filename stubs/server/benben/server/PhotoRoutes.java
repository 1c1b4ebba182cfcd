// Stand-in server of the app (stubs/server): the photo tab — chase locations (追焦) with their photos by month, day
// and half day, photo details with prices and purchases, static photos, live road and scene photos (published with an
// uploaded file), my photo wall, and the teaching items (ride strategies and video courses).
//
// Tables (seed.json): "photo_chases" (the shooting locations), "photo_items" (every photo; is_type 1 road, 2 scene,
// 3 chasing, 4 static; ms_time = shoot time "yyyy-MM-dd HH:mm", add_time = publish time, price in yuan),
// "photo_teachings" (genre 1 strategy with HTML content, 2 video course whose atlas is the video URL).
// Buying: an order of order_type 12 (photo) or 13 (teaching item), priced here (the VIP price for a member) and kept
// by the shop as one of its "pay_orders" (order_info {"aid": ..} names the item; status 1 once paid), which the
// wallet pays with the pay password through the shop's payRemain.
package benben.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;

public final class PhotoRoutes {
    static final int ROAD = 1, SCENE = 2, CHASE = 3, STATIC = 4;
    /** The share of the price a VIP member pays. */
    static final BigDecimal VIP_RATE = new BigDecimal("0.8");
    /** The order types of a photo and a teaching item (the app's makeOrder order_type). */
    static final int ORDER_PHOTO = 12, ORDER_TEACHING = 13;

    private PhotoRoutes() {
    }

    public static void register(AppServer server) {
        Store store = server.store;

        // chase locations, optionally of one city, with their photo counts
        server.route("v2/5fc0d4169b274", r -> {
            String city = r.str("city");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> chase : store.where("photo_chases", c -> city == null || city.isBlank() || sameCity(c.get("city"), city))) {
                List<Map<String, Object>> photos = chasePhotos(store, Store.id(chase));
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("aid", Store.id(chase));
                row.put("name", chase.get("name"));
                String picture = str(chase.get("picture"));
                row.put("picture", picture.isEmpty() && !photos.isEmpty() ? photos.get(0).get("path") : picture);
                row.put("chase_count", photos.size());
                String today = day(now());
                row.put("chase_day_count", photos.stream().filter(p -> str(p.get("add_time")).startsWith(today)).count());
                row.put("province", chase.get("province"));
                row.put("city", chase.get("city"));
                row.put("area", chase.get("area"));
                rows.add(row);
            }
            return new AppServer.Page(rows, r);
        });

        // the days of one year that a chase location has photos of, grouped by month (newest first)
        server.route("v2/5fc06863e2c19", r -> {
            int chaseId = r.integer("chase_id", 0);
            store.need("photo_chases", chaseId, "追焦地点不存在");
            String year = r.need("year", "年份为空");
            Map<String, Map<String, List<Map<String, Object>>>> byMonth = new TreeMap<>(Comparator.reverseOrder());
            for (Map<String, Object> photo : chasePhotos(store, chaseId)) {
                String shot = str(photo.get("ms_time"));
                if (!shot.startsWith(year + "-") || shot.length() < 10) continue;
                byMonth.computeIfAbsent(shot.substring(0, 7), k -> new TreeMap<>(Comparator.reverseOrder()))
                        .computeIfAbsent(shot.substring(0, 10), k -> new ArrayList<>()).add(photo);
            }
            List<Map<String, Object>> months = new ArrayList<>();
            byMonth.forEach((month, days) -> {
                String text = Integer.parseInt(month.substring(5)) + "月";
                List<Map<String, Object>> list = new ArrayList<>();
                days.forEach((date, photos) -> {
                    Map<String, Object> day = new LinkedHashMap<>();
                    day.put("month_text", text);
                    day.put("month", month);
                    day.put("day", date.substring(5, 7) + "." + date.substring(8, 10));
                    day.put("count", photos.size());
                    day.put("picture", photos.get(0).get("path"));
                    list.add(day);
                });
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("month", text);
                row.put("list", list);
                months.add(row);
            });
            return months;
        });

        // the photos of a chase location shot on one day between the hours start (inclusive) and end (exclusive)
        server.route("v2/5fc1a0e7df46d", r -> {
            int chaseId = r.integer("chase_id", 0);
            String date = r.need("date", "日期为空");
            int start = r.integer("start", 0), end = r.integer("end", 24);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> photo : chasePhotos(store, chaseId)) {
                String shot = str(photo.get("ms_time"));
                if (!shot.startsWith(date + " ")) continue;
                int hour = Integer.parseInt(shot.substring(11, 13));
                if (hour >= start && hour < end) rows.add(detail(store, photo, r.userIdOrZero()));
            }
            return new AppServer.Page(rows, r);
        });

        // one photo, with its price for the user and whether the user may download it
        server.route("v2/5fb73e472cfcd", r -> {
            Map<String, Object> photo = store.need("photo_items", r.integer("aid", 0), "照片不存在");
            int type = r.integer("is_type", 0);
            if (type != 0 && !Store.eq(photo.get("is_type"), type)) throw new ApiError("照片不存在");
            return detail(store, photo, r.userIdOrZero());
        });

        // the photos of one kind (road, scene, static), newest first, optionally of one user
        server.route("v2/5fb65ee95a3a0", r -> {
            int type = r.integer("is_type", 0);
            String userId = r.str("user_id");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> photo : newestFirst(store.where("photo_items", p -> Store.eq(p.get("is_type"), type)
                    && (userId == null || userId.isBlank() || Store.eq(p.get("user_id"), userId))))) {
                rows.add(card(store, photo));
            }
            return new AppServer.Page(rows, r);
        });

        // publish a live road (1) or scene (2) photo: an uploaded file at a chosen place
        server.route("v2/5fb6448841b9a", r -> {
            Map<String, Object> user = r.user();
            int type = r.integer("is_type", 0);
            if (type != ROAD && type != SCENE) throw new ApiError("发布类型错误");
            String address = r.need("address", "请选择地址");
            Map<String, Object> file = store.need("files", r.integer("ids", 0), "请上传图片");
            Map<String, Object> photo = new LinkedHashMap<>();
            photo.put("user_id", Store.id(user));
            photo.put("is_type", type);
            photo.put("title", address);
            photo.put("path", file.get("path"));
            photo.put("path_download", file.get("path"));
            photo.put("price", "0.00");
            photo.put("province", str(r.str("province")));
            photo.put("city", str(r.str("city")));
            photo.put("area", str(r.str("area")));
            photo.put("address", address);
            photo.put("longitude", coordinate(r.str("longitude")));
            photo.put("latitude", coordinate(r.str("latitude")));
            String now = now();
            photo.put("ms_time", now);
            photo.put("add_time", now);
            store.insert("photo_items", photo);
            return new LinkedHashMap<>();
        });

        // my photos of one kind
        server.route("v2/60598ac642668", r -> {
            int me = r.userId();
            int type = r.integer("is_type", 0);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> photo : newestFirst(store.where("photo_items", p -> Store.eq(p.get("is_type"), type) && Store.eq(p.get("user_id"), me)))) {
                rows.add(card(store, photo));
            }
            return new AppServer.Page(rows, r);
        });

        // delete one of my photos
        server.route("v2/5fb73ef7321ec", r -> {
            int me = r.userId();
            Map<String, Object> photo = store.need("photo_items", r.integer("ids", 0), "照片不存在");
            if (!Store.eq(photo.get("user_id"), me)) throw new ApiError("只能删除自己的照片");
            store.remove("photo_items", p -> p == photo);
            return new LinkedHashMap<>();
        });

        // teaching items of one genre (1 ride strategies, 2 video courses) that passed review (check 2), newest first
        server.route("v2/5fc222278f495", r -> {
            int genre = r.integer("genre", 0);
            int me = r.userIdOrZero();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> item : newestFirst(store.where("photo_teachings", t -> Store.eq(t.get("genre"), genre)
                    && (t.get("check") == null || Store.eq(t.get("check"), 2))))) {
                rows.add(teaching(store, item, me, false));
            }
            return new AppServer.Page(rows, r);
        });

        // one teaching item: the whole content once free or bought, else its first paragraph; a viewer is counted
        server.route("v2/5fc224f43a6c1", r -> {
            Map<String, Object> item = store.need("photo_teachings", r.integer("teaching_id", 0), "课程不存在");
            int me = r.userIdOrZero();
            if (me != 0) {
                synchronized (item) {
                    @SuppressWarnings("unchecked")
                    List<Object> viewers = (List<Object>) item.computeIfAbsent("viewers", k -> new ArrayList<>());
                    if (viewers.stream().noneMatch(v -> Store.eq(v, me))) viewers.add(me);
                }
            }
            return teaching(store, item, me, true);
        });

        registerOrders(server);
    }

    // ---- buying a photo (order_type 12) or a teaching item (13), paid from the wallet ----

    /**
     * Chains onto makeOrder as the shop registered it: an order of type 12/13 is checked and priced here (the item
     * exists and is priced, is not the user's own photo nor bought already; the VIP price for a member), then the shop
     * keeps it as one of its pay_orders, which its wallet payment (payRemain, with the pay password) and Alipay/WeChat
     * routes pay. Other orders are handed on untouched.
     */
    static void registerOrders(AppServer server) {
        Store store = server.store;
        Function<Request, Object> makeOrder = OrderRoutes.previous(server, "v1/5d784b976769e");
        server.route("v1/5d784b976769e", r -> {
            int type = r.integer("order_type", 0);
            if (type != ORDER_PHOTO && type != ORDER_TEACHING) return PayRoutes.handOn(makeOrder, r);
            int me = r.userId();
            Map<?, ?> info = parse(r.need("order_info", "订单信息为空"));
            Map<String, Object> item = info == null ? null : orderedItem(store, type, info);
            if (item == null) throw new ApiError(type == ORDER_PHOTO ? "照片不存在" : "课程不存在");
            if (type == ORDER_PHOTO && Store.eq(item.get("user_id"), me)) throw new ApiError("不能购买自己的照片");
            if (free(item)) throw new ApiError("免费内容无需购买");
            if (bought(store, me, type, item)) throw new ApiError("您已购买过了");
            String price = priceFor(store, me, item);
            if (new BigDecimal(money(r.str("payable_money"))).compareTo(new BigDecimal(price)) != 0) throw new ApiError("价格已变动，请刷新后重试");
            r.params.put("order_money", money(item.get("price")));
            r.params.put("payable_money", price);
            return PayRoutes.handOn(makeOrder, r);
        });
    }

    // ---- rules shared by the routes ----

    /** What the user pays for a priced item: the VIP price for a member with a valid VIP, else the price. */
    static String priceFor(Store store, int userId, Map<String, Object> item) {
        Map<String, Object> user = userId == 0 ? null : store.find("users", userId);
        return isVip(user) ? vipPrice(item) : money(item.get("price"));
    }

    /**
     * The photo (order_type 12) or teaching item (13) that an order's order_info JSON names, or null.
     * order_info is {"aid": "..", "is_type": ".."} for a photo and {"aid": "..", "genre": ".."} for a teaching item.
     */
    static Map<String, Object> orderedItem(Store store, int orderType, Map<?, ?> orderInfo) {
        int aid;
        try {
            aid = Integer.parseInt(String.valueOf(orderInfo.get("aid")).replaceFirst("\\.0$", ""));
        } catch (RuntimeException e) {
            return null;
        }
        if (orderType == ORDER_PHOTO) return store.find("photo_items", aid);
        if (orderType == ORDER_TEACHING) return store.find("photo_teachings", aid);
        return null;
    }

    /** Whether the user paid an order of that order_type for the item (the shop's pay_orders, status 1 paid). */
    static boolean bought(Store store, int userId, int orderType, Map<String, Object> item) {
        if (userId == 0) return false;
        for (Map<String, Object> order : store.where("pay_orders", o -> Store.eq(o.get("user_id"), userId) && Store.eq(o.get("order_type"), orderType)
                && Store.eq(o.get("status"), 1))) {
            Map<?, ?> info = parse(order.get("order_info"));
            if (info != null && orderedItem(store, orderType, info) == item) return true;
        }
        return false;
    }

    private static Map<?, ?> parse(Object json) {
        try {
            return new com.google.gson.Gson().fromJson(String.valueOf(json), Map.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    static boolean isVip(Map<String, Object> user) {
        if (user == null || !Store.eq(user.get("is_vip"), 1)) return false;
        String until = str(user.get("vip_last_time")).trim();
        if (until.isEmpty()) return true;
        if (until.matches("\\d+(\\.0)?")) return Double.parseDouble(until) >= System.currentTimeMillis() / 1000.0;
        return until.compareTo(now()) >= 0;
    }

    static String vipPrice(Map<String, Object> item) {
        return new BigDecimal(money(item.get("price"))).multiply(VIP_RATE).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String money(Object value) {
        try {
            return new BigDecimal(str(value)).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return "0.00";
        }
    }

    private static boolean free(Map<String, Object> item) {
        return new BigDecimal(money(item.get("price"))).signum() == 0;
    }

    /** The chasing photos of a location, newest shot first. */
    private static List<Map<String, Object>> chasePhotos(Store store, int chaseId) {
        List<Map<String, Object>> photos = store.where("photo_items", p -> Store.eq(p.get("is_type"), CHASE) && Store.eq(p.get("chase_id"), chaseId));
        photos.sort(Comparator.comparing((Map<String, Object> p) -> str(p.get("ms_time"))).reversed());
        return photos;
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows) {
        rows.sort(Comparator.comparing((Map<String, Object> p) -> str(p.get("add_time"))).thenComparing(Store::id).reversed());
        return rows;
    }

    /** A photo as the detail screen reads it (ApiZhuiJiaoTimePhoto). The original is given once free, bought or own. */
    private static Map<String, Object> detail(Store store, Map<String, Object> photo, int userId) {
        Map<String, Object> owner = user(store, photo.get("user_id"));
        boolean own = Store.eq(photo.get("user_id"), userId);
        boolean ordered = own || bought(store, userId, ORDER_PHOTO, photo);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("aid", Store.id(photo));
        row.put("title", str(photo.get("title")));
        row.put("path", photo.get("path"));
        row.put("path_download", free(photo) || ordered ? photo.get("path_download") : "");
        row.put("price", money(photo.get("price")));
        row.put("vip_price", vipPrice(photo));
        row.put("is_order", ordered ? 1 : 0);
        row.put("is_vip", isVip(userId == 0 ? null : store.find("users", userId)) ? 1 : 0);
        row.put("is_type", photo.get("is_type"));
        row.put("chase_id", photo.get("chase_id"));
        row.put("ms_time", str(photo.get("ms_time")));
        row.put("add_time", str(photo.get("add_time")));
        row.put("province", str(photo.get("province")));
        row.put("city", str(photo.get("city")));
        row.put("area", str(photo.get("area")));
        row.put("user_nickname", owner == null ? "" : owner.get("user_nickname"));
        row.put("head_img", owner == null ? "" : str(owner.get("head_img")));
        row.put("publish_user_id", owner == null ? 0 : Store.id(owner));
        return row;
    }

    /** A photo as the lists read it (ApiRoadStatu), with its author. */
    private static Map<String, Object> card(Store store, Map<String, Object> photo) {
        Map<String, Object> owner = user(store, photo.get("user_id"));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("aid", Store.id(photo));
        row.put("title", str(photo.get("title")));
        row.put("path", photo.get("path"));
        row.put("price", money(photo.get("price")));
        row.put("is_type", photo.get("is_type"));
        row.put("user_id", photo.get("user_id"));
        row.put("user_nickname", owner == null ? "" : owner.get("user_nickname"));
        row.put("head_img", owner == null ? "" : str(owner.get("head_img")));
        row.put("user_identity", owner == null || !(owner.get("user_level") instanceof Number) ? 1 : owner.get("user_level"));
        row.put("is_vip", isVip(owner) ? 1 : 0);
        row.put("add_time", str(photo.get("add_time")));
        row.put("province", str(photo.get("province")));
        row.put("city", str(photo.get("city")));
        row.put("area", str(photo.get("area")));
        row.put("address", str(photo.get("address")));
        row.put("longitude", str(photo.get("longitude")));
        row.put("latitude", str(photo.get("latitude")));
        return row;
    }

    /** A teaching item (ApiEducationCourse); the full content only with the detail, once free or bought. */
    private static Map<String, Object> teaching(Store store, Map<String, Object> item, int userId, boolean withContent) {
        boolean ordered = bought(store, userId, ORDER_TEACHING, item);
        Map<String, Object> author = user(store, item.get("user_id"));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("aid", Store.id(item));
        row.put("genre", item.get("genre"));
        row.put("title", item.get("title"));
        row.put("price", money(item.get("price")));
        row.put("vip_price", vipPrice(item));
        row.put("is_order", ordered ? 1 : 0);
        row.put("atlas", str(item.get("atlas")));
        row.put("add_time", str(item.get("add_time")));
        String content = str(item.get("content"));
        if (withContent && !free(item) && !ordered) {
            int end = content.indexOf("</p>");
            content = end < 0 ? "" : content.substring(0, end + 4);
        }
        row.put("content", withContent ? content : "");
        row.put("collect", 0);
        Object viewers = item.get("viewers");
        row.put("play_number", viewers instanceof List ? ((List<?>) viewers).size() : 0);
        row.put("user_nickname", author == null ? "" : author.get("user_nickname"));
        row.put("head_img", author == null ? "" : str(author.get("head_img")));
        row.put("video_id", "");
        return row;
    }

    /** "上海" and "上海市" name one city. */
    private static boolean sameCity(Object a, String b) {
        return a != null && str(a).replaceFirst("市$", "").equals(b.trim().replaceFirst("市$", ""));
    }

    private static String coordinate(String value) {
        try {
            return String.valueOf(Double.parseDouble(value));
        } catch (RuntimeException e) {
            return "";
        }
    }

    static String str(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private static String day(String time) {
        return time.substring(0, 10);
    }

    private static Map<String, Object> user(Store store, Object id) {
        try {
            return store.find("users", Integer.parseInt(str(id).replaceFirst("\\.0$", "")));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
