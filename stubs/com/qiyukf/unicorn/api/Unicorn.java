// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.api): plain stand-in; there is no service desk here, so no chat page opens.
package com.qiyukf.unicorn.api;

import android.content.Context;

public final class Unicorn {
    private static volatile boolean initialized;

    private Unicorn() {
    }

    public static void initSdk() {
        initialized = true;
    }

    public static void logout() {
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
    }
}
