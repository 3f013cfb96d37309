package com.dalsalor.yiyuan.bean.base

/**
 * 列表接口通用返回：code 为 0 时成功，列表在 dataList 中。
 */
open class BaseDataListModel<T> {
    var code: Int = 0
    var message: String? = null
    var dataList: MutableList<T> = ArrayList()

    val isSuccess: Boolean
        get() = code == 0

    companion object {
        @JvmStatic
        @JvmOverloads
        fun <T> onFail(message: String? = null, code: Int = -1): BaseDataListModel<T> =
            BaseDataListModel<T>().also {
                it.code = code
                it.message = message
            }
    }
}
