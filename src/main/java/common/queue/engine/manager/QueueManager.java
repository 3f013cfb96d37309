package common.queue.engine.manager;

import android.os.Bundle;

import com.nbc.acsdk.widget.PlayerFragment;
import com.zallevan.client.api.CloudAppClient;

import core.util.common.LogUtil;

/**
 * The client side of the cloud queue: the options of the queue joined, whether the user refused
 * the queue optimisation, and the start of play when the turn comes.
 */
public final class QueueManager {
    private static final QueueManager INSTANCE = new QueueManager();
    public Bundle options = new Bundle();
    public boolean optimalRefused;
    public boolean quit;

    public static QueueManager getInstance() {
        return INSTANCE;
    }

    /** There is no queue server to ask here; the last known state stands. */
    public void pollingQueue() {
        LogUtil.debug("QueueManager", "pollingQueue " + options);
    }

    public void refusedQueue() {
        optimalRefused = true;
    }

    /** The turn has come: the session starts on the player with the queue's options. */
    public boolean startPlay(PlayerFragment fragment) {
        quit = false;
        return CloudAppClient.start(fragment, options);
    }

    public void switchQueue(Bundle newOptions) {
        options = new Bundle(newOptions);
        optimalRefused = false;
    }

    public void quitQueue(boolean byUser) {
        quit = true;
        LogUtil.debug("QueueManager", "quitQueue byUser=" + byUser);
    }
}
