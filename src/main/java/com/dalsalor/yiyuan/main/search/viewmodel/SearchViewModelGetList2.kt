package com.dalsalor.yiyuan.main.search.viewmodel

class SearchViewModelGetList2 : (Throwable) -> Unit {

    /**
     * Posts nothing on failure, leaving every LiveData unchanged.
     */
    override fun invoke(data: Throwable) {

    }
}
