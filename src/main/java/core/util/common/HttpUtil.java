/*
 * Runs a blocking HTTP GET built from a Request's URL, query parameters and headers, and returns
 * the status code together with the body read as UTF-8. Separately, sign computes an MD5 hex
 * signature over ordered values and a key. Request is filled in by the caller and Response by
 * execute, and the two methods share no state.
 */
package core.util.common;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;
import java.util.Map;

/** Small blocking HTTP GET and the request signature of the cloud services. */
public final class HttpUtil {

    public static class Request {
        public final String url;
        public final int timeoutMs;
        public Map<String, String> headers;
        public Map<String, String> params;

        public Request(String url, int timeoutMs) {
            this.url = url;
            this.timeoutMs = timeoutMs;
        }
    }

    public static class Response {
        public int code;
        public String body;
    }

    /** GET with params as the query string and the headers as given; connect and read use timeoutMs. */
    public static Response execute(Request req) throws Exception {
        StringBuilder url = new StringBuilder(req.url);
        if (req.params != null && !req.params.isEmpty()) {
            char sep = req.url.contains("?") ? '&' : '?';
            for (Map.Entry<String, String> e : req.params.entrySet()) {
                url.append(sep).append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
                sep = '&';
            }
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url.toString()).openConnection();
        try {
            conn.setConnectTimeout(req.timeoutMs);
            conn.setReadTimeout(req.timeoutMs);
            if (req.headers != null) {
                for (Map.Entry<String, String> e : req.headers.entrySet()) {
                    conn.setRequestProperty(e.getKey(), e.getValue());
                }
            }
            Response resp = new Response();
            resp.code = conn.getResponseCode();
            // Codes of 400 and above read the error stream, which can be null, and then body stays
            // null.
            InputStream in = resp.code < 400 ? conn.getInputStream() : conn.getErrorStream();
            if (in != null) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                in.close();
                resp.body = out.toString("UTF-8");
            }
            return resp;
        } finally {
            // Runs even when getResponseCode throws, for example on a timeout, and the exception
            // then reaches the caller.
            conn.disconnect();
        }
    }

    /** MD5 (hex) of the values in the given order, each followed by '&', then the key. */
    public static String sign(List<String> values, String key) {
        StringBuilder sb = new StringBuilder();
        for (String v : values) {
            // For values ["a", "b"] and key "k", the hashed text is "a&b&k". An empty list hashes
            // the key alone.
            sb.append(v).append('&');
        }
        sb.append(key);
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : d) {
                // Each digest byte becomes two lowercase hex digits, so the result is always 32
                // characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
