/*
 * Base activity that keeps download buttons in step with the local download records. onCreate
 * builds the shared DownloadStatusUpdater, fills the reset-status list and registers a download
 * broadcast receiver, and onDestroy unregisters it. Each received download update goes to the
 * subclass's notifyProgress only while canDrawProgress returns true. Subclasses turn those updates
 * into button refreshes through notifySignProgress or dispatchEntity, which merge the stored
 * record into the entity before redrawing.
 */
package com.dalsalor.yiyuan.main.download;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.yiyuan.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import tsch.stech.qtech.for_.download.DownloadManager2;
import tsch.stech.qtech.for_.download.DownloadStatusUpdater;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import app.core.base.module.download.widget.DownloadProgressListener;

public abstract class ADownloadActivity extends BaseActivity implements DownloadProgressListener {


    public DownloadStatusUpdater downloadHelper;//公用刷新下载按钮相关状态

    public DownloadBroadcastReceiver downloadReceiver;

    // statuses reset to 0 when no local record exists
    public List<Integer> resetStatuses = new ArrayList<>();

    @Override
    public abstract void initData();

    @Override
    public abstract void initViewProperty();

    public abstract void notifyProgress(int platformId, int gameId, long offset, long total, int status);

    /**
     * The local task is looked up by gameId. No button update happens when drawing is off or
     * no task is found.
     */
    public void notifySignProgress(DownloadButton btn, int platformId, int gameId, long offset, long total, int status) {
        if (canDrawProgress()) {
            DownloadEntity downloadTask = DownloadManager2.getInstance(this).findByGameId(gameId);
            if (downloadTask != null) {
                dispatchEntity(btn, downloadTask);
            }
        }
    }

    @Override
    public void growinIo(DownloadEntity entity, int entranceType, String entranceParams) {

    }

    public abstract boolean canDrawProgress();

    public String className = this.getClass().getSimpleName();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created here rather than at declaration, so dispatchEntity must not run before onCreate.
        downloadHelper = new DownloadStatusUpdater(this);

        // Statuses in this list are cleared to 0 by mergeLocalEntity when the game has no local
        // record; the values are only checked with contains, so their order does not matter.
        this.resetStatuses.add(7);
        this.resetStatuses.add(2);
        this.resetStatuses.add(1);
        this.resetStatuses.add(11);
        this.resetStatuses.add(2);
        // Registration comes after the helper and list are ready, so any update it delivers finds
        // them in place.
        registerDownloadReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null only if onCreate never reached registration; the receiver is unregistered after the
        // base teardown.
        if (downloadReceiver != null) {
            downloadReceiver.unregisterReceiver();
        }
    }

    public void dispatchEntity(DownloadButton btn, DownloadEntity entity) {
        mergeLocalEntity(entity);
        // Merging first means the button reflects the stored record whenever one exists; DEFAULT
        // is the position passed for activity buttons, with an empty extra string.
        downloadHelper.updateButton(btn, entity, ADownloadAdapter.Position.DEFAULT, "");
    }

    public final void registerDownloadReceiver() {
        downloadReceiver = new DownloadBroadcastReceiver(this) {
            @Override
            public void onReceiveDeleteTask(int gameId, String packageName) {
            }

            @Override
            public void onReceiveDownloader(DownloadEntity task) {
                // Updates arriving while drawing is off are dropped, not queued.
                if (ADownloadActivity.this.canDrawProgress()) {
                    ADownloadActivity.this.notifyProgress(task.getPlatformId(), task.getGameId(), task.getOffset(), task.getTotal(), task.getStatus());
                }
            }
        };
        downloadReceiver.registerReceiver();
    }

    public void mergeLocalEntity(DownloadEntity task) {
        DownloadEntity localEntity = DownloadManager2.getInstance(this).findByGameId(task.getGameId());

        // With a stored record, its url, size, status, path, offset and game id overwrite the
        // entity's values.
        if (localEntity != null) {
            task.setUrl(localEntity.getUrl());
            task.setTotal(localEntity.getTotal());
            task.setStatus(localEntity.getStatus());
            task.setPath(localEntity.getPath());
            task.setOffset(localEntity.getOffset());
            task.setGameId(localEntity.getGameId());
        } else {
            // Without a record the entity shows no progress: total and offset become 0, and a
            // listed status such as 7 becomes 0 while an unlisted one is kept.
            task.setTotal(0);
            task.setOffset(0);
            if (resetStatuses.contains(task.getStatus())) {
                task.setStatus(0);
            }
        }
    }
}
