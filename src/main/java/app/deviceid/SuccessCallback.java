package app.deviceid;

/**
 * Tells an upload's callback on the main thread that the post went through.
 */
public final class SuccessCallback implements Runnable {
    private final UploadTask task;

    public SuccessCallback(UploadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.callback != null) {
            task.callback.onSuccess();
        }
    }
}
