package base.core.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** One shared background executor for the player stack's blocking work (uploads, probes). */
public final class ExecutorHolder {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static ExecutorService get() {
        return EXECUTOR;
    }
}
