// Stand-in server of the app (stubs/server): the user area — the profile edited (nickname, sex, address, words,
// marital status, avatar, nearby visibility), the login password changed, the phone checked by SMS code (for a new
// pay password or a new phone), the pay password, the message center, feedback types, the VIP center (status,
// growth log, plans and rights; a VIP plan is bought as an order the shop keeps in pay_orders and paid from the
// wallet), real-name verification and the service center's articles.
// Sign-in, registration, SMS codes and the profile itself are CoreRoutes'; follows, friends and chat reports are
// served by the community and IM areas.
//
// Tables (seed.json keys of this area):
//   msg_types        {id, msg_type, name}                    the message center's categories
//   messages         {id, to_user_id, msg_type, title, content, create_time, is_read}
//   feedback_types   {id, title}
//   vip_plans        {id, group, name, app_name, money, add_money, days}
//   vip_rights       {id, name, image, des}
//   growth_log       {id, user_id, change_score, before_score, after_score, remark, change_type, create_time}
//   growth_levels    {id (user_level), begin_value, next_value}
//   service_articles {id, category_id, title, body, add_time, img_url}
//   service_setting  {id, web_Online_Service, web_customer_service_phone, customer_service}
//   real_verifies    {user_id, name, idcard_no, auth_type, card_type, status, reason}   (written here)
//   phone_checks     {user_id, type, mobile, time}                                       (written here)
//   invites          {id, inviter_id, user_id, create_time}   who registered with whose invite code
// A user signed in with WeChat/QQ keeps its openid (and unionid) as users.wx_openid/wx_unionid or qq_openid/qq_unionid.
package benben.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class UserRoutes {
    /** Purposes of an SMS code (the app's VerificationType): a new phone, a new pay password. */
    static final String CODE_PHONE = "4", CODE_PAY = "6";
    /** How long a phone check by SMS code stays good for the step that follows it (seconds). */
    static final long CHECK_VALID = 600;
    /** Real-name verification states: none yet, waiting, passed, refused. */
    static final int REAL_NONE = 99, REAL_PENDING = 0;
    /** The pay order kind of a VIP plan (the app's order_type 1 with product_id = the plan). */
    static final int VIP_ORDER = 1;

    private UserRoutes() {
    }

    public static void register(AppServer server) {
        Store store = server.store;
        profile(server, store);
        security(server, store);
        platforms(server, store);
        messages(server, store);
        vip(server, store);
        verify(server, store);
        service(server, store);
        invite(server, store);
    }

    // ---------------------------------------------------------------- profile

    private static void profile(AppServer server, Store store) {
        // the profile edited: only the fields sent change; answers a new session token
        server.route("v1/5cb54af125f1c", r -> {
            Map<String, Object> user = r.user();
            Map<String, Object> changes = new LinkedHashMap<>();
            if (r.str("user_nickname") != null) {
                String nickname = r.need("user_nickname", "昵称不能为空");
                if (nickname.length() > 12) throw new ApiError("昵称最多12个字");
                changes.put("user_nickname", nickname);
            }
            if (r.str("sex") != null) {
                int sex = r.integer("sex", -1);
                if (sex < 0 || sex > 2) throw new ApiError("性别错误");
                changes.put("sex", sex);
            }
            if (r.str("address") != null) changes.put("address", r.str("address").trim());
            for (String words : new String[]{"autograph", "other_word"}) {
                if (r.str(words) == null) continue;
                String text = r.str(words).trim();
                if (text.length() > 15) throw new ApiError("最多输入15个字");
                changes.put(words, text);
            }
            if (r.str("oneself_feeling") != null) {
                int feeling = r.integer("oneself_feeling", -1);
                if (feeling < 0 || feeling > 3) throw new ApiError("情感状态错误");
                changes.put("oneself_feeling", String.valueOf(feeling));
            }
            if (r.str("is_visible") != null) {
                int visible = r.integer("is_visible", -1);
                if (visible != 0 && visible != 1) throw new ApiError("可见设置错误");
                changes.put("is_visible", visible);
            }
            if (r.str("birthday") != null) changes.put("birthday", r.str("birthday").trim());
            if (r.str("car_plate") != null) changes.put("car_plate", r.str("car_plate").trim());
            if (r.str("head_img") != null) {
                // an uploaded file's URL is kept in its server:/ form
                changes.put("head_img", r.str("head_img").trim().replaceFirst("^https?://127\\.0\\.0\\.1:\\d+/", "server:/"));
            }
            synchronized (store) {
                user.putAll(changes);
            }
            return CoreRoutes.tokenOf(store, user);
        });
    }

    // ---------------------------------------------------------------- passwords and phone checks

    private static void security(AppServer server, Store store) {
        // the login password changed: the old one, the new one twice
        server.route("v1/5da9ab4c4c7af", r -> {
            Map<String, Object> user = r.user();
            String old = r.need("security_code", "请输入旧密码");
            String password = CoreRoutes.password(r);
            if (!password.equals(r.str("password_code"))) throw new ApiError("两次新密码不一致");
            if (!CoreRoutes.hash(old).equals(user.get("password"))) throw new ApiError("旧密码错误");
            if (old.equals(password)) throw new ApiError("新密码不能与旧密码相同");
            user.put("password", CoreRoutes.hash(password));
            return "ok";
        });

        // the phone checked by SMS code: step 1 the user's own phone (type 4 before a new phone, 6 before a new pay
        // password), step 2 (type 4) the new phone, which then replaces the old one
        server.route("v1/5d5f4c28b8636", r -> {
            Map<String, Object> user = r.user();
            String type = r.need("type", "验证类型为空");
            if (!CODE_PHONE.equals(type) && !CODE_PAY.equals(type)) throw new ApiError("验证类型错误");
            String mobile = CoreRoutes.mobile(r);
            String code = r.need("code", "验证码为空");
            int step = r.integer("step", 1);
            if (step == 1) {
                if (!mobile.equals(String.valueOf(user.get("mobile")))) throw new ApiError("请使用当前绑定的手机号");
                store.checkCode(mobile, type, code);
                Map<String, Object> check = new LinkedHashMap<>();
                check.put("user_id", Store.id(user));
                check.put("type", type);
                check.put("mobile", mobile);
                check.put("code", code);
                check.put("time", now());
                store.remove("phone_checks", c -> Store.eq(c.get("user_id"), Store.id(user)) && Store.eq(c.get("type"), type));
                store.insert("phone_checks", check);
                return new LinkedHashMap<>();
            }
            if (step != 2 || !CODE_PHONE.equals(type)) throw new ApiError("验证步骤错误");
            if (!useCheck(store, Store.id(user), CODE_PHONE, null, false)) throw new ApiError("请先验证当前手机号");
            Map<String, Object> other = store.userByMobile(mobile);
            if (other != null) throw new ApiError(other == user ? "新手机号与当前手机号相同" : "该手机号已被绑定");
            store.checkCode(mobile, type, code);
            useCheck(store, Store.id(user), CODE_PHONE, null, true);
            user.put("mobile", mobile);
            return new LinkedHashMap<>();
        });

        // the pay password (6 digits) set with the code of the user's phone check (bindPhone step 1, type 6)
        server.route("v1/60389d23775d5", r -> {
            Map<String, Object> user = r.user();
            String password = r.need("set_pay_password", "请输入支付密码");
            if (!password.matches("\\d{6}")) throw new ApiError("支付密码为6位数字");
            String code = r.need("code", "验证码为空");
            if (!useCheck(store, Store.id(user), CODE_PAY, code, true)) throw new ApiError("请先验证手机号");
            user.put("pay_password", CoreRoutes.hash(password));
            user.put("pay_pass", 1);
            return "ok";
        });
    }

    // ---------------------------------------------------------------- WeChat / QQ sign-in

    private static void platforms(AppServer server, Store store) {
        // sign-in with a WeChat (is_type 1) or QQ (2) account: its user's token, or no userinfo while no phone is bound to it
        server.route("v1/5d7660a421e69", r -> {
            String prefix = platform(r);
            Map<String, Object> user = userByOpenid(store, prefix, r.need("openId", "授权信息为空"));
            return user == null ? new LinkedHashMap<>() : CoreRoutes.tokenOf(store, user);
        });

        // a phone bound to a WeChat/QQ account by SMS code (type 5): the phone's account gets the openid, or a new
        // account is made for the phone with the password and the WeChat/QQ profile; then signed in
        server.route("v1/5d7757d28d076", r -> {
            String prefix = platform(r);
            String openid = r.need("openId", "授权信息为空");
            String mobile = CoreRoutes.mobile(r);
            String code = r.need("code", "验证码为空");
            synchronized (store) {
                if (userByOpenid(store, prefix, openid) != null) throw new ApiError("该账号已绑定手机号");
                Map<String, Object> user = store.userByMobile(mobile);
                if (user != null && !str(user.get(prefix + "_openid")).isEmpty()) throw new ApiError("该手机号已绑定其他账号");
                String password = user == null ? CoreRoutes.password(r) : null;
                store.checkCode(mobile, "5", code);
                if (user == null) {
                    user = CoreRoutes.newUser(store, mobile, password);
                    if (!str(r.str("nickName")).trim().isEmpty()) user.put("user_nickname", r.str("nickName").trim());
                    user.put("head_img", str(r.str("avatarUrl")));
                    user.put("sex", r.integer("gender", 0));
                    user.put("address", (str(r.str("province")) + " " + str(r.str("city"))).trim());
                }
                user.put(prefix + "_openid", openid);
                user.put(prefix + "_unionid", str(r.str("unionId")));
                return CoreRoutes.tokenOf(store, user);
            }
        });
    }

    /** The column prefix of the sign-in platform: wx (is_type 1) or qq (2). */
    static String platform(Request r) {
        int type = r.integer("is_type", 0);
        if (type != 1 && type != 2) throw new ApiError("登录类型错误");
        return type == 1 ? "wx" : "qq";
    }

    static Map<String, Object> userByOpenid(Store store, String prefix, String openid) {
        List<Map<String, Object>> found = store.where("users", u -> Store.eq(u.get(prefix + "_openid"), openid));
        return found.isEmpty() ? null : found.get(0);
    }

    /** Whether the user's phone was checked for that purpose lately (with that code, unless null); use=true uses the check up. */
    static boolean useCheck(Store store, int userId, String type, String code, boolean use) {
        long since = now() - CHECK_VALID;
        List<Map<String, Object>> found = store.where("phone_checks", c -> Store.eq(c.get("user_id"), userId) && Store.eq(c.get("type"), type)
                && (code == null || code.equals(c.get("code"))) && ((Number) c.get("time")).longValue() >= since);
        if (found.isEmpty()) return false;
        if (use) store.remove("phone_checks", c -> Store.eq(c.get("user_id"), userId) && Store.eq(c.get("type"), type));
        return true;
    }

    // ---------------------------------------------------------------- message center

    private static void messages(AppServer server, Store store) {
        // the categories, each with its count of unread messages and the newest unread ones
        server.route("v1/5d67ac9454d53", r -> {
            int me = r.userId();
            List<Map<String, Object>> answer = new ArrayList<>();
            for (Map<String, Object> type : store.table("msg_types")) {
                List<Map<String, Object>> unread = new ArrayList<>();
                for (Map<String, Object> msg : messagesOf(store, me, intOf(type.get("msg_type")))) {
                    if (intOf(msg.get("is_read")) == 0) unread.add(messageView(msg));
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("msg_type", intOf(type.get("msg_type")));
                item.put("num", unread.size());
                item.put("name", str(type.get("name")));
                item.put("new_msg", unread.size() > 3 ? unread.subList(0, 3) : unread);
                answer.add(item);
            }
            return answer;
        });

        // one category's messages, newest first, a page at a time; the page's messages are read from now on
        server.route("v1/5cc56966e9287", r -> {
            int me = r.userId();
            int type = r.integer("msgtype", 0);
            if (type == 0) throw new ApiError("消息类型为空");
            List<Map<String, Object>> all = messagesOf(store, me, type);
            AppServer.Page page = new AppServer.Page(all, r);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> msg : page.rows) {
                rows.add(messageView(msg));
                msg.put("is_read", 1);
            }
            return page.info(rows);
        });

        // the kinds of feedback (the feedback itself: the IM area's route, which also takes chat reports)
        server.route("v1/5d63ba953ee01", r -> {
            List<Map<String, Object>> answer = new ArrayList<>();
            for (Map<String, Object> type : store.table("feedback_types")) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", Store.id(type));
                item.put("title", str(type.get("title")));
                answer.add(item);
            }
            return answer;
        });
    }

    /** The user's messages of a category, newest first. */
    static List<Map<String, Object>> messagesOf(Store store, int userId, int type) {
        List<Map<String, Object>> list = store.where("messages", m -> intOf(m.get("msg_type")) == type && intOf(m.get("to_user_id")) == userId);
        list.sort(Comparator.comparing((Map<String, Object> m) -> str(m.get("create_time"))).reversed().thenComparing(m -> -Store.id(m)));
        return list;
    }

    static Map<String, Object> messageView(Map<String, Object> msg) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", Store.id(msg));
        item.put("is_read", intOf(msg.get("is_read")));
        item.put("to_user_id", String.valueOf(intOf(msg.get("to_user_id"))));
        item.put("readid", String.valueOf(intOf(msg.get("is_read"))));
        item.put("title", str(msg.get("title")));
        item.put("content", str(msg.get("content")));
        item.put("create_time", str(msg.get("create_time")));
        item.put("msg_type", intOf(msg.get("msg_type")));
        return item;
    }

    // ---------------------------------------------------------------- VIP

    private static void vip(AppServer server, Store store) {
        // the VIP card: member or not, until when; the growth value between the level's bounds
        server.route("v2/5fc0c1ad59768", r -> {
            Map<String, Object> user = r.user();
            grantPaidVip(store, user);
            int level = Math.max(1, intOf(user.get("user_level")));
            Map<String, Object> bounds = store.find("growth_levels", level);
            Map<String, Object> data = new LinkedHashMap<>();
            boolean vip = PhotoRoutes.isVip(user);
            data.put("is_vip", vip ? 1 : 0);
            data.put("user_identity", level);
            data.put("begin_value", bounds == null ? 0.0 : num(bounds.get("begin_value")));
            data.put("the_value", growth(store, Store.id(user)));
            data.put("next_value", bounds == null ? 0.0 : num(bounds.get("next_value")));
            data.put("expiration_time", vip && !str(user.get("vip_last_time")).isEmpty() ? str(user.get("vip_last_time")) : "0");
            data.put("icon", "");
            data.put("head_img", str(user.get("head_img")));
            return data;
        });

        // the growth log, newest first
        server.route("v1/5d75bbc77d252", r -> {
            int me = r.userId();
            List<Map<String, Object>> all = store.where("growth_log", g -> Store.eq(g.get("user_id"), me));
            all.sort(Comparator.comparing((Map<String, Object> g) -> str(g.get("create_time"))).reversed().thenComparing(g -> -Store.id(g)));
            AppServer.Page page = new AppServer.Page(all, r);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> g : page.rows) {
                Map<String, Object> item = new LinkedHashMap<>(g);
                item.put("aid", Store.id(g));
                rows.add(item);
            }
            return page.info(rows);
        });

        // the VIP plans of a group
        server.route("v1/5cd2b4631e656", r -> {
            int group = r.integer("group", 0);
            List<Map<String, Object>> answer = new ArrayList<>();
            for (Map<String, Object> plan : store.where("vip_plans", p -> intOf(p.get("group")) == group)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", Store.id(plan));
                item.put("name", str(plan.get("name")));
                item.put("money", PhotoRoutes.money(plan.get("money")));
                item.put("app_name", str(plan.get("app_name")));
                item.put("add_money", str(plan.get("add_money")));
                answer.add(item);
            }
            return answer;
        });

        // the rights of a member: icons, and their descriptions
        server.route("v2/5fc0766eb45c8", r -> {
            List<Map<String, Object>> answer = new ArrayList<>();
            for (Map<String, Object> right : store.table("vip_rights")) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("name", str(right.get("name")));
                item.put("image", str(right.get("image")));
                answer.add(item);
            }
            return answer;
        });
        java.util.function.Function<Request, Object> des = r -> {
            List<Map<String, Object>> answer = new ArrayList<>();
            for (Map<String, Object> right : store.table("vip_rights")) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("name", str(right.get("des")));
                answer.add(item);
            }
            return answer;
        };
        server.route("v2/5fc078db5da10", des);
        server.route("v2//5fc078db5da10", des);
    }

    /**
     * VIP time from the user's paid VIP orders (the shop keeps them in pay_orders and marks them paid): each order paid
     * at the plan's price and not yet counted adds the plan's days, from now or from the end of the current VIP time.
     */
    static void grantPaidVip(Store store, Map<String, Object> user) {
        synchronized (store) {
            List<Map<String, Object>> orders = store.where("pay_orders", o -> Store.eq(o.get("user_id"), Store.id(user))
                    && intOf(o.get("order_type")) == VIP_ORDER && !str(o.get("product_id")).isEmpty()
                    && "paid".equals(statusName(o)) && !Store.eq(o.get("vip_granted"), 1));
            orders.sort(Comparator.comparing(o -> str(o.get("pay_time"))));
            for (Map<String, Object> order : orders) {
                order.put("vip_granted", 1);
                Map<String, Object> plan = store.find("vip_plans", intOf(order.get("product_id")));
                if (plan == null) continue;
                if (new java.math.BigDecimal(PhotoRoutes.money(order.get("payable_money"))).compareTo(new java.math.BigDecimal(PhotoRoutes.money(plan.get("money")))) != 0) continue;
                Calendar until = Calendar.getInstance();
                if (PhotoRoutes.isVip(user) && !str(user.get("vip_last_time")).isEmpty()) {
                    try {
                        until.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(str(user.get("vip_last_time"))));
                    } catch (java.text.ParseException e) {
                        // an unreadable end: counted from now
                    }
                }
                until.add(Calendar.DAY_OF_MONTH, intOf(plan.get("days")));
                user.put("is_vip", 1);
                user.put("vip_last_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(until.getTime()));
            }
        }
    }

    /** "paid" once the shop marked a pay order paid (it sets pay_time then). */
    private static String statusName(Map<String, Object> order) {
        return order.get("pay_time") != null && !str(order.get("pay_time")).isEmpty() ? "paid" : "unpaid";
    }

    /** The user's growth value: the last after_score of the log. */
    static double growth(Store store, int userId) {
        double value = 0;
        String newest = "";
        for (Map<String, Object> g : store.where("growth_log", x -> Store.eq(x.get("user_id"), userId))) {
            if (str(g.get("create_time")).compareTo(newest) >= 0) {
                newest = str(g.get("create_time"));
                value = num(g.get("after_score"));
            }
        }
        return value;
    }

    // ---------------------------------------------------------------- real-name verification

    private static void verify(AppServer server, Store store) {
        // the user's verification: 99 none yet, 0 waiting, 1 passed, 2 refused (with the reason)
        server.route("v1/5d6bb7f4c39ab", r -> {
            int me = r.userId();
            Map<String, Object> row = realVerify(store, me);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("name", row == null ? "" : str(row.get("name")));
            data.put("idcard_no", row == null ? "" : str(row.get("idcard_no")));
            data.put("card_type", row == null ? 1 : intOf(row.get("card_type")));
            data.put("reason", row == null ? "" : str(row.get("reason")));
            data.put("status", row == null ? REAL_NONE : intOf(row.get("status")));
            data.put("auth_type", row == null ? 1 : intOf(row.get("auth_type")));
            return data;
        });

        // a verification submitted: the name and a valid ID card number; waits for review
        server.route("v1/5d6baaec27b0d", r -> {
            int me = r.userId();
            String name = r.need("name", "请填写真实姓名");
            String idcard = r.need("idcard_no", "请填写身份证号").toUpperCase();
            if (!validIdCard(idcard)) throw new ApiError("身份证号格式错误");
            synchronized (store) {
                Map<String, Object> row = realVerify(store, me);
                if (row != null && intOf(row.get("status")) == REAL_PENDING) throw new ApiError("认证审核中，请勿重复提交");
                if (row != null && intOf(row.get("status")) == 1) throw new ApiError("已通过实名认证");
                if (row == null) {
                    row = new LinkedHashMap<>();
                    row.put("user_id", me);
                    store.insert("real_verifies", row);
                }
                row.put("name", name);
                row.put("idcard_no", idcard);
                row.put("auth_type", r.integer("auth_type", 1));
                row.put("card_type", 1);
                row.put("status", REAL_PENDING);
                row.put("reason", "");
                row.put("create_time", fmt(new Date()));
            }
            return "ok";
        });
    }

    static Map<String, Object> realVerify(Store store, int userId) {
        List<Map<String, Object>> found = store.where("real_verifies", v -> Store.eq(v.get("user_id"), userId));
        return found.isEmpty() ? null : found.get(0);
    }

    /** An 18-character resident ID number with its check character (GB 11643). */
    static boolean validIdCard(String id) {
        if (!id.matches("\\d{17}[0-9X]")) return false;
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * weights[i];
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    // ---------------------------------------------------------------- service center

    private static void service(AppServer server, Store store) {
        // the online service's page (opened in the app's web view): chat by phone, or send a picture through the
        // app's bridge (window.android.UploadPhoto(), answered with UploadImg(url))
        for (Map<String, Object> setting : store.table("service_setting")) {
            if (!str(setting.get("customer_service")).isEmpty()) continue;
            String html = "<html><head><meta charset=\"utf-8\"><title>在线客服</title></head><body><h3>在线客服</h3><p>客服电话："
                    + str(setting.get("web_customer_service_phone")) + "</p><button onclick=\"window.android.UploadPhoto()\">发送图片</button>"
                    + "<div id=\"pics\"></div><script>function UploadImg(url){var i=document.createElement('img');i.src=url;"
                    + "document.getElementById('pics').appendChild(i);}</script></body></html>";
            setting.put("customer_service", server.saveUpload(new Request.Upload("service-" + Store.id(setting) + ".html",
                    html.getBytes(java.nio.charset.StandardCharsets.UTF_8))));
        }
        // the articles of a category
        server.route("v1/5d648c8d37977", r -> {
            int category = r.integer("category_id", 0);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> a : store.where("service_articles", x -> intOf(x.get("category_id")) == category)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", Store.id(a));
                item.put("title", str(a.get("title")));
                item.put("add_time", str(a.get("add_time")));
                item.put("img_url", str(a.get("img_url")));
                rows.add(item);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("data", Store.page(rows, r));
            data.put("total", rows.size());
            return data;
        });
        // one article
        server.route("v1/5d64a46459991", r -> {
            Map<String, Object> a = store.need("service_articles", r.integer("id", 0), "文章不存在");
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", Store.id(a));
            item.put("title", str(a.get("title")));
            item.put("add_time", str(a.get("add_time")));
            item.put("body", str(a.get("body")));
            item.put("img_url", str(a.get("img_url")));
            return item;
        });
        // how to reach customer service
        server.route("v1/60484319e041d", r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            for (Map<String, Object> setting : store.table("service_setting")) data.putAll(setting);
            data.remove("id");
            return data;
        });
    }

    // ---------------------------------------------------------------- invites

    private static void invite(AppServer server, Store store) {
        // the user's invite code (and the QR image of it, when one was stored for the user)
        server.route("v2/5fc1a7b050744", r -> {
            Map<String, Object> user = r.user();
            if (str(user.get("invite_code")).isEmpty()) throw new ApiError("暂无推广码");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("code", str(user.get("invite_code")));
            data.put("qrcode", str(user.get("invite_qrcode")));
            return data;
        });
        // the users who registered with the user's invite code, newest first
        server.route("v2/5fc1b1701aa01", r -> {
            int me = r.userId();
            List<Map<String, Object>> invites = store.where("invites", i -> Store.eq(i.get("inviter_id"), me));
            invites.sort(Comparator.comparing((Map<String, Object> i) -> str(i.get("create_time"))).reversed());
            List<Map<String, Object>> answer = new ArrayList<>();
            for (Map<String, Object> invite : invites) {
                Map<String, Object> user = store.find("users", intOf(invite.get("user_id")));
                if (user == null) continue;
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("head_img", str(user.get("head_img")));
                item.put("昵称", str(user.get("user_nickname")));
                item.put("create_time", str(invite.get("create_time")));
                answer.add(item);
            }
            return answer;
        });
    }

    // ---------------------------------------------------------------- values

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String fmt(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    static String str(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    static int intOf(Object value) {
        if (value instanceof Number) return ((Number) value).intValue();
        try {
            return (int) Double.parseDouble(String.valueOf(value).trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static double num(Object value) {
        if (value instanceof Number) return ((Number) value).doubleValue();
        try {
            return Double.parseDouble(String.valueOf(value).trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
