/*
 * Keeps an in-memory list of download records that mirrors a database, and updates it from
 * download callbacks and from user actions. When it is built, a background thread loads every
 * stored record, checks each status against files on disk and installed packages, and queues
 * downloads in status 1, 14 or 6 again in DownloadManager. Lookups match on URL, key, package
 * name, path or game id and return the first match in list order. Status changes edit the shared
 * record at once, then write it through DownloadRepository on an RxJava IO thread, with errors
 * sent to CrashReporter. Most methods synchronize on the instance, so they run one at a time with
 * the loader.
 */
package tsch.stech.qtech.for_.download;

import android.content.Context;
import android.content.pm.PackageManager;

import com.alibaba.fastjson.JSON;
import com.dalsalor.common.db.db.DownloadDataBase;
import com.dalsalor.common.db.entity.DownloadEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import app.core.feature.game.download.listener.DownloadListener;
import tsch.stech.qtech.util.AppLogUtil;
import app.core.common.util.ext.StringUtils2;
import tsch.stech.qtech.case_.crash.CrashReporter;

public class DownloadManager2 implements DownloadListener {
    public Context context;

    /**
     * Built by the constructor from the application context; most writes below go through it, and
     * some check it for null first.
     */
    public DownloadRepository repository;
    public String tag = DownloadManager2.class.getSimpleName();

    /**
     * Records kept newest-first by createTime when addTask inserts one, and guarded by this
     * object's lock in the synchronized methods.
     */
    public List<DownloadEntity> tasks = new ArrayList<>();

    /**
     * Set once by getInstance; peekInstance reads it without creating one, so it returns null
     * before the first getInstance call.
     */
    public static DownloadManager2 instance;

    public static DownloadManager2 peekInstance() {
        return instance;
    }

    /**
     * Asks PackageManager for the package info: a found package gives true, and
     * NameNotFoundException gives false. An empty name returns false without any query.
     */
    public static boolean isInstalled(Context context, String packageName) {
        if (StringUtils2.isEmpty(packageName)) {
            return false;
        } else {
            try {
                context.getPackageManager().getPackageInfo(packageName, 0);
                AppLogUtil.log("isApkInstalled:", "true");
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                AppLogUtil.log("015741", "\u6ca1\u6709\u5b89\u88c5 " + packageName);
                return false;
            }
        }
    }

    /**
     * Loading starts on a new thread, so the list may still be empty when the constructor returns;
     * synchronized lookups that take the lock after loadTasks starts wait until it ends.
     */
    public DownloadManager2(Context context) {
        this.context = context.getApplicationContext();
        this.repository = new DownloadRepository(this.context);
        new Thread(this::loadTasks).start();
    }

