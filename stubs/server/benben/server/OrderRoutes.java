// Stand-in server of the app (stubs/server): the signed-in user's orders (list by state, detail, cancel,
// remind, receive, after-sale, comments), group-buy orders and their groups, addresses with a default,
// coupons (claimed, held by an unpaid order, used by a paid one, expired), goods collections, followed
// stores and the browsing footprint.
//
// Tables: "orders" and "addresses" are shared with the shop's routes (which create orders); "goods" and
// "stores" are the shop's catalogue, read here. This class keeps "cancel_reasons" (seeded), "after_sales",
// "goods_comments", "coupons" (seeded templates), "user_coupons", "collections" (type 1 goods, 3 footprint:
// user_id, collect_id = goods id), "store_follows" (user_id, store_id) and "pdd_groups".
package benben.server;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

public final class OrderRoutes {
    /** Order states (the orders table's status). */
    static final int CANCELLED = -1, UNPAID = 0, PAID = 1, SHIPPED = 2, RECEIVED = 3, COMMENTED = 4;
    /** An unpaid order is cancelled by itself this long after it was placed, unless it says otherwise. */
    static final long PAY_TIMEOUT = 30 * 60;
    /** A group buy closes this long after it was opened, unless the goods say otherwise. */
    static final long GROUP_TIME = 24 * 3600;
    /** The group-buy order type (ShopType.orderType of GROUP_TYPE). */
    static final int GROUP_ORDER = 5;
    /** A shipment can be reminded again this long after the last reminder. */
    static final long REMIND_AGAIN = 12 * 3600;

    private OrderRoutes() {
    }

