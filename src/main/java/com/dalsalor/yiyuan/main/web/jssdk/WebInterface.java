/*
 * Bridges JavaScript calls from a WebView to native events: event parses a JSON string, looks up
 * an Event for its "action", gives it the action and the stored Context, and returns what it
 * executes; otherwise null.
 */
package com.dalsalor.yiyuan.main.web.jssdk;

import android.content.Context;
import android.webkit.JavascriptInterface;

import tsch.stech.qtech.util.AppLogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class WebInterface {
    public final Context mContext;

    public WebInterface(Context context) {
        mContext = context;
    }

    public static WebInterface create(Context context) {
        return new WebInterface(context);
    }

    //WebView通过JS调用event,eventParams是action和其它参数组合而成的字符串
    @JavascriptInterface
    public String event(String eventParams) {
        String response = null;
        try {
    //eventParams是包含action和其它参数的字符串，org.json.JSONObject解析eventParams返回JSONObject
    //，可通过key取得对应的值
            JSONObject params = new JSONObject(eventParams);

            AppLogUtil.logDebug("xxx", eventParams);

            // A missing "action" key throws JSONException, so the method returns null.
            String action = params.getString("action");

            Event event = EventManager.getInstance().createEvent(action);

            if (event != null){
                event.setAction(action);
                event.setContext(mContext);
                // The event receives the raw string, not the parsed object.
                return event.execute(eventParams);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return response;
    }
}
