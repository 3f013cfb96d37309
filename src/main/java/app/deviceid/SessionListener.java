package app.deviceid;

public interface SessionListener {
    /** True when a page session starts, false when it pauses. */
    void onSessionStateChanged(boolean active);
}