    public static void register(AppServer server) {
        Store store = server.store;

        // ---- orders ----

        // the order list of one state, newest first, paged by page/size
        server.route("v1/5dd519b898b4a", r -> {
            int uid = r.userId();
            String type = r.str("type") == null ? "all" : r.str("type");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> order : ordersOf(store, uid)) {
                int status = status(order);
                boolean shown;
                switch (type) {
                    case "unpay": shown = status == UNPAID; break;
                    case "unship": shown = status == PAID; break;
                    case "unreceive": shown = status == SHIPPED; break;
                    case "finish": shown = status == RECEIVED || status == COMMENTED; break;
                    default: shown = true;
                }
                if (shown) rows.add(orderRow(store, order));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total", rows.size());
            data.put("list", Store.page(rows, r.integer("page", 1), r.integer("size", r.integer("limit", 15))));
            return data;
        });

        // one order in full
        server.route("v1/5d88ab98cbb1f", r -> orderDetail(store, ownOrder(store, r)));

        // reasons to cancel an order (also the after-sale reasons)
        server.route("v1/5e4921abedf48", r -> store.table("cancel_reasons"));

        // cancel: an unpaid order, or a paid one not shipped yet (its balance comes back)
        server.route("v1/5ddcb385e1ccd", r -> {
            Map<String, Object> order = ownOrder(store, r);
            Map<String, Object> reason = reason(store, r.need("return_id", "请选择取消原因"));
            synchronized (store) {
                int status = status(order);
                if (status == CANCELLED) throw new ApiError("订单已取消");
                if (status >= SHIPPED) throw new ApiError("订单已发货，不能取消");
                if (status == PAID) {
                    PayRoutes.changeMoney(store, Store.id(r.user()), money(payable(store, order)), "订单退款",
                            "取消订单退回 " + order.get("order_sn"), String.valueOf(order.get("order_sn")));
                }
                order.put("status", CANCELLED);
                order.put("return_id", Store.id(reason));
                order.put("cancel_reason", reason.get("reason"));
                order.put("cancel_remark", r.str("remark") == null ? "" : r.str("remark").trim());
                order.put("cancel_at", fmt(now()));
            }
            return "ok";
        });

        // remind the seller to ship a paid order
        server.route("v1/5dd631e6d9ea8", r -> {
            Map<String, Object> order = ownOrder(store, r);
            if (status(order) != PAID) throw new ApiError("订单不是待发货状态");
            long last = intOf(order.get("remind_time"), 0);
            if (last > 0 && now() - last < REMIND_AGAIN) {
                throw new ApiError("已提醒过卖家，请" + ((REMIND_AGAIN - (now() - last)) / 3600 + 1) + "小时后再试");
            }
            order.put("remind_time", now());
            return "ok";
        });

        // confirm receipt of a shipped order
        server.route("v1/5dd63212b1c1b", r -> {
            Map<String, Object> order = ownOrder(store, r);
            if (status(order) != SHIPPED) throw new ApiError("订单不是待收货状态");
            order.put("status", RECEIVED);
            order.put("sign_time", fmt(now()));
            return "ok";
        });

        // after-sale request on one goods line of a paid order
        server.route("v1/5dd632ac90043", r -> {
            Map<String, Object> order = ownOrder(store, r);
            int status = status(order);
            if (status == UNPAID || status == CANCELLED) throw new ApiError("订单未支付，不能申请售后");
            Map<String, Object> line = line(store, order, r);
            String content = r.need("refund_content", "请填写售后说明");
            if (content.length() < 2 || content.length() > 256) throw new ApiError("售后说明限2~256个字");
            int refundType = r.integer("refund_type", 0);
            if (refundType != 1 && refundType != 2) throw new ApiError("请选择售后类型");
            String reason = r.need("refund_reason", "请选择售后原因");
            if (store.where("cancel_reasons", c -> reason.equals(c.get("reason"))).isEmpty()) throw new ApiError("请选择售后原因");
            synchronized (store) {
                if (intOf(line.get("refund_status"), 0) != 0) throw new ApiError("该商品已申请售后");
                int num = Math.max(1, Math.min(r.integer("num", lineNum(line)), lineNum(line)));
                String refundMoney = money(num(linePrice(store, line)) * num);
                Map<String, Object> sale = new LinkedHashMap<>();
                sale.put("user_id", r.userId());
                sale.put("order_sn", order.get("order_sn"));
                sale.put("goods_id", lineGoodsId(line));
                sale.put("sku_id", intOf(line.get("sku_id"), 0));
                sale.put("num", num);
                sale.put("refund_type", refundType);
                sale.put("refund_reason", reason);
                sale.put("refund_content", content);
                sale.put("refund_picture", filePaths(store, r.str("refund_picture")));
                sale.put("refund_require_money", refundMoney);
                sale.put("status", 0);
                sale.put("create_time", fmt(now()));
                store.insert("after_sales", sale);
                line.put("refund_status", 1);
                line.put("refund_type", refundType);
                line.put("refund_reason", reason);
                line.put("refund_require_money", refundMoney);
            }
            return "ok";
        });

        // a comment on one received goods line; it joins the goods' comments
        server.route("v1/5dd6325e6face", r -> {
            Map<String, Object> user = r.user();
            Map<String, Object> order = ownOrder(store, r);
            if (status(order) != RECEIVED) throw new ApiError("确认收货后才能评价");
            Map<String, Object> line = line(store, order, r);
            int star = r.integer("star", 0);
            if (star < 1 || star > 5) throw new ApiError("请选择评分");
            String content = r.need("content", "请输入评价文字");
            if (content.length() < 2 || content.length() > 256) throw new ApiError("评价文字限2~256个字");
            boolean anonymous = r.integer("type", 0) == 1;
            synchronized (store) {
                if (intOf(line.get("is_evaluate"), 0) == 1) throw new ApiError("该商品已评价");
                Map<String, Object> comment = new LinkedHashMap<>();
                comment.put("goods_id", lineGoodsId(line));
                comment.put("sku_id", String.valueOf(intOf(line.get("sku_id"), 0)));
                comment.put("user_id", Store.id(user));
                comment.put("order_sn", order.get("order_sn"));
                comment.put("user_nickname", anonymous ? "匿名用户" : user.get("user_nickname"));
                comment.put("head_img", anonymous ? "" : user.get("head_img"));
                comment.put("star", String.valueOf(star));
                comment.put("content", content);
                comment.put("thumb", filePaths(store, r.str("thumb")));
                comment.put("type", anonymous ? 1 : 0);
                comment.put("create_time", fmt(now()));
                store.insert("goods_comments", comment);
                line.put("is_evaluate", 1);
                boolean all = goodsOf(order).stream().allMatch(l -> intOf(l.get("is_evaluate"), 0) == 1);
                if (all) order.put("status", COMMENTED);
            }
            return "ok";
        });

        // ---- group-buy orders ----

        server.route("v1/5deb070b1a169", r -> {
            int uid = r.userId();
            String status = r.str("status") == null ? "all" : r.str("status");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> order : ordersOf(store, uid)) {
                if (intOf(order.get("order_type"), 0) != GROUP_ORDER) continue;
                Map<String, Object> group = groupOf(store, order);
                int pdd = pddStatus(store, order, group);
                boolean shown;
                switch (status) {
                    case "going": shown = pdd == 0; break;
                    case "full": shown = pdd == 1; break;
                    case "fail": shown = pdd == 2; break;
                    default: shown = true;
                }
                if (shown) rows.add(pddRow(store, order, group, pdd));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total", rows.size());
            data.put("list", Store.page(rows, r.integer("page", 1), r.integer("limit", 15)));
            return data;
        });

        server.route("v1/601f589b7313b", r -> {
            Map<String, Object> order = ownOrder(store, r);
            if (intOf(order.get("order_type"), 0) != GROUP_ORDER) throw new ApiError("不是拼团订单");
            Map<String, Object> group = groupOf(store, order);
            Map<String, Object> detail = orderDetail(store, order);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("order_info", detail);
            data.put("order_goods_list", detail.get("order_goods_list"));
            data.put("group_info", groupInfo(store, group));
            List<Map<String, Object>> users = new ArrayList<>();
            for (Map<String, Object> member : members(store, group)) {
                Map<String, Object> u = store.find("users", intOf(member.get("user_id"), 0));
                Map<String, Object> one = new LinkedHashMap<>();
                one.put("id", member.get("user_id"));
                one.put("head_img", u == null ? "" : u.get("head_img"));
                users.add(one);
            }
            data.put("group_info_user", users);
            return data;
        });

        // ---- addresses ----

        server.route("v1/5cadcdd909c17", r -> {
            int uid = r.userId();
            return store.where("addresses", a -> Store.eq(a.get("user_id"), uid)).stream().map(OrderRoutes::addressRow).collect(Collectors.toList());
        });
        server.route("v1/5cadb304426d8", r -> {
            int uid = r.userId();
            Map<String, Object> address = new LinkedHashMap<>();
            address.put("user_id", uid);
            fillAddress(address, r);
            synchronized (store) {
                boolean first = store.where("addresses", a -> Store.eq(a.get("user_id"), uid)).isEmpty();
                store.insert("addresses", address);
                if (first || "1".equals(r.str("is_default"))) makeDefault(store, uid, address);
            }
            return "ok";
        });
        server.route("v1/5cadcf462e1ad", r -> {
            int uid = r.userId();
            Map<String, Object> address = ownAddress(store, uid, r.need("address_id", "地址不存在"));
            Map<String, Object> changed = new LinkedHashMap<>(address);
            fillAddress(changed, r);
            synchronized (store) {
                address.putAll(changed);
                if ("1".equals(r.str("is_default"))) makeDefault(store, uid, address);
            }
            return "ok";
        });
        server.route("v1/5cadce9008a62", r -> {
            int uid = r.userId();
            makeDefault(store, uid, ownAddress(store, uid, r.need("address_id", "地址不存在")));
            return "ok";
        });
        server.route("v1/5cadd0d3a0c93", r -> {
            int uid = r.userId();
            List<Map<String, Object>> gone = new ArrayList<>();
            for (String id : r.need("address_ids", "请选择要删除的地址").split(",")) gone.add(ownAddress(store, uid, id.trim()));
            store.remove("addresses", gone::contains);
            return "ok";
        });

        // ---- coupons ----

        // my coupons: type 1 all, 2 unused, 3 used, 4 expired (one wrapper holding the page of the list)
        server.route("v1/5cb5ad18a18fb", r -> {
            int uid = r.userId();
            int type = r.integer("type", 1);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> mine : store.where("user_coupons", c -> Store.eq(c.get("user_id"), uid))) {
                Map<String, Object> coupon = store.find("coupons", intOf(mine.get("coupon_id"), 0));
                if (coupon == null) continue;
                int status = couponStatus(store, uid, mine, coupon);
                boolean shown = type == 2 ? status == 1 : type == 3 ? status == 3 : type == 4 ? status == 0 || status == 4 : true;
                if (shown) {
                    Map<String, Object> row = couponRow(coupon);
                    row.put("id", Store.id(mine));
                    row.put("status", status);
                    list.add(row);
                }
            }
            list.sort(Comparator.comparing((Map<String, Object> c) -> -Store.id(c)));
            Map<String, Object> wrapper = new LinkedHashMap<>();
            wrapper.put("list", Store.page(list, r));
            List<Object> data = new ArrayList<>();
            data.add(wrapper);
            return data;
        });

