package cloud.brironor.sdk.Transport;

import android.content.Context;
import android.os.Handler;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import player.surface.Logger;
import sdk.media.stream.pipeline.ValueCallback;

/**
 * Routes the session's JSON messages ({"type": name, "data": {...}}) to the handler registered for
 * their type, on the player thread. Messages of a type with no handler, and ones that do not
 * parse, are logged and dropped.
 */
public final class ExtendMessageHandler {
    public final Context context;
    public final Handler handler;
    public final Map<String, ValueCallback<JSONObject>> handlers = new ConcurrentHashMap<>();

    public ExtendMessageHandler(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public void registerHandler(String type, ValueCallback<JSONObject> callback) {
        if (callback == null) {
            handlers.remove(type);
        } else {
            handlers.put(type, callback);
        }
    }

    public void onMessage(String json) {
        dispatch(json);
    }

    public void onExtendMessage(String json) {
        dispatch(json);
    }

    public final boolean dispatch(String json) {
        try {
            final JSONObject obj = new JSONObject(json);
            final ValueCallback<JSONObject> cb = handlers.get(obj.optString("type"));
            if (cb == null) {
                Logger.warn("ExtendMessageHandler", "no handler: " + json);
                return false;
            }
            return handler.post(() -> cb.onValue(obj));
        } catch (Exception e) {
            Logger.error("ExtendMessageHandler", e.toString());
            return false;
        }
    }
}
