/*
 * On a pause click, reports the entity's game id, name, package type and page name as one
 * analytics event.
 */
package app.core.base.module.download.handler.callback;

import android.content.Context;

import com.dalsalor.common.db.entity.DownloadEntity;

import app.core.base.module.download.handler.EntityCallback;
import tsch.stech.sq.analytics.EventReporter;

/**
 * Tracks the click that pauses a download.
 */
public class CancelCallback implements EntityCallback {
    public Context context;

    public CancelCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onEntity(DownloadEntity entity) {
        // Reads four fields straight from the entity, so it must not be null.
        EventReporter.reportHomePauseDownloadClick(entity.getGameId(), entity.getGameName(), entity.getPackageType(), entity.getPagerName());
    }
}
