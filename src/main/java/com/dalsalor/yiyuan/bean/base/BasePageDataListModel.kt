/*
 * Paged response with two list types; dataPage is lateinit, so check hasDataPageInit before
 * reading it or access throws. onFail marks this same instance failed.
 */
package com.dalsalor.yiyuan.bean.base

/**
 * 分页接口返回（两种列表），没有数据时 dataPage 未初始化。
 */
open class BasePageDataListModel<T, R> {
    var code: Int = 0
    var message: String? = null
    lateinit var dataPage: PageDataList<T, R>

    fun hasDataPageInit(): Boolean = ::dataPage.isInitialized

    fun requestSuccess(): Boolean = code == 0

    fun onFail(message: String?, code: Int = -1): BasePageDataListModel<T, R> = apply {
        this.code = code
        this.message = message
    }
}
