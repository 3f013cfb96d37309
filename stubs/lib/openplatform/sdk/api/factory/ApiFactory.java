// Stand-in for the Douyin open-platform SDK (its factory under the package name the code uses): plain stand-in; no platform app answers here, so every intent is an error intent.
package lib.openplatform.sdk.api.factory;

import android.app.Activity;
import android.content.Intent;

import lib.openplatform.sdk.api.core.common.handler.ApiEventHandler;

public final class ApiFactory {
    private ApiFactory() {
    }

    public static Api create(Activity activity) {
        return new Api();
    }

    public static final class Api {
        /** Reads the platform's answer from the intent; there is none here, so the handler gets onErrorIntent. */
        public boolean handleIntent(Intent intent, ApiEventHandler handler) {
            if (handler != null) {
                handler.onErrorIntent(intent);
            }
            return false;
        }
    }
}
