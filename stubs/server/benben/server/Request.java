// Stand-in server of the app (stubs/server): one request's form fields, query, uploaded files and the logged-in user.
package benben.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Request {
    public final String path;
    public final Map<String, String> params = new LinkedHashMap<>();
    /** Uploaded files by form name, each with its file name and bytes. */
    public final Map<String, List<Upload>> files = new LinkedHashMap<>();
    final String token;
    final Store store;

    Request(String path, String token, Store store) {
        this.path = path;
        this.token = token;
        this.store = store;
    }

    public static class Upload {
        public final String fileName;
        public final byte[] bytes;

        Upload(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    void addFile(String name, Upload upload) {
        files.computeIfAbsent(name, k -> new ArrayList<>()).add(upload);
    }

    public String str(String name) {
        return params.get(name);
    }

    /** A field that must be there and not blank; else the answer is a failure with msg. */
    public String need(String name, String msg) {
        String value = params.get(name);
        if (value == null || value.trim().isEmpty()) throw new ApiError(msg);
        return value.trim();
    }

    public int integer(String name, int otherwise) {
        try {
            return Integer.parseInt(params.get(name).trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    public double number(String name, double otherwise) {
        try {
            return Double.parseDouble(params.get(name).trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    /** The logged-in user's record, or a "login needed" answer. */
    public Map<String, Object> user() {
        Map<String, Object> user = token == null ? null : store.userByToken(token);
        if (user == null) throw new ApiError(ApiError.NEED_LOGIN, "请先登录");
        return user;
    }

    public int userId() {
        return Store.id(user());
    }

    /** The logged-in user's id, or 0 without a session. */
    public int userIdOrZero() {
        Map<String, Object> user = token == null ? null : store.userByToken(token);
        return user == null ? 0 : Store.id(user);
    }
}
