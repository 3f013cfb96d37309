/*
 * Holds one download status report as a plain mutable object, with public fields and matching
 * getters and setters. The TYPE_ constants number the status kinds 0 to 9. The STATUS_ aliases
 * reuse four of those numbers and are not new codes, so STATUS_FAIL equals TYPE_INSTALL_FAIL (7).
 */
package lib.base.core.feature.download.model.status;

/**
 * One download status report for the backend (reportDownloadStatus): the task's url, the status
 * type, and for a start whether it is the first request, for a failure its reason.
 */
public class DownloadStatus {
    /**
     * The no-argument constructor leaves status at 0, which equals DEFAULT_TYPE.
     */
    public static final int DEFAULT_TYPE = 0;
    public static final int TYPE_START = 1;
    public static final int TYPE_CONTINUE = 2;
    public static final int TYPE_CANCEL = 3;
    public static final int TYPE_DOWNLOAD = 4;
    public static final int TYPE_COMPLETE = 5;
    public static final int TYPE_INSTALL = 6;
    public static final int TYPE_INSTALL_FAIL = 7;
    public static final int TYPE_ERROR = 8;
    public static final int TYPE_STORAGE = 9;

    /**
     * Because an alias and its TYPE_ constant share one value, code reading status cannot tell
     * STATUS_START from TYPE_START.
     */
    public static final int STATUS_START = TYPE_START;
    public static final int STATUS_CONTINUE = TYPE_CONTINUE;
    public static final int STATUS_FAIL = TYPE_INSTALL_FAIL;
    public static final int STATUS_ERROR = TYPE_ERROR;

    public String url;
    public int status;
    /**
     * This is an int flag, not a boolean, and it stays 0 unless set.
     */
    public int firstRequest;
    public String failReason;
    /**
     * No constructor sets this field, so it stays 0 until setAppPackageTime is called.
     */
    public long appPackageTime;

    public DownloadStatus() {
    }

    public DownloadStatus(String url, int status) {
        this.url = url;
        this.status = status;
    }

    public String getUrl() {
        return url;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getFirstRequest() {
        return firstRequest;
    }

    public void setFirstRequest(int firstRequest) {
        this.firstRequest = firstRequest;
    }

    public String getFailReason() {
        return failReason;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public long getAppPackageTime() {
        return appPackageTime;
    }

    public void setAppPackageTime(long appPackageTime) {
        this.appPackageTime = appPackageTime;
    }
}
