/*
 * Base RecyclerView adapter for lists of download entities. The constructor stores the context and
 * list, builds the shared DownloadStatusUpdater and reset-status list, then passes every entity to
 * the subclass's bindEntity. refreshEntity reconciles one entity with the local download record,
 * and the item count follows the size of the held list.
 */
package com.dalsalor.yiyuan.main.download;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.db.entity.DownloadEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import tsch.stech.qtech.for_.download.DownloadClickListener;
import tsch.stech.qtech.for_.download.DownloadManager2;
import tsch.stech.qtech.for_.download.DownloadStatusUpdater;
import app.core.base.module.download.widget.DownloadProgressListener;
import app.core.common.util.ext.StringUtils2;

public abstract class ADownloadAdapter<T extends RecyclerView.ViewHolder, B extends DownloadEntity> extends RecyclerView.Adapter<T> implements DownloadProgressListener {

    public List<B> entities;

    public DownloadStatusUpdater downloadHelper;//公用刷新下载按钮相关状态
    /**
     * Keys are held weakly, so an entry can be dropped once nothing else references its key.
     */
    public WeakHashMap<Integer, DownloadClickListener> clickListeners = new WeakHashMap<>();
    // statuses reset to 0 when no local record exists
    public List<Integer> resetStatuses = new ArrayList<>();
    public Context context;

    public enum Position {
        HOME, MY_GAME, GAME_INFO, GAME_INFO_AC, DEFAULT
    }

    public String className = this.getClass().getSimpleName();
    public boolean isEditMode = false;

    public ADownloadAdapter(Context context, List<B> entities) {
        this.context = context;
        this.entities = entities;
        // initDefaults needs context already set, since the updater is built from it.
        initDefaults();
        //初始化状态
        for (B entity : entities) {
            bindEntity(entity);
        }
    }

    public abstract void bindEntity(B entity);

    /**
     * Every row reports type 0 unless a subclass overrides this.
     */
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return entities != null ? entities.size() : 0;
    }

    public final void initDefaults() {
        this.resetStatuses.add(7);
        this.resetStatuses.add(2);
        this.resetStatuses.add(1);
        this.resetStatuses.add(11);
        this.resetStatuses.add(2);
        downloadHelper = new DownloadStatusUpdater(context);
    }

    public void refreshEntity(DownloadEntity downloadEntity) {
        DownloadEntity localTask = DownloadManager2.getInstance(context).findByGameId(downloadEntity.getGameId());
        if (localTask != null) {
            downloadEntity.setUrl(localTask.getUrl());
            downloadEntity.setTotal(localTask.getTotal());
            downloadEntity.setStatus(localTask.getStatus());
            // A key the entity already carries is kept; the stored key only fills an empty one.
            if(StringUtils2.isEmpty(downloadEntity.getKey())){
                downloadEntity.setKey(localTask.getKey());
            }
            downloadEntity.setPath(localTask.getPath());
            downloadEntity.setOffset(localTask.getOffset());
            downloadEntity.setGameId(localTask.getGameId());
            // Unlike the activity's merge, platform id, package name and progress are also copied
            // from the stored record.
            downloadEntity.setPlatformId(localTask.getPlatformId());
            downloadEntity.setPackageName(localTask.getPackageName());
            downloadEntity.setProgress(localTask.getProgress());
        } else {
            // No stored record: sizes go to 0, and a listed status (for example 11) becomes 0
            // while others stay as they are.
            downloadEntity.setTotal(0);
            downloadEntity.setOffset(0);
            if (resetStatuses.contains(downloadEntity.getStatus())) {
                downloadEntity.setStatus(0);
            }
        }
    }

    public List<B> getEntities() {
        return entities;
    }
}
