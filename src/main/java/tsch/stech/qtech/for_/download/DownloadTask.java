/*
 * Holds the identity, target path, URL and retry state of one download. tryRetry and getRetryDelay
 * work as a pair: each granted retry raises retryCount, and the delay is read from the new count.
 * The APK file name is an MD5 hex digest of the package name, so the same package always gets the
 * same name.
 */
package tsch.stech.qtech.for_.download;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import tsch.stech.qtech.case_.crash.CrashReporter;

public class DownloadTask {

    public String gameName;
    public String packageName;
    public int gameId;
    public String path;
    public int maxRetryCount = 5;
    /**
     * Starts at 1 for the first attempt. With maxRetryCount 5, tryRetry grants retries at counts 1
     * to 4, which is four retries, then refuses.
     */
    public int retryCount = 1;
    public boolean cancelled = false;
    public String downloadUrl;
    public int status;

    public String TAG = DownloadTask.class.getSimpleName();

    public DownloadTask(String packageName, String url, int gameId, int status, String path) {
        this.packageName = packageName;
        this.downloadUrl = url;
        this.gameId = gameId;
        this.status = status;
        this.path = path;
    }

    public String getPackageName() {
        return packageName;
    }

    public boolean tryRetry() {
        // Cancellation refuses the retry before retryCount is touched.
        if (cancelled) {
            return false;
        }
        boolean result = false;
        if (retryCount < maxRetryCount) {
            result = true;
            retryCount++;
        } else {
            result = false;
        }

        return result;
    }

    public String getPath() {
        return path;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    /**
     * Returns 32 lowercase hex characters for the UTF-8 bytes of input. If MD5 or UTF-8 is
     * unavailable, it reports the error and returns null. A null input throws.
     */
    public static String md5(String input) {
        String md5 = null;

        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
            digest.update(input.getBytes("UTF-8"));
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuilder hexString = new StringBuilder(messageDigest.length * 2);
            for (byte aMessageDigest : messageDigest) {
                // Masking maps a signed byte to 0..255, so -1 becomes 255 ("ff"). Values under 16
                // get a leading zero, so 10 becomes "0a" and each byte takes two characters.
                int h = aMessageDigest & 0xFF;
                if (h < 0x10) hexString.append("0");
                hexString.append(Integer.toHexString(h));
            }
            md5 = hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            CrashReporter.reportThrowable(e);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            CrashReporter.reportThrowable(e);
        }
        return md5;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getApkFileName() {
        return md5(packageName) + ".apk";
    }

    public int getRetryCount() {
        return retryCount;
    }

    public long getRetryDelay() {
        long retryDelay = 0;
        // Counts 2, 3, 4 and 5 give 5, 10, 20 and 40. Count 1, before any retry, gives 0.
        if (retryCount == 2) {
            retryDelay = 5;
        } else if (retryCount == 3) {
            retryDelay = 10;
        } else if (retryCount == 4) {
            retryDelay = 20;
        } else if (retryCount == 5) {
            retryDelay = 40;
        }

        return retryDelay;
    }

    public int getGameId() {
        return gameId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }
    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    /** The second constructor value (the record's key, as the handlers build tasks). */
    public String getUrl() {
        return downloadUrl;
    }

    /**
     * getUrl, getKey and getDownloadUrl all read downloadUrl, so setKey and setDownloadUrl replace
     * the same value.
     */
    public String getKey() {
        return downloadUrl;
    }

    public void setKey(String key) {
        this.downloadUrl = key;
    }

    /** The third constructor value (the platform id, as the handlers build tasks). */
    public void setPlatformId(int platformId) {
        // Writes the same field as setGameId, so getGameId returns whichever was set last.
        this.gameId = platformId;
    }
}
