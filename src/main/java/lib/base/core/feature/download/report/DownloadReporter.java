/*
 * Sends a download's status to the server and, when the request fails, schedules a WorkManager
 * retry that carries the same fields. report builds a parameter map from the entity and status and
 * sends it on the io scheduler. On success it posts a to_download_activity event for start and
 * continue statuses. On failure it enqueues a RepeatReportWork job, or, once times exceeds 4,
 * sends a ReportException to CrashReporter instead. Both outcomes notify NewUserGiftManager that
 * the game was downloaded.
 */
package lib.base.core.feature.download.report;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.base.BasePresenter;
import com.dalsalor.yiyuan.main.download.report.RepeatReportWork;
import com.dalsalor.yiyuan.main.download.report.ReportException;
import com.dalsalor.yiyuan.manager.NewUserGiftManager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;

import io.reactivex.functions.Consumer;

import lib.base.core.feature.download.model.status.DownloadStatus;
import tsch.stech.qtech.case_.crash.CrashReporter;
import tsch.stech.qtech.util.AppLogUtil;
import tsch.stech.qtech.util.LoginHelper;
import com.dalsalor.yiyuan.bean.base.BaseDataModel;
import io.reactivex.schedulers.Schedulers;

public class DownloadReporter {

  /**
   * Shared instance, created on the first getInstance call and reused afterwards; the context
   * passed on later calls is ignored.
   */
  public static DownloadReporter instance;

  public String tag = DownloadReporter.class.getSimpleName();
  public Context context;

  public DownloadReporter(Context context) {
    // Keeps the application context rather than the caller's, so the long-lived instance does not
    // hold on to an Activity.
    this.context = context.getApplicationContext();
  }

  public static DownloadReporter getInstance(Context context) {
    if (instance == null) {
      instance = new DownloadReporter(context);
    }
    return instance;
  }

  public void report(DownloadEntity entity, DownloadStatus status) {
    // Entry point for a first attempt: times starts at 1, and the failure path compares this value
    // against 4.
    report(entity, status, 1);
  }

  /** @param times 当前是第几次上报，超过4次后不再重试 */
  public void report(DownloadEntity entity, DownloadStatus status, int times) {
    // A null entity or status drops the report silently; nothing is sent and no retry is queued.
    if (entity == null) return;
    if (status == null) return;

    Map<String, Object> map = new HashMap<>();
    map.put("pfgameId", entity.getGameId());
    map.put("downloadStatus", status.getStatus());
    map.put("phoneInfo", android.os.Build.MODEL);
    map.put("token", LoginHelper.getToken());
    map.put("phoneVersion", android.os.Build.VERSION.RELEASE);
    map.put("downkey", entity.getKey());
    // isFirstRequest is sent only for start statuses, and failReason only for fail or error
    // statuses; other statuses omit both keys.
    if (status.getStatus() == DownloadStatus.STATUS_START) {
      map.put("isFirstRequest", status.getFirstRequest());
    }
    if (status.getStatus() == DownloadStatus.STATUS_FAIL || status.getStatus() == DownloadStatus.STATUS_ERROR) {
      map.put("failReason", status.getFailReason());
    }
    AppLogUtil.logLong(tag, "更新状态 " + status.getStatus() + " key " + entity.getKey());
    map.put("token", LoginHelper.getToken());

    // Both subscribeOn and observeOn use the io scheduler, so the response and error consumers
    // below run off the main thread.
    BTApp.getInstances()
        .getHttpServer()
        .reportDownloadStatus(BasePresenter.buildRequestParams(map))
        .observeOn(Schedulers.io())
        .subscribeOn(Schedulers.io())
        .subscribe(
            new Consumer<BaseDataModel<Object>>() {
              @Override
              public void accept(@NonNull BaseDataModel<Object> response) throws Exception {
                // Start and continue both post the same empty-payload event tagged
                // to_download_activity, and only after the server has answered.
                if (status.getStatus() == DownloadStatus.STATUS_START) {
                  EventBus.getDefault().post("", "to_download_activity");
                }
                if (status.getStatus() == DownloadStatus.STATUS_CONTINUE) {
                  EventBus.getDefault().post("", "to_download_activity");
                }

                NewUserGiftManager.getInstance().postDownGameEvent(entity.getGameId());
              }
            },
            new Consumer<Throwable>() {
              @Override
              public void accept(Throwable e) throws Exception {
                // times is the number of the attempt that just failed. With times 5 or more, the
                // error goes to CrashReporter and no retry is queued. With times 1 through 4, a
                // retry job is enqueued. The throwable's stack trace is copied onto the
                // ReportException so the report points at the failing call.
                if (times > 4) {
                  String msg = String.format("%s %s %d", e.getMessage(), entity.getKey(), status.getStatus());
                  ReportException reportException = new ReportException(msg);
                  reportException.setStackTrace(e.getStackTrace());
                  CrashReporter.report(reportException);

                } else {
                  // 失败就拿去重试
                  Data data =
                      new Data.Builder()
                          .putString("downkey", entity.getKey())
                          .putInt("downloadStatus", status.getStatus())
                          .putInt("pfgameId", entity.getGameId())
                          .putString("phoneInfo", Build.MODEL)
                          .putString("phoneVersion", Build.VERSION.RELEASE)
                          .putInt("isFirstRequest", status.getFirstRequest())
                          .putString("failReason", status.getFailReason())
                          .putInt("times", times)
                          .build();

                  // 网络状态的约束
                  Constraints constraints =
                      new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();

                  // 创建一次性的工作请求 ，进行一次性地反馈下载信息
                  OneTimeWorkRequest report = new OneTimeWorkRequest.Builder(RepeatReportWork.class)
                          .setInitialDelay(5, TimeUnit.SECONDS) // 5 秒 后重试
                          .setInputData(data)
                          .setConstraints(constraints)
                          .build();

                  // The job carries the same fields as the request, including isFirstRequest and
                  // failReason for every status, plus the unchanged times value. It waits five
                  // seconds and for a connected network before running.
                  WorkManager.getInstance().enqueue(report);
                }

                // Runs after both branches, so the gift manager hears about the download even when
                // the status report itself failed.
                NewUserGiftManager.getInstance().postDownGameEvent(entity.getGameId());
              }
            });
  }
}
