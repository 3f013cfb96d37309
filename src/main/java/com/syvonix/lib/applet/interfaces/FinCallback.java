package com.syvonix.lib.applet.interfaces;

/**
 * Result of an asynchronous runtime call: one onSuccess or one onError, with onProgress between.
 */
public interface FinCallback<T> {

    void onSuccess(T result);

    void onError(int code, String error);

    void onProgress(int status, String info);
}
