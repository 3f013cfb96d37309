package tsch.stech.qtech.for_.download;

import android.os.AsyncTask;
import android.os.StatFs;
import android.os.SystemClock;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import tsch.stech.sq.analytics.AppState;

/**
 * One transfer of the download manager: fetches the url into the download folder
 * (AppState.downloadDir/<md5 of url>.apk, where the handlers put the record's path), going on
 * from the bytes already there with a Range request, and tells the manager's callback:
 * onResume once, onStart with the bytes so far and the total as data arrives, onProgress with the
 * seconds spent each second, then onComplete (with whether the file's MD5 matches the expected
 * one), onCanceled, onIoError, onStorageNotEnough (less free space than the rest of the file),
 * or onWrongTarget (an empty or error answer, or a body under 1 KB).
 */
public class DownloadTask2 extends AsyncTask<String, Void, Void> {
    public static OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    public final String url;
    public final DownloadManager.DownloadCallback callback;
    public final String md5;
    public final File file;
    /** When this task was made (elapsed realtime), to tell the earliest of the running tasks. */
    public final long startTaskTime = SystemClock.elapsedRealtime();

    public DownloadTask2(String url, DownloadManager.DownloadCallback callback, String md5) {
        this.url = url;
        this.callback = callback;
        this.md5 = md5;
        this.file = new File(AppState.downloadDir, DownloadTask.md5(url) + ".apk");
    }

    @Override
    protected Void doInBackground(String... keys) {
        callback.onResume(url);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) dir.mkdirs();
        long done = file.exists() ? file.length() : 0;
        Request.Builder builder = new Request.Builder().url(url);
        if (done > 0) builder.header("Range", "bytes=" + done + "-");
        try (Response response = client.newCall(builder.build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                callback.onWrongTarget(url);
                return null;
            }
            if (response.code() != 206) {
                // the server sent the whole file: start over
                done = 0;
            }
            long rest = body.contentLength();
            long total = rest < 0 ? -1 : done + rest;
            if (total >= 0 && total < 1024) {
                callback.onWrongTarget(url);
                return null;
            }
            if (rest > 0 && dir != null) {
                long free = new StatFs(dir.getAbsolutePath()).getAvailableBytes();
                if (free < rest) {
                    callback.onStorageNotEnough(url, free);
                    return null;
                }
            }
            callback.onStart(url, done, total);
            long startTime = SystemClock.elapsedRealtime();
            long lastSecond = 0;
            try (RandomAccessFile out = new RandomAccessFile(file, "rw");
                 InputStream in = body.byteStream()) {
                out.setLength(done);
                out.seek(done);
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (isCancelled()) {
                        callback.onCanceled(url);
                        return null;
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    long seconds = (SystemClock.elapsedRealtime() - startTime) / 1000;
                    if (seconds > lastSecond) {
                        lastSecond = seconds;
                        callback.onProgress(url, 1);
                        callback.onStart(url, done, total);
                    }
                }
            }
            if (isCancelled()) {
                callback.onCanceled(url);
                return null;
            }
            callback.onStart(url, done, total < 0 ? done : total);
            callback.onComplete(url, file, md5Matches(file, md5), total < 0 ? done : total);
        } catch (IOException e) {
            if (isCancelled()) {
                callback.onCanceled(url);
            } else {
                callback.onIoError(url, e);
            }
        }
        return null;
    }

    /** Whether the file's MD5 (hex, any case) is the expected one; false when none is expected. */
    public static boolean md5Matches(File file, String expected) {
        if (expected == null || expected.isEmpty()) return false;
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) digest.update(buffer, 0, n);
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) hex.append(String.format("%02x", b));
            return hex.toString().equalsIgnoreCase(expected);
        } catch (Exception e) {
            return false;
        }
    }
}
