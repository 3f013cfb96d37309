/*
 * Defers a call to activity.checkHomePop until the holder invokes this no-argument Kotlin
 * function; each invocation repeats the call and returns null.
 */
package app.client.core.ui.home.activity;

import com.dalsalor.yiyuan.main.home.activity.MainActivity;

import kotlin.jvm.functions.Function0;

public final class MainRefreshTask implements Function0 {

    public final MainActivity activity;


    public MainRefreshTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        activity.checkHomePop();
        return null;
    }
}
