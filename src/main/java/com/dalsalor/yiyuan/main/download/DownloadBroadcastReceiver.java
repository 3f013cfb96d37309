/*
 * Receives this app's download broadcasts and turns them into callbacks for a subclass. For the
 * download action it finds the task by URL, or by pfgameid when the URL is empty. It then either
 * deletes the task (actionType 1), updates it in DownloadTaskController (2 or 3) or just reports
 * it, and a task that is not found goes to onReceiveDeleteTask. Subclasses call registerReceiver
 * and unregisterReceiver in pairs, as DownloadButton does on attach and detach.
 */
package com.dalsalor.yiyuan.main.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.dalsalor.common.db.entity.DownloadEntity;

import org.simple.eventbus.EventBus;

import tsch.stech.qtech.util.AppLogUtil;
import app.core.common.util.ext.StringUtils2;
import tsch.stech.qtech.for_.download.DownloadManager2;
import lib.base.common.module.download.task.DownloadTaskController;

/**
 * 下载广播接收
 */
public abstract class DownloadBroadcastReceiver extends BroadcastReceiver {

    private String TAG = this.getClass().getSimpleName();

    /**
     * Used only to register and unregister; lookups in onReceive use the context passed with the
     * broadcast.
     */
    private Context context;

    public DownloadBroadcastReceiver(Context context) {
        this.context = context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.dalsalor.buff.download.Boast.Action".equals(intent.getAction())) {
            Bundle bundle = intent.getExtras();
            String url = bundle.getString("url");
            String path = bundle.getString("key");
            int gameid = bundle.getInt("pfgameid");
            int actionType = bundle.getInt("actionType", 0);
            DownloadEntity entity;
            if (StringUtils2.isEmpty(url)) {
                //url为空，需要从数据库查找
                entity = DownloadManager2.getInstance(context).findByGameId(gameid);
            } else {
                entity = DownloadManager2.getInstance(context).findByUrl(url);
            }
            if (entity != null) {
                AppLogUtil.logLong(TAG,"onReceive============" + actionType+"\t"+entity.getGameName());
                // Delete path: status and offset are reset on the entity, and the record is
                // removed by key from DownloadManager2 and from DownloadTaskController. The
                // "refresh_download" tag that DownloadActivity.refreshDownload subscribes to is
                // then posted before subclasses are told of the change.
                if (actionType == 1) {
                    //删除
                    entity.setStatus(0);
                    entity.setOffset(0);
                    DownloadManager2.getInstance(context).deleteTask(entity.getKey());
                    DownloadTaskController.getInstance(context).removeTask(entity);
                    //通知更新
                    EventBus.getDefault().post("", "refresh_download");
                    onReceiveDownloader(entity);
                } else {
                    if (actionType == 2 || actionType == 3) {
                        DownloadTaskController.getInstance(context).updateTask(entity);
                    }
                    onReceiveDownloader(entity);
                }
            } else {
                //游戏不存在
                AppLogUtil.logLong(TAG,"没有找到游戏,游戏任务被删除了" + "pfgameid " + gameid + " url " + url);
                //通知界面，
                onReceiveDeleteTask(gameid, url);
            }
        }
    }

    public void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.dalsalor.buff.start.download.Boast.Action");
        intentFilter.addAction("com.dalsalor.buff.download.Boast.Action");
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out, and the senders in
        // DownloadActivity and DownloadButton set this package on their intents.
        ContextCompat.registerReceiver(context, this, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public void unregisterReceiver() {
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so each
        // call must follow exactly one registerReceiver.
        context.unregisterReceiver(this);
    }

    public abstract void onReceiveDeleteTask(int gameid, String url);

    /**
     * 任务有改变
     */
    public abstract void onReceiveDownloader(DownloadEntity downloadEntity);
}
