/*
 * Callbacks a recommend screen implements to receive top data, first or later card pages, a single
 * promoted game and error messages.
 */
package lib.base.core.feature.recommend.view;

import com.dalsalor.yiyuan.bean.details.RecomTopResult;
import com.dalsalor.yiyuan.bean.details.RecommendListResult;
import com.dalsalor.yiyuan.bean.main.SingleSpreadGameBean;

public interface RecommendView{
    void onTopLoaded(RecomTopResult result);
    void onFirstPageLoaded(RecommendListResult result);
    void onMoreLoaded(RecommendListResult result);
    void showErrorMsg(String msg);

    void onSingleGameLoaded(SingleSpreadGameBean result);
}
