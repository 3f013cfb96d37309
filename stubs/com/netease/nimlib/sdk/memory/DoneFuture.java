// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): a future that already holds its outcome (nothing here waits on a server).
package com.netease.nimlib.sdk.memory;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;

public final class DoneFuture<T> implements AbortableFuture<T> {
    private final boolean success;
    private final T result;
    private final int code;

    private DoneFuture(boolean success, T result, int code) {
        this.success = success;
        this.result = result;
        this.code = code;
    }

    public static <T> DoneFuture<T> success(T result) {
        return new DoneFuture<>(true, result, 0);
    }

    public static <T> DoneFuture<T> failure(int code) {
        return new DoneFuture<>(false, null, code);
    }

    /** Calls the callback at once with the outcome; null sets nothing. */
    @Override
    public void setCallback(RequestCallback<T> callback) {
        if (callback == null) {
            return;
        }
        if (success) {
            callback.onSuccess(result);
        } else {
            callback.onFailed(code);
        }
    }

    /** Already done: nothing to abort. */
    @Override
    public boolean abort() {
        return false;
    }
}
