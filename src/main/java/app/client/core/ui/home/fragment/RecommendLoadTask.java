/*
 * Wraps fragment.loadFirstPageResult as a no-argument Kotlin function; every invoke triggers that
 * call again and returns null, and the task keeps a reference to the fragment.
 */
package app.client.core.ui.home.fragment;

import com.dalsalor.yiyuan.main.home.fragment.RecommendFragment;

import kotlin.jvm.functions.Function0;

public final class RecommendLoadTask implements Function0 {

    public final RecommendFragment fragment;


    public RecommendLoadTask(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        fragment.loadFirstPageResult();
        return null;
    }
}
