/*
 * Called for each dispatched entity, before the handler's filters run.
 */
package app.core.base.module.download.handler;

import com.dalsalor.common.db.entity.DownloadEntity;

/**
 * 实体回调
 */
public interface EntityCallback {
    void onEntity(DownloadEntity entity);
}
