package lib.base.common.module.download.callback;

import com.dalsalor.common.db.entity.DownloadEntity;

/**
 * Told after a download button's click was handled: the entity (with its new status), the
 * button's view type, and an extra value the caller passed along (may be null).
 */
public interface DownloadClickCallback {
    void onClick(DownloadEntity entity, int viewType, Object ext);
}
