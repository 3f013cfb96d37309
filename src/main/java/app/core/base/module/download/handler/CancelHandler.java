package app.core.base.module.download.handler;

import android.content.Context;

import com.dalsalor.common.db.entity.DownloadEntity;

import tsch.stech.qtech.for_.download.DownloadManager;
import tsch.stech.qtech.for_.download.DownloadManager2;
import app.core.base.module.download.handler.callback.CancelCallback;
import app.core.base.module.download.handler.callback.ReportEvent;
import lib.base.core.feature.download.report.DownloadReporter;
import app.core.base.module.download.task.TaskRepository;

public class CancelHandler extends DownloadHandler {
    public CancelHandler(Context context) {
        super(context);
        addCallback(new CancelCallback(context));
    }

    @Override
    public boolean handle(DownloadEntity entity) {
        // Cancels by URL in one manager and pauses the record by platform and game id in the
        // other (kept, so a later tap resumes it). Both steps always run.
        DownloadManager.getInstance(context).cancelTask(entity.getUrl());
        DownloadManager2.getInstance(context).pauseTask(entity.getPlatformId(), entity.getGameId());
        // Status 7 counts as in progress, so a game entity is still passed to progress tracking
        // after cancel.
        entity.setStatus(7);
        ReportEvent tfrom = new ReportEvent(entity.getUrl(), ReportEvent.TYPE_CANCEL);
        DownloadReporter.getInstance(context).report(entity, tfrom);
        TaskRepository.getInstance().onCancel(entity);
        return true;
    }
}
