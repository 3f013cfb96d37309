/*
 * Extends DownloadProgressButton to bind one DownloadEntity and keep its look in step with the
 * download database and installed packages. bind merges the given entity with any DownloadManager2
 * record. refreshDownloadState then resyncs it, notifies status listeners, repaints through
 * DownloadStatusUpdater and installs a fresh DownloadClickListener. While attached, a
 * DownloadBroadcastReceiver subclass refreshes the entity when a broadcast names its game, and a
 * lifecycle observer rechecks install state each time the owner resumes; detaching unregisters
 * both and clears the listeners.
 */
package com.dalsalor.yiyuan.main.download;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.common.view.download.DownloadProgressButton;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tsch.stech.qtech.util.ActivityStack;
import tsch.stech.qtech.util.FileUtils;
import app.core.common.util.ext.StringUtils2;
import tsch.stech.qtech.for_.download.DownloadClickListener;
import tsch.stech.qtech.for_.download.DownloadManager;
import tsch.stech.qtech.for_.download.DownloadManager2;
import tsch.stech.qtech.for_.download.DownloadStatusUpdater;
import lib.base.common.module.download.callback.DownloadClickCallback;

/**
 * 下载按钮
 */
public class DownloadButton extends DownloadProgressButton {


    public DownloadEntity downloadEntity;
    public DownloadStatusUpdater statusUpdater;
    public Context context;
    public TrackData trackData;
    public int viewType;
    public DownloadBroadcastReceiver broadcastReceiver;
    /**
     * Statuses that syncEntity resets to 0 when the game has no database record; filled in by
     * initContext.
     */
    public List<Integer> validStatuses = new ArrayList<>();
    public DownloadClickCallback callback = (entity, type, ext) -> {};
    /**
     * Added in onAttachedToWindow only when the constructor's context is a LifecycleOwner, and
     * removed on detach.
     */
    public DefaultLifecycleObserver lifecycleObserver = new DefaultLifecycleObserver() {
        @Override
        public void onResume(@NonNull LifecycleOwner owner) {
            //页面可见，检查安装状态，安装的修复为已经安装
            checkInstallStatus();
        }
    };

    public LifecycleOwner lifecycleOwner;
    /**
     * Cleared on every detach, so listeners added before a detach must be added again after the
     * view is reattached.
     */
    public List<OnStatusChangeListener> listeners = new ArrayList<>();

