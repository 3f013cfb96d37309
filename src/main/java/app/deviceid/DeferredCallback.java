package app.deviceid;

/**
 * Tells an upload's callback on the main thread that it failed: code 0 when nothing was sent, 1 when the post failed.
 */
public final class DeferredCallback implements Runnable {
    private final UploadTask task;
    private final int code;

    public DeferredCallback(UploadTask task, int code) {
        this.task = task;
        this.code = code;
    }

    @Override
    public void run() {
        if (task.callback != null) {
            task.callback.onFailure(code);
        }
    }
}
