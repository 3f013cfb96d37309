/*
 * Each method wraps one DAO call in Observable.fromCallable, so nothing touches the database until
 * subscription, and every new subscription runs the call again. Callers choose the thread with
 * subscribeOn.
 */
package tsch.stech.qtech.for_.download;

import android.content.Context;

import com.dalsalor.common.db.dao.DownloadTaskDao;
import com.dalsalor.common.db.db.DownloadDataBase;
import com.dalsalor.common.db.entity.DownloadEntity;

import io.reactivex.Observable;

/**
 * 下载任务的存取：每次操作在订阅时执行，线程由调用方指定。
 */
public class DownloadRepository {

    private final DownloadTaskDao dao;

    public DownloadRepository(Context context) {
        this.dao = DownloadDataBase.getInstance(context).getDownloadTaskDao();
    }

    /** 发出写入的行号。 */
    public Observable<Integer> insert(DownloadEntity entity) {
        // The DAO's long row id is narrowed to int.
        return Observable.fromCallable(() -> (int) dao.insert(entity));
    }

    /** 发出更新后的任务。 */
    public Observable<DownloadEntity> update(DownloadEntity entity) {
        return Observable.fromCallable(() -> {
            dao.update(entity);
            // Emits the same object that was passed in, not a copy read back from the database.
            return entity;
        });
    }

    /** 有记录被删除时发出 true。 */
    public Observable<Boolean> delete(DownloadEntity entity) {
        // Deleting an entity with no stored row gives false, not an error.
        return Observable.fromCallable(() -> dao.delete(entity) > 0);
    }
}
