/*
 * Lifecycle and data contract shared by pipeline stages: prepare, start, pause, interrupt and
 * stop, keyed value dispatch and a data check.
 */
package sdk.media.stream.pipeline;

import android.os.Bundle;

public interface MediaController {
    void setPaused(boolean paused);
    void dispatch(String key, Object val);
    boolean accepts(Object data);
    void prepare(Bundle params);
    void interrupt();
    void stop();
    void start();
}
