/*
 * Captures a RecommendListAdapter and one RecommendResultBean so that a no-argument Kotlin
 * function can later report that bean through adapter.reportSingleGame; the bean is fixed at
 * construction and invoke returns null.
 */
package app.client.core.ui.home.adapter;

import com.dalsalor.yiyuan.bean.details.RecommendResultBean;
import com.dalsalor.yiyuan.main.home.adapter.RecommendListAdapter;

import kotlin.jvm.functions.Function0;

public final class RecommendResultTask implements Function0 {

    public final RecommendListAdapter adapter;
    public final RecommendResultBean result;


    public RecommendResultTask(RecommendListAdapter adapter, RecommendResultBean result) {
        this.adapter = adapter;
        this.result = result;
    }

    @Override
    public final Object invoke() {
        adapter.reportSingleGame(result);
        return null;
    }
}
