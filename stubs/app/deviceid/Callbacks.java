// Stand-in for the ByteDance AppLog SDK's callback interfaces (the upload result).
package app.deviceid;

public final class Callbacks {
    private Callbacks() {
    }

    /** An upload's outcome: success, or failure with a code (0 not sent, 1 failed). */
    public interface ResultCallback {
        void onSuccess();

        void onFailure(int code);
    }
}
