package app.core.base.module.download.progress;

import android.content.Context;

import com.dalsalor.common.db.entity.DownloadEntity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The game downloads in progress (by url), as the handlers leave them after a click. A record
 * leaves the set once its status is no longer an in-progress one (1, 6, 7, 14).
 */
public class ProgressMonitor {
    public static ProgressMonitor instance;
    public Context context;
    public final Map<String, DownloadEntity> tracked = new LinkedHashMap<>();

    public ProgressMonitor(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ProgressMonitor getInstance(Context context) {
        if (instance == null) {
            instance = new ProgressMonitor(context);
        }
        return instance;
    }

    public synchronized void track(DownloadEntity entity) {
        if (entity == null || entity.getUrl() == null) return;
        tracked.put(entity.getUrl(), entity);
        tracked.values().removeIf(e -> {
            int s = e.getStatus();
            return s != 1 && s != 6 && s != 7 && s != 14;
        });
    }

    public synchronized Collection<DownloadEntity> getTracked() {
        return new java.util.ArrayList<>(tracked.values());
    }
}
