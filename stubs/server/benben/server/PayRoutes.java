// Stand-in server of the app (stubs/server): the wallet — the balance (users.user_money, a string like "12.50"),
// its ledger behind the cost detail ("money_log": every change of a balance, signed), recharges (an order of
// type 1 paid through Alipay/WeChat; their billing stand-ins answer unpaid, so the balance stays until a
// payment is confirmed), withdrawals to a bound account, and the bound withdraw accounts per kind
// ("withdraw_accounts": account_type 2 Alipay, 1 WeChat).
// Balance payment of shop orders is the shop's route (payRemain); this class records what it takes from a
// balance in the ledger. Order creation (makeOrder) and Alipay/WeChat order pay are the shop's too: only
// recharges are answered here, the rest is handed on to them.
package benben.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static benben.server.OrderRoutes.fmt;
import static benben.server.OrderRoutes.intOf;
import static benben.server.OrderRoutes.money;
import static benben.server.OrderRoutes.now;
import static benben.server.OrderRoutes.num;

public final class PayRoutes {
    /** Account kinds of a withdrawal (the app's 2/1). */
    static final int ALIPAY = 2, WECHAT = 1;
    /** A recharge order (order_type 1 with no product). */
    static final int RECHARGE = 1;

    private PayRoutes() {
    }

    public static void register(AppServer server) {
        Store store = server.store;

        // the wallet
        server.route("v1/5cc45274d6be9", r -> {
            Map<String, Object> user = r.user();
            double in = 0, out = 0;
            for (Map<String, Object> row : ledgerOf(store, Store.id(user))) {
                double change = num(row.get("change_money"));
                if (change > 0) in += change;
                else out -= change;
            }
            Map<String, Object> wallet = new LinkedHashMap<>();
            wallet.put("user_money", balance(user));
            wallet.put("freeze_money", 0);
            wallet.put("score", 0);
            wallet.put("change_money", 0);
            wallet.put("total_consumption_money", round(out));
            wallet.put("total_revenue_money", round(in));
            wallet.put("user_virtual_money", 0);
            wallet.put("total_consumption_virtual_money", 0);
            wallet.put("total_revenue_virtual_money", 0);
            return wallet;
        });

        // the ledger, newest first, optionally of one day (date=yyyy-MM-dd) or month (yyyy-MM)
        server.route("v1/5cc45422e5c87", r -> {
            int uid = r.userId();
            String date = r.str("date") == null ? "" : r.str("date").trim();
            if (!date.isEmpty() && !date.matches("\\d{4}-\\d{2}(-\\d{2})?")) throw new ApiError("日期格式错误");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : ledgerOf(store, uid)) {
                if (!date.isEmpty() && !fmt(intOf(row.get("create_time"), 0)).startsWith(date)) continue;
                rows.add(row);
            }
            AppServer.Page page = new AppServer.Page(rows, r);
            return page.info(page.rows);
        });

        // withdraw to the bound account of that kind; never more than the balance
        server.route("v1/5ce25d5e1ffb8", r -> {
            Map<String, Object> user = r.user();
            String text = r.need("money", "请输入提现金额");
            double amount = num(text);
            if (!text.matches("\\d+(\\.\\d{1,2})?") || amount <= 0) throw new ApiError("请输入正确的提现金额");
            int type = r.integer("type", 0);
            if (type != ALIPAY && type != WECHAT) throw new ApiError("请选择提现方式");
            Map<String, Object> account = accountOf(store, Store.id(user), type);
            if (account == null) throw new ApiError(type == ALIPAY ? "请先绑定支付宝账号" : "请先绑定微信账号");
            synchronized (store) {
                if (amount > balance(user) + 1e-9) throw new ApiError("提现金额超过可用余额");
                Map<String, Object> withdrawal = new LinkedHashMap<>();
                withdrawal.put("user_id", Store.id(user));
                withdrawal.put("money", money(amount));
                withdrawal.put("account_type", type);
                withdrawal.put("account_id", account.get("account_id"));
                withdrawal.put("true_name", account.get("true_name"));
                withdrawal.put("status", 0);
                withdrawal.put("create_time", fmt(now()));
                store.insert("withdrawals", withdrawal);
                changeMoney(store, Store.id(user), "-" + money(amount), "提现",
                        "提现到" + (type == ALIPAY ? "支付宝" : "微信") + " " + account.get("account_id"), "");
            }
            return "ok";
        });