    /**
     * Creates the manager on first call and returns the same one after that; later context
     * arguments are ignored.
     */
    public static DownloadManager2 getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager2(context);
        }
        return instance;
    }

    public final void notifyTaskChanged(DownloadEntity entity) {
    }

    /**
     * Reads every stored record into the list and fixes statuses in memory; only the onInstalled
     * path below writes records back to the database.
     */
    public final synchronized void loadTasks() {
        AppLogUtil.logLong(tag, "init");
        List<DownloadEntity> list = DownloadDataBase.getInstance(context).getDownloadTaskDao().getAllDownloadTask();
        tasks.addAll(list);
        AppLogUtil.logLong(tag, "task:" + JSON.toJSONString(tasks));
        for (DownloadEntity task : tasks) {
            // A status-2 record whose path is empty or names no existing file drops to 0. The
            // package check then runs either way, so an installed package lifts it to 3 even with
            // its file gone.
            if (task.getStatus() == 2) {
                if (StringUtils2.isEmpty(task.getPath())) {
                    task.setStatus(0);
                } else {
                    if (!new File(task.getPath()).exists()) {
                        task.setStatus(0);
                    }
                }
                if (!StringUtils2.isEmpty(task.getPackageName())) {
                    if (isInstalled(context, task.getPackageName())) {
                        task.setStatus(3);
                        notifyTaskChanged(task);
                        // onInstalled is synchronized too, but Java locks are reentrant, so this
                        // call from inside loadTasks does not block; it marks and persists every
                        // record sharing the package.
                        onInstalled(task.getPackageName());
                    }
                }
            } else if (task.getStatus() == 3) {
                // A status-3 record stays at 3 only while its package is still installed; a
                // missing or empty package name sends it to 0.
                if (!StringUtils2.isEmpty(task.getPackageName())) {
                    if (isInstalled(context, task.getPackageName())) {
                        task.setStatus(3);
                    } else {
                        task.setStatus(0);
                    }
                } else {
                    task.setStatus(0);
                }
            } else if (task.getStatus() == 1 || task.getStatus() == 14) {
                //恢复到 下载状态 去下载
                DownloadTask task1 = new DownloadTask(task.getUrl(), task.getKey(), task.getPlatformId(), task.getGameId(), task.getMd5());
                // Only a new DownloadTask built from the record's URL, key, ids and md5 is queued;
                // the record itself keeps its status until progress callbacks arrive.
                DownloadManager.getInstance(context).enqueue(task1);
            } else if (task.getStatus() == 6) {

                // 之前是任务失败 这里就重试
                if (!StringUtils2.isEmpty(task.getUrl())) {
                    DownloadTask task1 = new DownloadTask(task.getUrl(), task.getKey(), task.getPlatformId(), task.getGameId(), task.getMd5());
                    DownloadManager.getInstance(context).enqueue(task1);
                }
            }
        }
    }

    /**
     * url must not be null, since equals is called on it; records with a null URL simply do not
     * match.
     */
    public synchronized DownloadEntity findByUrl(String url) {
        for (DownloadEntity task : tasks) {
            if (url.equals(task.getUrl())) {
                return task;
            }
        }
        return null;
    }

    /**
     * Unlike the other finders, an empty or null key returns null before the scan.
     */
    public synchronized DownloadEntity findByKey(String key) {
        if (StringUtils2.isEmpty(key)) {
            return null;
        }
        for (DownloadEntity task : tasks) {
            if (key.equals(task.getKey())) {
                return task;
            }
        }
        return null;
    }

    /**
     * packageName must not be null, for the same reason as in findByUrl.
     */
    public synchronized DownloadEntity findByPackageName(String packageName) {
        for (DownloadEntity task : tasks) {
            if (packageName.equals(task.getPackageName())) {
                return task;
            }
        }
        return null;
    }

    /** The record of a game id (the same lookup as findByGameId, under the name some callers use). */
    public DownloadEntity findTaskById(int gameId) {
        return findByGameId(gameId);
    }

    /**
     * The same lookup again, under the name the launch dialogs use; they hold the game id as
     * text. A blank or non-numeric id finds nothing.
     */
    public DownloadEntity findById(String gameId) {
        try {
            return findByGameId(Integer.parseInt(gameId.trim()));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Several records could share a game id, since only addTask merges by it; this returns the
     * first in list order.
     */
    public synchronized DownloadEntity findByGameId(int gameId) {
        for (DownloadEntity task : tasks) {
            if (task.getGameId() == gameId) {
                return task;
            }
        }
        return null;
    }

    /**
     * Returns the live list itself without taking the lock, so callers see later changes and must
     * not change it while other methods run.
     */
    public List<DownloadEntity> getTasks() {
        return tasks;
    }

    /**
     * Merges by game id alone: an existing record with the same game id takes the new status, key
     * and subpack count and is updated in the database instead of adding a second record.
     */
    public synchronized void addTask(DownloadEntity entity) {
        AppLogUtil.logLong(tag, "addTask" + " pid " + entity.getPlatformId() + " pfgameid " + entity.getGameId()+ " key " + entity.getKey()+ " status " + entity.getStatus());
        for (DownloadEntity task : tasks) {
            if (task.getGameId() == entity.getGameId()) {
                task.setStatus(entity.getStatus());
                AppLogUtil.logLong(tag, "已经存在" + " 新key " + entity.getKey() + " 旧key " + task.getKey()+ " "+task.getStatus());
                task.setKey(entity.getKey());
                task.setSubpackTimes(entity.getSubpackTimes()); //拆包次数

                if (repository != null) {
                    repository.update(task).subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .subscribe(new Consumer<DownloadEntity>() {
                                @Override
                                public void accept(DownloadEntity downloadEntity) throws Exception {

                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    CrashReporter.reportThrowable(throwable);
                                }
                            });
                    // With a repository present, the first game-id match ends the call, so the
                    // incoming entity object is never added or inserted.
                    return;
                }
            }
        }
        AppLogUtil.logLong(tag, "新增的 " + entity.getKey());
        // The sort follows each add so the list stays newest-first; for createTimes 100, 300 and
        // 200 the order becomes 300, 200, 100. Comparing with greater and less than, not
        // subtraction, keeps large long values from overflowing the int result.
        tasks.add(entity);
        Collections.sort(tasks, new Comparator<DownloadEntity>() {
            @Override
            public int compare(DownloadEntity t1, DownloadEntity t2) {
                if (t1.getCreateTime() > t2.getCreateTime()) {
                    return -1;
                } else if (t1.getCreateTime() < t2.getCreateTime()) {
                    return 1;
                }
                return 0;
            }
        });
        if (repository != null) {
            repository.insert(entity)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) throws Exception {

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            CrashReporter.reportThrowable(throwable);
                        }
                    });
        }
    }

    /**
     * Needs both the game id and the platform id to match; only the first such record is changed
     * and persisted, and no match does nothing.
     */
    public synchronized void setTaskStatus(int pid, int gameId, int status) {
        AppLogUtil.logLong(tag, "packFail " + gameId);
        for (DownloadEntity task : tasks) {
            if (task.getGameId() == gameId && task.getPlatformId() == pid) {
                task.setStatus(status);
                if (repository != null) {
                    repository.update(task).subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .subscribe(new Consumer<DownloadEntity>() {
                                @Override
                                public void accept(DownloadEntity downloadEntity) throws Exception {
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    CrashReporter.reportThrowable(throwable);
                                }
                            });
                }
                return;
            }
        }
    }

    /**
     * Status-1 records go to 14 and are persisted, so resumeWaitingTasks can find them later.
     * Records in 6 or 13 drop to 0 in memory only.
     */
    public synchronized void pauseAll() {
        for (DownloadEntity task : tasks) {
            if (task.getStatus() == 1) {
                task.setStatus(14);
                repository.update(task).subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(new Consumer<DownloadEntity>() {
                            @Override
                            public void accept(DownloadEntity downloadEntity) throws Exception {
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                CrashReporter.reportThrowable(throwable);
                            }
                        });
            } else if (task.getStatus() == 6 || task.getStatus() == 13) {
                task.setStatus(0);

            }
        }
        // Cancels every queued or running task in DownloadManager after the statuses change,
        // whatever each record held.
        DownloadManager.getInstance(context).cancelAll();
    }

    /**
     * Reverses pauseAll: each record in status 14 goes back to 1, a new DownloadTask for it is
     * queued, and the record is persisted.
     */
    public synchronized void resumeWaitingTasks() {
        for (DownloadEntity task : tasks) {
            if (task.getStatus() == 14) {
                task.setStatus(1);
                DownloadTask task1 = new DownloadTask(task.getUrl(), task.getKey(), task.getPlatformId(), task.getGameId(), task.getMd5());
                DownloadManager.getInstance(context).enqueue(task1);
                repository.update(task).subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(new Consumer<DownloadEntity>() {
                            @Override
                            public void accept(DownloadEntity downloadEntity) throws Exception {
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                CrashReporter.reportThrowable(throwable);
                            }
                        });
            }
        }
    }

    /**
     * Only a record in status 1 with both ids matching moves to 7; a record found in another
     * status is skipped and the scan goes on.
     */
    public synchronized void pauseTask(int pid, int gameId) {
        for (DownloadEntity task : tasks) {
            if (task.getGameId() == gameId && task.getPlatformId() == pid && task.getStatus() == 1) {
                task.setStatus(7);
                if (repository != null) {
                    repository.update(task).subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .subscribe(new Consumer<DownloadEntity>() {
                                @Override
                                public void accept(DownloadEntity downloadEntity) throws Exception {
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    CrashReporter.reportThrowable(throwable);
                                }
                            });
                } else {
                    // Reached only when repository is null; the record has already been set to 7
                    // in memory.
                    AppLogUtil.log(tag, "在非下载状点击了暂停 " + task.getStatus());
                }
                return;
            }
        }
    }

    /**
     * Stops at the first record with both ids matching. Only status 7 goes back to 1 and is
     * persisted; no DownloadTask is queued here, unlike resumeWaitingTasks.
     */
    public synchronized void resumeTask(int pid, int gameId) {
        for (DownloadEntity task : tasks) {
            if (task.getGameId() == gameId && task.getPlatformId() == pid) {

                if (task.getStatus() == 7) {
                    task.setStatus(1);

                    repository.update(task).subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .subscribe(new Consumer<DownloadEntity>() {
                                @Override
                                public void accept(DownloadEntity downloadEntity) throws Exception {
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    CrashReporter.reportThrowable(throwable);
                                }
                            });

                } else {
                    AppLogUtil.log(tag, "在没有暂停的状态下点了继续 " + task.getStatus());
                }
                return;
            }
        }
    }

    /**
     * Persists the given record as it is; it neither takes the lock nor checks that the record is
     * in the list.
     */
    public void updateTask(DownloadEntity task) {
        if (repository != null) {
            repository.update(task).subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new Consumer<DownloadEntity>() {
                        @Override
                        public void accept(DownloadEntity downloadEntity) throws Exception {
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            CrashReporter.reportThrowable(throwable);
                        }
                    });
        }
    }

    /**
     * The argument is compared with each record's key; the first match is removed from the list at
     * once and deleted from the database later on the IO thread.
     */
    public synchronized void deleteTask(String pid) {
        AppLogUtil.logLong(tag, "delete pid " + pid);
        if (pid == null) return;
        // An Iterator is used so the record can be removed during the scan; removing through the
        // list inside a for-each loop would throw ConcurrentModificationException.
        Iterator<DownloadEntity> iterator = tasks.iterator();
        while (iterator.hasNext()) {
            DownloadEntity entity = iterator.next();
            if (pid.equals(entity.getKey())) {
                iterator.remove();
                repository.delete(entity).subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                AppLogUtil.log(tag, "delete " + aBoolean);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                CrashReporter.reportThrowable(throwable);
                            }
                        });
                return;
            }
        }
        // Reached only when no key matched; the whole list is logged as JSON.
        AppLogUtil.log(tag, "没有找到对应的任务删除:" + pid + " " + JSON.toJSONString(tasks));
    }

    /**
     * packageName must not be null. Every record with this package name is set to 3.
     */
    public synchronized void onInstalled(String packageName) {
        AppLogUtil.logLong(tag, "install p:" + packageName + " list:" + JSON.toJSONString(tasks));
        // Every record with this package name is changed, not just the first, and each is
        // persisted in its own write.
        for (DownloadEntity task : tasks) {
            if (packageName.equals(task.getPackageName())) {
                task.setStatus(3);
                if (repository != null) {
                    repository.update(task).subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .subscribe(new Consumer<DownloadEntity>() {
                                @Override
                                public void accept(DownloadEntity downloadEntity) throws Exception {

                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    CrashReporter.reportThrowable(throwable);
                                }
                            });
                }
            }
        }
    }


    /**
     * Download callback. url must not be null. Records already in status 2 or 3 are skipped, so
     * late progress cannot move a finished or installed record back.
     */
    @Override
    public synchronized void onProgress(String url, int status, long offset, long total) {
        for (DownloadEntity task : tasks) {
            if (url.equals(task.getUrl()) && task.getStatus() != 2 && task.getStatus() != 3) {
                // Progress holds the bytes since the last callback, not a running total: a stored
                // offset of 4096 and a new offset of 10240 give 6144. The old offset must be read
                // before setOffset replaces it.
                task.setProgress((int) (offset - task.getOffset()));
                task.setOffset(offset);
                task.setStatus(status);
                task.setTotal(total);
                // The status set two lines up is overwritten here, so after this callback the
                // record is in status 1 whatever status was passed.
                task.setStatus(1);
                repository.update(task).subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(new Consumer<DownloadEntity>() {
                            @Override
                            public void accept(DownloadEntity downloadEntity) throws Exception {
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                CrashReporter.reportThrowable(throwable);
                            }
                        });
            }
        }
    }

    /**
     * Download callback. Marks each record with this URL as status 2 with the file's absolute
     * path, and persists it.
     */
    @Override
    public synchronized void onDownloadComplete(String url, File file) {
        for (DownloadEntity task : tasks) {
            if (url.equals(task.getUrl())) {
                // A status-3 record ends the whole call, so records with the same URL after it in
                // the list are not visited.
                if (task.getStatus() == 3) {
                    return;
                }
                task.setStatus(2);
                task.setPath(file.getAbsolutePath());
                repository.update(task).subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(new Consumer<DownloadEntity>() {
                            @Override
                            public void accept(DownloadEntity downloadEntity) throws Exception {
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                CrashReporter.reportThrowable(throwable);
                            }
                        });
            }
        }
    }


    /**
     * path must not be null; it is matched against the stored path that onDownloadComplete sets.
     */
    public synchronized DownloadEntity findByPath(String path) {
        for (DownloadEntity task : tasks) {
            if (path.equals(task.getPath())) {
                return task;
            }
        }
        return null;
    }

    /**
     * Builds a new list of every record not in status 3, so callers may change that list, though
     * the records in it are the same objects as in tasks.
     */
    public synchronized List<DownloadEntity> getUnfinishedTasks() {
        List<DownloadEntity> list = new ArrayList<>();
        for (DownloadEntity task : tasks) {
            if (task.getStatus() != 3) {
                list.add(task);
            }
        }
        return list;
    }
}
