package app.ui.input;

/** Input options of the player: touches go to the cloud unless forwarding is turned off. */
public final class InputSettings {
    private static final InputSettings INSTANCE = new InputSettings();
    public volatile boolean touchForwardingDisabled;

    public static InputSettings getInstance() {
        return INSTANCE;
    }

    public boolean isTouchForwardingDisabled() {
        return touchForwardingDisabled;
    }
}
