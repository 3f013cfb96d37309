package runtime.applet.host.core.aidl;

/**
 * The answer to a server call: a result string, or an error code with its message.
 */
public interface ResultCallback {

    void onSuccess(String result);

    void onError(int code, String msg);
}
