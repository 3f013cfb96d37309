/*
 * Declares the Room access methods for the download_task table. Insert replaces a clashing row,
 * update and delete match by key, one query lists every row ordered by createTime, and one looks
 * up a single row by path.
 */
package com.dalsalor.common.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.dalsalor.common.db.entity.DownloadEntity;

import java.util.List;

@Dao
public interface DownloadTaskDao {

    /** 同 key 的任务被替换。 */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(DownloadEntity entity);

    @Update
    int update(DownloadEntity entity);

    @Delete
    int delete(DownloadEntity entity);

    /** 按创建先后排列。 */
    @Query("SELECT * FROM download_task ORDER BY createTime")
    List<DownloadEntity> getAllDownloadTask();

    /**
     * Returns null when no row has this path; if several rows share a path, LIMIT 1 without ORDER
     * BY picks one of them.
     */
    @Query("SELECT * FROM download_task WHERE path = :path LIMIT 1")
    DownloadEntity getUserTaskByPath(String path);
}
