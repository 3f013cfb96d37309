/*
 * Queues download requests, runs at most two at a time on a fixed thread pool, and turns each
 * download's outcome into status broadcasts, analytics reports and an install attempt. enqueue
 * puts a request on waitingQueue, and startNextTask starts one request per call as a DownloadTask2
 * whose DownloadCallback reports progress, completion or failure back to this manager. The
 * callbacks clear the shared maps and sets keyed by each request's getPackageName() value and
 * start the next waiting request. On completion they pass the file to installApk, which checks the
 * APK and then either hands it to InstallHelper or prompts to uninstall an already installed
 * package. Foreground and background changes mark every tracked request key in installedUrls or
 * installPendingUrls.
 */
package tsch.stech.qtech.for_.download;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dalsalor.common.db.db.DownloadDataBase;
import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.bean.download.LengthModel;
import com.dalsalor.yiyuan.main.helper.InstallHelper;
import com.dalsalor.yiyuan.utils.GsonUtils;
import com.dalsalor.yiyuan.utils.TaskUtils;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.core.base.module.download.handler.report.DownloadReport;
import app.core.feature.game.download.listener.DownloadListener;
import app.core.base.module.download.task.TaskRepository;
import lib.base.common.module.download.task.DownloadTaskController;
import lib.base.core.feature.download.report.DownloadReporter;
import lib.base.core.feature.recommend.DownloadEvent;
import app.core.common.manager.DownloadQuery;
import tsch.stech.qtech.util.ActivityStack;
import tsch.stech.qtech.util.AppLogUtil;
import tsch.stech.qtech.util.AppUtils;
import tsch.stech.qtech.util.FileUtils;
import app.core.common.util.ext.StringUtils2;
import tsch.stech.qtech.util.ThrowableUtils;
import tsch.stech.sq.analytics.AppState;
import tsch.stech.sq.analytics.EventReporter;
import tsch.stech.sq.analytics.ToastUtil2;

public class DownloadManager {

    /**
     * Directory that appears in the storage-shortage diagnostic text built in onStorageNotEnough;
     * copied once from AppState when the class loads.
     */
    public static String downloadPath = AppState.downloadPath;
    public String logTag = "YPDownLoadManager";
    /**
     * Sets both the core and the maximum size of threadPool, and isBusy compares the pool's active
     * thread count against it.
     */
    public static int maxRunning = 2;

    /**
     * Running DownloadTask2 per request key; startNextTask replaces an entry after cancelling the
     * previous live task under the same key.
     */
    public Map<String, DownloadTask2> tasks = new HashMap<String, DownloadTask2>();
    /**
     * The DownloadTask request behind each started download, under the same key; most callbacks
     * look here first and only log events whose key is no longer present.
     */
    public Map<String, DownloadTask> requests = new HashMap<String, DownloadTask>();

    /**
     * Keys accepted by enqueue and not yet finished, cancelled or failed; enqueue drops duplicates
     * through it, so a key must leave this set before it can be queued again.
     */
    public Set<String> pendingUrls = new HashSet<>();

    /**
     * Per URL, the largest total size reported to onStart and the number of times onComplete
     * re-queued a file shorter than that size.
     */
    public Map<String, LengthModel> lengthModels = new HashMap<>();

    /**
     * Incremented for every task started and decremented by the cancel, completion and failure
     * paths.
     */
    public int runningCount = 0;
    /**
     * Requests accepted by enqueue but not yet started; startNextTask takes them in first-in
     * order.
     */
    public Queue<DownloadTask> waitingQueue = new LinkedBlockingQueue<DownloadTask>();
    /**
     * With AbortPolicy, a submission beyond the two threads and the 1024-slot queue throws
     * RejectedExecutionException.
     */
    public ThreadPoolExecutor threadPool;

    /**
     * Runs the delayed retries from onIoError and the handoff to InstallHelper on the main thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Callback instance that reportFailure uses to route every failure through onInstallFail; each
     * started task gets its own separate DownloadCallback instead.
     */
    public DownloadCallback listener = new DownloadCallback();
    public static DownloadManager instance;
    /**
     * Receives onDownloadComplete and onProgress; markReadyToInstall, onStart and
     * sendInstallRequest reassign it to the DownloadManager2 instance before each use, replacing
     * whatever setReporter stored.
     */
    public DownloadListener reporter;

    /**
     * Holds, per URL, the running sum of values passed to onProgress, which is also written to the
     * entity's downTotalTime; onResume seeds it from that stored total.
     */
    public Map<String, Integer> retryCounts = new HashMap<>();

    /**
     * Per URL, a start timestamp after updateDownloadTime with isStart true, or the elapsed
     * milliseconds after a call with isStart false.
     */
    public Map<String, Long> startTimes = new HashMap<>();
    /**
     * Filled with every tracked request key each time the app returns to the foreground; read by
     * isInstallCompleted and cleared per key by forgetUrl.
     */
    public Set<String> installedUrls = new HashSet<>();
    /**
     * Filled with every tracked request key each time the app goes to the background; read by
     * isInstalling and cleared per key by forgetUrl.
     */
    public Set<String> installPendingUrls = new HashSet<>();

