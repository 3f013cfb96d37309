/*
 * Listens for package install, removal and replacement broadcasts and finishes the download record
 * of any app that gets installed. When a package is added, the record found by package name is
 * marked with status 3, timestamped, tracked and saved, its apk file is deleted, an in-app
 * broadcast announces the install, and the server is notified. Removal and replacement are only
 * logged. register must be called before broadcasts arrive, because onReceive uses the context it
 * stores to reach the download managers.
 */
package com.dalsalor.yiyuan.main.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.io.File;

import tsch.stech.qtech.for_.download.DownloadManager;
import tsch.stech.qtech.for_.download.DownloadManager2;
import app.core.base.module.download.handler.report.DownloadReport;
import lib.base.core.feature.download.report.DownloadReporter;
import app.core.base.module.download.task.TaskRepository;
import tsch.stech.qtech.util.AppLogUtil;
import app.core.common.util.ext.StringUtils2;
import tsch.stech.qtech.case_.crash.CrashReporter;
import tsch.stech.sq.analytics.EventReporter;

/**
 * 应用安装广播
 */
public class AppInstallReceiver extends BroadcastReceiver {
    public Context context;

    public void register(Context context) {
        this.context = context;
        // The returned filter matches the three package actions on the package data scheme.
        context.registerReceiver(this, createFilter());
    }

    public IntentFilter createFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.PACKAGE_ADDED");
        intentFilter.addAction("android.intent.action.PACKAGE_REMOVED");
        intentFilter.addAction("android.intent.action.PACKAGE_REPLACED");
        // Package broadcasts carry a package: URI, so without this scheme the filter would match
        // none of them.
        intentFilter.addDataScheme("package");
        return intentFilter;

    }

    public void unregister(Context context) {
        // Must receive the same context used in register; Android throws IllegalArgumentException
        // for a receiver that was never registered.
        context.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        VdsAgent.onBroadcastReceiver(this, context, intent);
        // The outer catch covers every step, including a null action or data, so a failure is
        // reported and never escapes the receiver.
        try {
            if (intent.getAction().equals("android.intent.action.PACKAGE_ADDED")) {
                // For a data URI of package:com.example.game the scheme-specific part is
                // com.example.game.
                String packagename = intent.getData().getSchemeSpecificPart();
                AppLogUtil.logDebug("AppInstallReceiver", "安装成功" + packagename);
                //查找apk
                DownloadEntity task = DownloadManager2.getInstance(this.context).findByPackageName(packagename);
                // Installs of packages with no download record are ignored.
                if (task != null) {
                    DownloadManager2.getInstance(this.context).onInstalled(packagename);
                    // Status is set before the time update, the tracking event and the save, so
                    // each of them receives the entity already at status 3.
                    task.setStatus(3);
                    DownloadManager.getInstance(this.context).updateDownloadTime(task, false);
                    EventReporter.trackInstallSuccess(task);
                    TaskRepository.getInstance().update(task);
                    // 删除apk文件
                    if (!StringUtils2.isEmpty(task.getPath())) {
                        File file = new File(task.getPath());
                        if (file.exists()) {
                            file.delete();
                        }
                    }
                    //通知下载安装后相关回调
                    try {
                        Intent downLoadIntent = new Intent("com.dalsalor.buff.download.Boast.Action");
                        // Limiting the broadcast to this app's package keeps it from reaching
                        // other apps.
                        downLoadIntent.setPackage(context.getPackageName());
                        Bundle bundle = new Bundle();
                        // Type 3 matches the status set above; offset and total are sent as 0,
                        // alongside the game id and url.
                        bundle.putInt("Str_DownLoad_Types", 3);
                        bundle.putInt("Game_Id", task.getGameId());
                        bundle.putString("url", task.getUrl());
                        bundle.putLong("offset", 0L);
                        bundle.putLong("total", 0L);
                        downLoadIntent.putExtras(bundle);
                        context.sendBroadcast(downLoadIntent);
                        AppLogUtil.logLong("", "Game_Id==" + task.getGameId() + ",url==" + task.getUrl());

                        //安装成功调用上报接口通知服务器

                        DownloadReport downloadReport = new DownloadReport(task.getUrl(), DownloadReport.DEFAULT_TYPE);
                        DownloadReporter.getInstance(this.context).report(task,downloadReport);
                    } catch (Exception e) {
                        e.printStackTrace();
                        CrashReporter.reportThrowable(e);
                    }
                }

            }
            // Removal and replacement only log the package name; no record changes.
            if (intent.getAction().equals("android.intent.action.PACKAGE_REMOVED")) {
                String packageName = intent.getData().getSchemeSpecificPart();
                AppLogUtil.logDebug("AppInstallReceiver", "卸载成功" + packageName);
            }
            if (intent.getAction().equals("android.intent.action.PACKAGE_REPLACED")) {
                AppLogUtil.logDebug("AppInstallReceiver", "替换成功" + intent.getData().getSchemeSpecificPart());
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashReporter.reportThrowable(e);
        }

    }
}
