/*
 * Tracks foreground page sessions from Android activity lifecycle callbacks, with all tracking
 * state kept in static fields shared by every instance. A resume, or a startSession call, opens a
 * Session and dispatches it through createSession. A pause dispatches a copy stamped with the
 * elapsed duration, records the session name as the referrer for the next one and clears
 * currentSession. Hashes of created but not yet resumed activities decide startType, and the
 * started/stopped counter resets the referrer once nothing is visible.
 */
package app.deviceid;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.HashSet;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * The open session between a resume and the next pause; null otherwise.
     */
    public static Session currentSession;
    public static Session lastSession;
    // 已创建但尚未 resume 的 Activity 的 hashCode
    public final static HashSet<Integer> activeActivityHashes = new HashSet<>(8);
    /**
     * Name of the last paused session, handed to the next created session as its referrer.
     */
    public static String referrer;
    /**
     * Incremented on every start but decremented in onActivityStopped only while a referrer is
     * set, because && short-circuits.
     */
    public static int resumedActivityCount;
    public static long lastPausedTime; // 最后在前台运行时间
    /**
     * Gates only the true notification on resume; the false notification on pause is sent
     * regardless.
     */
    public static boolean listenerEnabled;
    public final SessionListener listener;

    public ActivityTracker(SessionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activeActivityHashes.add(activity.hashCode());
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activeActivityHashes.remove(activity.hashCode());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        resumedActivityCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (referrer != null && --resumedActivityCount <= 0) {
            referrer = null;
            lastPausedTime = 0L;
        }
    }
    @Override
    public void onActivityResumed(Activity activity) {
        long time = System.currentTimeMillis();
        currentSession = createSession(activity.getClass().getName(), "", time, referrer);
        // startType is 0 for the first resume after creation, since remove finds the hash, and 1
        // for a resume without a fresh create, such as returning from background.
        currentSession.startType = !activeActivityHashes.remove(activity.hashCode())
                ? 1 : 0;

        if (!activity.isChild()) {
            activity.getWindow().getDecorView().hashCode();
        }

        if (listener != null && listenerEnabled) {
            listener.onSessionStateChanged(true);
        }
    }
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    /**
     * 生成session。
     *
     * @return 返回session对象
     */
    public static Session createSession(String className, String fragmentName, long ts, String referrer) {
        Session session = new Session();
        // For example "MainActivity" with fragment "Detail" gives "MainActivity:Detail"; an empty
        // fragment leaves just the class name.
        session.name = TextUtils.isEmpty(fragmentName) ? className : className + ":" + fragmentName;
        session.setTs(ts);
        // -1 marks an open session with no measured duration yet.
        session.duration = -1L;
        session.referrer = referrer == null ? "" : referrer;
        AgentContext.dispatch(session);
        return session;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (currentSession != null) {
            referrer = currentSession.name;
            long now = System.currentTimeMillis();
            lastPausedTime = now;
            Session pausedSession = (Session) currentSession.clone();
            pausedSession.setTs(now);
            // For example a session stamped at 1000 and paused at 4500 gives a duration of 3500.
            long duration = now - currentSession.ts;
            if (duration >= 0) {
                pausedSession.duration = duration;
            } else {
                Logger.error("U SHALL NOT PASS!", null);
            }
            AgentContext.dispatch(pausedSession);
            currentSession = null;
            if (activity != null) {
                activity.isChild();
            }
        }
        if (listener != null) {
            listener.onSessionStateChanged(false);
        }
    }

    public void startSession(String fragmentName, int activityHashCode) {
        long time = System.currentTimeMillis();
        currentSession = createSession(fragmentName, "", time, referrer);
        int lifeCircInt = !activeActivityHashes.remove(activityHashCode) ? 1 : 0;
        currentSession.startType = lifeCircInt;
        if (listener != null && listenerEnabled) {
            listener.onSessionStateChanged(true);
        }
    }
}
