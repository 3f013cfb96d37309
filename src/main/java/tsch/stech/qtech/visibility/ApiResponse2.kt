/*
 * A request's bare reply: a status code and its message.
 */
package tsch.stech.qtech.visibility

/**
 * 接口通用返回（无数据体）：code 为 0 时成功。
 */
open class ApiResponse2 {
    var code: Int = 0
    var message: String? = null

    /**
     * Recomputed from code on each read, so a fresh reply counts as success.
     */
    val isSuccess: Boolean
        get() = code == 0
}
