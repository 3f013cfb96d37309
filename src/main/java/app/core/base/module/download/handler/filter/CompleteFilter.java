package app.core.base.module.download.handler.filter;

import android.content.Context;

import com.dalsalor.common.db.entity.DownloadEntity;

import java.io.File;

import app.core.base.module.download.handler.Filter;
import tsch.stech.qtech.for_.download.DownloadManager2;
import tsch.stech.sq.analytics.ToastUtil2;

/**
 * Lets an install through only when the downloaded file is still there. Otherwise the record
 * goes back to "not downloaded" (status 0) and the user is asked to download again.
 */
public class CompleteFilter implements Filter {
    public Context context;

    public CompleteFilter(Context context) {
        this.context = context;
    }

    @Override
    public boolean accept(DownloadEntity entity) {
        String path = entity.getPath();
        if (path != null && !path.isEmpty() && new File(path).exists()) {
            return true;
        }
        entity.setStatus(0);
        entity.setOffset(0);
        DownloadManager2.getInstance(context).updateTask(entity);
        ToastUtil2.showToast(context, "安装包不存在，请重新下载");
        return false;
    }
}
