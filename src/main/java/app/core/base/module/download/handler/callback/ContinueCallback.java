/*
 * On a resume click, reports the game id, name, package type and page name as a start-download
 * click.
 */
package app.core.base.module.download.handler.callback;

import android.content.Context;

import com.dalsalor.common.db.entity.DownloadEntity;

import app.core.base.module.download.handler.EntityCallback;
import tsch.stech.sq.analytics.EventReporter;

/**
 * Tracks the click that resumes a paused download.
 */
public class ContinueCallback implements EntityCallback {
    public Context context;

    public ContinueCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onEntity(DownloadEntity entity) {
        // A resume goes through the same call as a new download, so both count as start-download
        // clicks.
        EventReporter.trackStartDownloadClick(entity.getGameId(), entity.getGameName(), entity.getPackageType(), entity.getPagerName());
    }
}
