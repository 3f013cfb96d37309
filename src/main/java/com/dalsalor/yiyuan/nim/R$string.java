package com.dalsalor.yiyuan.nim;

/**
 * A class object for the application's string identifiers defined in resources.
 */
public final class R$string {
    /**
     * Private, so this holder of resource ids is never instantiated.
     */
    private R$string() {}
    public static final int app_name = 2131820764;
}
