// Stand-in server of the app (stubs/server): the start of the app — cities, the geocoder, uploads, SMS codes,
// accounts and sign-in, the signed-in user's profile and IM signature, the agreements and the version.
package benben.server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public final class CoreRoutes {
    /** Purposes of an SMS code (the app's VerificationType). */
    static final String CODE_REGISTER = "1", CODE_FORGET = "2", CODE_LOGIN = "3";

    private CoreRoutes() {
    }

    public static void register(AppServer server) {
        Store store = server.store;

        // cities grouped by their first letter, for the city picker
        server.route("v2/602dd19cc1775", r -> {
            Map<String, List<Map<String, Object>>> byLetter = new TreeMap<>();
            for (Map<String, Object> city : store.table("cities")) {
                byLetter.computeIfAbsent(String.valueOf(city.get("first")), k -> new ArrayList<>()).add(city);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("city_list", byLetter);
            data.put("data", new ArrayList<>());
            return data;
        });

        // the geocoder: the city nearest to "lat,lng"
        server.rawRoute("geocoder", r -> {
            String[] latLng = String.valueOf(r.str("location")).split(",");
            Map<String, Object> answer = new LinkedHashMap<>();
            double lat, lng;
            try {
                lat = Double.parseDouble(latLng[0]);
                lng = Double.parseDouble(latLng[1]);
            } catch (RuntimeException e) {
                answer.put("status", "INVALID_PARAMETERS");
                return answer;
            }
            Map<String, Object> nearest = null;
            double best = Double.MAX_VALUE;
            for (Map<String, Object> city : store.table("cities")) {
                double d = Math.pow(((Number) city.get("latitude")).doubleValue() - lat, 2) + Math.pow(((Number) city.get("longitude")).doubleValue() - lng, 2);
                if (d < best) {
                    best = d;
                    nearest = city;
                }
            }
            Map<String, Object> component = new LinkedHashMap<>();
            component.put("city", nearest.get("name"));
            component.put("province", nearest.get("province"));
            // District and street are always empty here, and the city is just the nearest row of
            // the cities table by squared difference in degrees, whereas a real reverse geocoder
            // resolves the point to its actual district and street.
            component.put("district", "");
            component.put("street", "");
            Map<String, Object> location = new LinkedHashMap<>();
            location.put("lat", lat);
            location.put("lng", lng);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("formatted_address", nearest.get("province") + "" + nearest.get("name"));
            result.put("addressComponent", component);
            result.put("location", location);
            answer.put("status", "OK");
            answer.put("result", result);
            return answer;
        });

        // uploads: each file kept and served back by URL
        server.route("v1/5d5fa8984f0c2", r -> {
            List<Map<String, Object>> saved = new ArrayList<>();
            r.files.values().forEach(list -> list.forEach(upload -> saved.add(saveFile(server, upload))));
            if (saved.isEmpty()) throw new ApiError("没有上传文件");
            return saved;
        });
        server.route("v1/5f432f5063d66", r -> {
            Map<String, Object> params = new LinkedHashMap<>();
            params.put("id", store.newId());
            params.put("name", r.str("filename"));
            params.put("host", "server:/api/v1/upload");
            return params;
        });
        server.route("v1/upload", r -> {
            List<Request.Upload> uploads = r.files.get("file");
            if (uploads == null || uploads.isEmpty()) throw new ApiError("没有上传文件");
            return saveFile(server, uploads.get(0));
        });

        // SMS codes
        server.route("v1/5b5bdc44796e8", r -> {
            String mobile = mobile(r);
            String type = r.need("type", "验证码类型为空");
            boolean registered = store.userByMobile(mobile) != null;
            if (CODE_REGISTER.equals(type) && registered) throw new ApiError("该手机号已注册");
            if (CODE_FORGET.equals(type) && !registered) throw new ApiError("该手机号未注册");
            store.sendCode(mobile, type);
            return "";
        });

        // accounts and sign-in
        server.route("v1/5cad9f63e4f94", r -> {
            String mobile = mobile(r);
            store.checkCode(mobile, CODE_REGISTER, r.need("code", "验证码为空"));
            if (store.userByMobile(mobile) != null) throw new ApiError("该手机号已注册");
            return tokenOf(store, newUser(store, mobile, password(r)));
        });
        server.route("v1/5c78dbfd977cf", r -> {
            Map<String, Object> user = store.userByMobile(mobile(r));
            if (user == null || !hash(r.need("password", "密码为空")).equals(user.get("password"))) throw new ApiError("手机号或密码错误");
            return tokenOf(store, user);
        });
        server.route("v1/5c78dca45ebc1", r -> {
            String mobile = mobile(r);
            store.checkCode(mobile, CODE_LOGIN, r.need("code", "验证码为空"));
            Map<String, Object> user = store.userByMobile(mobile);
            return tokenOf(store, user != null ? user : newUser(store, mobile, null));
        });
        server.route("v1/5caeeba9866aa", r -> {
            String mobile = mobile(r);
            store.checkCode(mobile, CODE_FORGET, r.need("code", "验证码为空"));
            Map<String, Object> user = store.userByMobile(mobile);
            if (user == null) throw new ApiError("该手机号未注册");
            user.put("password", hash(password(r)));
            return null;
        });

        // the signed-in user's profile and IM signature
        server.route("v1/5c78c4772da97", r -> {
            r.user();
            Map<String, Object> user = store.need("users", r.integer("user_id", 0), "用户不存在");
            return profile(user);
        });
        server.route("v2/5fbb84a54d991", r -> {
            Map<String, Object> user = store.userByToken(r.str("user-token"));
            if (user == null) throw new ApiError(ApiError.NEED_LOGIN, "请先登录");
            Map<String, Object> sig = new LinkedHashMap<>();
            sig.put("userID", Store.id(user));
            sig.put("userSig", hash("im:" + Store.id(user)));
            sig.put("appid", "0");
            return sig;
        });

        // the push client id of the signed-in user's device ("" before the push service gave one)
        server.route("v1/5d8b062aefc08", r -> {
            r.user().put("client_id", Objects.toString(r.str("client_id"), ""));
            return "ok";
        });

        // the agreement asked for by its key (info)
        server.route("v1/5e47978655577", r -> {
            String info = r.need("info", "协议类型为空");
            return store.where("agreements", a -> info.equals(a.get("info"))).stream().findFirst()
                    .orElseThrow(() -> new ApiError("协议不存在")).get("content");
        });
        // the newest release (app_versions: version is the version code)
        server.route("v1/5d67b2acdd34d", r -> {
            return store.table("app_versions").stream()
                    .max(Comparator.comparingLong((Map<String, Object> release) -> Long.parseLong(String.valueOf(release.get("version")))))
                    .orElseThrow(() -> new ApiError("暂无版本信息"));
        });
    }

    static String mobile(Request r) {
        String mobile = r.need("mobile", "手机号为空");
        if (!mobile.matches("1\\d{10}")) throw new ApiError("请输入有效的手机号");
        return mobile;
    }

    static String password(Request r) {
        String password = r.need("password", "密码为空");
        if (password.length() < 6 || password.length() > 32) throw new ApiError("请输入6~32位的密码");
        return password;
    }

    static String hash(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static Map<String, Object> newUser(Store store, String mobile, String password) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("mobile", mobile);
        user.put("password", password == null ? null : hash(password));
        user.put("user_nickname", "摩友" + mobile.substring(mobile.length() - 4));
        user.put("user_name", "user" + mobile);
        user.put("head_img", "");
        user.put("sex", 0);
        user.put("user_level", 1);
        user.put("identity_name", "");
        user.put("user_money", "0.00");
        user.put("pay_pass", 0);
        user.put("invite_code", "BB" + mobile.substring(7));
        user.put("create_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        return store.insert("users", user);
    }

    static Map<String, Object> tokenOf(Store store, Map<String, Object> user) {
        Map<String, Object> token = new LinkedHashMap<>();
        token.put("id", Store.id(user));
        token.put("user_token", store.login(user));
        Map<String, Object> wrapper = new LinkedHashMap<>();
        wrapper.put("userinfo", token);
        return wrapper;
    }

    /** What the app is shown of a user: the record without its password. */
    static Map<String, Object> profile(Map<String, Object> user) {
        Map<String, Object> profile = new LinkedHashMap<>(user);
        profile.remove("password");
        profile.remove("pay_password");
        profile.put("user_id", user.get("id"));
        profile.put("user_mobile", user.get("mobile"));
        return profile;
    }

    static Map<String, Object> saveFile(AppServer server, Request.Upload upload) {
        Map<String, Object> file = new LinkedHashMap<>();
        String url = server.saveUpload(upload);
        file.put("path", url);
        file.put("thumb", url);
        return server.store.insert("files", file);
    }
}
