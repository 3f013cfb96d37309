package app.core.base.module.download.handler.callback;

import lib.base.core.feature.download.model.status.DownloadStatus;

/**
 * A download status report made by a handler: the task's url and the status type.
 */
public class ReportEvent extends DownloadStatus {
    public ReportEvent(String url, int type) {
        super(url, type);
    }
}
