/*
 * Handles a finished download. Its filter can stop dispatch before handle runs. Otherwise it
 * installs the APK at the entity's path, reports completion, notifies the task repository and then
 * updates the entity's download time.
 */
package app.core.base.module.download.handler;

import android.content.Context;

import com.dalsalor.common.db.entity.DownloadEntity;

import tsch.stech.qtech.for_.download.DownloadManager;
import app.core.base.module.download.handler.callback.CompleteCallback;
import app.core.base.module.download.handler.callback.ReportEvent;
import app.core.base.module.download.handler.filter.CompleteFilter;
import lib.base.core.feature.download.report.DownloadReporter;
import app.core.base.module.download.task.TaskRepository;
import tsch.stech.qtech.util.ActivityStack;

public class CompleteHandler extends DownloadHandler {
    public CompleteHandler(Context context) {
        super(context);

        addCallback(new CompleteCallback(context));
        // The base dispatch checks this filter after the completion callback runs, so the callback
        // still fires even when the filter blocks the install.
        addFilter(new CompleteFilter(context));
    }

    @Override
    public boolean handle(DownloadEntity entity) {
        DownloadManager.getInstance(context).installApk(entity.getPath(), true, entity.getTotal());
        //上报下载完成
        ReportEvent tfrom = new ReportEvent(entity.getUrl(), ReportEvent.TYPE_COMPLETE);
        DownloadReporter.getInstance(context).report(entity, tfrom);
        TaskRepository.getInstance().onComplete(entity);

        // This runs only after the install call, the report and the repository update have
        // finished.
        DownloadManager.getInstance(context).updateDownloadTime(entity, true);
        return true;
    }
}