        // the bound account of a kind (empty fields when none is bound)
        server.route("v1/5d7b9bd1c7d7c", r -> {
            int uid = r.userId();
            int type = r.integer("account_type", 0);
            if (type != ALIPAY && type != WECHAT) throw new ApiError("账号类型错误");
            Map<String, Object> account = accountOf(store, uid, type);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("is_default", account == null ? 0 : intOf(account.get("is_default"), 0));
            row.put("account_id", account == null ? "" : account.get("account_id"));
            row.put("qrcode", account == null ? "" : account.get("qrcode"));
            row.put("account_type", type);
            row.put("true_name", account == null ? "" : account.get("true_name"));
            row.put("status", account == null ? 0 : 1);
            return row;
        });

        // bind (or change) the account of a kind
        server.route("v1/5d7b7d4007529", r -> {
            int uid = r.userId();
            int type = r.integer("account_type", 0);
            if (type != ALIPAY && type != WECHAT) throw new ApiError("账号类型错误");
            String name = r.need("true_name", "请输入真实姓名");
            String accountId = r.need("account_id", type == ALIPAY ? "请输入支付宝账号" : "请输入微信账号");
            String qrcode = r.str("qrcode") == null ? "" : r.str("qrcode").trim();
            synchronized (store) {
                Map<String, Object> account = accountOf(store, uid, type);
                if (account == null) {
                    account = new LinkedHashMap<>();
                    account.put("user_id", uid);
                    account.put("account_type", type);
                    store.insert("withdraw_accounts", account);
                }
                account.put("true_name", name);
                account.put("account_id", accountId);
                // an uploaded file's URL is kept in its server:/ form
                account.put("qrcode", qrcode.replaceFirst("^https?://127\\.0\\.0\\.1:\\d+/", "server:/"));
                account.put("is_default", r.integer("is_default", 0));
                account.put("update_time", fmt(now()));
            }
            return "ok";
        });

        // recharge: an order of type 1 with an amount (other kinds of order go to the shop's route)
        Function<Request, Object> makeOrder = OrderRoutes.previous(server, "v1/5d784b976769e");
        server.route("v1/5d784b976769e", r -> {
            if (r.integer("order_type", 0) != RECHARGE || r.str("product_id") != null) return handOn(makeOrder, r);
            int uid = r.userId();
            String text = r.need("order_money", "请输入充值金额");
            double amount = num(text);
            if (!text.matches("\\d+(\\.\\d{1,2})?") || amount <= 0) throw new ApiError("请输入正确的充值金额");
            Map<String, Object> recharge = new LinkedHashMap<>();
            recharge.put("user_id", uid);
            recharge.put("order_sn", "RC" + now() + store.newId());
            recharge.put("money", money(amount));
            recharge.put("status", 0);
            recharge.put("create_time", fmt(now()));
            store.insert("recharges", recharge);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("order_sn", recharge.get("order_sn"));
            return data;
        });

        // Alipay / WeChat pay of a recharge: the billing order for the SDK (the stand-in SDKs answer unpaid)
        Function<Request, Object> alipay = OrderRoutes.previous(server, "v1/5d7a088403825");
        server.route("v1/5d7a088403825", r -> {
            Map<String, Object> recharge = recharge(store, r);
            if (recharge == null) return handOn(alipay, r);
            recharge.put("channel", "alipay");
            return "app_id=0&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + recharge.get("order_sn")
                    + "&total_amount=" + recharge.get("money") + "&subject=%E4%BD%99%E9%A2%9D%E5%85%85%E5%80%BC";
        });
        Function<Request, Object> wechat = OrderRoutes.previous(server, "v1/5d7868c138418");
        server.route("v1/5d7868c138418", r -> {
            Map<String, Object> recharge = recharge(store, r);
            if (recharge == null) return handOn(wechat, r);
            recharge.put("channel", "wechat");
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("appid", "WECHAT_APP_ID");
            bean.put("partnerid", "0");
            bean.put("prepayid", "wx" + recharge.get("order_sn"));
            bean.put("noncestr", Integer.toHexString(store.newId()));
            bean.put("timestamp", now());
            bean.put("package", "Sign=WXPay");
            bean.put("sign", CoreRoutes.hash(recharge.get("order_sn") + ":" + recharge.get("money")));
            return bean;
        });

