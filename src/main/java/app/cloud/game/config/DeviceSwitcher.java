package app.cloud.game.config;

import android.app.Activity;
import android.view.View;

import com.zallevan.client.player.ErrorNotifier;

import app.goto_.game.config.GameConfig;

/**
 * Moving the screen to another cloud device of the user: the app is asked (event
 * "onChangePhone" with the device's list position) and restarts the session for it.
 */
public final class DeviceSwitcher {
    public static boolean switchDevice(Activity activity, GameConfig config, int position, View.OnClickListener host) {
        return ErrorNotifier.post(ErrorNotifier.TYPE_EVENT, "onChangePhone", position, config.getSubtitle());
    }
}
