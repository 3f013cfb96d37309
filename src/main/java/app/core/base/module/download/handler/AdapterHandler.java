/*
 * Keeps the adapter it was built with and, on each handle, stores the dispatched entity in a field
 * and returns true, without starting, pausing or installing any download.
 */
package app.core.base.module.download.handler;

import android.content.Context;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.yiyuan.main.download.ADownloadAdapter;

import java.util.HashMap;

public class AdapterHandler extends DownloadHandler {
    public ADownloadAdapter adapter;
    public DownloadEntity entity;

    public AdapterHandler(Context context, ADownloadAdapter adapter) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public boolean handle(DownloadEntity entityIn) {
        this.entity = entityIn;
        new HashMap<>();
        return true;
    }
}
