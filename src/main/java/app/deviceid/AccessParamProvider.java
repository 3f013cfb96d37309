/*
 * Supplies a single request parameter: fillParams stores the value computed from the held
 * application context under the "access" key of the given JSON object.
 */
package app.deviceid;

import android.annotation.SuppressLint;
import android.content.Context;

import com.bytedance.applog.a2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 将 `access` 写入 json。
 */
public class AccessParamProvider extends BaseParamProvider {

    public final Context appContext;

    public AccessParamProvider(Context appContext) {
        super(true, true);
        this.appContext = appContext;
    }

    @SuppressLint("MissingPermission")
    @Override
    public boolean fillParams(JSONObject json) throws JSONException {
        json.put("access",
                a2.sq(appContext));
        // Returning true tells the caller the key was written; a JSONException from put propagates
        // instead of returning false.
        return true;
    }
}
