/*
 * Adds the application key to a JSON parameter object, reading it from the app's own manifest
 * meta-data entry "UMENG_APPKEY".
 */
package app.deviceid;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * App Key.
 */
public class AppKeyProvider extends BaseParamProvider {
    public Context context;

    public AppKeyProvider(Context context) {
        super(true, false);
        this.context = context;
    }

    @Override
    public boolean fillParams(JSONObject jSONObject) throws JSONException {
        String pkgName = this.context.getPackageName();
        try {
            // GET_META_DATA is needed for metaData to be filled in; without it the key could not
            // be read.
            ApplicationInfo applicationInfo = this.context.getPackageManager()
                    .getApplicationInfo(pkgName, PackageManager.GET_META_DATA);
            if (applicationInfo.metaData != null &&
                    !TextUtils.isEmpty("UMENG_APPKEY")) {
                jSONObject.put("appkey", applicationInfo.metaData.getString("UMENG_APPKEY"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Returns true even when no key was added, including when the package lookup failed and
        // only a stack trace was printed.
        return true;
    }
}
