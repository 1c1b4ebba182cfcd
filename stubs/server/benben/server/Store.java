// Stand-in server of the app (stubs/server): the in-memory state, tables of records seeded from seed.json.
package benben.server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class Store {
    private final Map<String, List<Map<String, Object>>> tables = new ConcurrentHashMap<>();
    private final Map<String, Integer> tokens = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 100000;

    /** The state of a fresh server: the seed data file's tables. */
    public Store() {
        reset();
    }

    /** Back to the data of a fresh server (the tests start each from it); sessions stay. */
    public synchronized void reset() {
        tables.clear();
        smsCodes.clear();
        nextId = 100000;
        Reader reader = new InputStreamReader(Objects.requireNonNull(Store.class.getResourceAsStream("/seed.json"), "seed.json"), StandardCharsets.UTF_8);
        Map<String, List<Map<String, Object>>> seed = new Gson().fromJson(reader,
                new TypeToken<LinkedHashMap<String, List<LinkedHashMap<String, Object>>>>() {}.getType());
        seed.forEach((name, rows) -> {
            List<Map<String, Object>> table = table(name);
            for (Map<String, Object> row : rows) {
                // Gson reads numbers as doubles; whole numbers become ints again.
                row.replaceAll((k, v) -> v instanceof Double && (Double) v == Math.rint((Double) v) && Math.abs((Double) v) < 1e9 ? (Object) ((Double) v).intValue() : v);
                table.add(row);
            }
        });
    }

    public synchronized List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public static int id(Map<String, Object> row) {
        Object id = row.get("id");
        return id instanceof Number ? ((Number) id).intValue() : Integer.parseInt(String.valueOf(id));
    }

    public synchronized int newId() {
        return ++nextId;
    }

    /** Adds row to the table under a new id (unless it has one) and returns it. */
    public synchronized Map<String, Object> insert(String name, Map<String, Object> row) {
        if (!row.containsKey("id")) row.put("id", newId());
        table(name).add(row);
        return row;
    }

    public synchronized Map<String, Object> find(String name, int id) {
        for (Map<String, Object> row : table(name)) if (id(row) == id) return row;
        return null;
    }

    /** The record, or a failure answer with msg. */
    public Map<String, Object> need(String name, int id, String msg) {
        Map<String, Object> row = find(name, id);
        if (row == null) throw new ApiError(msg);
        return row;
    }

    public synchronized List<Map<String, Object>> where(String name, Predicate<Map<String, Object>> test) {
        return table(name).stream().filter(test).collect(Collectors.toList());
    }

    public synchronized boolean remove(String name, Predicate<Map<String, Object>> test) {
        return table(name).removeIf(test);
    }

    public static boolean eq(Object a, Object b) {
        return a != null && b != null && String.valueOf(a instanceof Double && (Double) a == Math.rint((Double) a) ? ((Double) a).intValue() : a)
                .equals(String.valueOf(b instanceof Double && (Double) b == Math.rint((Double) b) ? ((Double) b).intValue() : b));
    }

    // ---- accounts and sessions ----

    public Map<String, Object> userByMobile(String mobile) {
        List<Map<String, Object>> found = where("users", u -> eq(u.get("mobile"), mobile));
        return found.isEmpty() ? null : found.get(0);
    }

    public Map<String, Object> userByToken(String token) {
        Integer id = tokens.get(token);
        return id == null ? null : find("users", id);
    }

    /** A new session token for the user. */
    public String login(Map<String, Object> user) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) token.append(String.format("%02x", b));
        tokens.put(token.toString(), id(user));
        return token.toString();
    }

    /** A new SMS code for the phone and purpose; printed to the server's log in place of an SMS. */
    public String sendCode(String mobile, String type) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile + "/" + type, code);
        System.out.println("[server] SMS to " + mobile + " (type " + type + "): " + code);
        return code;
    }

    /** The code last sent to the phone for that purpose and not used yet (what the SMS said), or null. */
    public String codeSentTo(String mobile, String type) {
        return smsCodes.get(mobile + "/" + type);
    }

    /** Checks and uses up the code sent to the phone for that purpose. */
    public void checkCode(String mobile, String type, String code) {
        String sent = smsCodes.get(mobile + "/" + type);
        if (sent == null || !sent.equals(code)) throw new ApiError("验证码错误");
        smsCodes.remove(mobile + "/" + type);
    }

    /** The part of list on the request's page ("page" from 1, "limit" per page, 15 by default). */
    public static List<Map<String, Object>> page(List<Map<String, Object>> list, Request request) {
        return page(list, request.integer("page", 1), request.integer("limit", 15));
    }

    /** The part of rows on that page (from 1) of size rows each. */
    static <T> List<T> page(List<T> rows, int page, int size) {
        page = Math.max(1, page);
        size = Math.max(1, size);
        int from = Math.min(rows.size(), (page - 1) * size);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }
}
