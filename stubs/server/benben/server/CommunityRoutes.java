// Stand-in server of the app (stubs/server): the community — clubs and city groups with admins, join requests
// and albums; events with sign-ups; posts with likes, collects, shares, comments and replies; teaching and photo
// posts; follows; nearby riders from stored positions, with the local rider count and weather.
//
// Tables: groups, group_members, follows (shared with ImRoutes, which serves joining, the member list and
// removing members for clubs and chat groups alike); group_photos {id, group_id, user_id, picture, create_time};
// events {id, user_id, title, image, city_code (city name), province, activity_addr, activity_gathering_point,
// activity_time (sign-up deadline), assembly_time, sat_time (start), end_time, number_participants,
// per_capita_cost, phone, activity_introduction, create_time, update_time}; event_signups {id, activity_id,
// user_id, name, nickname, phone, urgent, urgent_phone, addr, bluetooth, kilometers, status, create_time,
// update_time}; articles {id, user_id (0 official), type (1 images, 2 video), genre 1-4, title, content, atlas,
// atlas_url, video_id, video_url, city_name, recommend, check, share, add_time}; article_likes,
// article_collects {id, article_id, user_id}; article_comments {id, article_id, user_id, quote_id (0 top level),
// content, add_time}; photo_items and photo_teachings (PhotoRoutes' tables, which publishing adds to);
// rider_positions {id (user id), latitude, longitude, city, update_time}; city_weather {city, temperature,
// weather, weather_pic}. The community's riders, clubs and city groups are seeded in users, groups and group_members
// (the store goes back to seed.json alone before each test).
package benben.server;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

/**
 * Registers the community request handlers on an AppServer: register first re-syncs the IM side of
 * every stored group through ImRoutes.syncIm, then adds the club, event, post, social and nearby
 * routes, each a lambda that reads the Request, rejects bad input by throwing ApiError with a
 * user-facing message, and reads or writes rows of the shared Store. Permission checks go through
 * membership and role, where only an accepted membership counts, so a pending or refused applicant
 * gets role 0, the same as an outsider. Most list handlers filter rows, sort them by id
 * (descending for newest first) and wrap the view maps in AppServer.Page. groupView, eventView and
 * articleView recount members, sign-ups, likes, collects and comments from the tables on every
 * call. Follow and share routes go through routeIfAbsent, so a handler already registered for the
 * same path is kept.
 */
public final class CommunityRoutes {
    /** Group kinds (ApiImGroup.type). */
    static final int CLUB = 1, CITY_GROUP = 3;
    /** Membership states (ApiClubUser.status) and roles (ApiClubUser.role). */
    static final int PENDING = 0, MEMBER = 1, REFUSED = 2;
    static final int ROLE_MEMBER = 0, ROLE_ADMIN = 1, ROLE_OWNER = 2;

    private CommunityRoutes() {
    }

    public static void register(AppServer server) {
        Store store = server.store;
        for (Map<String, Object> group : store.table("groups")) ImRoutes.syncIm(store, Store.id(group));
        clubs(server, store);
        events(server, store);
        posts(server, store);
        social(server, store);
        nearby(server, store);
    }

    // ---------------------------------------------------------------- clubs and city groups

    private static void clubs(AppServer server, Store store) {
        // groups by kind: clubs or city groups, by city and name; or the caller's clubs (status "1")
        server.route("v2/5fb8e52a4cae0", r -> {
            int type = r.integer("type", CLUB);
            int me = r.userIdOrZero();
            String city = r.str("city");
            String keyword = r.str("keyword");
            boolean mine = r.str("user_id") != null && "1".equals(r.str("status"));
            if (mine) me = r.userId();
            final int caller = me;
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> group : store.where("groups", g -> Store.eq(g.get("type"), type))) {
                if (!blank(city) && !sameCity(city, str(group.get("city")))) continue;
                if (!blank(keyword) && !str(group.get("name")).contains(keyword.trim())) continue;
                if (mine && !isMember(store, group, caller)) continue;
                rows.add(group);
            }
            rows.sort(Comparator.comparingInt((Map<String, Object> g) -> -Store.id(g)));
            List<Map<String, Object>> answer = new ArrayList<>();
            for (Map<String, Object> group : rows) answer.add(groupView(store, group, caller));
            return new AppServer.Page(answer, r);
        });

        // one group, as the caller sees it
        server.route("v2/605aab3a5cf20", r -> groupView(store, group(store, r), r.userIdOrZero()));

        // create a club: the creator is its owner
        server.route("v2/5fb8deff37745", r -> {
            Map<String, Object> user = r.user();
            String name = r.need("name", "请输入俱乐部名字");
            if (name.length() > 30) throw new ApiError("俱乐部名字不能超过30个字");
            for (Map<String, Object> other : store.where("groups", g -> Store.eq(g.get("type"), CLUB))) {
                if (name.equals(other.get("name"))) throw new ApiError("该俱乐部名字已被使用");
            }
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("type", CLUB);
            group.put("name", name);
            group.put("info", r.str("info") == null ? "" : r.str("info").trim());
            group.put("thumb", filePath(store, r.need("thumb", "请选择俱乐部头像")));
            group.put("photo", filePath(store, r.need("photo", "请选择俱乐部封面")));
            group.put("province", r.str("province") == null ? "" : r.str("province"));
            group.put("city", r.str("city") == null ? "" : r.str("city"));
            group.put("area", r.str("area") == null ? "" : r.str("area"));
            group.put("owner_id", Store.id(user));
            group.put("status", 1);
            group.put("create_time", now());
            store.insert("groups", group);
            ImRoutes.addMember(store, Store.id(group), Store.id(user), MEMBER, ROLE_OWNER);
            ImRoutes.syncIm(store, Store.id(group));
            return new LinkedHashMap<>();
        });

        // answer a join request: status 1 agree, 2 refuse
        server.route("v2/5fbb2e2a6f9f2", r -> {
            Map<String, Object> group = group(store, r);
            needManager(store, group, r.userId());
            int status = r.integer("status", -1);
            if (status != MEMBER && status != REFUSED) throw new ApiError("审核状态错误");
            Map<String, Object> row = membership(store, group, r.integer("user_id", 0));
            if (row == null) throw new ApiError("该用户没有申请");
            if (!Store.eq(row.get("status"), PENDING)) throw new ApiError("该申请已处理");
            row.put("status", status);
            row.put("update_time", now());
            ImRoutes.syncIm(store, Store.id(group));
            return new LinkedHashMap<>();
        });

