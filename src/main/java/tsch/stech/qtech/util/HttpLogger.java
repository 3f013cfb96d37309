package tsch.stech.qtech.util;

import okhttp3.Response;

/**
 * Logs HTTP answers the download client retries.
 */
public final class HttpLogger {
    private HttpLogger() {
    }

    /** Logs the answer's code, message and url. */
    public static void logResponse(Response response) {
        if (response == null) return;
        AppLogUtil.logDebug("HttpLogger", response.code() + " " + response.message() + " " + response.request().url());
    }
}
