/*
 * Contract for a banner view: binds one banner item with adapter and position, exposes its view,
 * and releases it.
 */
package app.core.main.ui.home.card

import android.view.View
import com.dalsalor.yiyuan.bean.details.RecomTopResult
import com.dalsalor.yiyuan.main.home.adapter.RecommendListAdapter

interface BannerBinder {
    fun bindBanner(banner: RecomTopResult.BannerListBean, adapter: RecommendListAdapter, position: Int)
    fun release()
    fun getView(): View
}
