/*
 * A single shared instance hands out the launch-parameter bundle, read from NativeConfig on each
 * call and not stored here.
 */
package core.client.player.session;

import android.os.Bundle;

import base.core.media.player.NativeConfig;

/** The current player session: its launch parameters. */
public final class PlayerSession {
    private static final PlayerSession INSTANCE = new PlayerSession();

    public static PlayerSession getInstance() {
        return INSTANCE;
    }

    public Bundle getBundle() {
        return NativeConfig.launchParams;
    }
}
