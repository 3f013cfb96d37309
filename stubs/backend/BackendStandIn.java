// Stand-in for the app's HTTP backend (the server behind ApiService, AppApiService and the welfare and store URLs): a plain local server answering from the data files under backend/data.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The app's backend, run on 127.0.0.1. {@link #start(int)} gives the root URL ("http://127.0.0.1:port/");
 * the app's API base is that root plus {@link #APP_API_PATH}, the welfare host's is the root plus "api/activity/",
 * and the store's is the root plus "api/v2/mop/". Paths are answered with or without the "appapi/" prefix.
 * Reads come from the data files, writes (comments, posts, reservations, follows, likes, logins, orders) are kept
 * in memory while it runs.
 */
public final class BackendStandIn {

    /** The path of the app's API under the root. */
    public static final String APP_API_PATH = "appapi/";

    /** The version code of the app's latest release: an app reporting it is offered no update. */
    public static final int RELEASE_CODE = Backend.RELEASE_CODE;

    private static HttpServer server;
    private static ExecutorService executor;
    private static String baseUrl;

    private BackendStandIn() {
    }

    /** Starts the server on the given port (0 = any free port) and returns its root URL, ending in "/". */
    public static synchronized String start(int port) throws IOException {
        if (server != null) {
            return baseUrl;
        }
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + s.getAddress().getPort() + "/";
        // each server answers from its own data: a late request to a stopped one never reaches the next one's
        Backend backend = new Backend(baseUrl);
        s.createContext("/", ex -> handle(ex, backend));
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        s.setExecutor(executor);
        s.start();
        server = s;
        return baseUrl;
    }

    /** Stops the server; what it kept in memory is dropped. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            executor = null;
            baseUrl = null;
        }
    }

    /** The root URL while it runs, else null. */
    public static synchronized String baseUrl() {
        return baseUrl;
    }

    /** The app's API base URL while it runs ({@link #baseUrl()} plus "appapi/"), else null. */
    public static synchronized String appApiUrl() {
        return baseUrl == null ? null : baseUrl + APP_API_PATH;
    }

    /** Starts it on the port given as the first argument (none = any free port), prints the root URL and runs until killed. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        String url = start(port);
        System.out.println("backend stand-in: " + url + " (app API: " + url + APP_API_PATH + ")");
        Thread.currentThread().join();
    }

    private static void handle(HttpExchange ex, Backend b) throws IOException {
        Backend.Reply reply;
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            String encoding = ex.getRequestHeaders().getFirst("Content-Encoding");
            InputStream in = "gzip".equalsIgnoreCase(encoding) ? new GZIPInputStream(ex.getRequestBody()) : ex.getRequestBody();
            byte[] body = readAll(in);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            parseBody(body, type, params);
            String token = ex.getRequestHeaders().getFirst("token");
            if (token != null && !params.containsKey("token")) {
                params.put("token", token);
            }
            reply = b.answer(ex.getRequestMethod(), path, params);
        } catch (RuntimeException | IOException e) {
            reply = Backend.Reply.json(Backend.error(500, "stand-in error: " + e));
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** A JSON object body gives its members, a form body its fields; other bodies (multipart uploads) give nothing. */
    private static void parseBody(byte[] body, String type, Map<String, String> params) {
        if (body.length == 0) {
            return;
        }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            try {
                JsonObject o = JsonParser.parseString(text).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                    JsonElement v = e.getValue();
                    params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.isJsonNull() ? "" : v.toString());
                }
            } catch (RuntimeException ignored) {
                // not JSON after all: no parameters from the body
            }
        } else if (type != null && type.startsWith("multipart/")) {
            // an upload: only the number of files is kept, as "_files"
            int files = 0;
            for (int i = text.indexOf("filename="); i >= 0; i = text.indexOf("filename=", i + 1)) files++;
            params.put("_files", String.valueOf(files));
        } else if (type == null || type.contains("x-www-form-urlencoded")) {
            parseForm(text, params);
        }
    }

    private static void parseForm(String raw, Map<String, String> params) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                params.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) {
                params.put(k, v);
            }
        }
    }
}
