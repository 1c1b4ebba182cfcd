// Stand-in server of the app (stubs/server): the shop — banner, category tabs and the category tree, the
// catalogue (search and sort, a store's goods, goods detail with specs, SKUs, comments, recommendations and
// bundles), seckill and group-buy activities by hour slot, goods collections and store follows, the cart,
// pre-orders (priced on the server, with the best coupon and the freight), order placing and payment from the
// wallet balance with the pay password. Alipay and WeChat are billing stand-ins: they get an order string
// here, and the orders stay unpaid.
//
// Tables kept here (seeded): "stores", "goods", "goods_categories", "goods_specs" (one value of one spec of a
// goods: goods_id, spec, item), "goods_skus" (goods_id, key "<valueId>_<valueId>" in spec order, prices,
// stock), "shop_activities" (type 1 seckill / 2 group buy of a goods, daily hours start_hour..end_hour,
// activity_price, have_sum, sales_sum, join_number), "shop_banners"; per user: "carts", "cart_checkouts"
// (the cart lines of the last cart checkout, removed once ordered), "pay_orders" (orders of other kinds than
// goods: VIP, courses).
// Shared with the orders' and wallet's routes: "orders" (created here, status 0 unpaid .. 4, -1 cancelled),
// "addresses" (district kept as "county"), "collections" (type 1 goods, 3 footprint), "store_follows",
// "goods_comments", "coupons" + "user_coupons" (a coupon is held by the order naming its user_coupons id),
// and users.user_money / users.pay_password (hashed as CoreRoutes.hash).
package benben.server;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class ShopRoutes {
    /** Order states (the orders table's status). */
    static final int CANCELLED = -1, UNPAID = 0, PAID = 1;
    /** Order types of goods orders (the app's ShopType.orderType): normal, group buy, seckill. */
    static final int NORMAL_ORDER = 3, GROUP_ORDER = 5, SECKILL_ORDER = 6;
    /** Activity types (shop_activities.type; the seckill list's type). */
    static final int SECKILL = 1, GROUP = 2;
    /** How long an unpaid order waits for its payment, in seconds. */
    static final int ORDER_TIMEOUT = 900;

    private ShopRoutes() {
    }

    public static void register(AppServer server) {
        Store store = server.store;
        servicePages(server);

        // ---- the shop home ----

        server.route("v1/5ddb3ddf4ac39", r -> {
            List<Map<String, Object>> banners = store.where("shop_banners", b -> true);
            banners.sort(Comparator.comparing(b -> intOf(b.get("sort"), 0)));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> b : banners) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("type_name", b.get("type_name"));
                row.put("thumb", str(b.get("thumb")));
                row.put("href", str(b.get("href")));
                out.add(row);
            }
            return out;
        });

        // the icon tabs of the shop home: the top categories, each a search by its id
        server.route("v1/5c98e475427d2", r -> {
            if (r.integer("typeid", 5) != 5) return new ArrayList<>();
            List<Map<String, Object>> tabs = new ArrayList<>();
            for (Map<String, Object> c : categories(store, 0)) {
                Map<String, Object> tab = new LinkedHashMap<>();
                tab.put("name", c.get("name"));
                tab.put("thumb", str(c.get("thumb")));
                tab.put("href", "goods/search?cid=" + Store.id(c));
                tab.put("is_login", 0);
                tabs.add(tab);
            }
            return tabs;
        });

        // seckill (type 1) or group-buy (type 2) goods whose daily hours meet start_time..end_time, paged by page/size
        server.route("v1/5de23bd0c283c", r -> {
            int type = r.integer("type", SECKILL);
            if (type != SECKILL && type != GROUP) throw new ApiError("活动类型错误");
            int from = r.integer("start_time", 0), to = r.integer("end_time", 24);
            if (from < 0 || to > 24 || from >= to) throw new ApiError("时间段错误");
            List<Map<String, Object>> rows = new ArrayList<>();
            List<Map<String, Object>> activities = store.where("shop_activities", a -> intOf(a.get("type"), 0) == type
                    && intOf(a.get("start_hour"), 0) < to && intOf(a.get("end_hour"), 24) > from);
            activities.sort(Comparator.comparing((Map<String, Object> a) -> intOf(a.get("start_hour"), 0)).thenComparing(Store::id));
            for (Map<String, Object> a : activities) {
                Map<String, Object> goods = store.find("goods", intOf(a.get("goods_id"), 0));
                if (goods != null && onSale(goods)) rows.add(activityRow(store, a, goods));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", Store.page(rows, r.integer("page", 1), r.integer("size", r.integer("limit", 15))));
            return data;
        });

        // ---- the catalogue ----

        server.route("v1/5da6e49d7373a", r -> {
            List<Map<String, Object>> tree = new ArrayList<>();
            for (Map<String, Object> c : categories(store, 0)) {
                Map<String, Object> primary = categoryRow(c);
                List<Map<String, Object>> child = new ArrayList<>();
                for (Map<String, Object> second : categories(store, Store.id(c))) child.add(categoryRow(second));
                primary.put("child", child);
                tree.add(primary);
            }
            return tree;
        });

        // search by category (with its subcategories) and keyword; sort 1 composite, 2 sales, 3 price; order asc/desc
        server.route("v1/5db113922d297", r -> {
            int cid = r.integer("cid", 0);
            String keyword = r.str("keyword") == null ? "" : r.str("keyword").trim();
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> goods : store.where("goods", g -> true)) {
                if (!onSale(goods)) continue;
                if (cid > 0 && !inCategory(store, goods, cid)) continue;
                if (!keyword.isEmpty() && !(str(goods.get("name")).contains(keyword) || str(goods.get("keywords")).contains(keyword))) continue;
                found.add(goods);
            }
            sortGoods(found, r.integer("sort", 1), !"asc".equalsIgnoreCase(r.str("order")));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> goods : Store.page(found, r.integer("page", 1), r.integer("pagesize", r.integer("limit", 15)))) rows.add(goodsRow(store, goods));
            Map<String, Object> data = new LinkedHashMap<>();
            int storeId = r.integer("id", 0);
            data.put("shop", storeId > 0 ? storeRow(store, storeId) : null);
            data.put("data", rows);
            return data;
        });

        // a store's goods; condition 1 composite, 2 sales, 3 price
        server.route("v1/5f6afc6997520", r -> {
            int storeId = r.integer("store_id", 0);
            if (shop(store, storeId) == null) throw new ApiError("店铺不存在");
            List<Map<String, Object>> found = store.where("goods", g -> onSale(g) && intOf(g.get("store_id"), 0) == storeId);
            sortGoods(found, r.integer("condition", 1), "desc".equalsIgnoreCase(r.str("sort")));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> goods : Store.page(found, r.integer("page", 1), r.integer("limit", r.integer("pagesize", 15)))) rows.add(goodsRow(store, goods));
            return rows;
        });

        // goods detail; a signed-in user's visit goes into the footprint
        server.route("v1/5da6e7013ccbf", r -> {
            Map<String, Object> goods = store.find("goods", r.integer("goods_id", 0));
            if (goods == null || !onSale(goods)) throw new ApiError("商品不存在或已下架");
            int uid = r.userIdOrZero();
            synchronized (store) {
                goods.put("click", intOf(goods.get("click"), 0) + 1);
                if (uid != 0) {
                    store.remove("collections", c -> Store.eq(c.get("user_id"), uid) && intOf(c.get("type"), 0) == 3 && Store.eq(c.get("collect_id"), Store.id(goods)));
                    Map<String, Object> footprint = new LinkedHashMap<>();
                    footprint.put("user_id", uid);
                    footprint.put("type", 3);
                    footprint.put("collect_id", Store.id(goods));
                    footprint.put("create_time", fmt(now()));
                    store.insert("collections", footprint);
                }
            }
            // the store table is seeded afresh on a reset: the page is made again when missing
            servicePages(server);
            return detail(store, goods, uid);
        });

        // the goods' comments, newest first, paged by page/size
        server.route("v1/5def10d71d037", r -> {
            int goodsId = r.integer("goods_id", 0);
            if (store.find("goods", goodsId) == null) throw new ApiError("商品不存在");
            List<Map<String, Object>> comments = commentsOf(store, goodsId);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : Store.page(comments, r.integer("page", 1), r.integer("size", r.integer("limit", 15)))) rows.add(commentRow(c));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total", comments.size());
            data.put("list", rows);
            return data;
        });

        // collect or uncollect goods (type 1)
        server.route("v1/5d89f462c9c21", r -> {
            int uid = r.userId();
            if (r.integer("type", 1) != 1) throw new ApiError("收藏类型错误");
            Map<String, Object> goods = store.need("goods", r.integer("collect_id", 0), "商品不存在");
            int collected;
            synchronized (store) {
                if (store.remove("collections", c -> Store.eq(c.get("user_id"), uid) && intOf(c.get("type"), 0) == 1 && Store.eq(c.get("collect_id"), Store.id(goods)))) {
                    collected = 0;
                } else {
                    Map<String, Object> c = new LinkedHashMap<>();
                    c.put("user_id", uid);
                    c.put("type", 1);
                    c.put("collect_id", Store.id(goods));
                    c.put("create_time", fmt(now()));
                    store.insert("collections", c);
                    collected = 1;
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("is_collection", collected);
            return data;
        });

        // ---- stores ----

        server.route("v1/5f69a66ccea4e", r -> {
            int storeId = r.integer("store_id", 0);
            if (shop(store, storeId) == null) throw new ApiError("店铺不存在");
            return storeInfo(store, storeId, r.userIdOrZero());
        });

        // follow or unfollow one store (the orders' routes add unfollowing a list, type 4)
        server.route("v1/5f729908e3c2d", r -> {
            int uid = r.userId();
            int storeId = r.integer("store_id", 0);
            if (shop(store, storeId) == null) throw new ApiError("店铺不存在");
            int followed;
            synchronized (store) {
                if (store.remove("store_follows", f -> Store.eq(f.get("user_id"), uid) && intOf(f.get("store_id"), 0) == storeId)) {
                    followed = 0;
                } else {
                    Map<String, Object> follow = new LinkedHashMap<>();
                    follow.put("user_id", uid);
                    follow.put("store_id", storeId);
                    follow.put("create_time", fmt(now()));
                    store.insert("store_follows", follow);
                    followed = 1;
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("is_collection", followed);
            data.put("store_collect", follows(store, storeId));
            return data;
        });

        // ---- the cart ----

        server.route("v1/5dd4fc3b61d33", r -> {
            int uid = r.userId();
            Map<Integer, List<Map<String, Object>>> byStore = new LinkedHashMap<>();
            List<Map<String, Object>> lines = store.where("carts", c -> Store.eq(c.get("user_id"), uid));
            lines.sort(Comparator.comparing((Map<String, Object> c) -> -Store.id(c)));
            for (Map<String, Object> line : lines) {
                Map<String, Object> goods = store.find("goods", intOf(line.get("goods_id"), 0));
                if (goods == null) continue;
                byStore.computeIfAbsent(intOf(goods.get("store_id"), 0), k -> new ArrayList<>()).add(cartRow(store, line, goods, uid));
            }
            List<Map<String, Object>> out = new ArrayList<>();
            byStore.forEach((storeId, rows) -> {
                Map<String, Object> group = new LinkedHashMap<>();
                group.put("store_info", storeRow(store, storeId));
                group.put("goodslist", rows);
                out.add(group);
            });
            return out;
        });

        // add goods to the cart (a line of the same goods and spec grows)
        server.route("v1/5dd4e8de8c6c9", r -> {
            int uid = r.userId();
            Map<String, Object> goods = store.find("goods", r.integer("goods_id", 0));
            if (goods == null || !onSale(goods)) throw new ApiError("商品不存在或已下架");
            int num = r.integer("num", 1);
            if (num < 1) throw new ApiError("数量至少为1");
            Map<String, Object> sku = skuOf(store, goods, r.integer("sku_id", 0), true);
            synchronized (store) {
                int skuId = sku == null ? 0 : Store.id(sku);
                List<Map<String, Object>> same = store.where("carts", c -> Store.eq(c.get("user_id"), uid)
                        && intOf(c.get("goods_id"), 0) == Store.id(goods) && intOf(c.get("sku_id"), 0) == skuId);
                int total = num + (same.isEmpty() ? 0 : intOf(same.get(0).get("num"), 0));
                if (total > stockOf(store, goods, sku)) throw new ApiError("库存不足");
                Map<String, Object> line;
                if (same.isEmpty()) {
                    line = new LinkedHashMap<>();
                    line.put("user_id", uid);
                    line.put("goods_id", Store.id(goods));
                    line.put("sku_id", skuId);
                    line.put("store_id", intOf(goods.get("store_id"), 0));
                    store.insert("carts", line);
                } else {
                    line = same.get(0);
                }
                line.put("num", total);
                line.put("last_time", (int) now());
            }
            return new LinkedHashMap<>();
        });

        server.route("v1/5ddb9be016ddc", r -> {
            int uid = r.userId();
            Map<String, Object> line = store.find("carts", r.integer("cart_id", 0));
            if (line == null || !Store.eq(line.get("user_id"), uid)) throw new ApiError("购物车商品不存在");
            int num = r.integer("num", 0);
            if (num < 1) throw new ApiError("数量至少为1");
            Map<String, Object> goods = store.need("goods", intOf(line.get("goods_id"), 0), "商品不存在");
            Map<String, Object> sku = store.find("goods_skus", intOf(line.get("sku_id"), 0));
            if (num > stockOf(store, goods, sku)) throw new ApiError("库存不足");
            line.put("num", num);
            line.put("last_time", (int) now());
            return new LinkedHashMap<>();
        });

        server.route("v1/5dd4e9d8e946a", r -> {
            int uid = r.userId();
            Set<Integer> ids = ids(r.need("cart_ids", "请选择商品"));
            if (!store.remove("carts", c -> Store.eq(c.get("user_id"), uid) && ids.contains(Store.id(c)))) throw new ApiError("购物车商品不存在");
            return new LinkedHashMap<>();
        });

        // ---- pre-orders: what the chosen goods cost, before the order is placed ----

        // check out cart lines: one part per store, the best coupon, the freight, the default address
        server.route("v1/5db1800146ded", r -> {
            Map<String, Object> user = r.user();
            int uid = Store.id(user);
            Set<Integer> ids = ids(r.need("cart_ids", "请选择商品"));
            List<Line> lines = new ArrayList<>();
            for (int id : ids) {
                Map<String, Object> cart = store.find("carts", id);
                if (cart == null || !Store.eq(cart.get("user_id"), uid)) throw new ApiError("购物车商品不存在");
                lines.add(line(store, user, intOf(cart.get("goods_id"), 0), intOf(cart.get("sku_id"), 0), intOf(cart.get("num"), 1), null));
            }
            synchronized (store) {
                store.remove("cart_checkouts", c -> Store.eq(c.get("user_id"), uid));
                Map<String, Object> checkout = new LinkedHashMap<>();
                checkout.put("user_id", uid);
                checkout.put("cart_ids", new ArrayList<>(ids));
                store.insert("cart_checkouts", checkout);
            }
            Priced priced = price(store, uid, lines, "1".equals(r.str("use_not_coupon")) ? -1 : 0);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("coupon", priced.couponRow());
            data.put("express_price", money(priced.express));
            data.put("msg", "");
            data.put("order_money", money(priced.goodsMoney));
            data.put("order_type", String.valueOf(NORMAL_ORDER));
            data.put("goods", priced.parts());
            data.put("payable_money", money(priced.payable()));
            data.put("tip", "");
            data.put("address", defaultAddress(store, uid));
            return data;
        });

        // buy one goods now (at its running activity's price, if any) to the chosen address
        server.route("v1/5db1769fb26fd", r -> {
            Map<String, Object> user = r.user();
            int uid = Store.id(user);
            Map<String, Object> address = ownAddress(store, uid, r.integer("address_id", 0));
            int goodsId = r.integer("goods_id", 0);
            Map<String, Object> goods = store.find("goods", goodsId);
            if (goods == null || !onSale(goods)) throw new ApiError("商品不存在或已下架");
            Map<String, Object> activity = runningActivity(store, goodsId, 0);
            Line line = line(store, user, goodsId, r.integer("sku_id", 0), r.integer("number", 0), activity);
            store.remove("cart_checkouts", c -> Store.eq(c.get("user_id"), uid));
            List<Line> lines = new ArrayList<>();
            lines.add(line);
            Priced priced = price(store, uid, lines, 0);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("coupon", priced.couponRow());
            data.put("goods", priced.parts().get(0));
            data.put("goods_price", money(priced.goodsMoney));
            data.put("address", OrderRoutes.addressRow(address));
            data.put("payable_money", money(priced.payable()));
            data.put("msg", "");
            data.put("order_type", String.valueOf(activity == null ? NORMAL_ORDER : intOf(activity.get("type"), 0) == SECKILL ? SECKILL_ORDER : GROUP_ORDER));
            return data;
        });

        // ---- placing and paying orders ----

        // place goods orders (one per store) from order_info; other kinds of order (VIP, courses) are kept as pay_orders
        server.route("v1/5d784b976769e", r -> {
            Map<String, Object> user = r.user();
            int type = r.integer("order_type", 0);
            if (type == NORMAL_ORDER || type == GROUP_ORDER || type == SECKILL_ORDER) return placeGoodsOrders(store, user, type, r);
            return placePayOrder(store, user, type, r);
        });

        // may the user pay this much from the balance?
        server.route("v1/5e489e502aa4e", r -> {
            Map<String, Object> user = r.user();
            if (str(user.get("pay_password")).isEmpty()) throw new ApiError("请您设置支付密码");
            double amount = num(r.need("pay_money", "支付金额为空"));
            if (amount > num(user.get("user_money")) + 1e-9) throw new ApiError("余额不足");
            return new LinkedHashMap<>();
        });

        // pay unpaid orders ("SN1,SN2") from the balance with the pay password
        server.route("v1/5e489f45a051d", r -> {
            Map<String, Object> user = r.user();
            List<Map<String, Object>> orders = payableOrders(store, user, r.need("order_sn", "订单号为空"));
            String password = r.need("pay_pass", "请输入支付密码");
            if (str(user.get("pay_password")).isEmpty()) throw new ApiError("未设置支付密码");
            if (!CoreRoutes.hash(password).equals(user.get("pay_password"))) throw new ApiError("支付密码错误");
            synchronized (store) {
                double total = 0;
                for (Map<String, Object> order : orders) {
                    if (intOf(order.get("status"), UNPAID) != UNPAID) throw new ApiError("订单已支付");
                    total += num(order.get("payable_money"));
                    checkStock(store, order);
                }
                double balance = num(user.get("user_money"));
                if (total > balance + 1e-9) throw new ApiError("余额不足");
                user.put("user_money", money(balance - total));
                for (Map<String, Object> order : orders) paid(store, order, "balance");
            }
            return new LinkedHashMap<>();
        });

        // Alipay / WeChat: the billing order the SDK is given (their stand-ins answer unpaid, so the order stays unpaid)
        server.route("v1/5d7a088403825", r -> {
            Map<String, Object> user = r.user();
            String sn = r.need("order_sn", "订单号为空");
            double total = 0;
            for (Map<String, Object> order : payableOrders(store, user, sn)) total += num(order.get("payable_money"));
            // The order string has a fixed app_id of 0 and no sign. Alipay's own app-pay order
            // string is signed by the merchant and carries the trade number and amount inside its
            // biz_content field.
            return "app_id=0&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + sn.replace(",", "_")
                    + "&total_amount=" + money(total) + "&subject=%E5%A5%94%E5%A5%94%E5%95%86%E5%9F%8E%E8%AE%A2%E5%8D%95";
        });
        server.route("v1/5d7868c138418", r -> {
            Map<String, Object> user = r.user();
            String sn = r.need("order_sn", "订单号为空");
            double total = 0;
            for (Map<String, Object> order : payableOrders(store, user, sn)) total += num(order.get("payable_money"));
            Map<String, Object> bean = new LinkedHashMap<>();
            // Every field here is made locally: a fixed appid, a partnerid of 0, and a prepayid
            // built from the order numbers. WeChat Pay gives out a real prepayid from its unified
            // order call and signs the merchant key over all of these fields. The sign below only
            // hashes the order numbers and the total.
            bean.put("appid", "WECHAT_APP_ID");
            bean.put("partnerid", "0");
            bean.put("prepayid", "wx" + sn.replace(",", "_"));
            bean.put("noncestr", Integer.toHexString(store.newId()));
            bean.put("timestamp", now());
            bean.put("package", "Sign=WXPay");
            bean.put("sign", CoreRoutes.hash(sn + ":" + money(total)));
            return bean;
        });
    }

    // =============================== the catalogue ===============================

    static boolean onSale(Map<String, Object> goods) {
        return intOf(goods.get("is_sale"), 1) == 1;
    }

    static List<Map<String, Object>> categories(Store store, int pid) {
        List<Map<String, Object>> list = store.where("goods_categories", c -> intOf(c.get("pid"), 0) == pid);
        list.sort(Comparator.comparing((Map<String, Object> c) -> intOf(c.get("sort"), 0)).thenComparing(Store::id));
        return list;
    }

    static Map<String, Object> categoryRow(Map<String, Object> c) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", Store.id(c));
        row.put("pid", intOf(c.get("pid"), 0));
        row.put("name", c.get("name"));
        row.put("thumb", str(c.get("thumb")));
        return row;
    }

    /** Whether the goods is in category cid or one of its subcategories. */
    static boolean inCategory(Store store, Map<String, Object> goods, int cid) {
        int own = intOf(goods.get("cid"), 0);
        if (own == cid) return true;
        Map<String, Object> category = store.find("goods_categories", own);
        return category != null && intOf(category.get("pid"), 0) == cid;
    }

    static void sortGoods(List<Map<String, Object>> goods, int sort, boolean descending) {
        Comparator<Map<String, Object>> by;
        if (sort == 2) by = Comparator.comparing(g -> intOf(g.get("sales_sum"), 0));
        else if (sort == 3) by = Comparator.comparing(g -> num(g.get("shop_price")));
        else by = Comparator.comparing(Store::id);
        goods.sort(descending ? by.reversed() : by);
    }

    static Map<String, Object> shop(Store store, int storeId) {
        for (Map<String, Object> s : store.where("stores", s -> true)) {
            if (intOf(s.containsKey("store_id") ? s.get("store_id") : s.get("id"), -1) == storeId) return s;
        }
        return null;
    }

    static int follows(Store store, int storeId) {
        return store.where("store_follows", f -> intOf(f.get("store_id"), 0) == storeId).size();
    }

    /** A store as a list or cart shows it (ApiShopStore). */
    static Map<String, Object> storeRow(Store store, int storeId) {
        Map<String, Object> s = shop(store, storeId);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("store_id", storeId);
        row.put("store_name", s == null ? "" : s.get("store_name"));
        row.put("store_logo", s == null ? "" : str(s.get("store_logo")));
        row.put("store_collect", follows(store, storeId));
        row.put("storeclass_id", s == null ? 0 : intOf(s.get("storeclass_id"), 0));
        row.put("is_platform_store", s == null ? 0 : intOf(s.get("is_platform_store"), 0));
        row.put("mb_title_img", s == null ? "" : str(s.get("store_banner")));
        return row;
    }

    /** A store's page header (StoreInfoDTO): counts, and whether the user follows it. */
    static Map<String, Object> storeInfo(Store store, int storeId, int uid) {
        Map<String, Object> s = shop(store, storeId);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("store_id", storeId);
        row.put("store_name", s.get("store_name"));
        row.put("store_logo", str(s.get("store_logo")));
        row.put("store_banner", str(s.get("store_banner")));
        row.put("business_hours", str(s.get("business_hours")));
        row.put("goods_count", store.where("goods", g -> onSale(g) && intOf(g.get("store_id"), 0) == storeId).size());
        row.put("store_collect", follows(store, storeId));
        row.put("is_collection", uid != 0 && !store.where("store_follows", f -> Store.eq(f.get("user_id"), uid) && intOf(f.get("store_id"), 0) == storeId).isEmpty() ? 1 : 0);
        row.put("grade_id", intOf(s.get("grade_id"), 1));
        row.put("storegrade_name", str(s.get("storegrade_name")));
        List<Map<String, Object>> comments = new ArrayList<>();
        for (Map<String, Object> g : store.where("goods", g -> intOf(g.get("store_id"), 0) == storeId)) comments.addAll(commentsOf(store, Store.id(g)));
        int mark = comments.isEmpty() ? 5 : (int) Math.round(comments.stream().mapToInt(c -> intOf(c.get("star"), 5)).average().orElse(5));
        row.put("store_desccredit", mark);
        row.put("store_servicecredit", mark);
        row.put("store_deliverycredit", mark);
        row.put("store_mark", mark);
        return row;
    }

    /** A goods row of a list (ApiShopGoods). */
    static Map<String, Object> goodsRow(Store store, Map<String, Object> goods) {
        Map<String, Object> row = new LinkedHashMap<>();
        int storeId = intOf(goods.get("store_id"), 0);
        Map<String, Object> activity = runningActivity(store, Store.id(goods), 0);
        row.put("id", Store.id(goods));
        row.put("store_id", storeId);
        row.put("cid", intOf(goods.get("cid"), 0));
        row.put("market_price", money(num(goods.get("market_price"))));
        row.put("shop_price", money(num(goods.get("shop_price"))));
        row.put("member_price", money(num(first(goods, "member_price", "shop_price"))));
        row.put("activity_id", activity == null ? 0 : Store.id(activity));
        row.put("activity_type", activity == null ? 0 : intOf(activity.get("type"), 0));
        row.put("name", goods.get("name"));
        row.put("keywords", str(goods.get("keywords")));
        row.put("sales_sum", intOf(goods.get("sales_sum"), 0));
        row.put("stock", stockOf(store, goods, null));
        row.put("discounts", str(goods.get("discounts")));
        row.put("thumb", str(goods.get("thumb")));
        row.put("is_spec", specsOf(store, Store.id(goods)).isEmpty() ? 0 : 1);
        row.put("is_shipping", num(goods.get("freight_price")) <= 0 ? 1 : 0);
        row.put("is_sale", 1);
        row.put("goods_user_price", money(num(first(goods, "member_price", "shop_price"))));
        row.put("share_award_money", "0.00");
        row.put("empirical", 0);
        row.put("goods_verify", 1);
        Map<String, Object> shop = new LinkedHashMap<>();
        shop.put("store_id", storeId);
        Map<String, Object> s = shop(store, storeId);
        shop.put("store_name", s == null ? "" : s.get("store_name"));
        row.put("store_info", shop);
        return row;
    }

    /** The spec values of a goods in order: their spec name groups them. */
    static List<Map<String, Object>> specsOf(Store store, int goodsId) {
        List<Map<String, Object>> values = store.where("goods_specs", v -> intOf(v.get("goods_id"), 0) == goodsId);
        values.sort(Comparator.comparing(Store::id));
        return values;
    }

    static List<Map<String, Object>> skusOf(Store store, int goodsId) {
        List<Map<String, Object>> skus = store.where("goods_skus", s -> intOf(s.get("goods_id"), 0) == goodsId);
        skus.sort(Comparator.comparing(Store::id));
        return skus;
    }

    /**
     * The goods' SKU named by skuId; for goods with specs and no SKU named, the first one in stock when
     * orDefault (what the bundle "buy together" adds), else "请选择规格".
     */
    static Map<String, Object> skuOf(Store store, Map<String, Object> goods, int skuId, boolean orDefault) {
        List<Map<String, Object>> skus = skusOf(store, Store.id(goods));
        if (skus.isEmpty()) {
            if (skuId != 0) throw new ApiError("商品规格不存在");
            return null;
        }
        if (skuId == 0) {
            if (!orDefault) throw new ApiError("请选择规格");
            for (Map<String, Object> sku : skus) if (intOf(sku.get("stock"), 0) > 0) return sku;
            throw new ApiError("库存不足");
        }
        for (Map<String, Object> sku : skus) if (Store.id(sku) == skuId) return sku;
        throw new ApiError("商品规格不存在");
    }

    /** What is left: the SKU's stock, else the goods' (for goods with specs, all SKUs together). */
    static int stockOf(Store store, Map<String, Object> goods, Map<String, Object> sku) {
        if (sku != null) return intOf(sku.get("stock"), 0);
        List<Map<String, Object>> skus = skusOf(store, Store.id(goods));
        if (skus.isEmpty()) return intOf(goods.get("stock"), 0);
        return skus.stream().mapToInt(s -> intOf(s.get("stock"), 0)).sum();
    }

    /** The spec groups (name + values) as the app reads spec_list. */
    static List<Map<String, Object>> specList(Store store, int goodsId) {
        Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
        for (Map<String, Object> v : specsOf(store, goodsId)) {
            String name = str(v.get("spec"));
            Map<String, Object> group = groups.computeIfAbsent(name, k -> {
                Map<String, Object> g = new LinkedHashMap<>();
                g.put("id", Store.id(v));
                g.put("name", k);
                g.put("is_upload_image", 0);
                g.put("spec_value", new ArrayList<Map<String, Object>>());
                return g;
            });
            Map<String, Object> value = new LinkedHashMap<>();
            value.put("id", Store.id(v));
            value.put("item", v.get("item"));
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> values = (List<Map<String, Object>>) group.get("spec_value");
            values.add(value);
        }
        return new ArrayList<>(groups.values());
    }

    /** The SKU's spec text ("黑色 L") from its key of value ids. */
    static String skuName(Store store, Map<String, Object> sku) {
        if (sku == null) return "";
        List<String> items = new ArrayList<>();
        for (String id : str(sku.get("key")).split("_")) {
            Map<String, Object> v = store.find("goods_specs", intOf(id, 0));
            if (v != null) items.add(str(v.get("item")));
        }
        return String.join(" ", items);
    }

    static List<Map<String, Object>> commentsOf(Store store, int goodsId) {
        List<Map<String, Object>> comments = store.where("goods_comments", c -> intOf(c.get("goods_id"), 0) == goodsId);
        comments.sort(Comparator.comparing((Map<String, Object> c) -> -OrderRoutes.seconds(c.get("create_time"))).thenComparing(c -> -Store.id(c)));
        return comments;
    }

    static Map<String, Object> commentRow(Map<String, Object> c) {
        boolean anonymous = intOf(c.get("type"), 0) == 1;
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", Store.id(c));
        row.put("sku_id", str(c.get("sku_id")));
        row.put("user_nickname", anonymous ? "匿名用户" : str(c.get("user_nickname")));
        row.put("head_img", anonymous ? "" : str(c.get("head_img")));
        row.put("star", String.valueOf(intOf(c.get("star"), 5)));
        row.put("content", c.get("content"));
        row.put("create_time", OrderRoutes.timeText(c.get("create_time")));
        row.put("thumb", c.get("thumb") instanceof List ? c.get("thumb") : new ArrayList<>());
        row.put("type", anonymous ? 1 : 0);
        return row;
    }

    static Map<String, Object> recommendedRow(Map<String, Object> goods) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", Store.id(goods));
        row.put("name", goods.get("name"));
        row.put("shop_price", money(num(goods.get("shop_price"))));
        row.put("thumb", str(goods.get("thumb")));
        return row;
    }

    /** The goods detail (ApiShopGoodsDetail) as the user sees it. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> detail(Store store, Map<String, Object> goods, int uid) {
        int id = Store.id(goods);
        int storeId = intOf(goods.get("store_id"), 0);
        Map<String, Object> activity = runningActivity(store, id, 0);
        if (activity == null) {
            List<Map<String, Object>> any = store.where("shop_activities", a -> intOf(a.get("goods_id"), 0) == id);
            activity = any.isEmpty() ? null : any.get(0);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", id);
        d.put("store_id", storeId);
        d.put("cid", intOf(goods.get("cid"), 0));
        d.put("name", goods.get("name"));
        d.put("description", str(goods.get("description")));
        d.put("adslogan", str(goods.get("adslogan")));
        d.put("body", str(goods.get("body")));
        d.put("thumb", str(goods.get("thumb")));
        List<Object> images = goods.get("images") instanceof List ? (List<Object>) goods.get("images") : new ArrayList<>();
        if (images.isEmpty() && !str(goods.get("thumb")).isEmpty()) images = List.of(goods.get("thumb"));
        d.put("images", images);
        d.put("market_price", money(num(goods.get("market_price"))));
        d.put("shop_price", money(num(goods.get("shop_price"))));
        d.put("member_price", money(num(first(goods, "member_price", "shop_price"))));
        d.put("activity_price", money(num(activity == null ? goods.get("shop_price") : activity.get("activity_price"))));
        d.put("goods_user_price", money(num(first(goods, "member_price", "shop_price"))));
        d.put("freight_price", money(num(goods.get("freight_price"))));
        d.put("share_award_money", "0.00");
        d.put("activity_id", activity == null ? null : String.valueOf(Store.id(activity)));
        d.put("stock", stockOf(store, goods, null));
        d.put("sales_sum", intOf(goods.get("sales_sum"), 0));
        d.put("click", intOf(goods.get("click"), 0));
        d.put("collect_num", store.where("collections", c -> intOf(c.get("type"), 0) == 1 && Store.eq(c.get("collect_id"), id)).size());
        d.put("is_collect", uid != 0 && !store.where("collections", c -> Store.eq(c.get("user_id"), uid) && intOf(c.get("type"), 0) == 1 && Store.eq(c.get("collect_id"), id)).isEmpty() ? 1 : 0);
        List<Map<String, Object>> comments = commentsOf(store, id);
        long good = comments.stream().filter(c -> intOf(c.get("star"), 5) >= 4).count();
        d.put("praise_rate", comments.isEmpty() ? "100" : OrderRoutes.money(good * 100.0 / comments.size()));
        d.put("comment_total", comments.size());
        List<Map<String, Object>> shown = new ArrayList<>();
        for (Map<String, Object> c : comments.subList(0, Math.min(2, comments.size()))) shown.add(commentRow(c));
        d.put("comment", shown);
        List<Map<String, Object>> specs = specList(store, id);
        d.put("spec_list", specs);
        d.put("is_spec", specs.isEmpty() ? 0 : 1);
        d.put("spectypeid", intOf(goods.get("cid"), 0));
        List<Map<String, Object>> skus = new ArrayList<>();
        for (Map<String, Object> sku : skusOf(store, id)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("sku_id", Store.id(sku));
            row.put("key", sku.get("key"));
            row.put("key_name", skuName(store, sku));
            row.put("shop_price", money(num(sku.get("shop_price") != null ? sku.get("shop_price") : goods.get("shop_price"))));
            row.put("member_price", money(num(first(sku, "member_price", "shop_price"))));
            row.put("market_price", money(num(first(sku, "market_price", "shop_price"))));
            row.put("goods_user_price", money(num(first(sku, "member_price", "shop_price"))));
            row.put("stock", intOf(sku.get("stock"), 0));
            skus.add(row);
        }
        d.put("sku_list", skus);
        if (activity != null) {
            Map<String, Object> info = new LinkedHashMap<>();
            long start = todayAt(intOf(activity.get("start_hour"), 0)), end = todayAt(intOf(activity.get("end_hour"), 24));
            info.put("activity_type", intOf(activity.get("type"), 0));
            info.put("start_time", intOf(activity.get("start_hour"), 0));
            info.put("end_time", intOf(activity.get("end_hour"), 24));
            info.put("sdate", start);
            info.put("edate", end);
            d.put("activity_info", info);
        } else {
            d.put("activity_info", null);
        }
        d.put("store_info", storeInfo(store, storeId, uid));
        d.put("user_address", uid == 0 ? null : defaultAddress(store, uid));
        List<Map<String, Object>> recommended = new ArrayList<>();
        for (Map<String, Object> g : store.where("goods", g -> true)) {
            if (recommended.size() >= 6) break;
            if (Store.id(g) != id && onSale(g) && (intOf(g.get("store_id"), 0) == storeId || intOf(g.get("cid"), 0) == intOf(goods.get("cid"), 0))) {
                recommended.add(recommendedRow(g));
            }
        }
        d.put("recommend_goods_list", recommended);
        List<Map<String, Object>> bundle = new ArrayList<>();
        if (goods.get("group_goods") instanceof List) {
            for (Object other : (List<Object>) goods.get("group_goods")) {
                Map<String, Object> g = store.find("goods", intOf(other, 0));
                if (g != null && onSale(g)) bundle.add(recommendedRow(g));
            }
        }
        d.put("goods_group_list", bundle);
        Map<String, Object> s = shop(store, storeId);
        d.put("customer_service", s == null ? "" : str(s.get("customer_service")));
        d.put("is_new", intOf(goods.get("is_new"), 0));
        d.put("is_hot", intOf(goods.get("is_hot"), 0));
        d.put("is_recommend", intOf(goods.get("is_recommend"), 0));
        d.put("is_shipping", num(goods.get("freight_price")) <= 0 ? 1 : 0);
        d.put("user_level", 0);
        d.put("discounts", str(goods.get("discounts")));
        return d;
    }

    // =============================== activities ===============================

    /** The goods' activity running this hour (of the type, or any type when type is 0), or null. */
    static Map<String, Object> runningActivity(Store store, int goodsId, int type) {
        for (Map<String, Object> a : store.where("shop_activities", a -> intOf(a.get("goods_id"), 0) == goodsId)) {
            if (type != 0 && intOf(a.get("type"), 0) != type) continue;
            if (running(a)) return a;
        }
        return null;
    }

    /** Whether the activity's daily hours hold this hour. */
    static boolean running(Map<String, Object> a) {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        return intOf(a.get("start_hour"), 0) <= hour && hour < intOf(a.get("end_hour"), 24);
    }

    /** An activity goods row (ApiSeckill); its id is the goods id, which the detail is opened with. */
    static Map<String, Object> activityRow(Store store, Map<String, Object> a, Map<String, Object> goods) {
        Map<String, Object> row = new LinkedHashMap<>();
        int goodsId = Store.id(goods);
        int sold = intOf(a.get("sales_sum"), 0);
        row.put("id", goodsId);
        row.put("activity_id", Store.id(a));
        row.put("goods_id", goodsId);
        row.put("sku_id", 0);
        row.put("stock", Math.max(0, intOf(a.get("have_sum"), 0) - sold));
        row.put("status", 1);
        row.put("limit", intOf(first(goods, "group_limit"), 0));
        row.put("unlimited", 0);
        row.put("create_time", "");
        row.put("update_time", "");
        row.put("start_time", fmt(todayAt(intOf(a.get("start_hour"), 0))));
        row.put("end_time", fmt(todayAt(intOf(a.get("end_hour"), 24))));
        row.put("name", goods.get("name"));
        row.put("market_price", money(num(goods.get("market_price"))));
        row.put("shop_price", money(num(goods.get("shop_price"))));
        row.put("activity_price", money(num(a.get("activity_price"))));
        row.put("member_price", money(num(a.get("activity_price"))));
        row.put("member_activity_price", money(num(a.get("activity_price"))));
        row.put("share_award_money", "0.00");
        row.put("rate", "0.00");
        row.put("thumb", str(goods.get("thumb")));
        row.put("store_id", intOf(goods.get("store_id"), 0));
        row.put("activity_type", intOf(a.get("type"), 0));
        row.put("discounts", str(goods.get("discounts")));
        row.put("have_sum", intOf(a.get("have_sum"), 0));
        row.put("join_number", String.valueOf(intOf(a.get("join_number"), 0)));
        row.put("sales_sum", sold);
        return row;
    }

    // =============================== pricing ===============================

    /** One goods line to buy: the goods, its SKU, how many, the unit price and the activity it is bought in. */
    static final class Line {
        Map<String, Object> goods, sku, activity;
        int num;
        double price;
        String remark = "";

        double money() {
            return price * num;
        }
    }

    /**
     * A line of goodsId (sku) x num for the user, checked against what is on sale and in stock: at the
     * activity's price when bought in one, else the member price for VIP users, else the shop price.
     */
    static Line line(Store store, Map<String, Object> user, int goodsId, int skuId, int num, Map<String, Object> activity) {
        Map<String, Object> goods = store.find("goods", goodsId);
        if (goods == null || !onSale(goods)) throw new ApiError("商品不存在或已下架");
        if (num < 1) throw new ApiError("购买数量至少为1");
        Line line = new Line();
        line.goods = goods;
        line.sku = skuOf(store, goods, skuId, false);
        line.num = num;
        line.activity = activity;
        if (num > stockOf(store, goods, line.sku)) throw new ApiError(goods.get("name") + " 库存不足");
        if (activity != null) {
            int left = intOf(activity.get("have_sum"), 0) - intOf(activity.get("sales_sum"), 0);
            if (num > left) throw new ApiError(intOf(activity.get("type"), 0) == SECKILL ? "秒杀商品已抢光" : "拼团商品已售完");
            line.price = num(activity.get("activity_price"));
        } else {
            Map<String, Object> priced = line.sku != null ? line.sku : goods;
            boolean vip = intOf(user.get("is_vip"), 0) != 0;
            line.price = num(vip ? first(priced, "member_price", "shop_price") : first(priced, "shop_price"));
            if (line.price <= 0) line.price = num(vip ? first(goods, "member_price", "shop_price") : goods.get("shop_price"));
        }
        return line;
    }

    /** Lines priced together: per store, the freight (the dearest of its lines) and the best (or chosen) coupon. */
    static final class Priced {
        final Store store;
        final Map<Integer, List<Line>> byStore = new LinkedHashMap<>();
        double goodsMoney, express, couponMoney;
        Map<String, Object> coupon, mine;
        int couponStore;

        Priced(Store store) {
            this.store = store;
        }

        double storeMoney(int storeId) {
            return byStore.get(storeId).stream().mapToDouble(Line::money).sum();
        }

        double storeExpress(int storeId) {
            return byStore.get(storeId).stream().mapToDouble(l -> num(l.goods.get("freight_price"))).max().orElse(0);
        }

        double payable() {
            return Math.max(0, goodsMoney - couponMoney + express);
        }

        Map<String, Object> couponRow() {
            if (coupon == null) return null;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", Store.id(mine));
            row.put("name", coupon.get("name"));
            row.put("money", money(couponMoney));
            row.put("min_order_money", money(num(coupon.get("min_order_money"))));
            row.put("end_time", OrderRoutes.timeText(coupon.get("end_time")));
            return row;
        }

        /** One ApiPreGood per store: its info and its lines. */
        List<Map<String, Object>> parts() {
            List<Map<String, Object>> parts = new ArrayList<>();
            byStore.forEach((storeId, lines) -> {
                Map<String, Object> s = shop(store, storeId);
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("store_id", storeId);
                info.put("store_logo", s == null ? "" : str(s.get("store_logo")));
                info.put("store_name", s == null ? "" : s.get("store_name"));
                info.put("message", "");
                info.put("shop_total_money", money(storeMoney(storeId)));
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Line l : lines) {
                    Map<String, Object> g = l.goods;
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("id", Store.id(g));
                    row.put("store_id", storeId);
                    row.put("name", g.get("name"));
                    row.put("shop_price", money(l.price));
                    row.put("member_price", money(num(first(g, "member_price", "shop_price"))));
                    row.put("stock", stockOf(store, g, l.sku));
                    row.put("cid", intOf(g.get("cid"), 0));
                    row.put("thumb", str(g.get("thumb")));
                    row.put("market_price", money(num(g.get("market_price"))));
                    row.put("amount_condition", "0.00");
                    row.put("freight_template_id", 0);
                    row.put("weight", 0);
                    row.put("status", 1);
                    row.put("is_sale", 1);
                    row.put("is_shipping", num(g.get("freight_price")) <= 0 ? 1 : 0);
                    row.put("sku_id", l.sku == null ? 0 : Store.id(l.sku));
                    row.put("discounts", str(g.get("discounts")));
                    row.put("number", l.num);
                    rows.add(row);
                }
                Map<String, Object> part = new LinkedHashMap<>();
                part.put("store_info", info);
                part.put("goodslist", rows);
                part.put("remark", "");
                parts.add(part);
            });
            return parts;
        }
    }

    /**
     * Prices the lines for the user with a coupon: the user's coupon userCouponId (which must fit), or with 0 the
     * best that fits, or with -1 none.
     */
    static Priced price(Store store, int uid, List<Line> lines, int userCouponId) {
        Priced p = new Priced(store);
        for (Line l : lines) p.byStore.computeIfAbsent(intOf(l.goods.get("store_id"), 0), k -> new ArrayList<>()).add(l);
        for (int storeId : p.byStore.keySet()) {
            p.goodsMoney += p.storeMoney(storeId);
            p.express += p.storeExpress(storeId);
        }
        if (userCouponId < 0) return p;
        for (Map<String, Object> mine : store.where("user_coupons", c -> Store.eq(c.get("user_id"), uid))) {
            if (userCouponId > 0 && Store.id(mine) != userCouponId) continue;
            Map<String, Object> coupon = store.find("coupons", intOf(mine.get("coupon_id"), 0));
            if (coupon == null || OrderRoutes.couponStatus(store, uid, mine, coupon) != 1) continue;
            int category = intOf(coupon.get("category_id"), 0);
            for (int storeId : p.byStore.keySet()) {
                double eligible = p.byStore.get(storeId).stream()
                        .filter(l -> category == 0 || inCategory(store, l.goods, category)).mapToDouble(Line::money).sum();
                double value = Math.min(num(coupon.get("money")), eligible);
                if (eligible > 0 && eligible + 1e-9 >= num(coupon.get("min_order_money")) && value > p.couponMoney) {
                    p.coupon = coupon;
                    p.mine = mine;
                    p.couponMoney = value;
                    p.couponStore = storeId;
                }
            }
        }
        if (userCouponId > 0 && p.coupon == null) throw new ApiError("优惠券不可用");
        return p;
    }

    // =============================== orders ===============================

    /** Goods orders, one per store, from order_info (goods per store with their lines and remark; the address). */
    @SuppressWarnings("unchecked")
    static Object placeGoodsOrders(Store store, Map<String, Object> user, int type, Request r) {
        int uid = Store.id(user);
        Map<String, Object> info;
        try {
            info = new Gson().fromJson(r.need("order_info", "订单信息为空"), Map.class);
        } catch (JsonSyntaxException e) {
            throw new ApiError("订单信息错误");
        }
        if (info == null || !(info.get("goods") instanceof List) || ((List<Object>) info.get("goods")).isEmpty()) throw new ApiError("请选择商品");
        Map<String, Object> address = info.get("address") instanceof Map ? (Map<String, Object>) info.get("address") : null;
        if (address == null) throw new ApiError("请选择收货地址");
        Map<String, Object> receiver = ownAddress(store, uid, intOf(address.get("address_id"), 0));

        // an activity named by the order prices its goods while it runs (as the goods' pre-order did); a seckill
        // or group-buy order needs it running
        Map<String, Object> activity = null;
        int activityId = r.integer("activity_id", intOf(info.get("activity_id"), 0));
        if (activityId > 0) activity = store.need("shop_activities", activityId, "活动不存在");
        if (type != NORMAL_ORDER) {
            int activityType = type == SECKILL_ORDER ? SECKILL : GROUP;
            if (activity == null || intOf(activity.get("type"), 0) != activityType) throw new ApiError("活动不存在");
        }
        List<Line> lines = new ArrayList<>();
        Map<Integer, String> remarks = new LinkedHashMap<>();
        for (Object partObject : (List<Object>) info.get("goods")) {
            if (!(partObject instanceof Map)) continue;
            Map<String, Object> part = (Map<String, Object>) partObject;
            String remark = str(part.get("remark")).trim();
            if (remark.isEmpty() && part.get("store_info") instanceof Map) remark = str(((Map<String, Object>) part.get("store_info")).get("message")).trim();
            if (!(part.get("goodslist") instanceof List)) continue;
            for (Object rowObject : (List<Object>) part.get("goodslist")) {
                if (!(rowObject instanceof Map)) continue;
                Map<String, Object> row = (Map<String, Object>) rowObject;
                int goodsId = intOf(row.get("id"), 0);
                Map<String, Object> bought = null;
                if (activity != null && intOf(activity.get("goods_id"), 0) == goodsId) {
                    bought = running(activity) ? activity : null;
                    if (bought == null && type != NORMAL_ORDER) throw new ApiError("活动未开始或已结束");
                } else if (type != NORMAL_ORDER) {
                    throw new ApiError("活动商品不符");
                }
                Line line = line(store, user, goodsId, intOf(row.get("sku_id"), 0), intOf(row.get("number"), 0), bought);
                lines.add(line);
                remarks.put(intOf(line.goods.get("store_id"), 0), remark);
            }
        }
        if (lines.isEmpty()) throw new ApiError("请选择商品");
        String couponText = r.str("coupon_id");
        int couponId = couponText == null || couponText.trim().isEmpty() ? -1 : intOf(couponText, -1);
        Priced priced = price(store, uid, lines, couponId);

        List<String> sns = new ArrayList<>();
        synchronized (store) {
            for (Map.Entry<Integer, List<Line>> entry : priced.byStore.entrySet()) {
                int storeId = entry.getKey();
                double goodsMoney = priced.storeMoney(storeId), express = priced.storeExpress(storeId);
                double coupon = storeId == priced.couponStore ? priced.couponMoney : 0;
                Map<String, Object> order = new LinkedHashMap<>();
                order.put("user_id", uid);
                order.put("order_sn", "SN" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()) + store.newId());
                order.put("order_type", type);
                order.put("activity_type", activity == null ? 0 : intOf(activity.get("type"), 0));
                order.put("activity_id", activity == null ? 0 : Store.id(activity));
                order.put("status", UNPAID);
                order.put("store_id", storeId);
                List<Map<String, Object>> goods = new ArrayList<>();
                for (Line l : entry.getValue()) {
                    Map<String, Object> g = new LinkedHashMap<>();
                    g.put("goods_id", Store.id(l.goods));
                    g.put("sku_id", l.sku == null ? 0 : Store.id(l.sku));
                    g.put("sku_name", skuName(store, l.sku));
                    g.put("goods_name", l.goods.get("name"));
                    g.put("goods_thumb", str(l.goods.get("thumb")));
                    g.put("shop_price", money(l.price));
                    g.put("num", l.num);
                    g.put("goods_money", money(l.money()));
                    g.put("activity_id", l.activity == null ? 0 : Store.id(l.activity));
                    g.put("is_evaluate", 0);
                    g.put("refund_status", 0);
                    g.put("store_id", storeId);
                    goods.add(g);
                }
                order.put("goods", goods);
                order.put("order_money", money(goodsMoney));
                order.put("express_price", money(express));
                order.put("coupon_id", coupon > 0 ? Store.id(priced.mine) : 0);
                order.put("coupon_money", money(coupon));
                order.put("payable_money", money(Math.max(0, goodsMoney - coupon + express)));
                Map<String, Object> to = new LinkedHashMap<>();
                for (String key : new String[]{"name", "mobile", "province", "city", "county", "address"}) to.put(key, receiver.get(key));
                to.put("address_id", Store.id(receiver));
                order.put("address", to);
                order.put("remark", remarks.getOrDefault(storeId, ""));
                order.put("create_time", fmt(now()));
                order.put("order_timeout", ORDER_TIMEOUT);
                order.put("cancel_time", fmt(now() + ORDER_TIMEOUT));
                store.insert("orders", order);
                sns.add(String.valueOf(order.get("order_sn")));
            }
            // the cart lines of the last cart checkout that are now ordered leave the cart
            for (Map<String, Object> checkout : store.where("cart_checkouts", c -> Store.eq(c.get("user_id"), uid))) {
                Set<Integer> ids = new LinkedHashSet<>();
                for (Object id : (List<Object>) checkout.get("cart_ids")) ids.add(intOf(id, 0));
                store.remove("carts", c -> ids.contains(Store.id(c)) && lines.stream().anyMatch(l -> Store.id(l.goods) == intOf(c.get("goods_id"), 0)
                        && (l.sku == null ? 0 : Store.id(l.sku)) == intOf(c.get("sku_id"), 0)));
            }
            store.remove("cart_checkouts", c -> Store.eq(c.get("user_id"), uid));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("order_sn", sns.size() == 1 ? sns.get(0) : sns);
        data.put("order_timeout", String.valueOf(ORDER_TIMEOUT));
        return data;
    }

    /** An order of another kind (a VIP product, a course): the amount to pay, kept in pay_orders. */
    static Object placePayOrder(Store store, Map<String, Object> user, int type, Request r) {
        if (type <= 0) throw new ApiError("订单类型错误");
        double payable = num(r.str("payable_money") != null ? r.str("payable_money") : r.need("order_money", "订单金额为空"));
        if (payable <= 0) throw new ApiError("订单金额错误");
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("user_id", Store.id(user));
        order.put("order_sn", "PO" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()) + store.newId());
        order.put("order_type", type);
        order.put("product_id", r.str("product_id") == null ? "" : r.str("product_id"));
        order.put("order_info", r.str("order_info") == null ? "" : r.str("order_info"));
        order.put("order_money", money(num(r.str("order_money") == null ? payable : r.str("order_money"))));
        order.put("payable_money", money(payable));
        order.put("status", UNPAID);
        order.put("create_time", fmt(now()));
        store.insert("pay_orders", order);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("order_sn", order.get("order_sn"));
        data.put("order_timeout", String.valueOf(ORDER_TIMEOUT));
        return data;
    }

    /** The user's unpaid orders named in sns ("SN1,SN2"), from orders or pay_orders. */
    static List<Map<String, Object>> payableOrders(Store store, Map<String, Object> user, String sns) {
        int uid = Store.id(user);
        List<Map<String, Object>> orders = new ArrayList<>();
        for (String sn : sns.split(",")) {
            String one = sn.trim();
            if (one.isEmpty()) continue;
            List<Map<String, Object>> found = store.where("orders", o -> one.equals(String.valueOf(o.get("order_sn"))) && Store.eq(o.get("user_id"), uid));
            boolean goodsOrder = !found.isEmpty();
            if (!goodsOrder) found = store.where("pay_orders", o -> one.equals(String.valueOf(o.get("order_sn"))) && Store.eq(o.get("user_id"), uid));
            if (found.isEmpty()) throw new ApiError("订单不存在");
            Map<String, Object> order = found.get(0);
            // an unpaid goods order past its pay time is cancelled by itself (the orders' rule)
            int status = goodsOrder ? OrderRoutes.status(order) : intOf(order.get("status"), UNPAID);
            if (status == CANCELLED) throw new ApiError("订单已取消");
            if (status != UNPAID) throw new ApiError("订单已支付");
            orders.add(order);
        }
        if (orders.isEmpty()) throw new ApiError("订单不存在");
        return orders;
    }

    @SuppressWarnings("unchecked")
    static void checkStock(Store store, Map<String, Object> order) {
        if (!(order.get("goods") instanceof List)) return;
        for (Map<String, Object> g : (List<Map<String, Object>>) order.get("goods")) {
            Map<String, Object> goods = store.find("goods", intOf(g.get("goods_id"), 0));
            if (goods == null) throw new ApiError("商品不存在或已下架");
            Map<String, Object> sku = store.find("goods_skus", intOf(g.get("sku_id"), 0));
            if (intOf(g.get("num"), 1) > stockOf(store, goods, sku)) throw new ApiError(goods.get("name") + " 库存不足");
        }
    }

    /** A paid order: its state, the stock and sales of its goods, and its activity's sales. */
    @SuppressWarnings("unchecked")
    static void paid(Store store, Map<String, Object> order, String payType) {
        order.put("status", PAID);
        order.put("pay_time", fmt(now()));
        order.put("pay_type", payType);
        order.put("real_money", order.get("payable_money"));
        if (!(order.get("goods") instanceof List)) return;
        for (Map<String, Object> g : (List<Map<String, Object>>) order.get("goods")) {
            int num = intOf(g.get("num"), 1);
            Map<String, Object> goods = store.find("goods", intOf(g.get("goods_id"), 0));
            Map<String, Object> sku = store.find("goods_skus", intOf(g.get("sku_id"), 0));
            if (sku != null) sku.put("stock", intOf(sku.get("stock"), 0) - num);
            else if (goods != null) goods.put("stock", intOf(goods.get("stock"), 0) - num);
            if (goods != null) goods.put("sales_sum", intOf(goods.get("sales_sum"), 0) + num);
            Map<String, Object> activity = store.find("shop_activities", intOf(g.get("activity_id"), 0));
            if (activity != null) {
                activity.put("sales_sum", intOf(activity.get("sales_sum"), 0) + num);
                if (intOf(activity.get("type"), 0) == GROUP) activity.put("join_number", intOf(activity.get("join_number"), 0) + 1);
            }
        }
    }

    // =============================== addresses ===============================

    static Map<String, Object> ownAddress(Store store, int uid, int id) {
        Map<String, Object> address = store.find("addresses", id);
        if (address == null || !Store.eq(address.get("user_id"), uid)) throw new ApiError("请选择收货地址");
        return address;
    }

    /** The user's default address (ApiAddress), else the first one, else null. */
    static Map<String, Object> defaultAddress(Store store, int uid) {
        List<Map<String, Object>> mine = store.where("addresses", a -> Store.eq(a.get("user_id"), uid));
        if (mine.isEmpty()) return null;
        for (Map<String, Object> a : mine) if ("1".equals(String.valueOf(intOf(a.get("is_default"), 0)))) return OrderRoutes.addressRow(a);
        return OrderRoutes.addressRow(mine.get(0));
    }

    // =============================== the cart ===============================

    static Map<String, Object> cartRow(Store store, Map<String, Object> line, Map<String, Object> goods, int uid) {
        Map<String, Object> sku = store.find("goods_skus", intOf(line.get("sku_id"), 0));
        Map<String, Object> priced = sku != null ? sku : goods;
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", Store.id(line));
        row.put("user_id", uid);
        row.put("store_id", String.valueOf(intOf(goods.get("store_id"), 0)));
        row.put("goods_id", Store.id(goods));
        row.put("sku_id", sku == null ? 0 : Store.id(sku));
        row.put("num", intOf(line.get("num"), 1));
        row.put("is_choose", 0);
        row.put("last_time", intOf(line.get("last_time"), 0));
        row.put("goods_name", goods.get("name"));
        row.put("sku_name", skuName(store, sku));
        row.put("member_price", money(num(first(priced, "member_price", "shop_price"))));
        row.put("shop_price", money(num(first(priced, "shop_price"))));
        row.put("stock", stockOf(store, goods, sku));
        row.put("goods_thumb", str(goods.get("thumb")));
        return row;
    }

    // =============================== pages and helpers ===============================

    /** Each store's customer-service page, kept as a file and named by its customer_service URL. */
    static synchronized void servicePages(AppServer server) {
        for (Map<String, Object> s : server.store.table("stores")) {
            if (!str(s.get("customer_service")).isEmpty()) continue;
            String html = "<html><head><meta charset=\"utf-8\"><title>在线客服</title></head><body><h3>" + s.get("store_name")
                    + " 在线客服</h3><p>营业时间：" + str(s.get("business_hours")) + "</p><p>客服电话：" + str(s.get("service_phone"))
                    + "</p></body></html>";
            s.put("customer_service", server.saveUpload(new Request.Upload("kefu-" + Store.id(s) + ".html", html.getBytes(StandardCharsets.UTF_8))));
        }
    }

    static long todayAt(int hour) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() / 1000 + hour * 3600L;
    }

    static Set<Integer> ids(String text) {
        Set<Integer> ids = new LinkedHashSet<>();
        for (String id : text.split(",")) {
            int one = intOf(id.trim(), 0);
            if (one > 0) ids.add(one);
        }
        if (ids.isEmpty()) throw new ApiError("请选择商品");
        return ids;
    }

    static Object first(Map<String, Object> map, String... keys) {
        for (String key : keys) if (map.get(key) != null && !String.valueOf(map.get(key)).isEmpty()) return map.get(key);
        return "";
    }

    static String str(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    static int intOf(Object value, int otherwise) {
        return OrderRoutes.intOf(value, otherwise);
    }

    static double num(Object value) {
        return OrderRoutes.num(value);
    }

    static String money(double value) {
        return OrderRoutes.money(value);
    }

    static long now() {
        return OrderRoutes.now();
    }

    static String fmt(long seconds) {
        return OrderRoutes.fmt(seconds);
    }
}
