/*
 * Wraps fragment.runScheduledLoad as a no-argument Kotlin function, so whoever holds this task can
 * run the fragment's scheduled load; invoke returns null.
 */
package app.client.core.ui.home.fragment;

import com.dalsalor.yiyuan.main.home.fragment.RecommendFragment;

import kotlin.jvm.functions.Function0;

public final class RecommendRefreshTask implements Function0 {

    public final RecommendFragment fragment;


    public RecommendRefreshTask(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        fragment.runScheduledLoad();
        return null;
    }
}
