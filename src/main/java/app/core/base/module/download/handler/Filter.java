/*
 * Returning false stops dispatch before handle and progress tracking.
 */
package app.core.base.module.download.handler;

import com.dalsalor.common.db.entity.DownloadEntity;

/**
 * 实体拦截器
 */
public interface Filter {
    boolean accept(DownloadEntity entity);
}
