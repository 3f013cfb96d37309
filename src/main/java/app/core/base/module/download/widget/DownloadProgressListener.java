package app.core.base.module.download.widget;

import com.dalsalor.common.db.entity.DownloadEntity;

/**
 * A download list (screen or adapter) that is told which entity a user acted on, with where the
 * action came from, for the download analytics.
 */
public interface DownloadProgressListener {
    void growinIo(DownloadEntity entity, int entranceType, String entranceParams);
}
