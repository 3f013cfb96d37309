package com.dalsalor.yiyuan.bean.base

/**
 * 接口通用返回：code 为 0 时成功，数据在 data 中。
 */
open class BaseDataModel<T> {
    var code: Int = 0
    var message: String? = null
    var data: T? = null

    val isSuccess: Boolean
        get() = code == 0

    companion object {
        /** 请求失败时的本地结果，code 默认 -1。 */
        @JvmStatic
        @JvmOverloads
        fun <T> onFail(message: String? = null, code: Int = -1): BaseDataModel<T> =
            BaseDataModel<T>().also {
                it.code = code
                it.message = message
            }

        @JvmStatic
        fun <T> onSuccess(data: T?): BaseDataModel<T> =
            BaseDataModel<T>().also { it.data = data }
    }
}
