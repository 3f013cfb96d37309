package common.core.base.visibility

/**
 * 接口通用返回（无数据体）：code 为 0 时成功。One class with ApiResponse2, which the services return.
 */
typealias ApiResponse = tsch.stech.qtech.visibility.ApiResponse2
