/*
 * Dispatch runs only the base steps here, because handle changes no state and returns true.
 */
package app.core.base.module.download.handler;

import android.content.Context;

import com.dalsalor.common.db.entity.DownloadEntity;

/**
 * 无操作处理器
 */
public class NoopHandler extends DownloadHandler {
    public NoopHandler(Context context) {
        super(context);
    }

    @Override
    public boolean handle(DownloadEntity entity) {
        return true;
    }
}
