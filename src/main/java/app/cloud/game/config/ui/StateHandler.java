package app.cloud.game.config.ui;

/** The host's hooks into the player screen's lifecycle, given with the game config. */
public interface StateHandler {
    void onCreate();

    void onResume();

    void onPause();

    void onDestroy();
}
