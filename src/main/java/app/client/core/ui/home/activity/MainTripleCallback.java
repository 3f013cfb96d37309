/*
 * Bridges a three-argument Kotlin function to activity.onNavigationVisibleChanged, casting the
 * arguments to CoroutineScope, Boolean and Continuation in that order.
 */
package app.client.core.ui.home.activity;

import com.dalsalor.yiyuan.main.home.activity.MainActivity;

import kotlin.jvm.functions.Function3;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

public final class MainTripleCallback implements Function3 {

    public final MainActivity activity;


    public MainTripleCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object scope, Object visible, Object data) {
        activity.onNavigationVisibleChanged((CoroutineScope) scope,
                (Boolean) visible,
                (Continuation) data);
        // Whatever onNavigationVisibleChanged returns is dropped, so callers of invoke always get
        // null.
        return null;
    }
}
