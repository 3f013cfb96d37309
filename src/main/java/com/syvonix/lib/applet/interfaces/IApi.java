package com.syvonix.lib.applet.interfaces;

import android.content.Intent;

import org.json.JSONObject;

/**
 * A plugin of JS API events: the names it answers, how it answers one, and the host lifecycle it
 * hears (every hook does nothing unless the plugin needs it).
 */
public interface IApi {

    String[] apis();

    void invoke(String event, JSONObject params, ICallback callback);

    default void onCreate() {
    }

    default void onResume() {
    }

    default void onPause() {
    }

    default void onNewIntent(Intent intent) {
    }

    default void onActivityResult(int requestCode, int resultCode, Intent data, ICallback callback) {
    }

    default void onDestroy() {
    }

    default void onBack() {
    }
}
