/*
 * Resumes a paused download. It resumes the stored record in DownloadManager2 by platform and game
 * id, builds a DownloadTask from the entity and enqueues it in DownloadManager. The status becomes
 * 1 when that manager is idle and 6 when it is busy. isInProgress counts both values, so dispatch
 * then tracks progress for game entities. Last, it reports a continue event and notifies the task
 * repository.
 */
package app.core.base.module.download.handler;

import android.content.Context;

import com.dalsalor.common.db.entity.DownloadEntity;

import tsch.stech.qtech.for_.download.DownloadManager;
import tsch.stech.qtech.for_.download.DownloadManager2;
import tsch.stech.qtech.for_.download.DownloadTask;
import app.core.base.module.download.handler.callback.ContinueCallback;
import app.core.base.module.download.handler.callback.ReportEvent;
import lib.base.core.feature.download.report.DownloadReporter;
import app.core.base.module.download.task.TaskRepository;
import tsch.stech.qtech.util.ActivityStack;

public class PendingHandler extends DownloadHandler {
    public PendingHandler(Context context) {
        super(context);
        addCallback(new ContinueCallback(context));
    }

    @Override
    public boolean handle(DownloadEntity entity) {
        DownloadManager2.getInstance(context).resumeTask(entity.getPlatformId(), entity.getGameId());

        DownloadTask task = new DownloadTask(entity.getUrl(), entity.getKey(), entity.getPlatformId(), entity.getGameId(), entity.getMd5());
        // The manager comes from the ActivityStack context, not from the handler's context, so
        // this is the same instance that TrackHandler uses.
        DownloadManager dm = DownloadManager.getInstance(ActivityStack.getContext());

        //判断当前队列是否正在排队下载
        if (!dm.isBusy()) {
            //进度显示开始
            entity.setStatus(1);
        } else {
            // The task status is broadcast only when the download has to wait in the queue. The
            // idle path skips this step.
            entity.setStatus(6);
            dm.broadcastTaskStatus(task);
        }
        //开启下载
        dm.enqueue(task);
        //上报继续下载
        ReportEvent tfrom = new ReportEvent(entity.getUrl(), ReportEvent.TYPE_CONTINUE);
        DownloadReporter.getInstance(context).report(entity, tfrom);
        TaskRepository.getInstance().onContinue(entity);
        return true;
    }
}
