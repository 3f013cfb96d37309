package ext.auth.token.cache;

import android.os.Bundle;

import com.sq.sdk.cloudgame.CloudSdk;

/**
 * Cached cloud-device tokens, kept in the SDK preferences under "token:" + the session handle.
 * Clearing one makes the next start fetch a new token.
 */
public final class TokenManager {
    private static final TokenManager INSTANCE = new TokenManager();

    public static TokenManager getInstance() {
        return INSTANCE;
    }

    public void clearToken(Bundle session) {
        CloudSdk.getPrefs().edit().remove("token:" + session.getString("handle")).commit();
        session.remove("token");
    }
}
