// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): a future that can be aborted.
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> extends InvocationFuture<T> {
    boolean abort();
}
