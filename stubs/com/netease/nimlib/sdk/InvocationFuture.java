// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): the future an asynchronous call returns.
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    /** A null callback drops the one set before. */
    void setCallback(RequestCallback<T> callback);
}
