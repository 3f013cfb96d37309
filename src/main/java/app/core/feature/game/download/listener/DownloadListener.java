package app.core.feature.game.download.listener;

import java.io.File;

/**
 * Told by the download manager of a task's progress and of its finished file.
 */
public interface DownloadListener {
    void onProgress(String url, int status, long offset, long total);

    void onDownloadComplete(String url, File file);
}
