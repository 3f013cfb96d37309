/*
 * Uploads one file to object storage in two HTTP steps: requestSignedInfo asks a service for a
 * signed URL plus request headers, then putFile sends the file to that URL with an HTTP PUT.
 * upload joins the two steps and tries each up to three times, returning true only when the PUT
 * answers with status 200. The shared httpClient is used only by putFile, while the signing
 * request goes through HttpUtil.
 */
package perf.monitor.log;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import base.common.player.engine.BoxInfo;
import core.util.common.HttpUtil;
import core.util.common.LogUtil;
import base.common.util.RandomIdUtil;

public final class ObsUploader {
    /**
     * Built once when the class loads, with 6000 ms connect, read and write timeouts.
     */
    public static final OkHttpClient httpClient = createClient(6000);

    public static JSONObject putFile(JSONObject signedInfo, File file) throws IOException, JSONException {
        final Request.Builder reqBuilder = new Request.Builder();
        // getString throws JSONException if signedUrl is missing, which upload catches and counts
        // as a failed attempt.
        reqBuilder.url(signedInfo.getString("signedUrl"));
        final JSONObject headers = signedInfo.getJSONObject("headers");
        final Iterator<String> iterator = headers.keys();
        while (iterator.hasNext()) {
            final String key = iterator.next();
            // header() replaces any earlier value with the same name, so each key in headers
            // becomes exactly one request header.
            reqBuilder.header(key, headers.getString(key));
        }
        // The file is sent as text/plain whatever its real content is.
        reqBuilder.put(RequestBody.create(MediaType.parse("text/plain"), file));
        final Request request = reqBuilder.build();
        final Call call = httpClient.newCall(request);
        // execute blocks the calling thread, and network errors reach the caller as IOException.
        final Response response = call.execute();
        try {
            JSONObject res = null;
            // An absent or empty body gives an empty object, while a body that is not JSON throws
            // JSONException.
            if (response.body() != null) {
                final String body = response.body().string();
                if (!TextUtils.isEmpty(body)) {
                    res = new JSONObject(body);
                }
            }
            if (res == null) {
                res = new JSONObject();
            }
            // The HTTP status is always added as rspCode, so callers can test the result even when
            // the server returns no body.
            return res.put("rspCode", response.code());
        } finally {
            // Closing in finally releases the connection even when reading or parsing the body
            // throws.
            response.close();
        }
    }

    public static OkHttpClient createClient(int timeoutMills) {
        // Redirects and retry on connection failure are both off, so a failed request fails at
        // once and retrying is left to upload.
        return new OkHttpClient.Builder()
                .connectTimeout(timeoutMills, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutMills, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMills, TimeUnit.MILLISECONDS)
                .followRedirects(false)
                .retryOnConnectionFailure(false).cache(null)
                .build();
    }

    public static boolean isSignedInfoValid(JSONObject signedInfo) {
        // Checks only that the keys exist, not their types; putFile can still throw if headers is
        // not an object.
        return signedInfo != null && signedInfo.has("signedUrl") && signedInfo.has("headers");
    }

    public static JSONObject requestSignedInfo(
            String obsInfoUrl, String accessToken, String objectPath) throws Exception {
        final HttpUtil.Request req = new HttpUtil.Request(obsInfoUrl, 3000);
        req.headers = new HashMap<>();
        req.headers.put("ACCESS_TOKEN", accessToken);
        req.headers.put("os", "android");
        req.params = new HashMap<>();
        req.params.put("objectPath", objectPath);
        // With no box id, a fresh random id is sent as phone_id on every call and deviceId is left
        // out; otherwise the box id is sent both as the deviceId parameter and as the phone_id
        // header.
        final String id = BoxInfo.getBoxId();
        if (TextUtils.isEmpty(id)) {
            final String randomId = RandomIdUtil.generate(6);
            req.headers.put("phone_id", randomId);
        } else {
            req.params.put("deviceId", id);
            req.headers.put("phone_id", id);
        }
        final HttpUtil.Response httpResp = HttpUtil.execute(req);
        // A non-200 status or an empty body returns null, which upload treats as a failed attempt
        // to retry.
        if (HttpURLConnection.HTTP_OK != httpResp.code
                || TextUtils.isEmpty(httpResp.body)) {
            return null;
        }
        return new JSONObject(httpResp.body);
    }

    // 先获取签名上传地址，再PUT上传文件，各最多尝试3次
    public static boolean upload(
            String obsInfoUrl, String accessToken, String objPath, File file) {
        JSONObject signedInfo = null;
        for (int retry = 3; retry > 0; retry--) {
            try {
                signedInfo = requestSignedInfo(obsInfoUrl, accessToken, objPath);
                if (signedInfo != null) {
                    // The signed URL and headers sit under data, so only that inner object is
                    // kept.
                    signedInfo = signedInfo.getJSONObject("data");
                    break;
                }
                // The pause comes only after a null result; an exception skips it and the next
                // attempt starts at once.
                Thread.sleep(1000L);
            } catch (Exception e) {
                LogUtil.e("OBSHelper", e.toString());
                e.printStackTrace();
            }
        }
        // If signing never succeeded, no PUT is tried and the method returns false.
        if (isSignedInfoValid(signedInfo)) {
            for (int retry = 3; retry > 0; retry--) {
                try {
                    final JSONObject resp = putFile(signedInfo, file);
                    if (resp != null) {
                        // Only status 200 counts as success, so any other code, including other
                        // 2xx codes, is retried.
                        if (HttpURLConnection.HTTP_OK == resp.getInt("rspCode")) {
                            return true;
                        }
                    }
                    Thread.sleep(1000L);
                } catch (Exception e) {
                    LogUtil.e("OBSHelper", e.toString());
                    e.printStackTrace();
                }
            }
        }
        return false;
    }
}
