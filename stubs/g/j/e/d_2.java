// Stand-in for the Tencent QQ open SDK's entry object (created per app id) under the obfuscated name the code uses.
package g.j.e;

import android.content.Context;

public class d_2 {
    private final String appId;

    private d_2(String appId) {
        this.appId = appId;
    }

    /** The SDK instance for this app id; the stand-in talks to no QQ app. */
    public static d_2 b(String appId, Context context) {
        return new d_2(appId);
    }

    public String getAppId() {
        return appId;
    }
}