        // set or unset an admin (the owner only)
        server.route("v2/5fbb73eb0c387", r -> {
            Map<String, Object> group = group(store, r);
            if (role(store, group, r.userId()) != ROLE_OWNER) throw new ApiError("只有群主可以设置管理员");
            Map<String, Object> row = membership(store, group, r.integer("user_id", 0));
            if (row == null || !Store.eq(row.get("status"), MEMBER)) throw new ApiError("该用户不是成员");
            if (Store.eq(row.get("role"), ROLE_OWNER)) throw new ApiError("不能更改群主的身份");
            row.put("role", Store.eq(row.get("role"), ROLE_ADMIN) ? ROLE_MEMBER : ROLE_ADMIN);
            return new LinkedHashMap<>();
        });

        // dissolve (the owner only)
        server.route("v2/5fbb2c736694d", r -> {
            Map<String, Object> group = group(store, r);
            if (role(store, group, r.userId()) != ROLE_OWNER) throw new ApiError("只有群主可以解散");
            store.remove("group_members", m -> Store.eq(m.get("group_id"), group.get("id")));
            store.remove("group_photos", p -> Store.eq(p.get("group_id"), group.get("id")));
            store.remove("groups", g -> Store.id(g) == Store.id(group));
            ImRoutes.syncIm(store, Store.id(group));
            return new LinkedHashMap<>();
        });

        // rename, or a new avatar (an uploaded file's id)
        server.route("v2/5fbc7b993024c", r -> {
            Map<String, Object> group = group(store, r);
            needManager(store, group, r.userId());
            if (r.params.containsKey("name")) {
                String name = r.need("name", "请输入群昵称");
                if (name.length() > 30) throw new ApiError("名字不能超过30个字");
                group.put("name", name);
                ImRoutes.syncIm(store, Store.id(group));
            } else if (r.params.containsKey("thumb")) {
                group.put("thumb", filePath(store, r.need("thumb", "请选择头像")));
            } else {
                throw new ApiError("没有要修改的内容");
            }
            return new LinkedHashMap<>();
        });

        // the album: members see it, newest or oldest first
        server.route("v2/5fbb75d5a5d09", r -> {
            int me = r.userId();
            Map<String, Object> group = group(store, r);
            if (!isMember(store, group, me)) throw new ApiError("俱乐部成员可见");
            boolean oldFirst = "old".equals(r.str("order"));
            int myRole = role(store, group, me);
            List<Map<String, Object>> photos = store.where("group_photos", p -> Store.eq(p.get("group_id"), group.get("id")));
            photos.sort(Comparator.comparingInt((Map<String, Object> p) -> oldFirst ? Store.id(p) : -Store.id(p)));
            List<Map<String, Object>> answer = new ArrayList<>();
            for (Map<String, Object> photo : photos) {
                Map<String, Object> user = store.find("users", num(photo.get("user_id")));
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("aid", Store.id(photo));
                item.put("user_id", num(photo.get("user_id")));
                item.put("user_nickname", user == null ? "" : str(user.get("user_nickname")));
                item.put("head_img", user == null ? "" : str(user.get("head_img")));
                item.put("picture", str(photo.get("picture")));
                item.put("create_time", str(photo.get("create_time")));
                item.put("role", role(store, group, num(photo.get("user_id"))));
                item.put("del_role", myRole >= ROLE_ADMIN || Store.eq(photo.get("user_id"), me) ? 1 : 0);
                answer.add(item);
            }
            return new AppServer.Page(answer, r);
        });

        // add uploaded pictures ("id,id") to the album (managers)
        server.route("v2/5fbf6836d2da6", r -> {
            int me = r.userId();
            Map<String, Object> group = group(store, r);
            needManager(store, group, me);
            List<Integer> ids = ids(r.need("pictures", "请选择图片"));
            if (ids.isEmpty()) throw new ApiError("请选择图片");
            List<String> paths = new ArrayList<>();
            for (int id : ids) paths.add(filePath(store, String.valueOf(id)));
            for (String path : paths) {
                Map<String, Object> photo = new LinkedHashMap<>();
                photo.put("group_id", Store.id(group));
                photo.put("user_id", me);
                photo.put("picture", path);
                photo.put("create_time", now());
                store.insert("group_photos", photo);
            }
            return new LinkedHashMap<>();
        });

