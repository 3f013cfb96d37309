/*
 * A single shared instance reports session errors: it prefixes each message with the session
 * bundle's "handle" string and passes it to ErrorNotifier under code 1201, returning
 * ErrorNotifier's result.
 */
package core.client.player.notify;

import android.os.Bundle;

import com.zallevan.client.player.ErrorNotifier;

/** Session errors for the app, reported through ErrorNotifier with the session's handle. */
public final class NotifyDispatcher {
    public static final int CODE_SESSION_ERROR = 1201;
    private static final NotifyDispatcher INSTANCE = new NotifyDispatcher();

    public static NotifyDispatcher getInstance() {
        return INSTANCE;
    }

    public boolean notifyError(Bundle session, String message) {
        // A null bundle or a missing handle leaves the message as it is; handle "s1" with message
        // "timeout" gives "s1: timeout".
        String handle = session == null ? null : session.getString("handle");
        return ErrorNotifier.notifyError(CODE_SESSION_ERROR, handle == null ? message : handle + ": " + message);
    }
}
