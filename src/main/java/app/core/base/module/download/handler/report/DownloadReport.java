package app.core.base.module.download.handler.report;

import lib.base.core.feature.download.model.status.DownloadStatus;

/**
 * A download status report made by the download manager or the install receiver: the task's url
 * and the status type.
 */
public class DownloadReport extends DownloadStatus {
    public DownloadReport(String url, int type) {
        super(url, type);
    }
}
