package cloud.brironor.sdk.player;

/** A text message of the session: sender id, message id and the decoded text. */
public final class SessionInfo {
    public int code;
    public String uid;
    public String text;
}
