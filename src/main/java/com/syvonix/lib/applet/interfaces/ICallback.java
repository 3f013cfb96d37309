package com.syvonix.lib.applet.interfaces;

import android.content.Intent;

import org.json.JSONObject;

/**
 * The answer path of one JS API call: a result object for success or failure (null for a bare
 * result), a cancel, or a request to start an activity whose result comes back to the API.
 */
public interface ICallback {

    void onSuccess(JSONObject result);

    void onFail(JSONObject result);

    default void onFail() {
        onFail(null);
    }

    default void onCancel() {
        onFail();
    }

    /** A cancel with a result object. */
    default void onCancel(JSONObject result) {
        onFail(result);
    }

    /** The invoke this callback answers, where it is known. */
    default com.syvonix.lib.applet.model.Event getEvent() {
        return null;
    }

    default void startActivityForResult(Intent intent, int requestCode) {
    }

    default void startActivity(Intent intent) {
    }
}
