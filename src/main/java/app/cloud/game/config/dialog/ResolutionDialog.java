package app.cloud.game.config.dialog;

/** The resolution choice of the player screen. */
public final class ResolutionDialog {
    public interface Listener {
        /** id is the view id of the chosen option. */
        void onSelected(int id);
    }
}
