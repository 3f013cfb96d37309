/*
 * Base class for download handlers. Subclasses add callbacks and filters in their constructors,
 * and dispatch then runs one entity through a fixed order of steps. First, for platform 14, it
 * clears the TTGameSDK folder. Next it runs every callback and then each filter in order, and the
 * first filter that rejects the entity stops the run. After that it calls the subclass's handle.
 * Last, it starts progress tracking for game entities whose new status counts as in progress.
 * currentEntity holds the entity from the latest dispatch.
 */
package app.core.base.module.download.handler;

import android.content.Context;
import android.os.Environment;

import com.dalsalor.common.db.entity.DownloadEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.core.base.module.download.progress.ProgressMonitor;
import tsch.stech.qtech.util.AppLogUtil;
import tsch.stech.qtech.util.FileUtils;

public abstract class DownloadHandler {
    public String logTag = getClass().getSimpleName();
    public List<EntityCallback> callbacks = new ArrayList<>();
    public List<Filter> filters = new ArrayList<>();
    public Context context;
    public DownloadEntity currentEntity;

    public DownloadHandler(Context context) {
        setContext(context);
    }

    /**
     * 处理实体
     *
     * @param entity 下载实体
     */
    public abstract boolean handle(DownloadEntity entity);

    /**
     * 是否正在下载队列中
     *
     * @param entity 下载实体
     * @return Boolean
     */
    public final boolean isInProgress(DownloadEntity entity) {
        // Status 1, 7, 14 and 6 count as in progress. TrackHandler sets 1 or 6, CancelHandler sets
        // 7, and LaunchHandler's 0 gives false.
        if (entity.getStatus() == 1) {
            return true;
        } else if (entity.getStatus() == 7) {
            return true;
        } else if (entity.getStatus() == 14) {
            return true;
        } else if (entity.getStatus() == 6) {
            return true;
        }

        return false;
    }

    /**
     * 增加拦截器
     *
     * @param filter 拦截器
     */
    public void addFilter(Filter filter) {
        this.filters.add(filter);
    }

    public final void setContext(Context context) {
        this.context = context;
    }

    /**
     * 增加消息回调
     *
     * @param callback 回调实例
     */
    public void addCallback(EntityCallback callback) {
        callbacks.add(callback);
    }

    public void dispatch(DownloadEntity entity) {
        this.currentEntity = entity;
        //平台为14时清除TT渠道文件夹
        if (entity.getPlatformId() == 14) {
            AppLogUtil.log("TT", "TT删除渠道文件夹");
            // The folder is deleted only when external storage is mounted; in any other state this
            // step is skipped without a log.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File ttSdkDir = new File(Environment.getExternalStorageDirectory(), "TTGameSDK");
                if (ttSdkDir.exists()) {
                    FileUtils.delete(ttSdkDir);
                    AppLogUtil.log("TT", "开始删除TT文件夹");
                } else {
                    AppLogUtil.log("TT", "文件不存在 ");
                }
            }
        }
        // Callbacks run before the filters, so they also see entities that a filter rejects later.
        for (EntityCallback callback : callbacks) {
            callback.onEntity(entity);
        }
        //执行拦截器
        for (Filter filter : filters) {
            if (!filter.accept(entity)) {
                AppLogUtil.log(logTag, "拦截器生效不再向下执行  " + filter.toString());
                return;
            }
        }
        // The boolean that handle returns is ignored. Tracking below depends only on the status
        // and the isGame flag as they stand after handle.
        handle(entity);
        if (entity.getIsGame() == 1) {
            if (isInProgress(entity)) {
                ProgressMonitor.getInstance(this.context).track(entity);
            }
        }
    }
}
