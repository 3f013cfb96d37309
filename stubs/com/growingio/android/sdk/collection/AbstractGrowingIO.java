// Stand-in for the GrowingIO analytics SDK: the entry point; user ids are kept here and sent nowhere.
package com.growingio.android.sdk.collection;

public class AbstractGrowingIO {
    private static final AbstractGrowingIO INSTANCE = new AbstractGrowingIO();

    private volatile String userId;

    public static AbstractGrowingIO getInstance() {
        return INSTANCE;
    }

    public AbstractGrowingIO setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public AbstractGrowingIO clearUserId() {
        this.userId = null;
        return this;
    }
}
