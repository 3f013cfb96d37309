package common.core.base.visibility

/**
 * 接口通用返回（无数据体）：code 为 0 时成功。
 */
open class ApiResponse {
    var code: Int = 0
    var message: String? = null

    val isSuccess: Boolean
        get() = code == 0
}
