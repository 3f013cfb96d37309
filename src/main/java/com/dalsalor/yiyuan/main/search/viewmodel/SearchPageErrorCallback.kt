/*
 * Turns a failed paged search into a fail model with a fixed message. It posts this with its page
 * and key, so one observer handles both outcomes.
 */
package com.dalsalor.yiyuan.main.search.viewmodel

import com.dalsalor.yiyuan.bean.base.BasePageModel
import com.dalsalor.yiyuan.bean.search.SearchBean

class SearchPageErrorCallback(private val viewModel: SearchViewModel,
                             private val pageNo: Int,
                             private val gamenameKey: Pair<String, Int>
                             ) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        viewModel.searchPageResult.postValue(Triple(BasePageModel<SearchBean>().onFail("输入内容有误"), pageNo, gamenameKey))
    }
}
