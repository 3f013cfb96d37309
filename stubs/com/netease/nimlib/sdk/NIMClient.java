// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): the entry point handing out the services, all backed by one in-memory store.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.memory.MemoryIm;

public final class NIMClient {
    private NIMClient() {
    }

    /** The service of that interface; an interface with no service here throws. */
    public static <T> T getService(Class<T> clazz) {
        return MemoryIm.get().service(clazz);
    }

    public static StatusCode getStatus() {
        return MemoryIm.get().currentAccount() == null ? StatusCode.UNLOGIN : StatusCode.LOGINED;
    }

    /** The logged-in account, or null. */
    public static String getCurrentAccount() {
        return MemoryIm.get().currentAccount();
    }
}
