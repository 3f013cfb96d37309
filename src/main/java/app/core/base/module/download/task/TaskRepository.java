package app.core.base.module.download.task;

import com.dalsalor.common.db.entity.DownloadEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The download tasks the user has started and not yet finished, by game id: a start or resume
 * puts a task in, a pause keeps it, completion, install or removal takes it out.
 */
public class TaskRepository {
    public static final TaskRepository instance = new TaskRepository();
    public final Map<Integer, DownloadEntity> tasks = new LinkedHashMap<>();

    public static TaskRepository getInstance() {
        return instance;
    }

    public synchronized void onStart(DownloadEntity entity) {
        saveTask(entity);
    }

    public synchronized void onContinue(DownloadEntity entity) {
        saveTask(entity);
    }

    public synchronized void onCancel(DownloadEntity entity) {
        saveTask(entity);
    }

    public synchronized void onComplete(DownloadEntity entity) {
        removeTask(entity);
    }

    public synchronized void saveTask(DownloadEntity entity) {
        if (entity == null) return;
        tasks.put(entity.getGameId(), entity);
    }

    /** Replaces a kept task with the newer record; an installed (3) one leaves the store. */
    public synchronized void update(DownloadEntity entity) {
        if (entity == null) return;
        if (entity.getStatus() == 3) {
            tasks.remove(entity.getGameId());
        } else if (tasks.containsKey(entity.getGameId())) {
            tasks.put(entity.getGameId(), entity);
        }
    }

    public synchronized void removeTask(DownloadEntity entity) {
        if (entity == null) return;
        tasks.remove(entity.getGameId());
    }

    public synchronized List<DownloadEntity> getTasks() {
        return new ArrayList<>(tasks.values());
    }
}