    public DownloadButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initContext(context);
    }

    public DownloadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initContext(context);
    }

    public DownloadButton(Context context) {
        super(context);
        initContext(context);
    }

    public final void notifyListeners(DownloadEntity entity) {
        if (listeners != null && listeners.size() > 0) {
            for (OnStatusChangeListener listener : listeners) {
                if (listener != null)
                    listener.onStatusChanged(entity);
            }
        }
    }

    /**
     * Promotes status 0 to 3 only when a package name is set and DownloadManager2 reports that
     * package installed. Any other status is returned unchanged, and the same object is mutated
     * and returned.
     */
    public final DownloadEntity updateStatusIfInstalled(Context context, DownloadEntity downloadEntity) {
        // 已经安装情况下，状态改为已安装
        if (context == null) return downloadEntity;
        if (downloadEntity == null) return downloadEntity;
        if (downloadEntity.getStatus() == 0 && StringUtils2.isNotEmpty(downloadEntity.getPackageName())) {
            boolean isInstalled = DownloadManager2.isInstalled(context, downloadEntity.getPackageName());
            if (isInstalled) {
                downloadEntity.setStatus(3);
            }
        }
        return downloadEntity;
    }

    public final void initContext(Context context) {
        // Only a context that is a LifecycleOwner gets install rechecks on resume; any other
        // context leaves lifecycleOwner null.
        if (context instanceof LifecycleOwner) {
            this.lifecycleOwner = (LifecycleOwner) context;
        }
        this.context = context;
        statusUpdater = new DownloadStatusUpdater(context);
        validStatuses.add(7);
        validStatuses.add(2);
        validStatuses.add(1);
        validStatuses.add(11);
        validStatuses.add(2);
    }

    public void syncEntity(DownloadEntity downloadEntity){
        // With a record, every tracked field is copied from it, except the key, which is taken
        // only when the bound entity has none. Without a record, total and offset are cleared and
        // statuses in validStatuses drop to 0; for example, status 2 becomes 0 while status 3
        // stays 3.
        DownloadEntity entity = DownloadManager2.getInstance(context).findByGameId(downloadEntity.getGameId());
        if (entity == null) {
            //不存在
            downloadEntity.setTotal(0);
            downloadEntity.setOffset(0);
            if (validStatuses.contains(downloadEntity.getStatus()))
                downloadEntity.setStatus(0);
        } else {
            downloadEntity.setUrl(entity.getUrl());
            downloadEntity.setTotal(entity.getTotal());
            downloadEntity.setStatus(entity.getStatus());
            if (StringUtils2.isEmpty(downloadEntity.getKey())) {
                //为空
                downloadEntity.setKey(entity.getKey());
            }
            downloadEntity.setPath(entity.getPath());
            downloadEntity.setOffset(entity.getOffset());
            downloadEntity.setGameId(entity.getGameId());
            downloadEntity.setPlatformId(entity.getPlatformId());
            downloadEntity.setPackageName(entity.getPackageName());
            downloadEntity.setProgress(entity.getProgress());
        }
    }

    /**
     * Works like DownloadActivity.removeDownloadTask without forgetUrl and the toast: it cancels a
     * pending download, deletes the package file and broadcasts an actionType-1 delete. This
     * button's own receiver then gets onReceiveDownloader and refreshes through
     * refreshEntityStatus.
     */
    public final void deleteLocalTask() {
        String path = "";
        if (downloadEntity != null) {
            path = downloadEntity.getPath();
            if (DownloadManager.getInstance(ActivityStack.getAppContext()).isPending(downloadEntity.getUrl())) {
                //取消任务
                DownloadManager.getInstance(ActivityStack.getAppContext()).cancelTask(downloadEntity.getUrl());
            }

            if (!StringUtils2.isEmpty(downloadEntity.getPath())) {
                File file = new File(downloadEntity.getPath());
                if (file.exists()) {
                    //删除安装包
                    file.delete();
                }
            }
            Intent intent = new Intent("com.dalsalor.buff.download.Boast.Action");
            intent.setPackage(context.getPackageName());
            Bundle bundle = new Bundle();
            bundle.putInt("Str_DownLoad_Types", 4);
            bundle.putString("Game_Id", "");
            bundle.putString("url", "");
            bundle.putLong("offset", 0);
            bundle.putLong("total", 0);
            bundle.putInt("platformid", downloadEntity.getPlatformId());
            bundle.putInt("pfgameid", downloadEntity.getGameId());
            bundle.putInt("actionType", 1);
            intent.putExtras(bundle);
            context.sendBroadcast(intent);
        }
        FileUtils.deleteFile(path);
    }

    public void bind(DownloadEntity downloadEntity, TrackData trackData, int viewType, DownloadClickCallback callback) {
        this.callback = callback;
        this.viewType = viewType;
        // Example: an entity with status 0 whose package is installed becomes 3. With no database
        // record, syncEntity keeps 3 because 3 is not in validStatuses, but a record's status
        // overrides it just below.
        this.downloadEntity = updateStatusIfInstalled(context, downloadEntity);
        // 同步数据库中的下载进度
        DownloadEntity oldEntity = DownloadManager2.getInstance(context).findByGameId(this.downloadEntity.getGameId());
        if (oldEntity != null) {
            this.downloadEntity.setOffset(oldEntity.getOffset());
            this.downloadEntity.setTotal(oldEntity.getTotal());
            this.downloadEntity.setStatus(oldEntity.getStatus());
        }

        if (trackData != null) {
            trackData.setLocalPage(context);
            this.trackData = trackData;
        }
        // Although offset, total and status were just copied, refreshDownloadState runs syncEntity
        // again, which also copies the remaining fields such as URL and path.
        refreshDownloadState();
    }

    /** The form the screens call: binds the entity as {@link #bind} does. */
    public void bindDownload(DownloadEntity downloadEntity, TrackData trackData, int viewType, DownloadClickCallback callback) {
        bind(downloadEntity, trackData, viewType, callback);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(lifecycleObserver);
        }
        // A new receiver is created on each attach; onDetachedFromWindow unregisters it and sets
        // the field to null, which keeps registrations paired.
        registerDownloadReceiver();

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().removeObserver(lifecycleObserver);
        }
        if (broadcastReceiver != null) {
            broadcastReceiver.unregisterReceiver();
            broadcastReceiver = null;
        }
        if (listeners != null) listeners.clear();
    }

    public final void registerDownloadReceiver() {
        // The receiver acts only on broadcasts whose game id matches the bound entity;
        // onReceiveDownloader filters through refreshEntityStatus.
        broadcastReceiver = new DownloadBroadcastReceiver(context) {
            @Override
            public void onReceiveDeleteTask(int gameid, String url) {
                //有删除任务的时候
                if (getEntity(DownloadButton.this) == null) return;

                // A broadcast for a task with no record resets this button to not downloaded when
                // the game id matches.
                if (getEntity(DownloadButton.this).getGameId() == gameid) {
                    getEntity(DownloadButton.this).setOffset(0);
                    getEntity(DownloadButton.this).setTotal(0);
                    getEntity(DownloadButton.this).setStatus(0);
                    //更新按钮状态未下载
                    getEntity(DownloadButton.this).setStatus(0);
                    refreshDownloadState();
                }
            }

            @Override
            public void onReceiveDownloader(DownloadEntity downloadEntity) {
                //下载状态改变的时候
                //判断是否有这个游戏
                refreshEntityStatus(downloadEntity.getGameId());
            }
        };
        broadcastReceiver.registerReceiver();
    }

    public void refreshDownloadState() {
        // The entity is resynced first so that listeners, the painted state and the new click
        // listener all see the same values; each call replaces the previous click listener.
        if (downloadEntity == null) return;
        syncEntity(downloadEntity);
        notifyListeners(downloadEntity);
        statusUpdater.updateButton(this, downloadEntity, ADownloadAdapter.Position.DEFAULT, "");
        setOnClickListener(new DownloadClickListener(context, this.downloadEntity, trackData, callback, viewType, null, ADownloadAdapter.Position.DEFAULT));
    }

    public void refreshEntityStatus(int gameId) {
        if (downloadEntity == null) return;
        if (gameId == downloadEntity.getGameId()) {
            DownloadEntity entity = DownloadManager2.getInstance(context).findByGameId(gameId);
            //是同一个游戏，更新
            if (entity != null) {
                downloadEntity.setOffset(entity.getOffset());
                downloadEntity.setTotal(entity.getTotal());
                downloadEntity.setStatus(entity.getStatus());
                //刷新
                refreshDownloadState();
            } else {
                // With no record left, for example after a delete broadcast, the status falls to
                // 0, and the install check may lift it back to 3 before repainting.
                downloadEntity.setStatus(0);
                updateStatusIfInstalled(context, downloadEntity);
                refreshDownloadState();
            }
        }
    }

    /**
     * Static accessor the anonymous receiver uses to reach the bound entity.
     */
    public static DownloadEntity getEntity(DownloadButton button) {
        return button.downloadEntity;
    }

    public void addListener(OnStatusChangeListener listener) {
        listeners.add(listener);
    }

    /** Makes {@code listener} the only status listener (cleared on detach like the others). */
    public void setOnStatusChangedListener(OnStatusChangeListener listener) {
        listeners.clear();
        listeners.add(listener);
    }

    /**
     * 页面再次可见时检查安装状态
     */
    public void checkInstallStatus() {
        if (downloadEntity == null) return;
        // Only status 3 is checked: an installed package keeps 3, a missing package triggers
        // deleteLocalTask, and an empty package name resets to 0 without touching the database.
        if (downloadEntity.getStatus() == 3) {
            if (!StringUtils2.isEmpty(downloadEntity.getPackageName())) {
                //记录里存在packagename
                boolean isInstalled = DownloadManager2.isInstalled(context, downloadEntity.getPackageName());
                if (isInstalled) {
                    //在装的情况下修改下载状态为已装
                    downloadEntity.setStatus(3);
                } else {
                    //没有安装，删除本地数据
                    deleteLocalTask();
                }
            } else {
                downloadEntity.setStatus(0);
            }
        }
    }

    public interface OnStatusChangeListener {
        /**
         * Called from refreshDownloadState after syncEntity and before the button is repainted.
         */
        void onStatusChanged(DownloadEntity entity);
    }
}