    /**
     * The application context, so the long-lived instance keeps no reference to the activity or
     * other context passed in.
     */
    public Context appContext;

    /**
     * Creates the instance on the first call only; later calls ignore their context argument.
     */
    public static DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager(context);
        }
        return instance;
    }

    /**
     * Builds the pool and registers the foreground/background callback, so marking of
     * installedUrls and installPendingUrls starts as soon as the manager exists.
     */
    public DownloadManager(Context context) {
        threadPool = new ThreadPoolExecutor(maxRunning,
                maxRunning, 0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(1024),
                new ThreadPoolExecutor.AbortPolicy());
        appContext = context.getApplicationContext();
        registerInstallCallback();
    }

    /**
     * Opens the system uninstall screen for the package; FLAG_ACTIVITY_NEW_TASK is required
     * because the context may be the application context, as when installApk calls this.
     */
    public void uninstallPackage(Context context, String packageName) {
        Uri uri = Uri.parse("package:" + packageName);
        Intent intent = new Intent(Intent.ACTION_DELETE, uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Sends a type 6 broadcast carrying the task's key under "url", its game id under "platformid"
     * and its status under "pfgameid", with offset and total fixed at zero.
     */
    public void broadcastTaskStatus(DownloadTask downloadTask) {
        Intent intent = new Intent("com.dalsalor.buff.download.Boast.Action");
        // setPackage confines delivery to receivers inside this app; every broadcast in this class
        // does the same.
        intent.setPackage(appContext.getPackageName());

        Bundle bundle = new Bundle();
        bundle.putInt("Str_DownLoad_Types", 6);
        bundle.putString("url", downloadTask.getPackageName());

        bundle.putInt("platformid", downloadTask.getGameId());
        bundle.putInt("pfgameid", downloadTask.getStatus());

        bundle.putString("key", downloadTask
                .getKey());
        bundle.putLong("offset", 0);
        bundle.putLong("total", 0);
        bundle.putInt("actionType", 5);
        intent.putExtras(bundle);
        appContext.sendBroadcast(intent);
    }

    /**
     * Loads the entity by path, reports success and saves it, then rejects a file that is no
     * larger than realSize, failed md5 and cannot be parsed as an APK. A missing package name is
     * filled in from the archive, the entity is marked ready, and then either the uninstall prompt
     * opens for an installed package or a file above 10 KB goes to InstallHelper. Every rejection
     * goes through reportFailure, which also runs onInstallFail.
     */
    public void installApk(String path, boolean md5Ok, long realSize) {

        // Declared outside the try so the catch block can report against whatever game was found
        // before the exception; they stay 0 and empty if it failed earlier.
        int gameId = 0;
        String gameName = "";
        try {
            AppLogUtil.logLong(logTag, " install==path " + path);

            File file = new File(path);
            long fileSize = file.length();
            DownloadEntity downloadTask = findDownloadEntity(path);
            // With no entity in memory or in the database, nothing is reported or installed.
            if (downloadTask == null) return;
            gameId = downloadTask.getGameId();
            gameName = downloadTask.getGameName();
            EventReporter.reportDownloadSuccess(downloadTask);

            DownloadReport reportTask1 = new DownloadReport(downloadTask.getUrl(), DownloadReport.TYPE_INSTALL);
            DownloadReporter.getInstance(appContext).report(downloadTask, reportTask1);
            TaskRepository.getInstance().saveTask(downloadTask);

            AppLogUtil.logLong(logTag, " install==url " + downloadTask.getUrl());

            //文件不大于预期大小、md5未通过且无法解析安装包时视为文件有误
            if (fileSize <= realSize && !md5Ok && getArchiveInfo(downloadTask.getPath()) == null) {
                // Example: realSize 5000 and a 4000-byte unparseable file with failed md5 gives
                // the incomplete-download reason; a 5000-byte file gives the md5 reason; a
                // 6000-byte file skips this check even when md5 failed.
                reportFailure(downloadTask, false, file, "文件有误，请重新下载-4", "文件有误，请重新下载-4," + (fileSize < realSize ? "文件下载不全" : "文件有误(md5校验不通过)"), realSize);
                EventReporter.reportGameLoadErrorCount(gameId, gameName, fileSize < realSize ? "文件下载不全" : "文件有误(md5校验不通过)");
                return;
            }

            // Without a package name the installed-package check below cannot run, so it is read
            // from the APK's manifest and saved through DownloadManager2; an unreadable archive
            // stops the install with error -5.
            if (StringUtils2.isEmpty(downloadTask.getPackageName())) {
                PackageInfo info = getArchiveInfo(downloadTask.getPath());
                if (info != null) {
                    downloadTask.setPackageName(info.packageName);
                    DownloadManager2.getInstance(appContext).updateTask(downloadTask);
                } else {
                    EventReporter.reportGameLoadErrorCount(gameId, gameName, "读取不到包信息且后台包名字段为空");
                    reportFailure(downloadTask, md5Ok, file, "文件有误,请重新下载-5", "文件有误，请重新下载-5,读取不到包信息且后台包名字段为空", realSize);
                    return;
                }
            }

            // Runs before the install branch, so listeners see the ready state even when the file
            // is then refused for being too small.
            markReadyToInstall(downloadTask, file);

            // An existing install of the same package leads only to the uninstall prompt; the new
            // file is not installed in this call.
            if (isApkInstalled(appContext, downloadTask.getPackageName())) {
                uninstallPackage(appContext, downloadTask.getPackageName());
            }  else {
                // 1024 * 10 is 10240 bytes; a missing file or one at or below that size fails with
                // error -6.
                if (file.exists() && FileUtils.getFileSize(file) > 1024 * 10) {
                    EventReporter.reportStartInstall(downloadTask);
                    // Drops the entry saved to TaskRepository earlier in this method once
                    // installation is handed off.
                    TaskRepository.getInstance().removeTask(downloadTask);
                    // InstallHelper observes the app's foreground state, which only the main thread may do
                    mainHandler.post(() -> InstallHelper.getInstance().enqueueInstall(file));
                    updateDownloadTime(downloadTask, true);
                } else {
                    EventReporter.reportGameLoadErrorCount(gameId, gameName, "文件不存在或发起安装的文件实际大小小于10KB");
                    reportFailure(downloadTask, md5Ok, file, "文件有误，请重新下载-6", "文件有误，请重新下载-6，文件不存在或发起安装的文件实际大小小于10KB", realSize);
                }
            }

        } catch (Exception e) {
            // Any exception from the lookups, reports or file checks ends the attempt with a
            // printed trace and an error-count event only; reportFailure is not called.
            e.printStackTrace();
            EventReporter.reportGameLoadErrorCount(gameId, gameName, e.getMessage());
        }
    }

    /**
     * Parses the file with PackageManager.getPackageArchiveInfo; null means it is not a readable
     * package, which installApk treats as a bad file.
     */
    public final PackageInfo getArchiveInfo(String path) {
        return appContext.getPackageManager().getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
    }

    /**
     * Returns false for an empty name without querying; otherwise getPackageInfo throwing
     * NameNotFoundException is the "not installed" signal.
     */
    public static boolean isApkInstalled(Context context, String packageName) {
        if (StringUtils2.isEmpty(packageName)) return false;
        PackageManager packageManager = context.getPackageManager();
        try {
            packageManager.getPackageInfo(packageName, 0);
            AppLogUtil.isEnabled();
            AppLogUtil.logLong("isApkInstalled:", "true");
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            AppLogUtil.logLong("isApkInstalled:", "没有安装 " + packageName);
            return false;
        }
    }

    /**
     * Returns the live map, so callers see and can change the running tasks.
     */
    public Map<String, DownloadTask2> getTasks() {
        return tasks;
    }

    /**
     * Tells the DownloadManager2 reporter the file is complete, sets showInstalled and status 2 on
     * the entity without persisting them here, and sends a type 2 broadcast with the entity URL.
     */
    public final void markReadyToInstall(DownloadEntity downloadTask, File file) {
        reporter = DownloadManager2.getInstance(appContext);
        if (reporter != null) {
            reporter.onDownloadComplete(downloadTask.getUrl(), file);
        }
        downloadTask.setShowInstalled(true);
        downloadTask.setStatus(2);
        Intent intent = new Intent("com.dalsalor.buff.download.Boast.Action");
        intent.setPackage(appContext.getPackageName());
        Bundle bundle = new Bundle();
        bundle.putInt("Str_DownLoad_Types", 2);
        bundle.putString("url", downloadTask.getUrl());
        bundle.putInt("Game_Id", 0);
        intent.putExtras(bundle);
        appContext.sendBroadcast(intent);
    }

    /**
     * True once the app has gone to the background while a request for this URL was tracked.
     */
    public boolean isInstalling(String url) {
        if (installPendingUrls.contains(url)) {
            return true;
        }
        return false;
    }

    /**
     * True once the app has come to the foreground while a request for this URL was tracked.
     */
    public boolean isInstallCompleted(String url) {
        if (installedUrls.contains(url)) {
            return true;
        }
        return false;
    }

    /**
     * A null or empty URL returns null without a map lookup.
     */
    public LengthModel getLengthModel(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return lengthModels.get(url);
    }


    public int getActiveCount() {
        return threadPool.getActiveCount();
    }

    /**
     * Returns the accumulated onProgress sum for the URL, or 0 when none was recorded.
     */
    public int getRetryCount(String url) {
        if (retryCounts.containsKey(url)) {
            return retryCounts.get(url);
        }
        return 0;
    }

    /**
     * Returns a start timestamp or an elapsed duration, depending on the last updateDownloadTime
     * call, or 0 when the URL has neither.
     */
    public Long getDownloadTime(String url) {
        if (startTimes.containsKey(url)) {
            return startTimes.get(url);
        }
        return 0L;
    }

    /**
     * Example: a start call at 1,000,000 ms stores 1,000,000; a finish call at 1,004,500 ms
     * replaces it with 4,500. A finish call without an earlier start leaves the map unchanged, and
     * a null entity does nothing.
     */
    public void updateDownloadTime(DownloadEntity downloadTask, boolean isStart) {
        if (downloadTask != null) {
            String url = downloadTask.getUrl();
            if (isStart) {
                startTimes.put(url, System.currentTimeMillis());
            } else {
                if (startTimes.containsKey(url) && startTimes.get(url) != null) {
                    long time = System.currentTimeMillis() - startTimes.get(url);
                    startTimes.put(url, time);
                }
            }
        }
    }

    /**
     * Clears both marks, so isInstalling and isInstallCompleted return false for the URL until the
     * next foreground or background event.
     */
    public void forgetUrl(String url) {
        if (installedUrls.contains(url)) {
            installedUrls.remove(url);
        }
        if (installPendingUrls.contains(url)) {
            installPendingUrls.remove(url);
        }
    }

    public boolean isPending(String url) {
        return pendingUrls.contains(url);
    }

    /**
     * Measures the pool's active threads, not runningCount or the length of waitingQueue.
     */
    public boolean isBusy() {
        return getActiveCount() >= maxRunning;
    }

    public void setReporter(DownloadListener callback) {
        this.reporter = callback;
    }

    /**
     * Flags every request cancelled and cancels every running task, then empties the maps so later
     * callbacks for these keys find no request. waitingQueue is cleared inside the task loop, so
     * it is emptied only when at least one non-null task exists.
     */
    public void cancelAll() {
        for (String url : requests.keySet()) {
            DownloadTask sqTask = requests.get(url);
            if (sqTask != null) {
                sqTask.setCancelled(true);
            }
        }
        for (String url : tasks.keySet()) {
            DownloadTask2 task = tasks.get(url);
            if (task != null) {
                task.cancel(true);
                waitingQueue.clear();
            }
        }

        tasks.clear();
        requests.clear();
        pendingUrls.clear();
    }

    /**
     * Accepts a request only if its getPackageName() value is non-empty and starts with "http";
     * that value becomes the key for every map here and is returned, or null on rejection. A key
     * already in pendingUrls returns at once without queueing again; the lock covers the duplicate
     * check, the queue add and one start.
     */
    public String enqueue(DownloadTask task) {

        if (StringUtils2.isEmpty(task.getPackageName()) || !task.getPackageName().startsWith("http")) {
            AppLogUtil.logDebug("xxx", "下载地址异常");
            return null;
        }

        AppLogUtil.logDebug(logTag, "enqueue:" + task.getPackageName());
        AppLogUtil.logDebug(logTag, "runtask: " + threadPool.getActiveCount());
        synchronized (this) {
            if (pendingUrls.contains(task.getPackageName())) {
                return task.getPackageName();
            }
            pendingUrls.add(task.getPackageName());

            waitingQueue.add(task);
            // Starts at most one request, which may be an older one at the head of the queue
            // rather than this one.
            startNextTask();
            AppLogUtil.logDebug(logTag, "enqueue:" + waitingQueue.size());

        }
        return task.getPackageName();
    }

    /**
     * Takes the head of waitingQueue, if any, wraps it in a DownloadTask2 with a new
     * DownloadCallback and the request path, and submits it to threadPool with the request's
     * getUrl() value. Each call starts at most one request, so it is called again whenever a task
     * ends.
     */
    public final void startNextTask() {

        if (!waitingQueue.isEmpty()) {

            DownloadTask request = waitingQueue.poll();

            final DownloadTask2 task = new DownloadTask2(request.getPackageName(), new DownloadCallback(), request.getPath());
            runningCount++;

            DownloadTask2 olderTask = tasks.get(request.getPackageName());
            // A tracked task that is already cancelled is left alone; only a live task under the
            // same key is cancelled before it is replaced.
            olderTask = olderTask == null ? null : (olderTask.isCancelled() ? null : olderTask);
            if (olderTask != null) {
                olderTask.cancel(true);
            }

            // DownloadTask2 receives this same key as its first argument, and the callbacks look
            // up requests with the url they are given.
            tasks.put(request.getPackageName(), task);
            DownloadTask olderRequest = requests.get(request.getPackageName());
            requests.put(request.getPackageName(), request);
            AppLogUtil.logDebug(logTag, request.getPackageName() + "-" + request);
            AppLogUtil.logDebug(logTag, request.getUrl());
            task.executeOnExecutor(threadPool, request.getUrl());
            AppLogUtil.logLong(logTag, "" + request.getPackageName());
        }
        AppLogUtil.logLong(logTag, "size=" + requests.keySet().size());
    }

    /**
     * Decrements runningCount and forgets the request whether the key was running, waiting or
     * unknown. A running task is cancelled and its key freed from pendingUrls; otherwise each
     * queued request with that key is removed from waitingQueue.
     */
    public void cancelTask(String url) {
        AppLogUtil.logDebug(logTag, "call cancel:" + url);
        DownloadTask2 task = tasks.get(url);
        runningCount--;

        requests.remove(url);
        if (task != null) {
            task.cancel(true);
            pendingUrls.remove(url);
        } else {
            // LinkedBlockingQueue iterators are weakly consistent, so removing through the queue
            // inside this loop does not throw ConcurrentModificationException.
            Iterator<DownloadTask> it = waitingQueue.iterator();
            while (it.hasNext()) {
                DownloadTask sqTask = it.next();
                AppLogUtil.logDebug(logTag, "call cancel =>" + sqTask.getPackageName());
                if (sqTask.getPackageName().equals(url)) {
                    waitingQueue.remove(sqTask);
                    pendingUrls.remove(sqTask.getPackageName());
                    AppLogUtil.logDebug(logTag, "remove =>" + sqTask.getPackageName());
                }
            }
        }
    }

    /**
     * Event sink given to each DownloadTask2; every handler keys its work by the url argument, and
     * the ending handlers remove that key from the tracking maps so it can be queued again.
     */
    public class DownloadCallback {

        /**
         * Posted through TaskUtils.submitToSingle. Example: a stored sum of 30 and progress 5 give
         * 35, written to the entity's downTotalTime and back into retryCounts.
         */
        public void onProgress(String url, int progress) {

            TaskUtils.INSTANCE.submitToSingle(() -> {
                DownloadEntity downloadTask = DownloadQuery.findByUrl(url);
                if (downloadTask != null) {
                    int time = progress;
                    if (retryCounts.containsKey(url)) {
                        time += retryCounts.get(url);
                    }
                    downloadTask.setDownTotalTime(time);
                    retryCounts.put(url, time);
                    DownloadManager2.peekInstance().updateTask(downloadTask);
                }
            });
        }

        /**
         * Seeds the running sum from the entity's stored downTotalTime, so onProgress continues
         * from the earlier total instead of zero.
         */
        public void onResume(String url) {
            TaskUtils.INSTANCE.submitToSingle(() -> {
                DownloadEntity downloadTask = DownloadQuery.findByUrl(url);
                if (downloadTask != null) {
                    retryCounts.put(url, (int) downloadTask.getDownTotalTime());
                }
            });
        }

        /**
         * Frees the key, starts the next waiting request and sends a type 7 broadcast for the URL;
         * the broadcast goes out even when no request was tracked.
         */
        public void onCanceled(String url) {
            AppLogUtil.logDebug(logTag, "canceled:" + url);
            DownloadTask downloadRequest = requests.get(url);
            if (downloadRequest != null) {
                requests.remove(url);
                pendingUrls.remove(url);
            }
            startNextTask();

            Intent intent = new Intent("com.dalsalor.buff.download.Boast.Action");
            intent.setPackage(appContext.getPackageName());
            Bundle bundle = new Bundle();
            bundle.putInt("Str_DownLoad_Types", 7);
            bundle.putString("url", url);
            bundle.putInt("Game_Id", 0);
            intent.putExtras(bundle);
            appContext.sendBroadcast(intent);
        }

        /**
         * Fails the download for lack of space through reportFailure, a toast, status 7 saved via
         * DownloadManager2, the error report and task clearing, then onCanceled to free the key
         * and start the next request. Nothing of this runs if no entity matches the URL.
         */
        public void onStorageNotEnough(String url, long freeSize) {
            AppLogUtil.logLong(logTag, "onStorageNotEnough " + url);
            DownloadReport reportTask1 = new DownloadReport(url, DownloadReport.TYPE_STORAGE);
            reportTask1.setFailReason("手机内存不足,游戏下载失败");
            DownloadEntity entityTask = DownloadManager2.getInstance(appContext).findByUrl(url);
            if (entityTask == null) return;

            // freeSize is printed as a raw number in the diagnostic text.
            String desc = String.format(",下载路径：%s, 剩余内存大小:%s", downloadPath, freeSize);
            handleFailure(DownloadManager.this, entityTask, false, null, "手机存储空间不足，下载失败", "文件有误,无法下载-8,存储空间不足" + desc, 0L);
            TaskUtils.INSTANCE.postToMain(() -> ToastUtil2.show(BTApp.getInstances(), "手机内存不足,游戏下载失败"));

            entityTask.setStatus(7);
            DownloadManager2.getInstance(appContext).updateTask(entityTask);

            handleTaskError(DownloadManager.this, entityTask, url);

            onCanceled(url);

            EventReporter.reportGameLoadErrorCount(entityTask.getGameId(), entityTask.getGameName(), "手机存储空间不足，下载失败;" + desc);
        }

        /**
         * Removes the request from every map so it can be queued anew. If task.tryRetry() allows
         * another attempt, it is re-enqueued on the main thread after getRetryDelay() seconds;
         * otherwise the stack trace is sent as a TYPE_ERROR report. An error for an untracked URL
         * is only logged.
         */
        public void onIoError(String url, Exception e) {
            AppLogUtil.logDebug(logTag, "onIOException " + url);
            DownloadTask task = requests.get(url);
            if (task != null) {
                requests.remove(url);
                tasks.remove(url);
                pendingUrls.remove(url);

                // Dropping the length record resets both the largest size and the re-queue count
                // for the next attempt.
                lengthModels.remove(url);
                if (task.tryRetry()) {
                    AppLogUtil.logDebug(logTag, task.getUrl() + "重试次数:" + task.getRetryCount() + " delay " + task.getRetryDelay());
                    mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            runningCount--;
                            // enqueue already calls startNextTask, so the extra call here can
                            // start a second waiting request.
                            enqueue(task);
                            startNextTask();
                        }
                    }, task.getRetryDelay() * 1000L);
                } else {
                    runningCount--;
                    AppLogUtil.logDebug(logTag, task.getPackageName() + "重试3次失败");
                    DownloadReport reportTask = new DownloadReport(url, DownloadReport.TYPE_ERROR);
                    reportTask.setFailReason(ThrowableUtils.getStackTraceString(e));
                    DownloadEntity downloadTask = DownloadManager2.getInstance(appContext).findByUrl(url);
                    if (downloadTask != null) {
                        DownloadReporter.getInstance(appContext).report(downloadTask, reportTask);
                    }
                }
            } else {
                AppLogUtil.logDebug("onIOException", "request ==null");
            }
        }

        /**
         * Frees the key, saves status 5, reports the failure through reportFailure and an
         * error-count event, clears the task and sends a type 5 broadcast with actionType 1. The
         * local variable named tasks hides the field, which is why the field is reached through
         * DownloadManager.this.
         */
        public void onWrongTarget(String url) {
            AppLogUtil.logLong(logTag, "onTargetWrong " + url);
            DownloadTask tasks = requests.get(url);
            if (tasks != null) {
                runningCount--;
                requests.remove(url);
                DownloadManager.this.tasks.remove(url);
                pendingUrls.remove(url);

                DownloadReport reportTask1 = new DownloadReport(url, DownloadReport.TYPE_ERROR);
                reportTask1.setFailReason("文件有误，无法下载, 请稍后再试");
                DownloadEntity reportTask = DownloadManager2.getInstance(appContext).findByUrl(url);
                // Without a stored entity the handler stops after freeing the key, so no failure
                // report or broadcast is sent.
                if (reportTask == null) return;

                reportTask.setStatus(5);
                DownloadManager2.getInstance(appContext).updateTask(reportTask);

                handleFailure(DownloadManager.this, reportTask, false, null, "文件有误-无法下载,请稍后再试", "文件有误,无法下载-7,资源链接为空", 0L);
                EventReporter.reportGameLoadErrorCount(reportTask.getGameId(), reportTask.getGameName(), "文件有误,资源链接为空(资源少于1kb)");

                handleTaskError(DownloadManager.this, reportTask, url);
                Intent intent = new Intent("com.dalsalor.buff.download.Boast.Action");
                intent.setPackage(appContext.getPackageName());
                Bundle bundle = new Bundle();
                bundle.putInt("Str_DownLoad_Types", 5);
                bundle.putString("url", url);

                bundle.putInt("platformid", tasks.getGameId());
                bundle.putInt("pfgameid", tasks.getStatus());

                bundle.putString("key", tasks
                        .getKey());
                bundle.putLong("offset", 0);
                bundle.putLong("total", 0);
                bundle.putInt("actionType", 1);
                intent.putExtras(bundle);
                appContext.sendBroadcast(intent);

            } else {
                AppLogUtil.logDebug("onIOException", "request ==null");
            }
        }

        /**
         * Keeps the largest totalSize seen per URL, which onComplete later compares with the file
         * length; reports of 800 then 1000 leave 1000, and a later 900 is ignored. The reporter
         * gets progress before the request check, but the type 1 broadcast with offset and total
         * goes out only for a tracked request.
         */
        public void onStart(String url, long currentSize, long totalSize) {

            AppLogUtil.logDebug(logTag, url + " offset " + currentSize);

            LengthModel lengthModel = lengthModels.get(url);
            if (lengthModel != null) {
                if (lengthModel.getLength() < totalSize) {
                    lengthModel.setLength(totalSize);
                }
            } else {
                lengthModel = new LengthModel();
                lengthModel.setUrl(url);
                lengthModel.setLength(totalSize);
                lengthModels.put(url, lengthModel);
            }

            DownloadTask task = requests.get(url);
            reporter = DownloadManager2.getInstance(appContext);
            if (reporter != null) {
                reporter.onProgress(url, 1, currentSize, totalSize);
            }
            if (task == null) {
                AppLogUtil.logDebug(logTag, "异常的下载任务");
                return;
            }
            Intent intent = new Intent("com.dalsalor.buff.download.Boast.Action");
            intent.setPackage(appContext.getPackageName());
            Bundle bundle = new Bundle();
            bundle.putInt("Str_DownLoad_Types", 1);
            bundle.putString("url", url);

            bundle.putInt("platformid", task.getGameId());
            bundle.putInt("pfgameid", task.getStatus());

            bundle.putString("key", task
                    .getKey());
            bundle.putLong("offset", currentSize);
            bundle.putLong("total", totalSize);
            bundle.putInt("actionType", 2);
            intent.putExtras(bundle);
            appContext.sendBroadcast(intent);
        }

        /**
         * Reports and clears the entity found by file path, then, for a tracked request, frees the
         * key and either re-queues a file shorter than the largest reported size or installs it.
         * An untracked completion only goes to sendInstallRequest; either way the next waiting
         * request is started at the end.
         */
        public void onComplete(String url, final File file, boolean md5Ok, long realSize) {
            AppLogUtil.logDebug(logTag, "finish");

            DownloadEntity downloadTask = DownloadManager2.getInstance(appContext).findByPath(file.getAbsolutePath());
            if (downloadTask != null) {
                DownloadReport task = new DownloadReport(url, DownloadReport.TYPE_DOWNLOAD);
                DownloadReporter.getInstance(appContext).report(downloadTask, task);
                DownloadTaskController.getInstance(appContext).clearTask(downloadTask);
            }
            DownloadTask request = requests.get(url);
            AppLogUtil.logDebug("request", request);
            if (request != null) {
                runningCount--;
                tasks.remove(url);
                pendingUrls.remove(url);

                final LengthModel model = lengthModels.get(url);
                if (model != null) {
                    AppLogUtil.logDebug("LengthModel", model.getLength());
                    AppLogUtil.logDebug("file", file.length());
                    // Example: largest reported size 1000 and an 800-byte file with tryTimes 0 set
                    // tryTimes to 1 and queue the request again; at tryTimes 3 the short file goes
                    // to installApk anyway.
                    if (model.getLength() > file.length()) {
                        if (model.getTryTimes() < 3) {
                            model.setTryTimes(model.getTryTimes() + 1);
                            enqueue(request);
                        } else {
                            installApk(file.getAbsolutePath(), md5Ok, realSize);
                        }
                    } else {
                        installApk(file.getAbsolutePath(), md5Ok, realSize);
                    }
                } else {
                    installApk(file.getAbsolutePath(), md5Ok, realSize);
                }
                // If the re-queue started a new task under this key, the request entry stays for
                // that task; otherwise, including a re-queued request still waiting behind others,
                // it is removed.
                if (!tasks.containsKey(url)) requests.remove(url);
            } else {
                AppLogUtil.logDebug(logTag, "finish request ==null");
                sendInstallRequest(url, file);
            }
            startNextTask();
        }

        /**
         * Frees the key and its length record, decrementing runningCount only while a task is
         * still tracked, because onComplete has already decremented and removed the task before
         * installApk can fail. Then reports TYPE_INSTALL_FAIL, saves status 5, clears the task and
         * sends a type 5 broadcast with actionType 1.
         */
        public void onInstallFail(String url, String errorMsg) {
            AppLogUtil.logLong(logTag, "onInstallFail==> " + url);

            DownloadTask request = requests.get(url);
            if (request != null) {
                if (tasks.containsKey(url)) runningCount--;
                requests.remove(url);
                tasks.remove(url);
                pendingUrls.remove(url);

                lengthModels.remove(url);

                DownloadReport report = new DownloadReport(url, DownloadReport.TYPE_INSTALL_FAIL);
                report.setFailReason(errorMsg);
                DownloadEntity downloadTask = DownloadManager2.getInstance(appContext).findByUrl(url);
                if (downloadTask != null) {
                    DownloadReporter.getInstance(appContext).report(downloadTask, report);
                }
                // The status update, task clearing and broadcast below all need the entity, so a
                // missing one ends the handler here.
                if (downloadTask == null) return;

                downloadTask.setStatus(5);
                DownloadManager2.getInstance(appContext).updateTask(downloadTask);

                handleTaskError(DownloadManager.this, downloadTask, url);
                Intent intent = new Intent("com.dalsalor.buff.download.Boast.Action");
                intent.setPackage(appContext.getPackageName());

                Bundle bundle = new Bundle();
                bundle.putInt("Str_DownLoad_Types", 5);
                bundle.putString("url", url);

                bundle.putInt("platformid", request.getGameId());
                bundle.putInt("pfgameid", request.getStatus());

                bundle.putString("key", request
                        .getKey());
                bundle.putLong("offset", 0);
                bundle.putLong("total", 0);
                bundle.putInt("actionType", 1);
                intent.putExtras(bundle);
                appContext.sendBroadcast(intent);

            } else {
                AppLogUtil.logDebug("onIOException", "request ==null");
            }

        }
    }

    /**
     * Static entry point used from DownloadCallback; forwards to reportFailure on the given
     * manager.
     */
    public static void handleFailure(final DownloadManager mgr, final DownloadEntity entity, final boolean md5Ok, final File file, String msg, final String errorMsg, long realSize) {
        mgr.reportFailure(entity, md5Ok, file, msg, errorMsg, realSize);
    }

    /**
     * Collects file facts (exists, larger than 10240 bytes, length; false or 0 when file is null),
     * runs onInstallFail, shows msg as a toast on the main thread, and posts a failure event
     * joining errorMsg with those facts, the device manufacturer and model, and realSize. entity
     * must be non-null because its URL and game fields are read unconditionally.
     */
    public final void reportFailure(final DownloadEntity entity, final boolean md5Ok, final File file, String msg, final String errorMsg, long realSize) {

        boolean exist = false;
        boolean gt10 = false;
        long fileSize = 0;
        if (file != null) {
            exist = file.exists();
            gt10 = FileUtils.getFileSize(file) > 1024 * 10;
            fileSize = file.length();
        }
        // Going through onInstallFail means any still-tracked request for this URL is removed from
        // the maps and a type 5 broadcast is sent.
        listener.onInstallFail(entity.getUrl(), msg);
        TaskUtils.INSTANCE.postToMain(() -> showToast(msg));
        DownloadEvent.postFailure(entity.getGameId(), entity.getGameName(), errorMsg + "md5校验结果：" + md5Ok + "，文件是否存在：" + exist + "，是否为正常文件：" + gt10 + "，机型内容：" + (android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL) + "，文件总大小：" + fileSize + "，文件实际大小：" + realSize, entity.getUrl());
    }

    private void showToast(String msg) {
        ToastUtil2.show(appContext, msg);
    }

    /**
     * Static entry point used from DownloadCallback; forwards to reportTaskError.
     */
    public static void handleTaskError(DownloadManager mgr, final DownloadEntity downloadTask, String url) {
        mgr.reportTaskError(downloadTask, url);
    }

    /**
     * Sends a TYPE_DOWNLOAD report and clears the entity from DownloadTaskController; a null
     * entity does nothing.
     */
    public final void reportTaskError(final DownloadEntity downloadTask, String url) {
        if (downloadTask != null) {
            DownloadReport task1 = new DownloadReport(url, DownloadReport.TYPE_DOWNLOAD);
            DownloadReporter.getInstance(appContext).report(downloadTask, task1);

            DownloadTaskController.getInstance(appContext).clearTask(downloadTask);
        }
    }

    /**
     * Sets and returns the reporter; like the accessors below, it works on the given manager's
     * live fields rather than copies.
     */
    public static DownloadListener assignReporter(DownloadManager mgr, DownloadListener reporter) {
        mgr.reporter = reporter;
        return reporter;
    }

    /**
     * Starts at most one waiting request on the given manager.
     */
    public static void triggerNextTask(DownloadManager mgr) {
        mgr.startNextTask();
    }

    public static Handler getHandler(DownloadManager mgr) {
        return mgr.mainHandler;
    }

    public static Set getInstalledUrls(DownloadManager mgr) {
        return mgr.installedUrls;
    }

    public static Map getRequests(DownloadManager mgr) {
        return mgr.requests;
    }

    public static DownloadListener getReporter(DownloadManager mgr) {
        return mgr.reporter;
    }

    public static Context getAppContext(DownloadManager mgr) {
        return mgr.appContext;
    }

    public static Map getRetryCounts(DownloadManager mgr) {
        return mgr.retryCounts;
    }

    public static Map getLengthModels(DownloadManager mgr) {
        return mgr.lengthModels;
    }

    public static Set getInstallPendingUrls(DownloadManager mgr) {
        return mgr.installPendingUrls;
    }

    /**
     * Forwards to sendInstallRequest, skipping the checks that installApk performs.
     */
    public static void requestInstall(DownloadManager mgr, String url, File file) {
        mgr.sendInstallRequest(url, file);
    }

    /**
     * Looks up the entity among DownloadManager2's in-memory tasks first; on a miss it logs those
     * tasks as JSON and falls back to the database by path, which may still return null.
     */
    public final DownloadEntity findDownloadEntity(String path) {
        DownloadEntity downloadTask = DownloadManager2.getInstance(appContext).findByPath(path);
        if (downloadTask == null) {
            AppLogUtil.logDebug(logTag, "downloadTask为空了 " + GsonUtils.Companion.toJson(DownloadManager2.getInstance(appContext).getTasks()));
            downloadTask = DownloadDataBase.getInstance(appContext)
                    .getDownloadTaskDao()
                    .getUserTaskByPath(path);
        }
        return downloadTask;
    }

    /**
     * Passes the finished file to the DownloadManager2 reporter as complete, without the size, md5
     * or package checks of installApk.
     */
    public final void sendInstallRequest(String url, File file) {
        reporter = DownloadManager2.getInstance(appContext);
        if (reporter != null) {
            reporter.onDownloadComplete(url, file);
        }
    }

    /**
     * Registered once from the constructor. Each foreground or background event marks every valid
     * key currently in requests and reports an event for its stored entity, with the third
     * argument false on foreground and true on background.
     */
    public final void registerInstallCallback() {
        ActivityStack.registerCallback(new ActivityStack.Callback() {
            @Override
            public void onForeground() {
                Iterator iterator = requests.keySet().iterator();
                while (iterator.hasNext()) {
                    String url = String.valueOf(iterator.next());
                    if (StringUtils2.isValid(url)) {
                        installedUrls.add(url);
                        DownloadEntity entity = DownloadQuery.findByUrl(url);
                        if (entity != null) {
                            EventReporter.reportNewDetailCloseScreen(entity, true, false);
                        }
                    }
                }
            }

            @Override
            public void onBackground() {
                Iterator iterator = requests.keySet().iterator();
                while (iterator.hasNext()) {
                    String url = String.valueOf(iterator.next());
                    if (StringUtils2.isValid(url)) {
                        installPendingUrls.add(url);
                        DownloadEntity entity = DownloadQuery.findByUrl(url);
                        if (entity != null) {
                            EventReporter.reportNewDetailCloseScreen(entity, true, true);
                        }
                    }
                }
            }
        });
    }

}
