/*
 * Room database that holds download tasks in one table, opened as download_task.db. getInstance
 * builds a single process-wide instance on first use with double-checked locking and allows
 * queries on the main thread.
 */
package com.dalsalor.common.db.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.dalsalor.common.db.dao.DownloadTaskDao;
import com.dalsalor.common.db.entity.DownloadEntity;

/**
 * 下载任务库：保存每个下载任务的进度与状态，应用重启后据此恢复任务。
 */
@Database(entities = {DownloadEntity.class}, version = 1, exportSchema = false)
public abstract class DownloadDataBase extends RoomDatabase {

    private static final String DB_NAME = "download_task.db";

    // Volatile, so a thread that skips the lock sees a fully built database.
    private static volatile DownloadDataBase instance;

    public abstract DownloadTaskDao getDownloadTaskDao();

    /** 调用方在主线程上同步读取任务，故允许主线程查询。 */
    public static DownloadDataBase getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadDataBase.class) {
                if (instance == null) {
                    // The application context is stored instead of the caller's, so the shared
                    // instance does not keep an activity alive.
                    instance = Room.databaseBuilder(context.getApplicationContext(), DownloadDataBase.class, DB_NAME)
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }
}
