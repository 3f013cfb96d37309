package cloud.brironor.sdk.player;

import com.nbc.acsdk.core.StreamSample;

import tsch.new_.sq.callback.TextResultListener;

/** The player's events for its host. */
public interface PlayerListener {
    void onInitialized();

    void onRenderStart();

    void onFirstFrame();

    void onTerminated();

    void onError(int code, String message);

    void onDisplayChanged(int orientation);

    void onStreamSample(int type, StreamSample sample);

    /** The video decoder waits for data (true) or renders again (false). */
    void onBuffering(boolean buffering);

    void onTextMessage(SessionInfo info);

    void requestPermission(TextResultListener listener, String... permissions);
}
