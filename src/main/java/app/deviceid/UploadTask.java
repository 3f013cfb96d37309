/*
 * Sends a JSON body by HTTP POST with an API key header on whatever thread runs it, then reports
 * the outcome on the main thread.
 */
package app.deviceid;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.applog.a2;

import app.deviceid.Callbacks;

import java.util.HashMap;
import java.util.Map;

public class UploadTask implements Runnable {
    /**
     * Shared by all tasks, so every callback they post runs on the main looper.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Callbacks.ResultCallback callback;
    public String url;
    public String apiKey;
    public String body;
    public Context context;
    @Override
    public void run() {
        try {
            // When this check fails, no request is made and a DeferredCallback with code 0 is
            // posted. Any thrown error posts code 1 instead.
            if (!a2.stech(this.context)) {
                mainHandler.post(new DeferredCallback(this, 0));
                return ;
            }
            Map<String, String> headers = new HashMap<>();
            headers.put("Content-Type", "application/json");
            headers.put("X-APIKEY", apiKey);
            HttpClient2.getInstance().post(this.url, this.body.getBytes(), headers);
            mainHandler.post(new SuccessCallback(this));
        } catch (Throwable e) {
            e.printStackTrace();
            mainHandler.post(new DeferredCallback(this, 1));
        }
    }

    public UploadTask(String url,String apiKey, String content, Callbacks.ResultCallback callback, Context context) {
        this.url = url;
        this.apiKey = apiKey;
        this.body = content;
        this.callback = callback;
        this.context = context;
    }
}
