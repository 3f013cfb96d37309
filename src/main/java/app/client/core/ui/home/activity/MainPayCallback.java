/*
 * Holds a dispatcher, three strings and an Intent so that one later Boolean result can be
 * forwarded with them to IntentDispatcher.dispatch; invoke returns null.
 */
package app.client.core.ui.home.activity;

import android.content.Intent;

import com.dalsalor.yiyuan.main.home.activity.MainActivity;

import kotlin.jvm.functions.Function1;

public final class MainPayCallback implements Function1 {

    public final MainActivity.IntentDispatcher activity;
    public final String name;
    public final String value;
    public final String extra;
    public final Intent intent;


    public MainPayCallback(MainActivity.IntentDispatcher activity,
                    String name,
                    String value,
                    String extra,
                    Intent intent) {
        this.activity = activity;
        this.name = name;
        this.value = value;
        this.extra = extra;
        this.intent = intent;
    }

    @Override
    public final Object invoke(Object result) {
        // The argument is cast to Boolean, so a non-null value of any other type throws
        // ClassCastException; the stored values are passed unchanged, in constructor order.
        activity.dispatch(name, value, extra, intent, (Boolean) result);
        return null;
    }
}
