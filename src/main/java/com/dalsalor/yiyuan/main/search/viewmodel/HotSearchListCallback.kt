/*
 * Handles a hot-search response by clearing its subscription entry, then posting any results as
 * one hot-game group with id 0 and flag true.
 */
package com.dalsalor.yiyuan.main.search.viewmodel

import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.search.SearchBean
import com.dalsalor.yiyuan.bean.search.SearchHotGameBean

class HotSearchListCallback(private val viewModel: SearchViewModel) : (PageData<SearchBean>) -> Unit {

    override fun invoke(data: PageData<SearchBean>) {
        viewModel.subscriptions()["search/hotgame"] = null
        // Null and empty results both post nothing, so observers keep their previous value.
        val actualData = if (data.result.isNullOrEmpty()) null else data.result
        if (actualData != null) {
            viewModel.hotSearchLiveData.postValue(Pair(true, arrayListOf(SearchHotGameBean(0, "热门搜索", actualData))))
        }
    }
}
