package com.syvonix.lib.applet.api;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.syvonix.lib.applet.interfaces.IApi;
import com.syvonix.lib.applet.interfaces.ICallback;
import com.syvonix.lib.applet.model.Event;

import org.json.JSONObject;

/**
 * One JS API module: it names the events it answers in apis() and answers each through the
 * callback. The host forwards its lifecycle and activity results to every module.
 */
public abstract class BaseApi implements IApi {

    /**
     * The main thread, where modules answer JS calls that finish on another thread.
     */
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private final Context context;

    public BaseApi(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public abstract String[] apis();

    public void invoke(String event, JSONObject param, ICallback callback) {
        onInvoke(event, param, new WrappedCallback(new Event(event, param), callback));
    }

    public void onCreate() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data, ICallback callback) {
    }

    /**
     * A module's invoke with a callback that answers once and knows its invoke; modules that
     * override invoke do not get it.
     */
    public void onInvoke(String event, JSONObject param, WrappedCallback callback) {
    }

    public static class WrappedCallback extends ApiCallbacks.WrappedCallback {
        private final Event event;

        public WrappedCallback(Event event, ICallback callback) {
            super(callback);
            this.event = event;
        }

        @Override
        public Event getEvent() {
            return event;
        }
    }
}
