package app.goto_.game.config;

import android.content.Context;
import android.view.View;

/** The app's listener for a cloud session: its messages, pay requests and menu clicks. */
public interface StreamProfile {
    /** type 200 is a message of the player screen as JSON with an "action". True when handled. */
    boolean onMessage(int type, String json);

    boolean onPayMessage(Context context, String json);

    /** True when the app handled the click itself. */
    boolean onViewClick(Context context, View view);
}