        // coupons to claim for goods of these categories (status 0: claimable, 1: claimed already)
        server.route("v1/5d916c0c775ff", r -> {
            int uid = r.userIdOrZero();
            Set<String> categories = new LinkedHashSet<>(Arrays.asList(String.valueOf(r.str("category_id")).split(",")));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> coupon : store.table("coupons")) {
                if (expired(coupon)) continue;
                String cid = String.valueOf(intOf(coupon.get("category_id"), 0));
                if (!"0".equals(cid) && !categories.contains(cid)) continue;
                Map<String, Object> row = couponRow(coupon);
                row.put("status", claimed(store, uid, coupon) ? 1 : 0);
                list.add(row);
            }
            return list;
        });

        // claim a coupon
        server.route("v1/5d8f00ee67072", r -> {
            int uid = r.userId();
            Map<String, Object> coupon = store.need("coupons", r.integer("cid", 0), "优惠券不存在");
            if (expired(coupon)) throw new ApiError("优惠券已过期");
            synchronized (store) {
                if (claimed(store, uid, coupon)) throw new ApiError("您已领取过该优惠券");
                Map<String, Object> mine = new LinkedHashMap<>();
                mine.put("user_id", uid);
                mine.put("coupon_id", Store.id(coupon));
                mine.put("create_time", fmt(now()));
                store.insert("user_coupons", mine);
            }
            return "ok";
        });

        // ---- collections, followed stores, footprint ----

        // one path for three lists: type 1 collected goods, 3 the footprint, 4 followed stores
        server.route("v1/5d89f2123b6be", r -> {
            int uid = r.userId();
            int type = r.integer("type", 1);
            int pageNo = r.integer("page", 1), limit = r.integer("limit", 15);
            if (type == 4) {
                List<Map<String, Object>> stores = new ArrayList<>();
                List<Map<String, Object>> follows = store.where("store_follows", f -> Store.eq(f.get("user_id"), uid));
                follows.sort(Comparator.comparing((Map<String, Object> f) -> -Store.id(f)));
                for (Map<String, Object> follow : follows) stores.add(followedStore(store, intOf(follow.get("store_id"), 0)));
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("total", stores.size());
                data.put("store_list", Store.page(stores, pageNo, limit));
                return data;
            }
            if (type != 1 && type != 3) throw new ApiError("类型错误");
            List<Map<String, Object>> rows = new ArrayList<>();
            List<Map<String, Object>> mine = store.where("collections", c -> Store.eq(c.get("user_id"), uid) && intOf(c.get("type"), 1) == type);
            mine.sort(Comparator.comparing((Map<String, Object> c) -> -Store.id(c)));
            for (Map<String, Object> c : mine) {
                int goodsId = intOf(c.get("collect_id"), 0);
                Map<String, Object> goods = store.find("goods", goodsId);
                if (goods == null) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("aid", Store.id(c));
                if (type == 1) {
                    row.put("id", goodsId);
                    row.put("collection_nums", store.where("collections", o -> intOf(o.get("type"), 1) == 1 && intOf(o.get("collect_id"), 0) == goodsId).size());
                    row.put("name", goodsName(goods));
                    row.put("thumb", goodsThumb(goods));
                    row.put("shop_price", money(num(goods.get("shop_price"))));
                    int storeId = intOf(goods.get("store_id"), 0);
                    Map<String, Object> shop = storeOf(store, storeId);
                    row.put("store_id", storeId);
                    row.put("store_name", shop.get("store_name"));
                    row.put("store_logo", shop.get("store_logo"));
                } else {
                    row.put("collect_id", goodsId);
                    row.put("create_time", timeText(c.get("create_time")));
                    row.put("collect_title", goodsName(goods));
                    row.put("collect_img", goodsThumb(goods));
                    row.put("collect_price", money(num(goods.get("shop_price"))));
                }
                rows.add(row);
            }
            if (type == 1) return Store.page(rows, pageNo, limit);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("goods_total", rows.size());
            data.put("list", Store.page(rows, pageNo, limit));
            return data;
        });

        // remove collected goods or footprint rows by their ids ("5" or "5,9")
        server.route("v1/5d8a1c18cf048", r -> {
            int uid = r.userId();
            Set<Integer> ids = new LinkedHashSet<>();
            for (String id : r.need("aid", "请选择要删除的内容").split(",")) {
                if (!id.trim().isEmpty()) ids.add(intOf(id.trim(), 0));
            }
            if (!store.remove("collections", c -> Store.eq(c.get("user_id"), uid) && ids.contains(Store.id(c)))) throw new ApiError("内容不存在");
            return "ok";
        });

        // follow or unfollow a store; with type 4, unfollow every listed store ("3,7")
        Function<Request, Object> shopFollow = previous(server, "v1/5f729908e3c2d");
        server.route("v1/5f729908e3c2d", r -> {
            if (r.integer("type", 0) != 4 && shopFollow != null) return shopFollow.apply(r);
            int uid = r.userId();
            Set<Integer> ids = new LinkedHashSet<>();
            for (String id : r.need("store_id", "请选择店铺").split(",")) {
                if (!id.trim().isEmpty()) ids.add(intOf(id.trim(), 0));
            }
            if (ids.isEmpty()) throw new ApiError("请选择店铺");
            synchronized (store) {
                if (r.integer("type", 0) == 4) {
                    store.remove("store_follows", f -> Store.eq(f.get("user_id"), uid) && ids.contains(intOf(f.get("store_id"), 0)));
                } else {
                    int storeId = ids.iterator().next();
                    if (!store.remove("store_follows", f -> Store.eq(f.get("user_id"), uid) && intOf(f.get("store_id"), 0) == storeId)) {
                        Map<String, Object> follow = new LinkedHashMap<>();
                        follow.put("user_id", uid);
                        follow.put("store_id", storeId);
                        follow.put("create_time", fmt(now()));
                        store.insert("store_follows", follow);
                    }
                }
            }
            return "ok";
        });
    }

    // =============================== orders ===============================

    /** The user's orders, newest first; unpaid ones past their time are cancelled first. */
    static List<Map<String, Object>> ordersOf(Store store, int uid) {
        List<Map<String, Object>> orders = store.where("orders", o -> Store.eq(o.get("user_id"), uid));
        orders.sort(Comparator.comparing((Map<String, Object> o) -> -createdAt(o)).thenComparing(o -> -Store.id(o)));
        return orders;
    }

    /** The signed-in user's order named by order_sn, or "订单不存在". */
    static Map<String, Object> ownOrder(Store store, Request r) {
        String sn = r.need("order_sn", "订单号为空");
        int uid = r.userId();
        List<Map<String, Object>> found = store.where("orders", o -> sn.equals(String.valueOf(o.get("order_sn"))) && Store.eq(o.get("user_id"), uid));
        if (found.isEmpty()) throw new ApiError("订单不存在");
        return found.get(0);
    }

    /** The order's state; an unpaid order past its pay time becomes cancelled. */
    static int status(Map<String, Object> order) {
        synchronized (order) {
            int status = intOf(order.get("status"), UNPAID);
            if (status == UNPAID && cancelAt(order) > 0 && cancelAt(order) < now()) {
                order.put("status", CANCELLED);
                order.put("cancel_reason", "超时未支付");
                status = CANCELLED;
            }
            return status;
        }
    }

    static long createdAt(Map<String, Object> order) {
        return seconds(order.get("create_time"));
    }

    /** When an unpaid order is cancelled by itself: its cancel_time, else placed + the order's timeout. */
    static long cancelAt(Map<String, Object> order) {
        long at = seconds(order.get("cancel_time"));
        if (at > 0) return at;
        long created = createdAt(order);
        if (created <= 0) return 0;
        long timeout = intOf(order.get("order_timeout"), (int) PAY_TIMEOUT);
        return created + timeout;
    }

    /** The goods lines of an order (its live records): "goods", or a per-store "goodslist" flattened. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> goodsOf(Map<String, Object> order) {
        Object goods = order.get("goods");
        if (goods == null) goods = order.get("goods_list");
        if (goods == null) goods = order.get("order_goods_list");
        List<Map<String, Object>> lines = new ArrayList<>();
        if (goods instanceof List) {
            for (Object item : (List<Object>) goods) {
                if (!(item instanceof Map)) continue;
                Map<String, Object> line = (Map<String, Object>) item;
                if (line.get("goodslist") instanceof List) {
                    for (Object inner : (List<Object>) line.get("goodslist")) if (inner instanceof Map) lines.add((Map<String, Object>) inner);
                } else {
                    lines.add(line);
                }
            }
        }
        return lines;
    }

    static int lineGoodsId(Map<String, Object> line) {
        return intOf(line.containsKey("goods_id") ? line.get("goods_id") : line.get("id"), 0);
    }

    static int lineNum(Map<String, Object> line) {
        return Math.max(1, intOf(line.containsKey("num") ? line.get("num") : line.get("number"), 1));
    }

    static Object linePrice(Store store, Map<String, Object> line) {
        for (String key : new String[]{"shop_price", "price", "goods_price", "activity_price"}) if (line.get(key) != null) return line.get(key);
        Map<String, Object> goods = store.find("goods", lineGoodsId(line));
        return goods == null ? 0 : goods.get("shop_price");
    }

    /** The goods line of the order named by goods_id (and sku_id when the line has one). */
    static Map<String, Object> line(Store store, Map<String, Object> order, Request r) {
        int goodsId = r.integer("goods_id", 0);
        int skuId = r.integer("sku_id", 0);
        for (Map<String, Object> line : goodsOf(order)) {
            if (lineGoodsId(line) == goodsId && (intOf(line.get("sku_id"), 0) == 0 || intOf(line.get("sku_id"), 0) == skuId)) return line;
        }
        throw new ApiError("订单中没有该商品");
    }

    /** A goods line as the app reads it (ApiOrderGood). */
    static Map<String, Object> lineRow(Store store, Map<String, Object> order, Map<String, Object> line) {
        Map<String, Object> goods = store.find("goods", lineGoodsId(line));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("order_sn", order.get("order_sn"));
        row.put("goods_id", lineGoodsId(line));
        row.put("sku_id", intOf(line.get("sku_id"), 0));
        row.put("sku_name", first(line, "sku_name", "key_name", "spec_name", "spec"));
        row.put("goods_name", line.get("goods_name") != null ? line.get("goods_name") : line.get("name") != null ? line.get("name") : goods == null ? "" : goodsName(goods));
        row.put("goods_thumb", line.get("goods_thumb") != null ? line.get("goods_thumb") : line.get("thumb") != null ? line.get("thumb") : goods == null ? "" : goodsThumb(goods));
        row.put("shop_price", money(num(linePrice(store, line))));
        row.put("goods_money", money(num(linePrice(store, line)) * lineNum(line)));
        row.put("num", lineNum(line));
        row.put("activity_id", intOf(line.get("activity_id"), 0));
        row.put("is_evaluate", intOf(line.get("is_evaluate"), 0));
        row.put("order_status", status(order));
        row.put("refund_status", intOf(line.get("refund_status"), 0));
        row.put("refund_type", intOf(line.get("refund_type"), 0));
        row.put("refund_reason", line.get("refund_reason") == null ? "" : line.get("refund_reason"));
        row.put("refund_require_money", line.get("refund_require_money") == null ? "0.00" : line.get("refund_require_money"));
        row.put("remark", line.get("remark") == null ? "" : line.get("remark"));
        row.put("store_id", intOf(line.containsKey("store_id") ? line.get("store_id") : order.get("store_id"), 0));
        return row;
    }

    static double orderMoney(Store store, Map<String, Object> order) {
        if (order.get("order_money") != null) return num(order.get("order_money"));
        if (order.get("goods_price") != null) return num(order.get("goods_price"));
        double sum = 0;
        for (Map<String, Object> line : goodsOf(order)) sum += num(linePrice(store, line)) * lineNum(line);
        return sum;
    }

    static double couponMoney(Map<String, Object> order) {
        return num(order.get("coupon_money"));
    }

    static double expressMoney(Map<String, Object> order) {
        return num(order.get("express_price") != null ? order.get("express_price") : order.get("freight_price"));
    }

    /** What the order costs: its payable_money, else goods − coupon + freight. */
    static double payable(Store store, Map<String, Object> order) {
        if (order.get("payable_money") != null) return num(order.get("payable_money"));
        return Math.max(0, orderMoney(store, order) - couponMoney(order) + expressMoney(order));
    }

    /** The receiver: the order's address (a record or receiver_* fields), or its address_id's record. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> receiver(Store store, Map<String, Object> order) {
        Map<String, Object> a = null;
        if (order.get("address") instanceof Map) a = (Map<String, Object>) order.get("address");
        else if (order.get("receiver_name") != null) a = order;
        else if (order.get("address_id") != null) a = store.find("addresses", intOf(order.get("address_id"), 0));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("order_sn", order.get("order_sn"));
        if (a != null) {
            out.put("receiver_name", first(a, "receiver_name", "name"));
            out.put("receiver_mobile", first(a, "receiver_mobile", "mobile"));
            out.put("province", first(a, "province"));
            out.put("city", first(a, "city"));
            out.put("district", first(a, "district", "county"));
            out.put("receiver_address", a == order ? first(a, "receiver_address") : first(a, "receiver_address", "address"));
            out.put("address_id", intOf(a.containsKey("address_id") ? a.get("address_id") : a == order ? 0 : a.get("id"), 0));
        }
        out.put("express_price", money(expressMoney(order)));
        out.put("remark", order.get("remark") == null ? "" : order.get("remark"));
        out.put("create_time", timeText(order.get("create_time")));
        out.put("sign_time", order.get("sign_time") == null ? "" : order.get("sign_time"));
        return out;
    }

    static Map<String, Object> remind(Map<String, Object> order) {
        long last = intOf(order.get("remind_time"), 0);
        Map<String, Object> remind = new LinkedHashMap<>();
        boolean waiting = last > 0 && now() - last < REMIND_AGAIN;
        remind.put("info", last > 0 ? 1 : 0);
        remind.put("hour", waiting ? (REMIND_AGAIN - (now() - last)) / 3600 + 1 : 0);
        return remind;
    }

    /** A row of the order list (ApiOrder). */
    static Map<String, Object> orderRow(Store store, Map<String, Object> order) {
        Map<String, Object> row = new LinkedHashMap<>();
        int storeId = intOf(order.get("store_id"), 0);
        row.put("order_sn", order.get("order_sn"));
        row.put("order_type", intOf(order.get("order_type"), 3));
        row.put("activity_type", intOf(order.get("activity_type"), 0));
        row.put("status", status(order));
        row.put("store_id", storeId);
        row.put("payable_money", money(payable(store, order)));
        row.put("real_money", money(status(order) >= PAID ? payable(store, order) : 0));
        row.put("create_time", timeText(order.get("create_time")));
        row.put("cancel_time", cancelAt(order) > 0 ? fmt(cancelAt(order)) : "");
        row.put("is_remind", remind(order));
        row.put("store_info", storeOf(store, storeId));
        List<Map<String, Object>> goods = new ArrayList<>();
        for (Map<String, Object> line : goodsOf(order)) goods.add(lineRow(store, order, line));
        row.put("goods", goods);
        return row;
    }

    /** One order in full (ApiOrderDetail). */
    static Map<String, Object> orderDetail(Store store, Map<String, Object> order) {
        Map<String, Object> row = orderRow(store, order);
        int status = status(order);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("order_sn", row.get("order_sn"));
        d.put("order_type", row.get("order_type"));
        d.put("status", status);
        d.put("order_money", money(orderMoney(store, order)));
        d.put("coupon_money", money(couponMoney(order)));
        d.put("coupon_id", intOf(order.get("coupon_id"), 0));
        d.put("payable_money", row.get("payable_money"));
        d.put("real_money", row.get("real_money"));
        d.put("pay_status", status >= PAID || order.get("pay_time") != null && status == CANCELLED ? 1 : 0);
        d.put("pay_type", payType(order.get("pay_type")));
        d.put("pay_time", timeText(order.get("pay_time")));
        d.put("create_time", row.get("create_time"));
        d.put("cancel_time", row.get("cancel_time"));
        d.put("return_id", intOf(order.get("return_id"), 0));
        d.put("store_id", row.get("store_id"));
        Map<String, Object> shop = storeOf(store, intOf(row.get("store_id"), 0));
        d.put("store_name", shop.get("store_name"));
        d.put("store_info", shop);
        d.put("user_id", intOf(order.get("user_id"), 0));
        d.put("is_remind", row.get("is_remind"));
        d.put("order_goods_list", row.get("goods"));
        d.put("order_info", receiver(store, order));
        return d;
    }

    static String payType(Object type) {
        if (type == null) return "";
        switch (String.valueOf(type).toLowerCase(Locale.ROOT)) {
            case "0": case "1": case "balance": case "remain": case "余额": return "余额支付";
            case "2": case "alipay": return "支付宝";
            case "3": case "wechat": case "weixin": return "微信";
            default: return String.valueOf(type);
        }
    }

    static Map<String, Object> reason(Store store, String id) {
        Map<String, Object> reason = null;
        for (Map<String, Object> r : store.table("cancel_reasons")) if (Store.eq(r.get("aid"), id)) reason = r;
        if (reason == null) throw new ApiError("请选择取消原因");
        return reason;
    }

    /** The URLs of uploaded files by their ids ("12,34"). */
    static List<String> filePaths(Store store, String ids) {
        List<String> paths = new ArrayList<>();
        if (ids == null) return paths;
        for (String id : ids.split(",")) {
            if (id.trim().isEmpty()) continue;
            Map<String, Object> file = store.find("files", intOf(id.trim(), 0));
            if (file == null) throw new ApiError("图片不存在");
            paths.add(String.valueOf(file.get("path")));
        }
        return paths;
    }

    // =============================== group buys ===============================

    /** The group an order of type 5 is in: its group_id's, else an open one of the goods it joins, else a new one. */
    static Map<String, Object> groupOf(Store store, Map<String, Object> order) {
        synchronized (store) {
            Map<String, Object> group = store.find("pdd_groups", intOf(order.get("group_id"), 0));
            if (group != null) return group;
            List<Map<String, Object>> lines = goodsOf(order);
            Map<String, Object> line = lines.isEmpty() ? new LinkedHashMap<>() : lines.get(0);
            int goodsId = lineGoodsId(line);
            int uid = intOf(order.get("user_id"), 0);
            for (Map<String, Object> open : store.where("pdd_groups", g -> intOf(g.get("goods_id"), 0) == goodsId)) {
                boolean mine = members(store, open).stream().anyMatch(m -> intOf(m.get("user_id"), 0) == uid)
                        || store.where("orders", o -> Store.eq(o.get("group_id"), Store.id(open)) && Store.eq(o.get("user_id"), uid)).size() > 0;
                if (!mine && intOf(open.get("end_time"), 0) > now() && joined(store, open) < intOf(open.get("limit"), 2)) {
                    order.put("group_id", Store.id(open));
                    return open;
                }
            }
            Map<String, Object> goods = store.find("goods", goodsId);
            int activityId = intOf(order.get("activity_id") != null ? order.get("activity_id") : line.get("activity_id"), 0);
            // the group's size and time: the group-buy activity's, else the goods', else 2 people in a day
            Map<String, Object> terms = store.find("shop_activities", activityId);
            if (terms == null) terms = goods == null ? new LinkedHashMap<>() : goods;
            long start = createdAt(order) > 0 ? createdAt(order) : now();
            Map<String, Object> created = new LinkedHashMap<>();
            created.put("goods_id", goodsId);
            created.put("sku_id", intOf(line.get("sku_id"), 0));
            created.put("activity_id", activityId);
            created.put("name", goods == null ? first(line, "goods_name", "name") : goodsName(goods));
            created.put("activity_price", money(num(linePrice(store, line))));
            created.put("limit", Math.max(2, intOf(first(terms, "group_limit", "group_num", "limit"), 2)));
            created.put("store_id", intOf(order.get("store_id"), 0));
            created.put("start_time", start);
            created.put("end_time", start + intOf(first(terms, "group_time"), (int) GROUP_TIME));
            created.put("create_time", start);
            store.insert("pdd_groups", created);
            order.put("group_id", Store.id(created));
            return created;
        }
    }

    /** The group's members: the users of its orders that are paid (or in it by seed). */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> members(Store store, Map<String, Object> group) {
        List<Map<String, Object>> members = new ArrayList<>();
        if (group.get("members") instanceof List) {
            for (Object m : (List<Object>) group.get("members")) {
                if (m instanceof Map) members.add((Map<String, Object>) m);
                else {
                    Map<String, Object> one = new LinkedHashMap<>();
                    one.put("user_id", intOf(m, 0));
                    members.add(one);
                }
            }
        }
        List<Map<String, Object>> orders = store.where("orders", o -> Store.eq(o.get("group_id"), Store.id(group)));
        orders.sort(Comparator.comparing(o -> Store.id(o)));
        for (Map<String, Object> o : orders) {
            int s = intOf(o.get("status"), UNPAID);
            if (s >= PAID) {
                Map<String, Object> one = new LinkedHashMap<>();
                one.put("user_id", intOf(o.get("user_id"), 0));
                one.put("order_sn", o.get("order_sn"));
                members.add(one);
            }
        }
        return members;
    }

    static int joined(Store store, Map<String, Object> group) {
        return members(store, group).size();
    }

    /** -1 cancelled, 1 the group is full, 2 it closed before it filled, else 0 going. */
    static int pddStatus(Store store, Map<String, Object> order, Map<String, Object> group) {
        if (status(order) == CANCELLED) return -1;
        if (joined(store, group) >= intOf(group.get("limit"), 2)) return 1;
        if (intOf(group.get("end_time"), 0) <= now()) return 2;
        return 0;
    }

    static Map<String, Object> groupInfo(Store store, Map<String, Object> group) {
        Map<String, Object> info = new LinkedHashMap<>();
        for (String key : new String[]{"id", "activity_id", "goods_id", "sku_id", "limit", "store_id", "start_time", "end_time", "create_time"}) {
            info.put(key, intOf(group.get(key), 0));
        }
        info.put("name", group.get("name"));
        info.put("activity_price", group.get("activity_price"));
        info.put("member_activity_price", group.get("activity_price"));
        info.put("join_number", joined(store, group));
        info.put("status", joined(store, group) >= intOf(group.get("limit"), 2) ? 1 : 0);
        info.put("stock", 0);
        info.put("unlimited", 0);
        info.put("update_time", intOf(group.get("create_time"), 0));
        return info;
    }

    /** A row of the group-buy list (ApiPdd). */
    static Map<String, Object> pddRow(Store store, Map<String, Object> order, Map<String, Object> group, int pdd) {
        Map<String, Object> row = new LinkedHashMap<>();
        List<Map<String, Object>> lines = goodsOf(order);
        Map<String, Object> line = lines.isEmpty() ? null : lineRow(store, order, lines.get(0));
        row.put("order_sn", order.get("order_sn"));
        row.put("order_status", pdd);
        row.put("pay_status", status(order) >= PAID ? 1 : 0);
        row.put("goods_name", line == null ? "" : line.get("goods_name"));
        row.put("goods_thumb", line == null ? "" : line.get("goods_thumb"));
        row.put("shop_price", line == null ? "0.00" : line.get("shop_price"));
        row.put("sku_name", line == null ? "" : line.get("sku_name"));
        row.put("num", line == null ? 0 : line.get("num"));
        row.put("activity_id", intOf(group.get("activity_id"), 0));
        row.put("sdate", intOf(group.get("start_time"), 0));
        row.put("edate", intOf(group.get("end_time"), 0));
        row.put("is_full", pdd == 1 ? 1 : 0);
        row.put("store_id", intOf(order.get("store_id"), 0));
        row.put("group_id", Store.id(group));
        row.put("join_number", joined(store, group));
        row.put("effective_time", intOf(group.get("end_time"), 0));
        List<Map<String, Object>> users = new ArrayList<>();
        for (Map<String, Object> member : members(store, group)) {
            Map<String, Object> u = store.find("users", intOf(member.get("user_id"), 0));
            Map<String, Object> one = new LinkedHashMap<>();
            one.put("uid", member.get("user_id"));
            one.put("group_id", Store.id(group));
            one.put("order_sn", member.get("order_sn"));
            one.put("user_name", u == null ? "" : u.get("user_nickname"));
            one.put("user_head", u == null ? "" : u.get("head_img"));
            users.add(one);
        }
        row.put("group_user", users);
        Map<String, Object> logo = new LinkedHashMap<>();
        logo.put("store_logo", storeOf(store, intOf(order.get("store_id"), 0)).get("store_logo"));
        row.put("store_info", logo);
        return row;
    }

    // =============================== addresses ===============================

    static Map<String, Object> addressRow(Map<String, Object> a) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("address_id", Store.id(a));
        row.put("name", a.get("name"));
        row.put("named", a.get("named") == null ? "" : a.get("named"));
        row.put("mobile", a.get("mobile"));
        row.put("province", a.get("province"));
        row.put("city", a.get("city"));
        row.put("district", first(a, "county", "district"));
        row.put("tag", 0);
        row.put("address", a.get("address"));
        row.put("postal_code", "");
        row.put("is_default", Store.eq(a.get("is_default"), 1) || "1".equals(String.valueOf(a.get("is_default"))) ? "1" : "0");
        return row;
    }

    /** Reads the address form into the record (the shared table names the district "county"). */
    static void fillAddress(Map<String, Object> address, Request r) {
        String name = r.need("name", "请填写收货人姓名");
        String mobile = r.need("mobile", "请填写手机号");
        if (!mobile.matches("1\\d{10}")) throw new ApiError("请输入正确的手机号");
        String province = r.need("province", "请选择所在地区");
        String city = r.need("city", "请选择所在地区");
        String county = r.need("district", "请选择所在地区");
        if ("null".equals(province) || "null".equals(city) || "null".equals(county)) throw new ApiError("请选择所在地区");
        address.put("name", name);
        address.put("mobile", mobile);
        address.put("province", province);
        address.put("city", city);
        address.put("county", county);
        address.put("address", r.need("address", "请填写详细地址"));
        address.put("named", r.str("named") == null ? "" : r.str("named"));
        if (!address.containsKey("is_default")) address.put("is_default", 0);
    }

    static Map<String, Object> ownAddress(Store store, int uid, String id) {
        Map<String, Object> address = store.find("addresses", intOf(id, 0));
        if (address == null || !Store.eq(address.get("user_id"), uid)) throw new ApiError("地址不存在");
        return address;
    }

    static void makeDefault(Store store, int uid, Map<String, Object> address) {
        synchronized (store) {
            for (Map<String, Object> a : store.where("addresses", a -> Store.eq(a.get("user_id"), uid))) a.put("is_default", 0);
            address.put("is_default", 1);
        }
    }

    // =============================== coupons ===============================

    static Map<String, Object> couponRow(Map<String, Object> coupon) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", Store.id(coupon));
        row.put("name", coupon.get("name"));
        row.put("coupon_name", coupon.get("coupon_name") != null ? coupon.get("coupon_name") : coupon.get("name"));
        row.put("money", money(num(coupon.get("money"))));
        row.put("min_order_money", money(num(coupon.get("min_order_money"))));
        row.put("start_time", (int) seconds(coupon.get("start_time")));
        row.put("end_time", timeText(coupon.get("end_time")));
        return row;
    }

    static boolean expired(Map<String, Object> coupon) {
        long end = seconds(coupon.get("end_time"));
        return end > 0 && end < now();
    }

    static boolean claimed(Store store, int uid, Map<String, Object> coupon) {
        return uid != 0 && !store.where("user_coupons", c -> Store.eq(c.get("user_id"), uid) && Store.eq(c.get("coupon_id"), Store.id(coupon))).isEmpty();
    }

    /** 3 used by a paid order, 2 held by an unpaid one, 0 expired, else 1 unused. */
    static int couponStatus(Store store, int uid, Map<String, Object> mine, Map<String, Object> coupon) {
        int held = 1;
        for (Map<String, Object> order : store.where("orders", o -> Store.eq(o.get("user_id"), uid)
                && (Store.eq(o.get("coupon_id"), Store.id(mine)) || Store.eq(o.get("coupon_id"), Store.id(coupon))))) {
            int s = status(order);
            if (s >= PAID) return 3;
            if (s == UNPAID) held = 2;
        }
        if (held == 1 && expired(coupon)) return 0;
        return held;
    }

    // =============================== catalogue reads ===============================

    static String goodsName(Map<String, Object> goods) {
        return String.valueOf(goods.get("name") != null ? goods.get("name") : goods.get("goods_name"));
    }

    @SuppressWarnings("unchecked")
    static Object goodsThumb(Map<String, Object> goods) {
        if (goods.get("thumb") != null) return goods.get("thumb");
        if (goods.get("images") instanceof List && !((List<Object>) goods.get("images")).isEmpty()) return ((List<Object>) goods.get("images")).get(0);
        return "";
    }

    /** A store as the app reads it (ApiShopStore / ApiCollectShops fields), from "stores" or its goods. */
    static Map<String, Object> storeOf(Store store, int storeId) {
        Map<String, Object> shop = null;
        for (Map<String, Object> s : store.table("stores")) {
            if (intOf(s.containsKey("store_id") ? s.get("store_id") : s.get("id"), -1) == storeId) shop = s;
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("store_id", storeId);
        if (shop == null) {
            for (Map<String, Object> g : store.where("goods", g -> intOf(g.get("store_id"), 0) == storeId)) {
                if (g.get("store_name") != null) shop = g;
            }
        }
        row.put("store_name", shop == null ? "" : shop.get("store_name") != null ? shop.get("store_name") : shop.get("name"));
        row.put("store_logo", shop == null || shop.get("store_logo") == null ? "" : shop.get("store_logo"));
        row.put("store_collect", store.where("store_follows", f -> intOf(f.get("store_id"), 0) == storeId).size());
        row.put("is_platform_store", shop == null ? 0 : intOf(shop.get("is_platform_store"), 0));
        return row;
    }

    static Map<String, Object> followedStore(Store store, int storeId) {
        Map<String, Object> row = storeOf(store, storeId);
        List<Map<String, Object>> goods = store.where("goods", g -> intOf(g.get("store_id"), 0) == storeId);
        row.put("goods_num", goods.size());
        List<Map<String, Object>> newest = new ArrayList<>();
        goods.sort(Comparator.comparing((Map<String, Object> g) -> -Store.id(g)));
        for (Map<String, Object> g : goods.subList(0, Math.min(3, goods.size()))) {
            Map<String, Object> thumb = new LinkedHashMap<>();
            thumb.put("thumb", goodsThumb(g));
            newest.add(thumb);
        }
        row.put("new_list", newest);
        return row;
    }

    // =============================== small helpers ===============================

    /** The handler another area registered for path before this one (to hand on what isn't ours), or null. */
    @SuppressWarnings("unchecked")
    static Function<Request, Object> previous(AppServer server, String path) {
        try {
            Field routes = AppServer.class.getDeclaredField("routes");
            routes.setAccessible(true);
            return ((Map<String, Function<Request, Object>>) routes.get(server)).get(path);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    static Object first(Map<String, Object> map, String... keys) {
        for (String key : keys) if (map.get(key) != null) return map.get(key);
        return "";
    }

    static int intOf(Object value, int otherwise) {
        if (value instanceof Number) return ((Number) value).intValue();
        try {
            return (int) Double.parseDouble(String.valueOf(value).trim());
        } catch (RuntimeException e) {
            return otherwise;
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

    static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String fmt(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(seconds * 1000));
    }

    /** A time as seconds: a number (seconds, or milliseconds when that large) or "yyyy-MM-dd[ HH:mm:ss]"; 0 if none. */
    static long seconds(Object value) {
        if (value == null) return 0;
        if (value instanceof Number) {
            long n = ((Number) value).longValue();
            return n > 100_000_000_000L ? n / 1000 : n;
        }
        String text = String.valueOf(value).trim();
        if (text.matches("\\d+")) return seconds(Long.parseLong(text));
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(pattern, Locale.US).parse(text).getTime() / 1000;
            } catch (ParseException e) {
                // next form
            }
        }
        return 0;
    }

    static String timeText(Object value) {
        long s = seconds(value);
        return s > 0 ? fmt(s) : value == null ? "" : String.valueOf(value);
    }
}