        // remove a picture (managers, or whoever uploaded it)
        server.route("v2/5fbf6a613605e", r -> {
            int me = r.userId();
            Map<String, Object> group = group(store, r);
            Map<String, Object> photo = store.find("group_photos", r.integer("aid", 0));
            if (photo == null || !Store.eq(photo.get("group_id"), group.get("id"))) throw new ApiError("图片不存在");
            if (role(store, group, me) < ROLE_ADMIN && !Store.eq(photo.get("user_id"), me)) throw new ApiError("没有权限删除");
            store.remove("group_photos", p -> Store.id(p) == Store.id(photo));
            return new LinkedHashMap<>();
        });
    }

    static Map<String, Object> group(Store store, Request r) {
        String id = r.need("group_id", "群号为空");
        Map<String, Object> group;
        try {
            group = store.find("groups", Integer.parseInt(id));
        } catch (NumberFormatException e) {
            group = null;
        }
        if (group == null) throw new ApiError("该群不存在或已解散");
        return group;
    }

    static Map<String, Object> membership(Store store, Map<String, Object> group, int userId) {
        List<Map<String, Object>> rows = store.where("group_members",
                m -> Store.eq(m.get("group_id"), group.get("id")) && Store.eq(m.get("user_id"), userId));
        return rows.isEmpty() ? null : rows.get(0);
    }

    static boolean isMember(Store store, Map<String, Object> group, int userId) {
        Map<String, Object> row = membership(store, group, userId);
        return row != null && Store.eq(row.get("status"), MEMBER);
    }

    /** The caller's role in the group; 0 for plain members and outsiders. */
    static int role(Store store, Map<String, Object> group, int userId) {
        Map<String, Object> row = membership(store, group, userId);
        return row != null && Store.eq(row.get("status"), MEMBER) ? num(row.get("role")) : ROLE_MEMBER;
    }

    static void needManager(Store store, Map<String, Object> group, int userId) {
        if (role(store, group, userId) < ROLE_ADMIN) throw new ApiError("没有管理权限");
    }

    /** A group as ApiImGroup, with the caller's role and application state. */
    static Map<String, Object> groupView(Store store, Map<String, Object> group, int me) {
        Map<String, Object> owner = store.find("users", num(group.get("owner_id")));
        List<Map<String, Object>> members = store.where("group_members",
                m -> Store.eq(m.get("group_id"), group.get("id")) && Store.eq(m.get("status"), MEMBER));
        Map<String, Object> mine = me == 0 ? null : membership(store, group, me);
        Map<String, Object> view = new LinkedHashMap<>();
        view.put("aid", String.valueOf(Store.id(group)));
        view.put("type", num(group.get("type")));
        view.put("name", str(group.get("name")));
        view.put("info", str(group.get("info")));
        view.put("thumb", str(group.get("thumb")));
        view.put("photo", str(group.get("photo")));
        view.put("city", str(group.get("city")));
        view.put("head_img", owner == null ? "" : str(owner.get("head_img")));
        view.put("user_nickname", owner == null ? "" : str(owner.get("user_nickname")));
        view.put("users", members.size());
        view.put("album", store.where("group_photos", p -> Store.eq(p.get("group_id"), group.get("id"))).size());
        view.put("status", 1);
        view.put("role", mine != null && Store.eq(mine.get("status"), MEMBER) ? num(mine.get("role")) : ROLE_MEMBER);
        view.put("apply_status", mine == null ? -1 : num(mine.get("status")));
        view.put("authCounts", authCounts(store, members));
        return view;
    }

    /** Members counted by verification (fender, car owner, knight, photographer) and sex (1 man, 2 woman). */
    static Map<String, Object> authCounts(Store store, List<Map<String, Object>> members) {
        String[] kinds = {"fender", "car_owner", "knight", "photographer"};
        Map<String, Object> counts = new LinkedHashMap<>();
        for (String kind : kinds) {
            int all = 0, men = 0, women = 0;
            for (Map<String, Object> member : members) {
                Map<String, Object> user = store.find("users", num(member.get("user_id")));
                if (user == null || num(user.get("is_" + kind)) != 1) continue;
                all++;
                if (num(user.get("sex")) == 1) men++;
                if (num(user.get("sex")) == 2) women++;
            }
            counts.put(kind, String.valueOf(all));
            counts.put(kind + "_man", String.valueOf(men));
            counts.put(kind + "_woman", String.valueOf(women));
        }
        return counts;
    }

    // ---------------------------------------------------------------- events

    private static void events(AppServer server, Store store) {
        // events, newest first: by city (its name), or the caller's own (type 2)
        server.route("v2/5fb8ce4e6619d", r -> {
            String city = r.str("city_code");
            boolean mine = "2".equals(r.str("type"));
            int me = mine ? r.userId() : r.userIdOrZero();
            List<Map<String, Object>> rows = store.where("events", e -> (!mine || Store.eq(e.get("user_id"), me))
                    && (blank(city) || sameCity(city, str(e.get("city_code")))));
            rows.sort(Comparator.comparingInt((Map<String, Object> e) -> -Store.id(e)));
            List<Map<String, Object>> answer = new ArrayList<>();
            for (Map<String, Object> event : rows) answer.add(eventView(store, event, me, false));
            return new AppServer.Page(answer, r);
        });

        // one event with its sign-ups and whether the caller signed up
        server.route("v2/5fb86bf4ad94f", r -> eventView(store, event(store, r), r.userIdOrZero(), true));

        // publish an event, or edit one's own (activity_id)
        server.route("v2/5fb8674b48a98", r -> {
            int me = r.userId();
            Map<String, Object> event;
            if (!blank(r.str("activity_id"))) {
                event = event(store, r);
                if (!Store.eq(event.get("user_id"), me)) throw new ApiError("只能编辑自己发布的活动");
            } else {
                event = new LinkedHashMap<>();
            }
            String title = r.need("title", "活动名称不能为空");
            String addr = r.need("activity_addr", "目的地不能为空");
            String point = r.need("activity_gathering_point", "集合地不能为空");
            String deadline = r.need("activity_time", "报名截止时间不能为空");
            String assembly = r.need("assembly_time", "集合时间不能为空");
            String start = r.need("sat_time", "开始时间不能为空");
            String end = r.need("end_time", "结束时间不能为空");
            long deadlineAt = time(deadline), assemblyAt = time(assembly), startAt = time(start), endAt = time(end);
            if (!deadline.equals(event.get("activity_time")) && deadlineAt < System.currentTimeMillis()) throw new ApiError("报名截止时间不能早于现在");
            if (deadlineAt > startAt) throw new ApiError("报名截止时间不能晚于开始时间");
            if (assemblyAt > startAt) throw new ApiError("集合时间不能晚于开始时间");
            if (endAt <= startAt) throw new ApiError("结束时间需晚于开始时间");
            int number = r.integer("number_participants", 0);
            if (number <= 0) throw new ApiError("活动人数需大于0");
            double cost = r.number("per_capita_cost", -1);
            if (cost < 0) throw new ApiError("人均费用不正确");
            String phone = r.need("phone", "联系电话不能为空");
            if (!phone.matches("1\\d{10}")) throw new ApiError("联系电话格式不合法");
            String intro = r.need("activity_introduction", "活动介绍不可为空");
            String image = blank(r.str("image")) ? str(event.get("image")) : r.str("image");
            if (image.isEmpty()) throw new ApiError("请选择图片");
            if (event.containsKey("id") && signUps(store, Store.id(event)).size() > number) throw new ApiError("活动人数不能少于已报名人数");
            event.put("title", title);
            event.put("activity_addr", addr);
            event.put("activity_gathering_point", point);
            event.put("activity_time", deadline);
            event.put("assembly_time", assembly);
            event.put("sat_time", start);
            event.put("end_time", end);
            event.put("number_participants", number);
            event.put("per_capita_cost", r.str("per_capita_cost").trim());
            event.put("phone", phone);
            event.put("image", image);
            event.put("activity_introduction", intro);
            // an edit without a new region pick keeps the event's city
            if (!blank(r.str("city_id")) || !event.containsKey("id")) {
                event.put("city_code", r.str("city_id") == null ? "" : r.str("city_id"));
                event.put("province", r.str("province_id") == null ? "" : r.str("province_id"));
            }
            event.put("update_time", now());
            if (!event.containsKey("id")) {
                event.put("user_id", me);
                event.put("create_time", now());
                store.insert("events", event);
            }
            return new LinkedHashMap<>();
        });
        // sign up for an event that still takes sign-ups
        server.route("v2/5fb8f4292a1e4", r -> {
            int me = r.userId();
            Map<String, Object> event = event(store, r);
            if (activityStatus(event) != 1) throw new ApiError("活动报名已截止");
            List<Map<String, Object>> rows = signUps(store, Store.id(event));
            for (Map<String, Object> row : rows) if (Store.eq(row.get("user_id"), me)) throw new ApiError("您已报名该活动");
            if (rows.size() >= num(event.get("number_participants"))) throw new ApiError("报名人数已满");
            String phone = r.need("phone", "手机号不能为空");
            String urgentPhone = r.need("urgent_phone", "紧急联系人手机号不能为空");
            if (!phone.matches("1\\d{10}")) throw new ApiError("请输入正确的手机号");
            if (!urgentPhone.matches("1\\d{10}")) throw new ApiError("请输入正确的紧急联系人手机号");
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("activity_id", Store.id(event));
            row.put("user_id", me);
            row.put("name", r.need("name", "姓名不能为空"));
            row.put("nickname", r.need("nickname", "网名不能为空"));
            row.put("phone", phone);
            row.put("urgent", r.need("urgent", "紧急联系人不能为空"));
            row.put("urgent_phone", urgentPhone);
            row.put("addr", r.need("addr", "地址不能为空"));
            row.put("bluetooth", r.need("bluetooth", "蓝牙耳机品牌不能为空"));
            row.put("kilometers", r.need("kilometers", "驾驶公里数不能为空"));
            row.put("status", 1);
            row.put("create_time", now());
            row.put("update_time", now());
            store.insert("event_signups", row);
            return new LinkedHashMap<>();
        });

        // delete one's own event with its sign-ups
        server.route("v2/601f5ef9d5837", r -> {
            Map<String, Object> event = event(store, r);
            if (!Store.eq(event.get("user_id"), r.userId())) throw new ApiError("只能删除自己发布的活动");
            store.remove("event_signups", s -> Store.eq(s.get("activity_id"), event.get("id")));
            store.remove("events", e -> Store.id(e) == Store.id(event));
            return new LinkedHashMap<>();
        });

        // the events the caller signed up for
        server.route("v2/5fb8ef4bef764", r -> {
            int me = r.userId();
            List<Map<String, Object>> rows = store.where("event_signups", s -> Store.eq(s.get("user_id"), me));
            rows.sort(Comparator.comparingInt((Map<String, Object> s) -> -Store.id(s)));
            List<Map<String, Object>> answer = new ArrayList<>();
            for (Map<String, Object> row : rows) {
                Map<String, Object> event = store.find("events", num(row.get("activity_id")));
                if (event == null) continue;
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("aid", Store.id(event));
                item.put("title", str(event.get("title")));
                item.put("activity_time", str(event.get("activity_time")));
                item.put("activity_addr", str(event.get("activity_addr")));
                item.put("sat_time", str(event.get("sat_time")));
                item.put("activity_status", activityStatus(event));
                answer.add(item);
            }
            return answer;
        });

        // cancel one's sign-up while the event still takes sign-ups
        server.route("v2/5fb8ef6e79779", r -> {
            int me = r.userId();
            Map<String, Object> event = event(store, r);
            if (store.where("event_signups", s -> Store.eq(s.get("activity_id"), event.get("id")) && Store.eq(s.get("user_id"), me)).isEmpty()) {
                throw new ApiError("您没有报名该活动");
            }
            if (activityStatus(event) != 1) throw new ApiError("活动已开始，无法取消报名");
            store.remove("event_signups", s -> Store.eq(s.get("activity_id"), event.get("id")) && Store.eq(s.get("user_id"), me));
            return new ArrayList<>();
        });
    }

    static Map<String, Object> event(Store store, Request r) {
        return store.need("events", r.integer("activity_id", 0), "活动不存在");
    }

    static List<Map<String, Object>> signUps(Store store, int eventId) {
        List<Map<String, Object>> rows = store.where("event_signups", s -> Store.eq(s.get("activity_id"), eventId));
        rows.sort(Comparator.comparingInt(Store::id));
        return rows;
    }

    /** 1 taking sign-ups (until the deadline), 2 under way (until the end), 3 over. */
    static int activityStatus(Map<String, Object> event) {
        long now = System.currentTimeMillis();
        if (now <= time(str(event.get("activity_time")))) return 1;
        if (now <= time(str(event.get("end_time")))) return 2;
        return 3;
    }

    static Map<String, Object> eventView(Store store, Map<String, Object> event, int me, boolean withSignUps) {
        Map<String, Object> view = new LinkedHashMap<>(event);
        view.remove("id");
        view.remove("province");
        view.put("aid", Store.id(event));
        view.put("activity_status", activityStatus(event));
        view.put("status", 1);
        Map<String, Object> publisher = store.find("users", num(event.get("user_id")));
        view.put("user_nickname", publisher == null ? "" : str(publisher.get("user_nickname")));
        List<Map<String, Object>> rows = signUps(store, Store.id(event));
        boolean signed = false;
        List<Map<String, Object>> users = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            if (Store.eq(row.get("user_id"), me)) signed = true;
            Map<String, Object> item = new LinkedHashMap<>(row);
            item.remove("id");
            item.put("aid", Store.id(row));
            Map<String, Object> user = store.find("users", num(row.get("user_id")));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("motuo", user == null ? "" : str(user.get("motuo")));
            data.put("motuo_logo", user == null ? "" : str(user.get("motuo_logo")));
            data.put("user_identity", user == null ? "" : str(user.get("identity_name")));
            data.put("user_nickname", user == null ? "" : str(user.get("user_nickname")));
            data.put("head_img", user == null ? "" : str(user.get("head_img")));
            data.put("create_time", str(row.get("create_time")));
            data.put("update_time", (int) (time(str(row.get("update_time"))) / 1000));
            data.put("user_level", user == null ? 0 : num(user.get("user_level")));
            data.put("car_plate", 0);
            item.put("user_data", data);
            users.add(item);
        }
        if (withSignUps) view.put("user_info", users);
        view.put("signup_status", signed ? 1 : 0);
        return view;
    }

    // ---------------------------------------------------------------- posts, teaching, photos

    private static void posts(AppServer server, Store store) {
        // the feed: recommended (recommend 1) or one genre, by city; approved posts, newest first
        server.route("v2/5fb767ca8361c", r -> {
            int me = r.userIdOrZero();
            boolean recommended = "1".equals(r.str("recommend"));
            String genre = r.str("genre");
            String city = r.str("city_name");
            List<Map<String, Object>> rows = store.where("articles", a -> Store.eq(a.get("check"), 2)
                    && (recommended ? Store.eq(a.get("recommend"), 1) : blank(genre) || Store.eq(a.get("genre"), genre))
                    && (recommended || blank(city) || sameCity(city, str(a.get("city_name")))));
            rows.sort(Comparator.comparingInt((Map<String, Object> a) -> -Store.id(a)));
            List<Map<String, Object>> answer = new ArrayList<>();
            for (Map<String, Object> article : rows) answer.add(articleView(store, article, me));
            return new AppServer.Page(answer, r);
        });

        // one post, with the caller's like, collect and follow state
        server.route("v2/5fb8f79ee1c11", r -> {
            int me = r.userIdOrZero();
            return articleView(store, article(store, r, me), me);
        });

        // comments of a post (newest first, each with its reply count and two newest replies), or one comment's replies
        server.route("v2/5fb88be52150f", r -> {
            int me = r.userIdOrZero();
            Map<String, Object> article = article(store, r, me);
            int quote = r.integer("quote_id", 0);
            List<Map<String, Object>> rows = store.where("article_comments",
                    c -> Store.eq(c.get("article_id"), article.get("id")) && num(c.get("quote_id")) == quote);
            rows.sort(Comparator.comparingInt((Map<String, Object> c) -> quote == 0 ? -Store.id(c) : Store.id(c)));
            List<Map<String, Object>> answer = new ArrayList<>();
            for (Map<String, Object> comment : rows) {
                Map<String, Object> item = replyView(store, comment);
                if (quote == 0) {
                    List<Map<String, Object>> replies = store.where("article_comments", c -> Store.eq(c.get("quote_id"), comment.get("id")));
                    replies.sort(Comparator.comparingInt((Map<String, Object> c) -> -Store.id(c)));
                    List<Map<String, Object>> latest = new ArrayList<>();
                    for (Map<String, Object> reply : replies.subList(0, Math.min(2, replies.size()))) latest.add(replyView(store, reply));
                    item.put("replay", replies.size());
                    item.put("replay_list", latest);
                }
                answer.add(item);
            }
            return new AppServer.Page(answer, r);
        });

        // comment on a post, or reply to a comment (quote_id)
        server.route("v2/5fb8c8fca7bd2", r -> {
            int me = r.userId();
            Map<String, Object> article = article(store, r, me);
            String content = r.need("content", "请输入评论内容");
            if (content.length() > 500) throw new ApiError("评论不能超过500字");
            int quote = r.integer("quote_id", 0);
            if (quote != 0) {
                Map<String, Object> quoted = store.find("article_comments", quote);
                if (quoted == null || !Store.eq(quoted.get("article_id"), article.get("id"))) throw new ApiError("评论不存在");
                if (num(quoted.get("quote_id")) != 0) quote = num(quoted.get("quote_id"));
            }
            Map<String, Object> comment = new LinkedHashMap<>();
            comment.put("article_id", Store.id(article));
            comment.put("user_id", me);
            comment.put("quote_id", quote);
            comment.put("content", content);
            comment.put("add_time", now());
            store.insert("article_comments", comment);
            return new LinkedHashMap<>();
        });

        // like / unlike, collect / uncollect: {status 1 on, 2 off}
        server.route("v2/5fb76e8660052", r -> toggle(store, "article_likes", article(store, r, r.userId()), r.userId()));
        server.route("v2/5fb76ce3cebc1", r -> toggle(store, "article_collects", article(store, r, r.userId()), r.userId()));

        // a share was made
        server.route("v2/60545f484f5e6", r -> {
            Map<String, Object> article = article(store, r, r.userId());
            article.put("share", num(article.get("share")) + 1);
            return new LinkedHashMap<>();
        });

        // publish 资讯: images (type 1, atlas_url = file ids) or a video (type 2, video_id), genre 1-4, city
        server.route("v2/5fb8cbd672ec2", r -> {
            int me = r.userId();
            Map<String, Object> article = new LinkedHashMap<>();
            postBase(r, article, me, 4);
            int type = r.integer("type", 1);
            if (type == 2) {
                String videoId = r.need("video_id", "请上传视频");
                article.put("type", 2);
                article.put("video_id", videoId);
                article.put("video_url", filePath(store, videoId));
                article.put("atlas_url", new ArrayList<>());
                article.put("atlas", "");
            } else {
                List<String> urls = filePaths(store, r.need("atlas_url", "请上传图片"));
                article.put("type", 1);
                article.put("atlas_url", urls);
                article.put("atlas", String.join(",", urls));
            }
            article.put("city_name", r.str("city_name") == null ? "" : r.str("city_name"));
            article.put("recommend", 0);
            store.insert("articles", article);
            return new LinkedHashMap<>();
        });

        // publish 教学: images, genre 1-2, a price
        server.route("v2/5fc208a0d41ee", r -> {
            int me = r.userId();
            Map<String, Object> course = new LinkedHashMap<>();
            postBase(r, course, me, 2);
            List<String> urls = filePaths(store, r.need("atlas", "请上传图片"));
            course.put("atlas", urls.get(0));
            course.put("atlas_url", urls);
            course.put("price", price(r));
            // the teaching table holds HTML, a paragraph a line
            StringBuilder html = new StringBuilder();
            for (String line : str(course.get("content")).split("\n")) {
                if (!line.trim().isEmpty()) html.append("<p>").append(line.trim().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")).append("</p>");
            }
            course.put("content", html.toString());
            store.insert("photo_teachings", course);
            return new LinkedHashMap<>();
        });

        // publish photos (is_type 3 追焦 in an album, 4 静态): one photo per uploaded file
        server.route("v2/5fbdfcebdecd8", r -> {
            int me = r.userId();
            String title = r.need("title", "请输入标题");
            int kind = r.integer("is_type", 0);
            if (kind != 3 && kind != 4) throw new ApiError("发布类型错误");
            List<String> urls = filePaths(store, r.need("ids", "请上传图片"));
            String price = price(r);
            for (String url : urls) {
                Map<String, Object> photo = new LinkedHashMap<>();
                photo.put("user_id", me);
                photo.put("is_type", kind);
                photo.put("title", title);
                photo.put("path", url);
                photo.put("path_download", url);
                photo.put("province", "null".equals(r.str("province")) ? "" : str(r.str("province")));
                photo.put("city", "null".equals(r.str("city")) ? "" : str(r.str("city")));
                photo.put("area", "");
                photo.put("address", "");
                photo.put("longitude", "");
                photo.put("latitude", "");
                photo.put("ms_time", str(r.str("time")));
                photo.put("chase_id", r.integer("chase_id", 0));
                photo.put("price", price);
                photo.put("add_time", now());
                store.insert("photo_items", photo);
            }
            return new LinkedHashMap<>();
        });

        // the caller's own posts of one genre, whatever their review state
        server.route("v2/60176216269d8", r -> {
            int me = r.userId();
            String genre = r.str("genre");
            List<Map<String, Object>> rows = store.where("articles", a -> Store.eq(a.get("user_id"), me) && (blank(genre) || Store.eq(a.get("genre"), genre)));
            rows.sort(Comparator.comparingInt((Map<String, Object> a) -> -Store.id(a)));
            List<Map<String, Object>> answer = new ArrayList<>();
            for (Map<String, Object> article : rows) answer.add(articleView(store, article, me));
            return new AppServer.Page(answer, r);
        });

        // the caller's own teaching posts of one genre
        server.route("v2/6017a061501c2", r -> {
            int me = r.userId();
            String genre = r.str("genre");
            Map<String, Object> user = r.user();
            List<Map<String, Object>> rows = store.where("photo_teachings", c -> Store.eq(c.get("user_id"), me) && (blank(genre) || Store.eq(c.get("genre"), genre)));
            rows.sort(Comparator.comparingInt((Map<String, Object> c) -> -Store.id(c)));
            List<Map<String, Object>> answer = new ArrayList<>();
            for (Map<String, Object> course : rows) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("aid", Store.id(course));
                item.put("add_time", str(course.get("add_time")));
                item.put("head_img", str(user.get("head_img")));
                item.put("user_nickname", str(user.get("user_nickname")));
                item.put("title", str(course.get("title")));
                item.put("content", str(course.get("content")));
                item.put("video_id", str(course.get("video_id")));
                item.put("atlas", str(course.get("atlas")));
                item.put("check", course.containsKey("check") ? num(course.get("check")) : 2);
                item.put("collect", num(course.get("collect")));
                answer.add(item);
            }
            return new AppServer.Page(answer, r);
        });

        // the caller's own comments and replies, newest first
        server.route("v2/6017986cb6326", r -> {
            int me = r.userId();
            List<Map<String, Object>> rows = store.where("article_comments", c -> Store.eq(c.get("user_id"), me));
            rows.sort(Comparator.comparingInt((Map<String, Object> c) -> -Store.id(c)));
            List<Map<String, Object>> answer = new ArrayList<>();
            for (Map<String, Object> comment : rows) answer.add(replyView(store, comment));
            return new AppServer.Page(answer, r);
        });

        // video uploads: the app reads the upload form from a code-200 answer, then posts the file to host
        server.rawRoute("v1/5f432f5063d66", r -> {
            Map<String, Object> answer = new LinkedHashMap<>();
            if (r.userIdOrZero() == 0) {
                answer.put("code", ApiError.NEED_LOGIN);
                answer.put("msg", "请先登录");
                answer.put("data", null);
                return answer;
            }
            String name = str(r.str("filename"));
            if (name.isEmpty()) {
                answer.put("code", ApiError.FAIL);
                answer.put("msg", "文件名为空");
                answer.put("data", null);
                return answer;
            }
            String key = "video/" + store.newId() + "-" + name.replaceAll("[^A-Za-z0-9._-]", "_");
            Map<String, Object> form = new LinkedHashMap<>();
            form.put("OSSAccessKeyId", "local");
            form.put("policy", "local");
            form.put("signature", CoreRoutes.hash("upload:" + key));
            form.put("key", key);
            form.put("callback", "");
            form.put("host", "server:/api/v1/upload");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("name", name);
            data.put("host", "server:/api/v1/upload");
            data.put("aliyunData", form);
            answer.put("code", 200);
            answer.put("msg", "请上传文件");
            answer.put("data", data);
            answer.put("time", System.currentTimeMillis() / 1000);
            return answer;
        });
    }

    /** Title, content and genre checked and set on a new post of the caller; approved at once. */
    static void postBase(Request r, Map<String, Object> post, int me, int genres) {
        String title = r.need("title", "请输入标题");
        if (title.length() > 100) throw new ApiError("标题不能超过100字");
        post.put("user_id", me);
        post.put("title", title);
        post.put("content", r.need("content", "请输入内容"));
        int genre = r.integer("genre", 0);
        if (genre < 1 || genre > genres) throw new ApiError("发布类型错误");
        post.put("genre", genre);
        post.put("check", 2);
        post.put("share", 0);
        post.put("add_time", now());
    }

    static String price(Request r) {
        double price = r.number("price", -1);
        if (price < 0) throw new ApiError("请输入金额（免费输入0）");
        return String.format("%.2f", price);
    }

    /** The post, if the caller may see it: approved, or the caller's own. */
    static Map<String, Object> article(Store store, Request r, int me) {
        Map<String, Object> article = store.need("articles", r.integer("article_id", 0), "动态不存在");
        if (!Store.eq(article.get("check"), 2) && !Store.eq(article.get("user_id"), me)) throw new ApiError("动态审核中");
        return article;
    }

    static Map<String, Object> toggle(Store store, String table, Map<String, Object> article, int me) {
        boolean had = store.remove(table, x -> Store.eq(x.get("article_id"), article.get("id")) && Store.eq(x.get("user_id"), me));
        if (!had) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("article_id", Store.id(article));
            row.put("user_id", me);
            store.insert(table, row);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", had ? 2 : 1);
        return answer;
    }

    static Map<String, Object> articleView(Store store, Map<String, Object> article, int me) {
        int author = num(article.get("user_id"));
        Map<String, Object> user = author == 0 ? null : store.find("users", author);
        Map<String, Object> view = new LinkedHashMap<>(article);
        view.remove("id");
        view.remove("genre");
        view.put("aid", Store.id(article));
        view.put("user_id", author);
        view.put("user_nickname", author == 0 ? "奔奔官方" : user == null ? "" : str(user.get("user_nickname")));
        view.put("head_img", user == null ? "" : str(user.get("head_img")));
        view.put("user_identity", user == null ? "" : String.valueOf(num(user.get("user_level"))));
        view.put("car_plate", user == null ? "" : str(user.get("car_plate")));
        view.put("star", store.where("article_likes", x -> Store.eq(x.get("article_id"), article.get("id"))).size());
        view.put("collect", store.where("article_collects", x -> Store.eq(x.get("article_id"), article.get("id"))).size());
        view.put("comment", store.where("article_comments", x -> Store.eq(x.get("article_id"), article.get("id"))).size());
        view.put("share", num(article.get("share")));
        boolean liked = !store.where("article_likes", x -> Store.eq(x.get("article_id"), article.get("id")) && Store.eq(x.get("user_id"), me)).isEmpty();
        boolean collected = !store.where("article_collects", x -> Store.eq(x.get("article_id"), article.get("id")) && Store.eq(x.get("user_id"), me)).isEmpty();
        view.put("is_star", liked ? 1 : 2);
        view.put("is_collect", collected ? 1 : 2);
        view.put("is_friend", follows(store, me, author) ? 1 : 0);
        if (!view.containsKey("atlas_url")) view.put("atlas_url", new ArrayList<>());
        return view;
    }

    static Map<String, Object> replyView(Store store, Map<String, Object> comment) {
        Map<String, Object> user = store.find("users", num(comment.get("user_id")));
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("aid", Store.id(comment));
        item.put("user_id", String.valueOf(num(comment.get("user_id"))));
        item.put("content", str(comment.get("content")));
        item.put("add_time", str(comment.get("add_time")));
        item.put("user_nickname", user == null ? "" : str(user.get("user_nickname")));
        item.put("head_img", user == null ? "" : str(user.get("head_img")));
        item.put("quote_id", num(comment.get("quote_id")));
        item.put("user_identity", user == null ? "" : String.valueOf(num(user.get("user_level"))));
        item.put("replay", 0);
        item.put("replay_list", new ArrayList<>());
        return item;
    }

    // ---------------------------------------------------------------- follows, friends, shares

    private static void social(AppServer server, Store store) {
        routeIfAbsent(server, "v2/5fbb1aded0ea1", r -> {
            int me = r.userId();
            int other = r.integer("user_id", 0);
            if (store.find("users", other) == null) throw new ApiError("用户不存在");
            if (other == me) throw new ApiError("不能关注自己");
            if (!follows(store, me, other)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("user_id", me);
                row.put("follow_id", other);
                row.put("create_time", now());
                store.insert("follows", row);
            }
            return "关注成功";
        });
        routeIfAbsent(server, "v2/5fbb1bdbe9faf", r -> {
            int me = r.userId();
            int other = r.integer("user_id", 0);
            if (!store.remove("follows", f -> Store.eq(f.get("user_id"), me) && Store.eq(f.get("follow_id"), other))) {
                throw new ApiError("您没有关注该用户");
            }
            return "取消关注成功";
        });
        // the users the caller follows, leaving out the members of diff_group_id
        routeIfAbsent(server, "v2/5fbb1cb5799d0", r -> {
            int me = r.userId();
            int groupId = r.integer("diff_group_id", 0);
            Map<String, Object> group = groupId == 0 ? null : store.find("groups", groupId);
            List<Map<String, Object>> answer = new ArrayList<>();
            for (Map<String, Object> follow : store.where("follows", f -> Store.eq(f.get("user_id"), me))) {
                int id = num(follow.get("follow_id"));
                Map<String, Object> user = store.find("users", id);
                if (user == null || (group != null && isMember(store, group, id))) continue;
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", id);
                item.put("head_img", str(user.get("head_img")));
                item.put("user_nickname", str(user.get("user_nickname")));
                item.put("is_fans", follows(store, id, me) ? 1 : 0);
                answer.add(item);
            }
            return new AppServer.Page(answer, r);
        });
        // what a shared club, group, post, photo or teaching item shows
        routeIfAbsent(server, "v2/60c07ab4a4252", r -> {
            String type = r.need("type", "分享类型为空");
            String id = r.need("id", "分享内容为空");
            Map<String, Object> share = new LinkedHashMap<>();
            share.put("id", id);
            if ("article".equals(type)) {
                Map<String, Object> article = store.need("articles", r.integer("id", 0), "动态不存在");
                share.put("title", str(article.get("title")));
                share.put("content", str(article.get("content")));
                List<?> urls = article.get("atlas_url") instanceof List ? (List<?>) article.get("atlas_url") : new ArrayList<>();
                share.put("icon", urls.isEmpty() ? "" : String.valueOf(urls.get(0)));
            } else if ("group".equals(type)) {
                Map<String, Object> group = store.need("groups", r.integer("id", 0), "该群不存在或已解散");
                share.put("title", str(group.get("name")));
                share.put("content", str(group.get("info")));
                share.put("icon", str(group.get("thumb")));
            } else if ("album".equals(type)) {
                Map<String, Object> photo = store.need("photo_items", r.integer("id", 0), "照片不存在");
                share.put("title", str(photo.get("title")));
                share.put("content", str(photo.get("title")));
                share.put("icon", str(photo.get("path")));
            } else if ("teaching".equals(type)) {
                Map<String, Object> item = store.need("photo_teachings", r.integer("id", 0), "课程不存在");
                share.put("title", str(item.get("title")));
                share.put("content", str(item.get("content")).replaceAll("<[^>]*>", ""));
                share.put("icon", "");
            } else {
                throw new ApiError("不支持的分享类型");
            }
            share.put("url", "server:/share/" + type + "/" + id);
            return share;
        });
    }

    static boolean follows(Store store, int follower, int followed) {
        return follower != 0 && !store.where("follows", f -> Store.eq(f.get("user_id"), follower) && Store.eq(f.get("follow_id"), followed)).isEmpty();
    }

    /**
     * Registers path unless another area already serves it (follows and shares belong to the user area too):
     * AppServer has no way to ask, so its route table is read.
     */
    @SuppressWarnings("unchecked")
    static void routeIfAbsent(AppServer server, String path, Function<Request, Object> handler) {
        try {
            Field field = AppServer.class.getDeclaredField("routes");
            field.setAccessible(true);
            if (((Map<String, Object>) field.get(server)).containsKey(path)) return;
        } catch (ReflectiveOperationException e) {
            // can't tell: serve it
        }
        server.route(path, handler);
    }

    // ---------------------------------------------------------------- nearby riders, local count and weather

    private static void nearby(AppServer server, Store store) {
        // riders near the caller (within the size of a geohash cell of geohash_length), nearest first; the caller's position is kept
        server.route("v2/5fbcc384073f3", r -> {
            int me = r.userId();
            double lat = r.number("latitude", 0), lng = r.number("longitude", 0);
            if (lat == 0 || lng == 0) throw new ApiError("定位信息获取失败");
            int length = Math.max(1, Math.min(8, r.integer("geohash_length", 5)));
            keepPosition(store, me, lat, lng, r.str("city"));
            List<Map<String, Object>> answer = new ArrayList<>();
            for (Map<String, Object> position : near(store, me, lat, lng, length)) {
                Map<String, Object> user = store.find("users", Store.id(position));
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", Store.id(user));
                item.put("head_img", str(user.get("head_img")));
                item.put("user_nickname", str(user.get("user_nickname")));
                item.put("distance", (int) Math.round(distance(lat, lng, dbl(position.get("latitude")), dbl(position.get("longitude")))));
                item.put("user_identity", num(user.get("user_level")));
                item.put("user_identity_name", str(user.get("identity_name")));
                item.put("car_plate", str(user.get("car_plate")));
                item.put("is_follow", follows(store, me, Store.id(user)) ? 1 : 0);
                item.put("latitude", dbl(position.get("latitude")));
                item.put("longitude", dbl(position.get("longitude")));
                answer.add(item);
            }
            answer.sort(Comparator.comparingInt(m -> (Integer) m.get("distance")));
            return new AppServer.Page(answer, r);
        });

        // how many riders are near, and the city's weather
        server.route("v2/5fbcbe7a3004e", r -> {
            int me = r.userIdOrZero();
            double lat = r.number("latitude", 0), lng = r.number("longitude", 0);
            if (lat == 0 || lng == 0) throw new ApiError("定位信息获取失败");
            int length = Math.max(1, Math.min(8, r.integer("geohash_length", 5)));
            if (me != 0) keepPosition(store, me, lat, lng, r.str("city"));
            String city = str(r.str("city"));
            Map<String, Object> weather = null;
            for (Map<String, Object> w : store.table("city_weather")) if (sameCity(city, str(w.get("city")))) weather = w;
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("temperature", weather == null ? "" : str(weather.get("temperature")));
            answer.put("weather", weather == null ? "" : str(weather.get("weather")));
            answer.put("weather_pic", weather == null ? "" : str(weather.get("weather_pic")));
            answer.put("users", near(store, me, lat, lng, length).size());
            return answer;
        });
    }

    static void keepPosition(Store store, int userId, double lat, double lng, String city) {
        Map<String, Object> position = store.find("rider_positions", userId);
        if (position == null) {
            position = new LinkedHashMap<>();
            position.put("id", userId);
            store.insert("rider_positions", position);
        }
        position.put("latitude", lat);
        position.put("longitude", lng);
        if (!blank(city)) position.put("city", city);
        position.put("update_time", now());
    }

    /** Visible riders other than me whose stored position is within a geohash cell's height of that length from mine. */
    static List<Map<String, Object>> near(Store store, int me, double lat, double lng, int length) {
        double radius = distance(0, 0, 180 / Math.pow(2, 5 * length / 2), 0);
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> position : store.table("rider_positions")) {
            if (Store.id(position) == me) continue;
            Map<String, Object> user = store.find("users", Store.id(position));
            if (user == null || (user.containsKey("is_visible") && num(user.get("is_visible")) == 0)) continue;
            if (distance(lat, lng, dbl(position.get("latitude")), dbl(position.get("longitude"))) <= radius) found.add(position);
        }
        return found;
    }

    /** Metres between two points. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ---------------------------------------------------------------- small helpers

    /** The URL of an uploaded file by its id. */
    static String filePath(Store store, String id) {
        Map<String, Object> file;
        try {
            file = store.find("files", Integer.parseInt(id.trim()));
        } catch (NumberFormatException e) {
            file = null;
        }
        if (file == null) throw new ApiError("文件不存在，请重新上传");
        return str(file.get("path"));
    }

    static List<String> filePaths(Store store, String ids) {
        List<String> paths = new ArrayList<>();
        for (int id : ids(ids)) paths.add(filePath(store, String.valueOf(id)));
        if (paths.isEmpty()) throw new ApiError("请上传图片");
        if (paths.size() > 9) throw new ApiError("最多上传9张图片");
        return paths;
    }

    /** "1,2, 3" as ids, in order, without repeats. */
    static List<Integer> ids(String text) {
        Set<Integer> ids = new LinkedHashSet<>();
        if (text != null) {
            for (String part : text.split(",")) {
                if (part.trim().isEmpty()) continue;
                try {
                    ids.add(Integer.parseInt(part.trim()));
                } catch (NumberFormatException e) {
                    throw new ApiError("用户编号错误");
                }
            }
        }
        return new ArrayList<>(ids);
    }

    /** City names as the app sends them: "北京市" from the city list, "北京" elsewhere. */
    static boolean sameCity(String a, String b) {
        return !blank(a) && !blank(b) && a.trim().replaceAll("市$", "").equals(b.trim().replaceAll("市$", ""));
    }

    static long time(String text) {
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern);
                format.setLenient(false);
                return format.parse(text.trim()).getTime();
            } catch (ParseException | RuntimeException e) {
                // next pattern
            }
        }
        throw new ApiError("时间格式不正确: " + text);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static boolean blank(String text) {
        return text == null || text.trim().isEmpty();
    }

    static String str(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    static int num(Object value) {
        if (value instanceof Number) return ((Number) value).intValue();
        try {
            return value == null ? 0 : (int) Double.parseDouble(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double dbl(Object value) {
        if (value instanceof Number) return ((Number) value).doubleValue();
        try {
            return value == null ? 0 : Double.parseDouble(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
