package com.dalsalor.yiyuan.main.download.report;

/**
 * A download status report that still failed after its retries: the message names the report
 * (error, download key and status) and the stack trace is the last failure's.
 */
public class ReportException extends Exception {
    public ReportException(String message) {
        super(message);
    }
}
