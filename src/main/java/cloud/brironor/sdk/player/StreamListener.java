package cloud.brironor.sdk.player;

/** Told when the cloud opens a record stream (microphone 1, camera 2) and when one ends in error. */
public interface StreamListener {
    void onOpened(int streamId);

    void onError(int streamId);
}
