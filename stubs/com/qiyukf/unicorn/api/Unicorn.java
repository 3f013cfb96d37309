// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.api): opening the service opens a plain chat window (ServiceWindowActivity) with its title and source; no service desk answers.
package com.qiyukf.unicorn.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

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
        Intent intent = new Intent(context, ServiceWindowActivity.class)
                .putExtra(ServiceWindowActivity.EXTRA_TITLE, title)
                .putExtra(ServiceWindowActivity.EXTRA_SOURCE_TITLE, source == null ? null : source.sourceTitle)
                .putExtra(ServiceWindowActivity.EXTRA_CUSTOM, source == null ? null : source.custom);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
