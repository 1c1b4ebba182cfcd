// Stand-in helper for the Baidu SDK stand-ins (not part of any Baidu SDK): the Baidu web services that the search and
// trace stand-ins ask (reverse geocoding, place suggestions, the trace service's point upload) are served by the app's
// stand-in server, found through the same setting as the app's base URLs: the system property app.server
// (e.g. http://127.0.0.1:8080). Without the setting there is no service, as on a device without network.
package com.baidu.standin;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BaiduServices {
    /** The setting that names the server (shared with the app's Retrofit wrappers). */
    public static final String SERVER_PROPERTY = "app.server";

    /** One background thread for all service calls, in the order they were made. */
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "baidu-stand-in");
        thread.setDaemon(true);
        return thread;
    });

    private BaiduServices() {
    }

    /** Whether a server is set. */
    public static boolean available() {
        String base = System.getProperty(SERVER_PROPERTY);
        return base != null && !base.trim().isEmpty();
    }

    /** Runs the call on the services' background thread. */
    public static void run(Runnable call) {
        WORKER.execute(call);
    }

    /** GET path?query (form-encoded) and the JSON answer; IOException when there is no server or no valid answer. */
    public static JSONObject get(String path, Map<String, String> query) throws IOException {
        return call("GET", path + "?" + encode(query), null);
    }

    /** POST the form to path and the JSON answer. */
    public static JSONObject post(String path, Map<String, String> form) throws IOException {
        return call("POST", path, encode(form));
    }

    private static JSONObject call(String method, String path, String body) throws IOException {
        if (!available()) {
            throw new IOException("no server");
        }
        String base = System.getProperty(SERVER_PROPERTY).trim().replaceAll("/+$", "");
        HttpURLConnection connection = (HttpURLConnection) new URL(base + "/" + path).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        connection.setRequestMethod(method);
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        try {
            if (connection.getResponseCode() != 200) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                return new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
            } catch (JSONException e) {
                throw new IOException(e);
            }
        } finally {
            connection.disconnect();
        }
    }

    private static String encode(Map<String, String> values) {
        StringBuilder text = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : values.entrySet()) {
                if (e.getValue() == null) continue;
                if (text.length() > 0) text.append('&');
                text.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
            }
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return text.toString();
    }
}
