/*
 * Groups SearchBean games under an id and a title; gameList is empty by default.
 */
package com.dalsalor.yiyuan.bean.search

data class SearchHotGameBean(
    var id: Int = 0,
    var title: String = "",
    var gameList: List<SearchBean> = arrayListOf()
)
