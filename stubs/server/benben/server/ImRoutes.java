// Stand-in server of the app (stubs/server): IM — chat groups and their members, members' levels for the
// chat, and the IM cloud's side of it (the in-process Tencent IM stand-in, LocalIMStore, is told of every
// group and membership change, and asks the server for users' names).
//
// Tables (shared with the club screens, which are groups of type 1):
//   groups        {id, type (1 club, 2 chat group, 3 city group), name, info, thumb, photo, province, city,
//                  area, owner_id, status, create_time}; the group id the app sees is String.valueOf(id)
//   group_members {id, group_id, user_id, status (0 pending, 1 member, 2 refused), role (0 member, 1 admin,
//                  2 owner), create_time, update_time}
//   follows       {id, user_id (follower), follow_id (followed)}
//   level_titles  {id (user_level), name} (seed)
// After changing memberships, call ImRoutes.syncIm(store, groupId) so the chat screens show them.
package benben.server;

import com.tencent.imsdk.v2.LocalIMStore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ImRoutes {
    static final int CLUB = 1, CHAT_GROUP = 2, CITY_GROUP = 3;
    static final int PENDING = 0, MEMBER = 1, REFUSED = 2;
    static final int ROLE_MEMBER = 0, ROLE_ADMIN = 1, ROLE_OWNER = 2;

    private ImRoutes() {
    }

    public static void register(AppServer server) {
        Store store = server.store;
        // the IM cloud's profiles are the server's users
        imDo(() -> LocalIMStore.getInstance().setNameSource(id -> {
            try {
                Map<String, Object> user = store.find("users", Integer.parseInt(id));
                return user == null ? null : (String) user.get("user_nickname");
            } catch (NumberFormatException e) {
                return null;
            }
        }));

        // start a chat group with friends: the caller owns it, the chosen users are members
        server.route("v2/5fbb20395f23e", r -> {
            int me = r.userId();
            String name = r.need("name", "请输入群名称");
            Set<Integer> ids = userIds(store, r.str("user_ids"));
            ids.remove(me);
            if (ids.isEmpty()) throw new ApiError("请选择群成员");
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("type", CHAT_GROUP);
            group.put("name", name);
            group.put("info", "");
            group.put("thumb", "");
            group.put("photo", "");
            group.put("owner_id", me);
            group.put("status", 1);
            group.put("create_time", now());
            store.insert("groups", group);
            int groupId = Store.id(group);
            addMember(store, groupId, me, MEMBER, ROLE_OWNER);
            for (int id : ids) addMember(store, groupId, id, MEMBER, ROLE_MEMBER);
            syncIm(store, groupId);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("group_id", String.valueOf(groupId));
            return answer;
        });

        // join: one's own id applies (a club's owner or admins approve), a list is added by a member
        server.route("v2/5fb8e32347f76", r -> {
            int me = r.userId();
            Map<String, Object> group = group(store, r);
            int groupId = Store.id(group);
            Set<Integer> ids = userIds(store, r.str("user_id"));
            if (ids.isEmpty()) throw new ApiError("请选择成员");
            if (ids.size() == 1 && ids.contains(me)) {
                Map<String, Object> mine = membership(store, groupId, me);
                if (mine != null && eqInt(mine.get("status"), MEMBER)) throw new ApiError("您已是群成员");
                if (mine != null && eqInt(mine.get("status"), PENDING)) throw new ApiError("已申请，请等待审核");
                boolean approve = eqInt(group.get("type"), CLUB);
                if (mine != null) store.remove("group_members", m -> m == mine);
                addMember(store, groupId, me, approve ? PENDING : MEMBER, ROLE_MEMBER);
            } else {
                Map<String, Object> mine = membership(store, groupId, me);
                if (mine == null || !eqInt(mine.get("status"), MEMBER)) throw new ApiError("您不是群成员");
                for (int id : ids) {
                    Map<String, Object> their = membership(store, groupId, id);
                    if (their != null) {
                        their.put("status", MEMBER);
                        their.put("update_time", now());
                    } else {
                        addMember(store, groupId, id, MEMBER, ROLE_MEMBER);
                    }
                }
            }
            syncIm(store, groupId);
            return "";
        });

        // a group's members ("status" 1 or none) or all its applications ("-1"), paged
        server.route("v2/5fbb160933e1a", r -> {
            int me = r.userId();
            Map<String, Object> group = group(store, r);
            int groupId = Store.id(group);
            boolean applications = "-1".equals(r.str("status"));
            Map<String, Object> mine = membership(store, groupId, me);
            int myRole = mine != null && eqInt(mine.get("status"), MEMBER) ? intOf(mine.get("role")) : -1;
            if (applications && myRole < ROLE_ADMIN) throw new ApiError("没有权限查看申请");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> m : store.where("group_members", m -> eqInt(m.get("group_id"), groupId))) {
                boolean member = eqInt(m.get("status"), MEMBER);
                if (applications ? eqInt(m.get("role"), ROLE_OWNER) : !member) continue;
                rows.add(clubUser(store, m, me, myRole));
            }
            return new AppServer.Page(rows, r);
        });

        // remove members (admins only members, the owner anyone but himself); one's own id leaves
        server.route("v2/5fbb671b99a1f", r -> {
            int me = r.userId();
            Map<String, Object> group = group(store, r);
            int groupId = Store.id(group);
            Set<Integer> ids = userIds(store, r.str("user_id"));
            if (ids.isEmpty()) throw new ApiError("请选择要移除的成员");
            Map<String, Object> mine = membership(store, groupId, me);
            if (mine == null || !eqInt(mine.get("status"), MEMBER)) throw new ApiError("您不是群成员");
            int myRole = intOf(mine.get("role"));
            if (ids.size() == 1 && ids.contains(me)) {
                if (myRole == ROLE_OWNER) throw new ApiError("群主不能退出，请解散群");
            } else {
                for (int id : ids) {
                    Map<String, Object> their = membership(store, groupId, id);
                    if (their == null || !eqInt(their.get("status"), MEMBER)) throw new ApiError("该用户不是群成员");
                    if (!mayRemove(myRole, intOf(their.get("role")), id == me)) throw new ApiError("您没有权限移除该成员");
                }
            }
            store.remove("group_members", m -> eqInt(m.get("group_id"), groupId) && ids.contains(intOf(m.get("user_id"))));
            syncIm(store, groupId);
            return "";
        });

        // the members' levels for the chat screen: user id, level, level title, avatar
        server.route("v2/60ab745943cec", r -> {
            int me = r.userId();
            Map<String, Object> group = group(store, r);
            int groupId = Store.id(group);
            Map<String, Object> mine = membership(store, groupId, me);
            if (mine == null || !eqInt(mine.get("status"), MEMBER)) throw new ApiError("您不是群成员");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> m : members(store, groupId)) {
                Map<String, Object> user = store.find("users", intOf(m.get("user_id")));
                if (user == null) continue;
                int level = intOf(user.get("user_level"));
                Map<String, Object> title = store.find("level_titles", level);
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("user_id", String.valueOf(Store.id(user)));
                info.put("level", level);
                info.put("name", title == null ? "LV" + level : title.get("name"));
                info.put("icon", user.get("head_img"));
                list.add(info);
            }
            return list;
        });

        // What the chat screens call of the user area (follows are the community area's): served here only
        // while that area doesn't serve them (its routes are registered first).
        routeIfAbsent(server, "v2/605aa7651f771", r -> {
            int me = r.userId();
            Map<String, Object> user = store.need("users", r.integer("user_id", 0), "用户不存在");
            int id = Store.id(user);
            Map<String, Object> friend = new LinkedHashMap<>();
            friend.put("id", id);
            friend.put("user_identity", intOf(user.get("user_identity")));
            friend.put("is_friend", follows(store, me, id) ? 1 : 0);
            friend.put("sex", intOf(user.get("sex")));
            friend.put("mobile", user.get("mobile"));
            friend.put("head_img", user.get("head_img"));
            friend.put("nickname", user.get("user_nickname"));
            friend.put("user_nickname", user.get("user_nickname"));
            friend.put("user_identity_name", user.get("identity_name"));
            friend.put("create_time", user.get("create_time"));
            return friend;
        });
        // feedback, and reports of a chat (type "聊天举报")
        routeIfAbsent(server, "v1/5cc3f28296cf0", r -> {
            Map<String, Object> feedback = new LinkedHashMap<>();
            feedback.put("user_id", r.userId());
            feedback.put("type", r.need("type", "请选择反馈类型"));
            feedback.put("body", r.need("body", "请输入内容"));
            feedback.put("thumb", r.str("thumb") == null ? "" : r.str("thumb"));
            feedback.put("contact", r.str("contact") == null ? "" : r.str("contact"));
            feedback.put("create_time", now());
            store.insert("feedback", feedback);
            return "";
        });
    }

    // ---- the group model, for these routes and the club routes ----

    /** The group named by the request's group_id, or a failure answer. */
    static Map<String, Object> group(Store store, Request r) {
        String id = r.need("group_id", "群ID为空");
        try {
            return store.need("groups", Integer.parseInt(id), "群不存在");
        } catch (NumberFormatException e) {
            throw new ApiError("群不存在");
        }
    }

    /** The user's membership row of a group (any status), or null. */
    public static Map<String, Object> membership(Store store, int groupId, int userId) {
        List<Map<String, Object>> found = store.where("group_members", m -> eqInt(m.get("group_id"), groupId) && eqInt(m.get("user_id"), userId));
        return found.isEmpty() ? null : found.get(0);
    }

    /** The group's member rows (status 1), owner first, then by joining order. */
    public static List<Map<String, Object>> members(Store store, int groupId) {
        List<Map<String, Object>> list = store.where("group_members", m -> eqInt(m.get("group_id"), groupId) && eqInt(m.get("status"), MEMBER));
        list.sort((a, b) -> intOf(b.get("role")) - intOf(a.get("role")));
        return list;
    }

    public static Map<String, Object> addMember(Store store, int groupId, int userId, int status, int role) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("group_id", groupId);
        m.put("user_id", userId);
        m.put("status", status);
        m.put("role", role);
        m.put("create_time", now());
        m.put("update_time", now());
        return store.insert("group_members", m);
    }

    /** Whether a member of role myRole may remove one of role theirRole. */
    static boolean mayRemove(int myRole, int theirRole, boolean self) {
        return !self && (myRole == ROLE_OWNER || myRole == ROLE_ADMIN && theirRole == ROLE_MEMBER);
    }

    /** Whether follower follows followed. */
    public static boolean follows(Store store, int follower, int followed) {
        return !store.where("follows", f -> eqInt(f.get("user_id"), follower) && eqInt(f.get("follow_id"), followed)).isEmpty();
    }

    /** A membership as the app's ApiClubUser, seen by user me (whose role in the group is myRole, -1 if none). */
    static Map<String, Object> clubUser(Store store, Map<String, Object> m, int me, int myRole) {
        int userId = intOf(m.get("user_id"));
        Map<String, Object> user = store.find("users", userId);
        Map<String, Object> row = new LinkedHashMap<>();
        String nickname = user == null ? "" : String.valueOf(user.get("user_nickname"));
        row.put("user_id", userId);
        row.put("type", eqInt(m.get("status"), MEMBER) ? 1 : 0);
        row.put("status", intOf(m.get("status")));
        row.put("user_nickname", nickname);
        row.put("head_img", user == null ? "" : user.get("head_img"));
        row.put("update_time", m.get("update_time"));
        Map<String, Object> identity = new LinkedHashMap<>();
        identity.put("value", user == null ? 0 : intOf(user.get("user_identity")));
        identity.put("name", user == null ? "" : user.get("identity_name"));
        identity.put("path", "");
        identity.put("aid", 0);
        row.put("user_identity", identity);
        row.put("user_level", String.valueOf(user == null ? 0 : intOf(user.get("user_level"))));
        row.put("role", intOf(m.get("role")));
        row.put("delete_role", mayRemove(myRole, intOf(m.get("role")), userId == me) ? 1 : 0);
        boolean followed = follows(store, me, userId), fan = follows(store, userId, me);
        row.put("is_friend", followed ? (fan ? 2 : 1) : 0);
        row.put("is_fans", fan ? 1 : 0);
        row.put("first", nickname.isEmpty() ? "" : nickname.substring(0, 1));
        return row;
    }

    /** Makes the IM cloud's group match the server's: its name and its members (status 1); a deleted group loses all. */
    public static void syncIm(Store store, int groupId) {
        Map<String, Object> group = store.find("groups", groupId);
        List<String> ids = new ArrayList<>();
        if (group != null) for (Map<String, Object> m : members(store, groupId)) ids.add(String.valueOf(intOf(m.get("user_id"))));
        String name = group == null ? null : String.valueOf(group.get("name"));
        String gid = String.valueOf(groupId);
        imDo(() -> {
            LocalIMStore im = LocalIMStore.getInstance();
            im.createGroup(gid, name, ids);
            List<String> gone = im.getGroupMembers(gid);
            gone.removeAll(ids);
            if (!gone.isEmpty()) im.removeGroupMembers(gid, gone);
        });
    }

    /** Serves path unless an area registered before this one serves it already. */
    @SuppressWarnings("unchecked")
    private static void routeIfAbsent(AppServer server, String path, java.util.function.Function<Request, Object> handler) {
        try {
            java.lang.reflect.Field field = AppServer.class.getDeclaredField("routes");
            field.setAccessible(true);
            if (((Map<String, ?>) field.get(server)).containsKey(path)) return;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        server.route(path, handler);
    }

    /** Calls the IM cloud; a server run without the app's classes (no Android) has none. */
    private static void imDo(Runnable call) {
        try {
            call.run();
        } catch (LinkageError | RuntimeException e) {
            System.err.println("[server] IM not reachable: " + e);
        }
    }

    /** The existing users of a list of ids "1,2,3"; an unknown id is a failure answer. */
    static Set<Integer> userIds(Store store, String list) {
        Set<Integer> ids = new LinkedHashSet<>();
        if (list == null) return ids;
        for (String part : list.split(",")) {
            if (part.trim().isEmpty()) continue;
            int id;
            try {
                id = Integer.parseInt(part.trim());
            } catch (NumberFormatException e) {
                throw new ApiError("用户不存在");
            }
            store.need("users", id, "用户不存在");
            ids.add(id);
        }
        return ids;
    }

    static int intOf(Object value) {
        if (value instanceof Number) return ((Number) value).intValue();
        try {
            return value == null ? 0 : (int) Double.parseDouble(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean eqInt(Object value, int expected) {
        return value != null && intOf(value) == expected;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
