package com.zallevan.client.player;

import org.json.JSONObject;

import core.util.common.LogUtil;

/**
 * Reports the SDK's errors and events to the app's listener as JSON messages
 * {"action": name, "status": code, "message": text}; type 1 is an error, 0 an event. Without a
 * listener they are only logged.
 */
public final class ErrorNotifier {
    public static final int TYPE_EVENT = 0;
    public static final int TYPE_ERROR = 1;

    public interface Listener {
        boolean onMessage(int type, String json);
    }

    private static volatile Listener listener;

    public static void setListener(Listener l) {
        listener = l;
    }

    public static boolean post(int type, String action, int status, String message) {
        String json;
        try {
            json = new JSONObject().put("action", action).put("status", status).putOpt("message", message).toString();
        } catch (Exception e) {
            return false;
        }
        LogUtil.debug("ErrorNotifier", json);
        Listener l = listener;
        return l != null && l.onMessage(type, json);
    }

    public static boolean notifyError(int code, String message) {
        return post(TYPE_ERROR, "onFailure", code, message);
    }

    public static boolean notifyEvent(int code, String message) {
        return post(TYPE_EVENT, "onEvent", code, message);
    }

    /** "userPhoneId,path" of a screenshot just written. */
    public static boolean onScreenShotSaved(String idAndPath) {
        return post(TYPE_EVENT, "onScreenShotSaved", 0, idAndPath);
    }

    public static boolean onDeviceError(String deviceId) {
        return post(TYPE_ERROR, "onDeviceError", 0, deviceId);
    }

    public static boolean onDeviceDisconnected(String deviceId) {
        return post(TYPE_ERROR, "onDeviceDisconnected", 0, deviceId);
    }

    public static boolean onMaintenance(String json) {
        return post(TYPE_EVENT, "maintenance", 0, json);
    }
}
