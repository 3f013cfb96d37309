package lib.base.common.module.download.task;

import android.content.Context;

import com.dalsalor.common.db.entity.DownloadEntity;

import app.core.base.module.download.task.TaskRepository;

/**
 * The download receivers' and manager's hand on the store of started tasks ({@link TaskRepository}):
 * a progress or completion broadcast updates a kept task, a deleted or finished one leaves it.
 */
public class DownloadTaskController {
    public static DownloadTaskController instance;
    public Context context;

    public DownloadTaskController(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized DownloadTaskController getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadTaskController(context);
        }
        return instance;
    }

    public void updateTask(DownloadEntity entity) {
        TaskRepository.getInstance().update(entity);
    }

    public void removeTask(DownloadEntity entity) {
        TaskRepository.getInstance().removeTask(entity);
    }

    public void clearTask(DownloadEntity entity) {
        TaskRepository.getInstance().removeTask(entity);
    }
}
