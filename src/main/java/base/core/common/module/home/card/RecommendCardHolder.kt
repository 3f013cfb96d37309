package base.core.common.module.home.card

import android.view.View
import com.dalsalor.yiyuan.bean.details.RecomTopResult
import com.dalsalor.yiyuan.main.home.adapter.RecommendListAdapter

/** A card page of the home feed (e.g. a video banner): binds a banner entry and frees its view. */
interface RecommendCardHolder {
    val view: View

    fun bindBanner(data: RecomTopResult.BannerListBean, recommendListAdapter: RecommendListAdapter, pos: Int)

    fun release()
}
