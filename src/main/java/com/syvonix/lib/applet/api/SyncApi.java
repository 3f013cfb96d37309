package com.syvonix.lib.applet.api;

import android.content.Context;

import org.json.JSONObject;

/**
 * A module that also answers events on the calling thread: the returning invoke gives the result
 * string, or null when the event is not a synchronous one.
 */
public abstract class SyncApi extends BaseApi {

    public SyncApi(Context context) {
        super(context);
    }

    public abstract String invoke(String event, JSONObject param);
}
