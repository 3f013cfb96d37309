package app.deviceid;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the page sessions ActivityTracker dispatches until the sender takes them.
 */
public class AgentContext {
    private static final int MAX_PENDING = 200;
    private static final List<Session> pendingSessions = new ArrayList<>();

    /** Queues one session; past MAX_PENDING the oldest is dropped. */
    public static synchronized void dispatch(Session session) {
        if (session == null) {
            return;
        }
        if (pendingSessions.size() >= MAX_PENDING) {
            pendingSessions.remove(0);
        }
        pendingSessions.add(session);
    }

    /** Hands over the queued sessions, oldest first, and empties the queue. */
    public static synchronized List<Session> takeSessions() {
        List<Session> taken = new ArrayList<>(pendingSessions);
        pendingSessions.clear();
        return taken;
    }
}
