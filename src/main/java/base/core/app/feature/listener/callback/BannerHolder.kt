package base.core.app.feature.listener.callback

import android.view.View
import com.dalsalor.yiyuan.bean.details.RecomTopResult
import com.dalsalor.yiyuan.main.home.adapter.RecommendListAdapter

/** One page of the home banner: binds a banner entry into its own view and frees it again. */
interface BannerHolder {
    fun bindBanner(data: RecomTopResult.BannerListBean, recommendListAdapter: RecommendListAdapter, position: Int)

    fun getView(): View

    fun release()
}
