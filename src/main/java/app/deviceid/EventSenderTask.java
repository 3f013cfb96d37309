/*
 * Periodic task that uploads stored event packs. Each run first sends any finished play session,
 * then builds a JSON payload, gathers pending and newly taken records, posts each body and updates
 * the pack table with the results. A Throttle shared across runs limits how often a batch may
 * post. Its window start, send count, success count and level index are all read and changed here.
 * A failed post raises the level and ends the batch, and enough successes lower it again. Each
 * level change is saved to preferences so it outlasts the process.
 */
package app.deviceid;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * Task that sends stored event packs in batches.
 */
public class EventSenderTask extends BaseTask {
    /**
     * The only delay getDelays returns: 10 000 ms.
     */
    public static final long[] DEFAULT_DELAYS = new long[]{10000L};
    /**
     * Built with the "sender_" prefix; this task changes its counters and level directly.
     */
    public Throttle throttle;

    public EventSenderTask(AgentContext agentContext) {
        super(agentContext);
        this.throttle = new Throttle("sender_", agentContext.config);
    }

    @Override
    public String getTaskName() {
        return "sender";
    }

    @Override
    public long[] getDelays() {
        return DEFAULT_DELAYS;
    }

    @Override
    public long getInterval() {
        // Stored preference value, or 30 000 ms when none is set.
        return this.agentContext.config.prefs.getLong("batch_event_interval", 30000L);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean execute() {
        long now = System.currentTimeMillis();
        SessionTracker sessionTracker = this.agentContext.sessionTracker;
        if (sessionTracker != null) {
            // A non-null bundle is queued as a "play_session" event and flushed at once, before
            // the batch logic below.
            Bundle playSession = sessionTracker.takeSession(now, 50000L);
            if (playSession != null) {
                HttpClient2.addEvent("play_session", playSession);
                HttpClient2.flush();
            }
        }
        EventStore eventStore = this.agentContext.getEventStore();
        JsonUtils jsonUtils = this.agentContext.jsonUtils;
        // Only the empty and unconvertible payload cases return false; every other exit returns
        // true, including a blocked or empty batch.
        if (jsonUtils.size() == 0) {
            return false;
        }
        JSONObject jSONObject = JsonUtil.toJsonObject(jsonUtils.getPayload());
        if (jSONObject == null) {
            Logger.log("U SHALL NOT PASS!", null);
            return false;
        }
        ResultListener resultListener = HttpClient2.getResultListener();
        if (resultListener != null) {
            resultListener.onResult(jSONObject);
        }
        // Records are taken here, before the throttle check; they join the pending list further
        // down.
        ArrayList<EventRecord> packEvents = eventStore.takeEvents(jSONObject);
        // Rate limit: a new window starts once the current one has expired,
        // otherwise only the level's number of sends is allowed
        boolean allowed;
        if (this.throttle.isActive()) {
            long current = System.currentTimeMillis();
            long elapsed = current - this.throttle.windowStart;
            long[][] levels = Throttle.LEVELS;
            int level = this.throttle.levelIndex;
            // LEVELS rows hold a window length, a success threshold and a max send count. With a
            // row {60000, 3, 2}, a call 70 s after windowStart opens a new window with sendCount
            // 1. Inside the window the first extra call raises the count to 2, and the next one is
            // refused.
            if (elapsed >= levels[level][0]) {
                this.throttle.sendCount = 1;
                this.throttle.windowStart = current;
                allowed = true;
            } else {
                int count = this.throttle.sendCount;
                if (count >= levels[level][2]) {
                    allowed = false;
                } else {
                    this.throttle.sendCount = count + 1;
                    allowed = true;
                }
            }
        } else {
            allowed = true;
        }
        if (!allowed) {
            // A refused batch deletes and updates nothing.
            return true;
        }
        AppConfig2 appConfig2 = this.agentContext.config;
        EventStore eventStore2 = this.agentContext.getEventStore();
        JsonUtils jsonUtils2 = this.agentContext.jsonUtils;
        ArrayList<EventRecord> allPackItems = eventStore2.getPendingEvents();
        if (packEvents != null && !packEvents.isEmpty()) {
            allPackItems.addAll(packEvents);
        }
        if (allPackItems.size() <= 0) {
            return true;
        }
        // del collects rows to drop from the table; upload collects rows kept for retry with their
        // fail count raised.
        ArrayList<EventRecord> del = new ArrayList<EventRecord>(allPackItems.size());
        ArrayList<EventRecord> upload = new ArrayList<EventRecord>(allPackItems.size());
        // One header set serves every post in this batch.
        String[] headers = HeaderBuilder.build(this.agentContext, jsonUtils2.getPayload(), false);
        Iterator<EventRecord> it = allPackItems.iterator();
        while (it.hasNext()) {
            EventRecord item = it.next();
            byte[] body = item.body;
            if (body != null && body.length > 0) {
                int response = HttpClient.send(headers, body, appConfig2);
                if (HttpClient.isSuccess(response)) {
                    // Success codes other than 200 keep the record for retry and note the code,
                    // rather than deleting it.
                    if (response != 200) {
                        item.responseCode = response;
                        upload.add(item);
                    } else {
                        // Posted: count the success and lower the throttle level when due
                        if (this.throttle.isActive()) {
                            long current = System.currentTimeMillis();
                            int successCount = this.throttle.successCount;
                            long[][] levels = Throttle.LEVELS;
                            int level = this.throttle.levelIndex;
                            // The success count rises only while it is below the level's threshold
                            // and within 1 800 000 ms (30 min) of the last level change. Otherwise
                            // the level drops by one, the counters reset and the change is saved.
                            // At level 0 nothing changes once the threshold is met.
                            if (successCount < levels[level][1]
                                    && current - this.throttle.lastChangeTime <= 1800000L) {
                                successCount++;
                                this.throttle.successCount = successCount;
                            } else if (level > 0) {
                                long changeTime = System.currentTimeMillis();
                                this.throttle.levelIndex--;
                                this.throttle.sendCount = 1;
                                this.throttle.successCount = 1;
                                this.throttle.windowStart = changeTime;
                                this.throttle.lastChangeTime = changeTime;
                                this.throttle.config.prefs.edit()
                                        .putLong(PrefUtil.concat(new StringBuilder(), this.throttle.keyPrefix,
                                                "downgrade_time"), changeTime)
                                        .putInt(PrefUtil.concat(new StringBuilder(), this.throttle.keyPrefix,
                                                "downgrade_index"), this.throttle.levelIndex).apply();
                            }
                        }
                        // Only records from this run's takeEvents call are passed to updateEvent
                        // before being queued for deletion.
                        if (packEvents != null && packEvents.contains(item)) {
                            eventStore2.updateEvent(item, true, null, false);
                        }
                        del.add(item);
                    }
                } else {
                    // Stop sending and raise the throttle level
                    if (this.throttle.isActive()) {
                        // Raise the level unless it is already the highest; at the top only the
                        // success count is cleared.
                        if (this.throttle.levelIndex < Throttle.LEVELS.length - 1) {
                            long changeTime = System.currentTimeMillis();
                            this.throttle.levelIndex++;
                            this.throttle.sendCount = 1;
                            this.throttle.successCount = 0;
                            this.throttle.windowStart = changeTime;
                            this.throttle.lastChangeTime = changeTime;
                            this.throttle.config.prefs.edit()
                                    .putLong(PrefUtil.concat(new StringBuilder(), this.throttle.keyPrefix,
                                            "downgrade_time"), changeTime)
                                    .putInt(PrefUtil.concat(new StringBuilder(), this.throttle.keyPrefix,
                                            "downgrade_index"), this.throttle.levelIndex).apply();
                        } else {
                            this.throttle.successCount = 0;
                        }
                    }
                    // Later records stay untouched in the table and are picked up by a later run.
                    break;
                }
            } else {
                // Records with a null or empty body are deleted without being posted.
                del.add(item);
            }
        }
        if ((del.size() > 0) || (upload.size() > 0)) {
            Logger.log("setResult, " + del + ", " + upload, null);
            Iterator it2 = upload.iterator();
            while (it2.hasNext()) {
                EventRecord item2 = (EventRecord) it2.next();
                // 864 000 000 ms is 10 days; retry records older than that, in either direction of
                // the clock, move to the delete list.
                if (Math.abs(System.currentTimeMillis() - item2.time) > 864000000) {
                    del.add(item2);
                    it2.remove();
                }
            }
            SQLiteDatabase writableDatabase = null;
            try {
                writableDatabase = eventStore2.dbHelper.getWritableDatabase();
                // Deletes and fail-count updates share one transaction. A throwing delete is
                // logged inside, so the updates still run and can commit.
                writableDatabase.beginTransaction();
                try {
                    Iterator<EventRecord> it3 = del.iterator();
                    while (it3.hasNext()) {
                        EventRecord item3 = it3.next();
                        writableDatabase.execSQL("DELETE FROM pack WHERE _id=?",
                                new String[]{String.valueOf(item3.id)});
                    }
                } catch (Throwable th) {
                    Logger.log("U SHALL NOT PASS!", th);
                }
                for (EventRecord item4 : upload) {
                    if (!(item4.owner == null)) {
                        eventStore2.resetCache(null);
                    }
                    // The in-memory fail count is raised first, and that new value is written to
                    // the row.
                    item4.failCount = item4.failCount + 1;
                    writableDatabase.execSQL("UPDATE pack SET _fail=" + item4.failCount + " WHERE _id=" + item4.id);
                }
                // Reached only if nothing threw; otherwise endTransaction rolls the whole set of
                // changes back.
                writableDatabase.setTransactionSuccessful();
            } catch (Throwable th) {
                Logger.log("U SHALL NOT PASS!", th);
            } finally {
                if (writableDatabase != null) {
                    try {
                        writableDatabase.endTransaction();
                    } catch (Exception e) {
                        Logger.log("U SHALL NOT PASS!", e);
                    }
                }
            }
        }
        Logger.log("sender " + del.size() + " " + allPackItems.size(), null);
        return true;
    }
}
