/*
 * Sets new_user_mode to 1 in the parameter object when UserUtil reports a new user, and otherwise
 * leaves the key out.
 */
package app.deviceid;

import android.annotation.SuppressLint;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * New user mode
 */
public class NewUserProvider extends BaseParamProvider {
    public Context context;

    public NewUserProvider(Context context) {
        super(true, false);
        this.context = context;
    }

    @Override
    @SuppressLint("MissingPermission")
    public boolean fillParams(JSONObject jSONObject) throws JSONException {
        boolean isNewUser = UserUtil.isNewUser(this.context);
        if (isNewUser) {
            jSONObject.put("new_user_mode", 1);
        }
        // Logged only in debug mode or for a new user; the method returns true either way.
        if (Logger.DEBUG || isNewUser) {
            Logger.log("new user mode = " + isNewUser, null);
        }
        return true;
    }
}
