package tsch.stech.qtech.for_.download;

import android.content.Context;
import android.view.View;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.yiyuan.main.download.ADownloadAdapter;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;

import app.core.base.module.download.handler.CancelHandler;
import app.core.base.module.download.handler.CompleteHandler;
import app.core.base.module.download.handler.DownloadHandler;
import app.core.base.module.download.handler.LaunchHandler;
import app.core.base.module.download.handler.NoopHandler;
import app.core.base.module.download.handler.PendingHandler;
import app.core.base.module.download.handler.TrackHandler;
import lib.base.common.module.download.callback.DownloadClickCallback;

/**
 * The click of a download button: picks the handler for the entity's status and dispatches the
 * entity to it, then tells the callback.
 * 0/4/12 (下载) and 5/14 (重试) start a new download; 1 (下载中) and 6 (等待) pause it;
 * 7 (暂停) resumes it; 2 (已下载) installs it; 3 (已安装) opens the game; any other status
 * does nothing.
 */
public class DownloadClickListener implements View.OnClickListener {
    public Context context;
    public DownloadEntity entity;
    public TrackData trackData;
    public DownloadClickCallback callback;
    public int viewType;
    /** An extra handler (an adapter's) that sees each entity after the status handler; may be null. */
    public DownloadHandler extraHandler;
    public ADownloadAdapter.Position position;

    public DownloadClickListener(Context context, DownloadEntity entity, TrackData trackData,
                                 DownloadClickCallback callback, int viewType,
                                 DownloadHandler extraHandler, ADownloadAdapter.Position position) {
        this.context = context;
        this.entity = entity;
        this.trackData = trackData;
        this.callback = callback;
        this.viewType = viewType;
        this.extraHandler = extraHandler;
        this.position = position;
    }

    /** The handler for a status, as the class comment lists. */
    public static DownloadHandler handlerFor(Context context, int status, TrackData trackData) {
        switch (status) {
            case 0:
            case 4:
            case 12:
            case 5:
            case 14:
                return new TrackHandler(context, trackData);
            case 1:
            case 6:
                return new CancelHandler(context);
            case 7:
                return new PendingHandler(context);
            case 2:
                return new CompleteHandler(context);
            case 3:
                return new LaunchHandler(context);
            default:
                return new NoopHandler(context);
        }
    }

    @Override
    public void onClick(View v) {
        if (entity == null) return;
        handlerFor(context, entity.getStatus(), trackData).dispatch(entity);
        if (extraHandler != null) {
            extraHandler.dispatch(entity);
        }
        if (callback != null) {
            callback.onClick(entity, viewType, position);
        }
    }
}
