/*
 * Runs as a WorkManager job that sends one download status report again. doWork looks up the
 * DownloadEntity named by the downkey input and, only when it exists, rebuilds a DownloadStatus
 * from the other input values. It passes that status to DownloadReporter with the attempt count
 * raised by one. The job returns success whatever the lookup finds.
 */
package com.dalsalor.yiyuan.main.download.report;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dalsalor.common.db.entity.DownloadEntity;

import tsch.stech.qtech.for_.download.DownloadManager2;
import lib.base.core.feature.download.model.status.DownloadStatus;
import lib.base.core.feature.download.report.DownloadReporter;
import tsch.stech.qtech.util.AppLogUtil;

public class RepeatReportWork extends Worker {
    public String tag = getClass().getSimpleName();

    public Context context;

    public RepeatReportWork(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        Data inputData = getInputData();
        String key = inputData.getString("downkey");
        AppLogUtil.logLong(tag, "\u5f00\u59cb\u4e0a\u62a5 " + key);
        DownloadManager2 manager = DownloadManager2.getInstance(context);
        DownloadEntity ENTITY = manager.findByKey(key);
        if (ENTITY != null) {
            // Missing inputs fall back to status -1, package time 1, first-request flag 0 and
            // attempt 1, so a job with no times value reports as attempt 2.
            int operate = inputData.getInt("downloadStatus", -1);
            long appPackageTime = inputData.getLong("apppackageTime", 1L);
            int firstRequest = inputData.getInt("isFirstRequest", 0);
            String failReason = inputData.getString("failReason");
            int times = inputData.getInt("times", 1);
            DownloadStatus params = new DownloadStatus();
            params.setFailReason(failReason);
            params.setStatus(operate);
            params.setFirstRequest(firstRequest);
            params.setAppPackageTime(appPackageTime);
            DownloadReporter.getInstance(context).report(ENTITY, params, times + 1);
        }
        return ListenableWorker.Result.success();
    }
}