        // balance payment (the shop's): what it takes from a balance goes into the ledger
        Function<Request, Object> payRemain = OrderRoutes.previous(server, "v1/5e489f45a051d");
        if (payRemain != null) {
            server.route("v1/5e489f45a051d", r -> {
                Map<String, Object> user = r.user();
                Object answer;
                synchronized (store) {
                    double before = balance(user);
                    answer = payRemain.apply(r);
                    double after = balance(user);
                    if (after < before - 1e-9) {
                        log(store, Store.id(user), "-" + money(before - after), before, after, "余额支付",
                                "订单支付 " + r.str("order_sn"), String.valueOf(r.str("order_sn")));
                    }
                }
                return answer;
            });
        }
    }

    // ---- the balance and its ledger ----

    static double balance(Map<String, Object> user) {
        return round(num(user.get("user_money")));
    }

    static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    /** Adds change (signed, e.g. "-12.00") to the user's balance and writes the ledger row. */
    static void changeMoney(Store store, int uid, String change, String type, String remark, String orderNo) {
        synchronized (store) {
            Map<String, Object> user = store.need("users", uid, "用户不存在");
            double before = balance(user);
            double after = round(before + num(change));
            if (after < 0) throw new ApiError("余额不足");
            user.put("user_money", money(after));
            log(store, uid, change.startsWith("-") ? change : "+" + money(num(change)), before, after, type, remark, orderNo);
        }
    }

    static void log(Store store, int uid, String change, double before, double after, String type, String remark, String orderNo) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("user_id", uid);
        row.put("change_money", change);
        row.put("before_money", money(before));
        row.put("after_money", money(after));
        row.put("change_type", type);
        row.put("remark", remark);
        row.put("order_no", orderNo);
        row.put("goods_id", 0);
        row.put("create_time", (int) now());
        Map<String, Object> saved = store.insert("money_log", row);
        saved.put("aid", Store.id(saved));
    }

    static List<Map<String, Object>> ledgerOf(Store store, int uid) {
        List<Map<String, Object>> rows = store.where("money_log", m -> Store.eq(m.get("user_id"), uid));
        rows.sort(Comparator.comparing((Map<String, Object> m) -> -intOf(m.get("create_time"), 0)).thenComparing(m -> -Store.id(m)));
        return rows;
    }

    static Map<String, Object> accountOf(Store store, int uid, int type) {
        List<Map<String, Object>> found = store.where("withdraw_accounts", a -> Store.eq(a.get("user_id"), uid) && intOf(a.get("account_type"), 0) == type);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The signed-in user's unpaid recharge named by order_sn, or null when order_sn is not a recharge. */
    static Map<String, Object> recharge(Store store, Request r) {
        String sn = r.need("order_sn", "订单号为空");
        List<Map<String, Object>> found = store.where("recharges", c -> sn.equals(c.get("order_sn")));
        if (found.isEmpty()) return null;
        Map<String, Object> recharge = found.get(0);
        if (!Store.eq(recharge.get("user_id"), r.userId())) throw new ApiError("订单不存在");
        if (intOf(recharge.get("status"), 0) != 0) throw new ApiError("订单已支付");
        return recharge;
    }

    static Object handOn(Function<Request, Object> handler, Request r) {
        if (handler == null) throw new ApiError("订单不存在");
        return handler.apply(r);
    }
}
