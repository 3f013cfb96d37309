/*
 * Adapts activity.checkPopsView to a one-argument Kotlin function: the argument is ignored, so any
 * value, null included, just triggers the call, and null is returned.
 */
package app.client.core.ui.home.activity;

import com.dalsalor.yiyuan.main.home.activity.MainActivity;

import kotlin.jvm.functions.Function1;

public final class MainResultCallback implements Function1 {

    public final MainActivity activity;


    public MainResultCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object result) {
        activity.checkPopsView();
        return null;
    }
}
