// Stand-in for the Aliyun number-auth SDK's logger (com.nirvana.tools.logger): a working in-memory record cache handed to the uploader on request.
package com.nirvana.tools.logger;

import android.content.Context;

import com.nirvana.tools.logger.model.ACMMonitorRecord;
import com.nirvana.tools.logger.upload.ACMUpload;

import java.util.ArrayList;
import java.util.List;

public class ACMMonitor {
    private final ACMUpload uploader;
    private final List<ACMMonitorRecord> records = new ArrayList<>();

    public ACMMonitor(Context context, ACMUpload uploader, String name) {
        this.uploader = uploader;
    }

    /** Caches one record. */
    public synchronized void monitor(String content, int level) {
        records.add(new ACMMonitorRecord(content, level));
    }

    /** Hands every cached record to the uploader; they are dropped when it reports success. */
    public void uploadManual() {
        List<ACMMonitorRecord> batch;
        synchronized (this) {
            if (records.isEmpty()) {
                return;
            }
            batch = new ArrayList<>(records);
        }
        if (uploader.upload(batch)) {
            synchronized (this) {
                records.removeAll(batch);
            }
        }
    }
}
