// Stand-in server of the app (stubs/server): the choose tab (brands, their models, a model's detail), my garage,
// identity verification (knight, car owner, photographer, fender) with its uploads and states, and shop sign-up
// (mall merchant, food and lodging station, maintenance shop) with shop types and tags.
package benben.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public final class ChooseRoutes {
    /** Verification types as the app sends them; the statement endpoint takes type + 1. */
    static final int KNIGHT = 0, CAR_OWNER = 1, PHOTOGRAPHER = 2, FENDER = 3;
    /** States of a verification or sign-up application: pending, passed, refused. */
    static final int PENDING = 0, PASSED = 1, REFUSED = 2;
    static final String PENDING_MSG = "你的认证正在审核中";
    /** The user flag each verification type sets once passed. */
    private static final String[] USER_FLAGS = {"is_knight", "is_car_owner", "is_photographer", "is_fender"};

    private ChooseRoutes() {
    }

    public static void register(AppServer server) {
        Store store = server.store;

        // ---- the choose tab ----

        // brands of a kind grouped by the first letter of their pinyin, letters in order
        server.route("v2/5ffee3b63de6d", r -> {
            int kind = r.integer("is_type", 1);
            Map<String, List<Map<String, Object>>> byLetter = new TreeMap<>();
            for (Map<String, Object> brand : store.where("motor_brands", b -> Store.eq(b.get("is_type"), kind))) {
                String pinyin = String.valueOf(brand.get("pinyin"));
                String letter = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase(Locale.ROOT);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("aid", brand.get("id"));
                row.put("name", brand.get("name"));
                row.put("pinyin", pinyin);
                row.put("images", brand.get("images"));
                row.put("introduce", brand.get("introduce"));
                byLetter.computeIfAbsent(letter, k -> new ArrayList<>()).add(row);
            }
            byLetter.values().forEach(list -> list.sort(Comparator.comparing(b -> String.valueOf(b.get("pinyin")))));
            return byLetter;
        });

        // a brand's models on sale, newest first
        server.route("v2/5ffeeb5d4092e", r -> {
            Map<String, Object> brand = store.need("motor_brands", r.integer("brand_id", 0), "品牌不存在");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> model : store.where("motor_models", m -> Store.eq(m.get("brand_id"), brand.get("id")) && Store.eq(m.get("status"), 1))) {
                rows.add(model(model));
            }
            rows.sort(Comparator.comparing((Map<String, Object> m) -> String.valueOf(m.get("create_time"))).reversed());
            return new AppServer.Page(rows, r);
        });

        // a model's detail: its pictures and a content page with the versions and their prices
        server.route("v2/5ffee6c32fc1f", r -> {
            Map<String, Object> model = store.need("motor_models", r.integer("id", 0), "车型不存在");
            if (!Store.eq(model.get("status"), 1)) throw new ApiError("车型已下架");
            Map<String, Object> detail = model(model);
            List<String> images = new ArrayList<>();
            if (!String.valueOf(model.get("images")).isEmpty()) images.add(String.valueOf(model.get("images")));
            detail.put("images", images);
            StringBuilder content = new StringBuilder("<p>").append(model.get("introduction")).append("</p>");
            content.append("<table><tr><th>版本</th><th>指导价（万元）</th></tr>");
            for (Map<?, ?> version : versions(model)) {
                content.append("<tr><td>").append(version.get("name")).append("</td><td>")
                        .append(String.format(Locale.ROOT, "%.2f", ((Number) version.get("price")).doubleValue())).append("</td></tr>");
            }
            detail.put("content", content.append("</table>").toString());
            return detail;
        });

        // ---- my garage: the cars of passed car-owner verifications ----

        server.route("v2/5fc066f6c13d0", r -> {
            int userId = r.userId();
            List<Map<String, Object>> rows = new ArrayList<>();
            List<Map<String, Object>> mine = store.where("my_motors", m -> Store.eq(m.get("user_id"), userId));
            mine.sort(Comparator.comparing((Map<String, Object> m) -> String.valueOf(m.get("pass_time"))).reversed());
            for (Map<String, Object> motor : mine) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("aid", String.valueOf(motor.get("id")));
                row.put("name", motor.get("name"));
                row.put("images", motor.get("images"));
                row.put("pass_time", motor.get("pass_time"));
                rows.add(row);
            }
            return new AppServer.Page(rows, r);
        });
        server.route("v2/5fc1b6b77bc52", r -> {
            int userId = r.userId();
            int aid = r.integer("aid", 0);
            Map<String, Object> motor = store.need("my_motors", aid, "车辆不存在");
            if (!Store.eq(motor.get("user_id"), userId)) throw new ApiError("不能删除别人的车辆");
            store.remove("my_motors", m -> Store.id(m) == aid);
            return idOf(motor);
        });

        // ---- verification ----

        server.route("v2/5fbcc3418b82f", r -> {
            int type = verifyType(r);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> right : store.where("verify_rights", v -> Store.eq(v.get("type"), type))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("image", right.get("image"));
                row.put("name", right.get("name"));
                rows.add(row);
            }
            return rows;
        });
        server.route("v2/5fbcc6a20c69d", r -> {
            int type = verifyType(r);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> question : store.where("verify_questions", v -> Store.eq(v.get("type"), type))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("title", question.get("title"));
                row.put("content", question.get("content"));
                rows.add(row);
            }
            return rows;
        });
        // the statement of a type; the app sends the verification type + 1
        server.route("v2/5fc1e4ea74a85", r -> {
            int type = r.integer("type", 0);
            List<Map<String, Object>> found = store.where("verify_statements", v -> Store.eq(v.get("type"), type));
            if (found.isEmpty()) throw new ApiError("认证类型错误");
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("statement", found.get(0).get("statement"));
            row.put("explain", found.get(0).get("explain"));
            return row;
        });

        // the user's latest application of a type, with its state and the reason of a refusal
        server.route("v2/6053113571bce", r -> {
            int userId = r.userId();
            Map<String, Object> application = latestApplication(store, userId, verifyType(r));
            if (application == null) throw new ApiError("暂无认证记录");
            return verifyDetail(store, application);
        });

        server.route("v2/5fbcb21e96749", r -> {
            int userId = r.userId();
            int type = verifyType(r);
            Map<String, Object> latest = latestApplication(store, userId, type);
            if (latest != null && Store.eq(latest.get("status"), PENDING)) throw new ApiError(PENDING_MSG);
            // a car owner adds each further motorcycle to the garage by another application
            if (latest != null && Store.eq(latest.get("status"), PASSED) && type != CAR_OWNER) throw new ApiError("你已通过该认证");
            Map<String, Object> application = new LinkedHashMap<>();
            application.put("user_id", userId);
            application.put("type", type);
            switch (type) {
                case KNIGHT:
                    application.put("driving_img", fileId(store, r, "driving_img", "请上传驾驶证照片"));
                    break;
                case CAR_OWNER:
                    application.put("vehicle_img", fileId(store, r, "vehicle_img", "请上传车辆照片"));
                    application.put("travel_img", fileId(store, r, "travel_img", "请上传行驶证照片"));
                    Map<String, Object> model = store.find("motor_models", r.integer("car_id", 0));
                    if (model == null) throw new ApiError("请选择车型");
                    if (!store.where("my_motors", m -> Store.eq(m.get("user_id"), userId) && Store.eq(m.get("motor_id"), Store.id(model))).isEmpty()) {
                        throw new ApiError("该车型已在你的车库中");
                    }
                    application.put("car_id", Store.id(model));
                    break;
                case PHOTOGRAPHER:
                    application.put("certificate_img", fileId(store, r, "certificate_img", "请上传摄影作品或证书照片"));
                    break;
                default:
                    application.put("fender_img", fileId(store, r, "fender_img", "请上传车辆两侧照片"));
            }
            application.put("status", PENDING);
            application.put("reason", null);
            application.put("create_time", System.currentTimeMillis() / 1000);
            store.insert("verify_applications", application);
            return idOf(application);
        });

        // the state of each verification type: null (none), 0 pending, 1 passed, 2 refused
        server.route("v2/606e7e11bf88c", r -> {
            int userId = r.userId();
            Map<String, Object> states = new LinkedHashMap<>();
            states.put("knight", state(store, userId, KNIGHT));
            states.put("car_owner", state(store, userId, CAR_OWNER));
            states.put("cameraman", state(store, userId, PHOTOGRAPHER));
            states.put("splash", state(store, userId, FENDER));
            return states;
        });

        // ---- shop sign-up ----

        server.route("v1/5f6aed2743926", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> type : store.table("settle_shop_types")) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("storeclass_id", type.get("id"));
                row.put("storeclass_name", type.get("name"));
                rows.add(row);
            }
            return rows;
        });
        server.route("v2/5fc061fe87654", r -> tags(store, "hotel"));
        server.route("v2/5fbf03a1eca05", r -> tags(store, "maintenance"));

        // mall merchant: its texts, shop types, region and four pictures
        server.route("v1/5f65a527e5a94", r -> {
            int userId = r.userId();
            Map<String, Object> latest = latestSettle(store, userId, "mall");
            if (latest != null && Store.eq(latest.get("status"), PENDING)) throw new ApiError("你的入驻申请正在审核中");
            if (latest != null && Store.eq(latest.get("status"), PASSED)) throw new ApiError("你已入驻成功");
            Map<String, Object> application = new LinkedHashMap<>();
            application.put("user_id", userId);
            application.put("kind", "mall");
            application.put("seller_name", r.need("seller_name", "名字必填"));
            application.put("contacts_phone", phone(r, "contacts_phone"));
            application.put("idcard_no", idCard(r, "idcard_no"));
            application.put("store_name", r.need("store_name", "店铺名字必填"));
            application.put("shop_name", r.need("shop_name", "店铺名字必填"));
            application.put("storeclass_id", ids(store, "settle_shop_types", r.str("storeclass_id"), null, "店铺类型必选"));
            application.put("company_province_name", r.need("company_province_name", "地址必填"));
            application.put("company_city_name", r.need("company_city_name", "地址必填"));
            application.put("company_town_name", r.need("company_town_name", "地址必填"));
            application.put("company_address", r.need("company_address", "地址必填"));
            application.put("content", String.valueOf(r.params.getOrDefault("content", "")));
            application.put("shop_logo", fileId(store, r, "shop_logo", "店铺logo必传"));
            application.put("idcard_no_front", fileId(store, r, "idcard_no_front", "身份证正面必传"));
            application.put("idcard_no_end", fileId(store, r, "idcard_no_end", "身份证反面必传"));
            application.put("business_licence_number_electronic", fileId(store, r, "business_licence_number_electronic", "营业执照必传"));
            location(r, application);
            application.put("status", PENDING);
            application.put("create_time", now());
            store.insert("settle_applications", application);
            return idOf(application);
        });

        // food and lodging station, maintenance shop: sent again to change an application not yet passed
        server.route("v2/5fc061c1bae4d", r -> stationSettle(store, r, "hotel"));
        server.route("v2/5fbf01c4e29c1", r -> stationSettle(store, r, "maintenance"));
        server.route("v2/5fc0622d9e3fb", r -> stationInfo(store, r, "hotel"));
        server.route("v2/5fbf08fface88", r -> stationInfo(store, r, "maintenance"));
    }

    /**
     * The back office's review of a verification application (no app screen does this): passing sets the user's
     * flag and, for a car owner, puts the car into the user's garage; refusing keeps the reason.
     */
    public static void review(AppServer server, int applicationId, boolean pass, String reason) {
        Store store = server.store;
        Map<String, Object> application = store.need("verify_applications", applicationId, "认证申请不存在");
        synchronized (store) {
            if (!Store.eq(application.get("status"), PENDING)) throw new ApiError("该申请已审核");
            long time = System.currentTimeMillis() / 1000;
            if (!pass) {
                application.put("status", REFUSED);
                application.put("reason", reason);
                application.put("refuse_time", time);
                return;
            }
            application.put("status", PASSED);
            application.put("pass_time", time);
            int type = ((Number) application.get("type")).intValue();
            Map<String, Object> user = store.find("users", ((Number) application.get("user_id")).intValue());
            if (user != null) user.put(USER_FLAGS[type], 1);
            if (type == CAR_OWNER) {
                Map<String, Object> model = store.find("motor_models", ((Number) application.get("car_id")).intValue());
                Map<String, Object> motor = new LinkedHashMap<>();
                motor.put("user_id", application.get("user_id"));
                motor.put("motor_id", application.get("car_id"));
                motor.put("application_id", applicationId);
                motor.put("name", model == null ? "" : model.get("name"));
                motor.put("images", filePath(store, application.get("vehicle_img")));
                motor.put("pass_time", new SimpleDateFormat("yyyy-MM-dd").format(new Date(time * 1000)));
                store.insert("my_motors", motor);
            }
        }
    }

    // ---- verification helpers ----

    static int verifyType(Request r) {
        int type = r.integer("type", -1);
        if (type < KNIGHT || type > FENDER) throw new ApiError("认证类型错误");
        return type;
    }

    static Map<String, Object> latestApplication(Store store, int userId, int type) {
        List<Map<String, Object>> found = store.where("verify_applications", a -> Store.eq(a.get("user_id"), userId) && Store.eq(a.get("type"), type));
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    static Integer state(Store store, int userId, int type) {
        Map<String, Object> latest = latestApplication(store, userId, type);
        return latest == null ? null : ((Number) latest.get("status")).intValue();
    }

    /** An application as ApiVerifyDetail reads it; the one photo of the knight and fender forms also as driving_img(_info). */
    static Map<String, Object> verifyDetail(Store store, Map<String, Object> application) {
        Map<String, Object> detail = new LinkedHashMap<>(application);
        detail.put("aid", application.get("id"));
        Object photo = application.containsKey("driving_img") ? application.get("driving_img") : application.get("fender_img");
        detail.put("driving_img", photo);
        detail.put("driving_img_info", photo == null ? null : filePath(store, photo));
        return detail;
    }

    // ---- sign-up helpers ----

    static List<Map<String, Object>> tags(Store store, String kind) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> tag : store.where("settle_shop_tags", t -> kind.equals(t.get("kind")))) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", tag.get("id"));
            row.put("name", tag.get("name"));
            rows.add(row);
        }
        return rows;
    }

    static Map<String, Object> latestSettle(Store store, int userId, String kind) {
        List<Map<String, Object>> found = store.where("settle_applications", a -> Store.eq(a.get("user_id"), userId) && kind.equals(a.get("kind")));
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    static Object stationSettle(Store store, Request r, String kind) {
        int userId = r.userId();
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("true_name", r.need("true_name", "名字必填"));
        fields.put("phone", phone(r, "phone"));
        fields.put("idcard", idCard(r, "idcard"));
        fields.put("shop_name", r.need("shop_name", "店铺名字必填"));
        fields.put("tags", ids(store, "settle_shop_tags", r.str("tags"), kind, "店铺标签必选"));
        fields.put("province", r.need("province", "地址必填"));
        fields.put("city", r.need("city", "地址必填"));
        fields.put("area", r.need("area", "地址必填"));
        fields.put("address", r.need("address", "地址必填"));
        fields.put("content", String.valueOf(r.params.getOrDefault("content", "")));
        fields.put("thumb", fileId(store, r, "thumb", "店铺logo必传"));
        fields.put("idcard_front", fileId(store, r, "idcard_front", "身份证正面必传"));
        fields.put("idcard_reverse", fileId(store, r, "idcard_reverse", "身份证反面必传"));
        fields.put("business", fileId(store, r, "business", "营业执照必传"));
        List<Integer> pictures = new ArrayList<>();
        for (String id : String.valueOf(r.params.getOrDefault("picture", "")).split(",")) {
            if (id.trim().isEmpty()) continue;
            pictures.add(existingFile(store, id.trim(), "店铺照片不存在"));
        }
        if (pictures.isEmpty()) throw new ApiError("店铺照片必传");
        if (pictures.size() > 9) throw new ApiError("店铺照片最多9张");
        fields.put("picture", pictures);
        location(r, fields);
        synchronized (store) {
            Map<String, Object> latest = latestSettle(store, userId, kind);
            if (latest != null && Store.eq(latest.get("status"), PASSED)) throw new ApiError("你已入驻成功");
            Map<String, Object> application = latest != null ? latest : new LinkedHashMap<>();
            application.putAll(fields);
            application.put("status", PENDING);
            application.put("reason", null);
            application.put("update_time", now());
            if (latest == null) {
                application.put("user_id", userId);
                application.put("kind", kind);
                application.put("create_time", now());
                store.insert("settle_applications", application);
            }
            return idOf(application);
        }
    }

    /** The user's application of that kind as ApiHotelSettleInfo reads it: pictures as {id, path}, tag names joined. */
    static Object stationInfo(Store store, Request r, String kind) {
        Map<String, Object> application = latestSettle(store, r.userId(), kind);
        if (application == null) throw new ApiError("暂无入驻信息");
        Map<String, Object> info = new LinkedHashMap<>();
        for (String key : new String[]{"true_name", "phone", "idcard", "shop_name", "tags", "province", "city", "area", "address",
                "content", "status", "reason", "create_time", "update_time"}) {
            info.put(key, application.get(key));
        }
        List<String> names = new ArrayList<>();
        for (String id : String.valueOf(application.get("tags")).split(",")) {
            Map<String, Object> tag = store.find("settle_shop_tags", Integer.parseInt(id));
            if (tag != null) names.add(String.valueOf(tag.get("name")));
        }
        info.put("tags_value", String.join(",", names));
        for (String key : new String[]{"thumb", "idcard_front", "idcard_reverse", "business"}) {
            info.put(key, image(store, application.get(key)));
        }
        List<Map<String, Object>> pictures = new ArrayList<>();
        for (Object id : (List<?>) application.get("picture")) pictures.add(image(store, id));
        info.put("picture", pictures);
        return info;
    }

    static String phone(Request r, String field) {
        String phone = r.need(field, "手机必填");
        if (!phone.matches("1\\d{10}")) throw new ApiError("请输入有效的手机号");
        return phone;
    }

    static String idCard(Request r, String field) {
        String idCard = r.need(field, "身份证必填");
        if (!idCard.matches("\\d{17}[\\dXx]")) throw new ApiError("请输入有效的身份证号");
        return idCard;
    }

    /** "3,7": ids of existing records of the table (of that kind when given), at least one. */
    static String ids(Store store, String table, String text, String kind, String msg) {
        List<String> ids = new ArrayList<>();
        for (String id : String.valueOf(text == null ? "" : text).split(",")) {
            if (id.trim().isEmpty()) continue;
            Map<String, Object> row;
            try {
                row = store.find(table, Integer.parseInt(id.trim()));
            } catch (NumberFormatException e) {
                row = null;
            }
            if (row == null || (kind != null && !kind.equals(row.get("kind")))) throw new ApiError(msg);
            if (!ids.contains(id.trim())) ids.add(id.trim());
        }
        if (ids.isEmpty()) throw new ApiError(msg);
        return String.join(",", ids);
    }

    static void location(Request r, Map<String, Object> into) {
        if (r.str("latitude") == null || r.str("longitude") == null) return;
        double lat = r.number("latitude", Double.NaN), lng = r.number("longitude", Double.NaN);
        if (Double.isNaN(lat) || Double.isNaN(lng) || Math.abs(lat) > 90 || Math.abs(lng) > 180) throw new ApiError("店铺位置无效");
        into.put("latitude", lat);
        into.put("longitude", lng);
    }

    // ---- shared helpers ----

    /** A field naming an uploaded file: its id, else a failure with msg. */
    static int fileId(Store store, Request r, String field, String msg) {
        String value = r.str(field);
        if (value == null || value.trim().isEmpty() || value.trim().equals("0")) throw new ApiError(msg);
        return existingFile(store, value.trim(), msg);
    }

    static int existingFile(Store store, String value, String msg) {
        try {
            int id = Integer.parseInt(value);
            if (store.find("files", id) != null) return id;
        } catch (NumberFormatException e) {
            // not a file id
        }
        throw new ApiError(msg);
    }

    static String filePath(Store store, Object id) {
        Map<String, Object> file = id == null ? null : store.find("files", ((Number) id).intValue());
        return file == null ? "" : String.valueOf(file.get("path"));
    }

    static Map<String, Object> image(Store store, Object id) {
        Map<String, Object> image = new LinkedHashMap<>();
        image.put("id", id);
        image.put("path", filePath(store, id));
        return image;
    }

    static Map<String, Object> idOf(Map<String, Object> row) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("id", row.get("id"));
        return answer;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    @SuppressWarnings("unchecked")
    static List<Map<?, ?>> versions(Map<String, Object> model) {
        Object versions = model.get("versions");
        return versions instanceof List ? (List<Map<?, ?>>) versions : new ArrayList<>();
    }

    /** A model as ApiMotorEntity reads it; the price is the range of its versions' prices (in 10k yuan). */
    static Map<String, Object> model(Map<String, Object> model) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("aid", model.get("id"));
        row.put("brand_id", model.get("brand_id"));
        row.put("name", model.get("name"));
        double min = Double.MAX_VALUE, max = 0;
        for (Map<?, ?> version : versions(model)) {
            double price = ((Number) version.get("price")).doubleValue();
            min = Math.min(min, price);
            max = Math.max(max, price);
        }
        row.put("price", max == 0 ? "暂无报价" : String.format(Locale.ROOT, "%.2f万 ~ %.2f万", min, max));
        row.put("status", model.get("status"));
        row.put("is_new", model.get("is_new"));
        row.put("thumb", model.get("images"));
        row.put("images", model.get("images"));
        row.put("introduction", model.get("introduction"));
        row.put("create_time", model.get("create_time"));
        row.put("update_time", model.get("update_time"));
        return row;
    }
}
