package com.dalsalor.yiyuan.bean.base

/**
 * 分页接口返回：分页数据在 dataPage 中，没有数据时 dataPage 未初始化。
 */
open class BasePageModel<T> {
    var code: Int = 0
    var message: String? = null
    lateinit var dataPage: PageData<T>

    val isSuccess: Boolean
        get() = code == 0

    fun hasDataPageInit(): Boolean = ::dataPage.isInitialized
}
