/*
 * Handles a paged search response by clearing the "search/searchgame" subscription entry, then
 * posting the response with the page number and search key it was created for.
 */
package com.dalsalor.yiyuan.main.search.viewmodel

import com.dalsalor.yiyuan.bean.base.BasePageModel
import com.dalsalor.yiyuan.bean.search.SearchBean

class SearchPageCallback(private val viewModel: SearchViewModel,
                             private val pageNo: Int,
                             private val gamenameKey: Pair<String, Int>) : (BasePageModel<SearchBean>) -> Unit {
    override fun invoke(data: BasePageModel<SearchBean>) {
        viewModel.subscriptions()["search/searchgame"] = null
        viewModel.searchPageResult.postValue(Triple(data, pageNo, gamenameKey))
    }
}
