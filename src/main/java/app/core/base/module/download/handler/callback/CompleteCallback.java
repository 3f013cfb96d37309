/*
 * On an install click, passes the whole download entity to the install-start analytics report.
 */
package app.core.base.module.download.handler.callback;

import android.content.Context;

import com.dalsalor.common.db.entity.DownloadEntity;

import app.core.base.module.download.handler.EntityCallback;
import tsch.stech.sq.analytics.EventReporter;

/**
 * Tracks the click that installs a downloaded game.
 */
public class CompleteCallback implements EntityCallback {
    public Context context;

    public CompleteCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onEntity(DownloadEntity entity) {
        // Unlike the other click callbacks, this one hands the whole entity to the reporter rather
        // than chosen fields.
        EventReporter.reportStartInstall(entity);
    }
}
