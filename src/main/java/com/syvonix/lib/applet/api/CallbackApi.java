package com.syvonix.lib.applet.api;

import android.content.Context;

import com.syvonix.lib.applet.interfaces.ICallback;

import org.json.JSONObject;

/**
 * A module whose calls may start another screen and answer later: each call gets a Callback that
 * keeps the JS caller's callback, including its way to start an activity for a result.
 */
public abstract class CallbackApi extends BaseApi {

    public CallbackApi(Context context) {
        super(context);
    }

    public interface Callback extends ICallback {
    }

    public abstract void invoke(String event, JSONObject param, Callback callback);

    @Override
    public final void invoke(String event, JSONObject param, ICallback callback) {
        invoke(event, param, callback instanceof Callback ? (Callback) callback : new Wrapped(callback));
    }

    private static final class Wrapped implements Callback {
        private final ICallback callback;

        Wrapped(ICallback callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(JSONObject result) {
            callback.onSuccess(result);
        }

        @Override
        public void onFail(JSONObject result) {
            callback.onFail(result);
        }

        @Override
        public void onCancel() {
            callback.onCancel();
        }

        @Override
        public void startActivityForResult(android.content.Intent intent, int requestCode) {
            callback.startActivityForResult(intent, requestCode);
        }

        @Override
        public void startActivity(android.content.Intent intent) {
            callback.startActivity(intent);
        }
    }
}
