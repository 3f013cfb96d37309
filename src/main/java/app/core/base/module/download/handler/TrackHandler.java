/*
 * Starts a new direct download and records its tracking data on the entity. The constructor fills
 * in an empty local page on the tracking data. handle rejects entities that have an empty URL or
 * platform 6 or 7. For any other entity it fills in the file path, request key, creation time and
 * game flag. It then adds the entity to DownloadManager2, enqueues a matching task in
 * DownloadManager, posts refresh events on two event buses, reports a start event and shows a
 * toast on non-WIFI networks.
 */
package app.core.base.module.download.handler;

import android.content.Context;
import android.text.TextUtils;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;

import java.io.File;

import org.simple.eventbus.EventBus;

import tsch.stech.qtech.for_.download.DownloadManager;
import tsch.stech.qtech.for_.download.DownloadManager2;
import tsch.stech.qtech.for_.download.DownloadTask;
import app.core.base.module.download.handler.callback.DirectDownloadCallback;
import app.core.base.module.download.handler.callback.ReportEvent;
import lib.base.core.feature.download.report.DownloadReporter;
import app.core.base.module.download.task.TaskRepository;
import tsch.stech.qtech.util.ActivityStack;
import tsch.stech.qtech.util.AppLogUtil;
import tsch.stech.qtech.util.LoginHelper;
import tsch.stech.qtech.util.NetworkUtils;
import app.core.common.util.ext.StringUtils2;
import tsch.stech.sq.analytics.AppState;
import tsch.stech.sq.analytics.ToastUtil2;

public class TrackHandler extends DownloadHandler {
    public final TrackData track;

    public TrackHandler(Context context, TrackData trackIn) {
        super(context);

        // trackIn may be null. In that case track stays null, and handle leaves the entity's
        // tracking field unset.
        if (null != trackIn) {
            if (TextUtils.isEmpty(trackIn.getLocalPage())) {
                trackIn.setLocalPage(context);
            }
        }

        this.track = trackIn;
        addCallback(new DirectDownloadCallback(context));
    }

    @Override
    public boolean handle(DownloadEntity entity) {
        // A rejected entity is left unchanged and false is returned, but dispatch ignores that
        // result and still runs its progress check.
        if (StringUtils2.isEmpty(entity.getUrl()) || 6 == entity.getPlatformId()
                || 7 == entity.getPlatformId()) {
            return false;
        }

        if (null != track) {
            entity.setGioTrack(track.toJson().toString());
        }

        AppLogUtil.logLong(logTag, "直接下载");
        String url = entity.getUrl();

        // The file name is the MD5 of the URL plus ".apk", so the same URL always maps to the same
        // file in the download directory.
        entity.setPath(AppState.downloadDir + File.separator + DownloadTask.md5(url) + ".apk");
        entity.setKey(LoginHelper.generateRequestId(entity.getGameId()));
        entity.setCreateTime(System.currentTimeMillis());
        // Setting the game flag to 1, together with status 1 or 6 below, makes dispatch start
        // progress tracking for this entity.
        entity.setIsGame(1);

        // The path, key and creation time are set above, before the entity is passed to
        // DownloadManager2.
        DownloadManager2.getInstance(context).addTask(entity);
        DownloadTask task = new DownloadTask(entity.getUrl(), entity.getKey(), entity.getPlatformId(), entity.getGameId(), entity.getMd5());
        task.setGameName(entity.getGameName());
        task.setPlatformId(entity.getPlatformId());
        task.setGameId(entity.getGameId());
        task.setKey(entity.getKey());

        DownloadManager dm = DownloadManager.getInstance(ActivityStack.getContext());

        //判断当前队列是否正在排队下载
        if (dm.isBusy()) {
            entity.setStatus(6);
        } else {
            //进度显示开始
            entity.setStatus(1);
        }
        dm.enqueue(task);
        //刷新下载界面
        EventBus.getDefault().post("", "to_download_activity");
        // a download started: the download float (DownloadWindowHelper) shows itself
        org.greenrobot.eventbus.EventBus.getDefault().post(new lib.base.common.bus.event.DownloadTaskEvent());
        ReportEvent tfrom = new ReportEvent(entity.getUrl(), ReportEvent.TYPE_START);
        tfrom.setFirstRequest(1);
        DownloadReporter.getInstance(context).report(entity, tfrom);
        TaskRepository.getInstance().onStart(entity);

        String netState = NetworkUtils.getNetworkType(context);
        // The toast is shown for any network type other than "无网络" or "WIFI", such as mobile data;
        // having no network at all shows nothing.
        if (!("无网络".equals(netState) || "WIFI".equals(netState))) {
            ToastUtil2.show("当前为非WIFI环境");
        }

        return true;
    }
}
