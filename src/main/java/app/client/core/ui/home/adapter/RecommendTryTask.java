/*
 * Defers adapter.reportSingleGameAt for one list position, returning null from invoke.
 */
package app.client.core.ui.home.adapter;

import com.dalsalor.yiyuan.main.home.adapter.RecommendListAdapter;

import kotlin.jvm.functions.Function0;

public final class RecommendTryTask implements Function0 {

    public final RecommendListAdapter adapter;
    /**
     * Copied at construction, so invoke uses the index as it was when the task was built, even if
     * the list has changed since.
     */
    public final int position;


    public RecommendTryTask(RecommendListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        adapter.reportSingleGameAt(position);
        return null;
    }
}
