/*
 * When a new .txt perf log appears, zips it on a background executor and uploads the zip to object
 * storage under a path built from the config values, the box id and the date and time taken at
 * construction. Before the first zip upload it writes info.json from the config and from consumer
 * and producer JSON returned by native calls, then uploads it. configReady records that info.json
 * was sent, so it goes up once per instance but is tried again with each new log until it
 * succeeds. The uploaded local files are deleted after each attempt.
 */
package perf.monitor.log;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.nbc.acsdk.adapter.AcsConfigEx;
import com.sq.sdk.cloudgame.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

import base.common.player.engine.BoxInfo;
import base.core.util.ExecutorHolder;
import core.util.common.JsonFileWriter;
import core.util.common.LogUtil;
import base.common.util.ZipUtil;

// 性能日志打包压缩，上传信息json，上传压缩包
public final class PerfLogUploader {
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH-mm-ss");
    public final Context context;
    public final ZipUtil zipUtil = new ZipUtil();
    public String memberId;
    public String devType;
    public String token;
    public String packages;
    public String accessToken;
    public String obsInfoUrl;
    // yyyy-MM-dd
    public String dateStr = "";
    // HH-mm-ss
    public String timeStr = "";
    public boolean configReady = false;

    public PerfLogUploader(Context context, Bundle config) {
        this.context = context;
        // Date and time are taken once here, so every upload from this instance lands in the same
        // folder; a log made after midnight still goes under the start date.
        dateStr = dateFormat.format(new Date());
        timeStr = timeFormat.format(new Date());
        devType = context.getString(R.string.devType);
        memberId = config.getString("memberId");
        accessToken = config.getString("accessToken");
        packages = config.getString("pkgs");
        token = config.getString("token");
        obsInfoUrl = config.getString("obsInfoUrl");
        // A complete config sets BoxInfo mode 2; otherwise mode 2 is reset to 0 only when
        // videoPerf is negative.
        if (isConfigComplete()) {
            BoxInfo.setMode(2);
        } else if (PerfRuntime.get().getDeviceFlags().videoPerf < 0 && 2 == BoxInfo.getMode()) {
            BoxInfo.setMode(0);
        }
    }

    // 压缩log文件 并上传obs
    private void zipAndUpload(File txtFile, File zipFile) {
        // info.json must be uploaded before any log zip; the log is skipped while that keeps
        // failing.
        if (!configReady) {
            configReady = uploadInfo(context);
        }
        if (!configReady) {
            return;
        }
        // If zipping fails, nothing is uploaded and the .txt file stays where it is.
        if (!zipUtil.zipFile(txtFile, zipFile)) {
            return;
        }
        // uploadFile deletes the zip afterwards, but the .txt log is not deleted here.
        uploadFile(zipFile, zipFile.getName());
    }

    // 保存json文件，并上传到obs
    public boolean uploadInfo(Context context) {
        // The file is deleted before writing and again in finally, so no copy from an earlier try
        // is sent or left behind.
        File infoFile = new File(context.getCacheDir(), "info.json");
        boolean uploaded = false;
        try {
            JSONObject consumerJson = new JSONObject(AcsConfigEx.nativeMakeConsumer());
            JSONObject producerJson = new JSONObject(AcsConfigEx.nativeGetPushProducer());
            JSONObject combined = new JSONObject();
            combined.put("memberId", memberId);
            combined.put("pkg", packages);
            combined.put("devType", devType);
            combined.put("token", token);
            // getJSONObject throws if the native JSON lacks the key; the catch then logs the error
            // and the method returns false.
            combined.put("consumer", consumerJson.getJSONObject("consumer"));
            combined.put("producer", producerJson.getJSONObject("producer"));
            infoFile.delete();
            JsonFileWriter.write(infoFile, combined);
            uploaded = ObsUploader.upload(obsInfoUrl, accessToken, buildObjectPath() + "info.json", infoFile);
        } catch (Exception e) {
            LogUtil.e("PerflogUploader", e.toString());
            e.printStackTrace();
        } finally {
            infoFile.delete();
            LogUtil.i("PerflogUploader", "obsUpload(" + "info.json" + ") = " + uploaded);
        }
        return uploaded;
    }

    // 生成日志上传到obs的相对路径
    public String buildObjectPath() {
        // In uploadInfo this exception is caught; in uploadFile it reaches the caller after
        // finally has deleted the file.
        String boxId = BoxInfo.getBoxId();
        if (TextUtils.isEmpty(boxId)) {
            throw new RuntimeException("Invalid @boxid");
        }
        // For example memberId m1, box id b7, packages pkgA, devType tv and token t9 give
        // perf_log/m1/<date>/b7/<time>/pkgA/tv/t9/; a null field would appear as the text null.
        return "perf_log" + "/" + memberId + "/" + dateStr + "/" + boxId + "/" + timeStr + "/" + packages + "/" + devType + "/" + token + "/";
    }

    // 上传obs，文件名为info.json或日志压缩包名
    public boolean uploadFile(File infoFile, String fileName) {
        boolean uploaded = false;
        try {
            // finally still runs after this return, so the file is deleted and the result logged
            // whether or not the upload succeeded.
            uploaded = ObsUploader.upload(obsInfoUrl, accessToken, buildObjectPath() + fileName, infoFile);
            return uploaded;
        } finally {
            infoFile.delete();
            LogUtil.i("PerflogUploader", "obsUpload(" + fileName + ") = " + uploaded);
        }
    }

    public boolean isConfigComplete() {
        boolean validMemberId = !TextUtils.isEmpty(memberId);
        boolean validAccessToken = !TextUtils.isEmpty(accessToken);
        boolean validPkg = !TextUtils.isEmpty(packages);
        boolean validToken = !TextUtils.isEmpty(token);
        boolean validObsUrl = !TextUtils.isEmpty(obsInfoUrl);
        // devType is not checked, since it comes from a string resource rather than the config
        // bundle.
        return validMemberId && validAccessToken && validPkg && validToken && validObsUrl;
    }

    // 有新的perf文件产生，压缩，上传
    public void onFileCreated(File logFile) {
        String name = logFile.getName();
        boolean isTxt = name.endsWith(".txt");
        if (!isConfigComplete() || !isTxt) {
            return;
        }
        // replace changes every ".txt" in the name, so perf.txt becomes perf.zip in the same
        // folder, while a.txt.txt becomes a.zip.zip.
        File zipFile = new File(logFile.getParent(), name.replace(".txt", ".zip"));
        // Zipping and both uploads run on the shared executor, off the caller's thread, and
        // configReady is read and written from those tasks.
        ExecutorHolder.get().execute(() -> zipAndUpload(logFile, zipFile));
    }

}
