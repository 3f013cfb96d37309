package com.dalsalor.yiyuan.bean.assist

/**
 * One exposure report of a list: whether it may report at all, whether earlier records are
 * dropped first, the list's type and the key that names the list.
 */
data class ExposureBase(
    val enabled: Boolean,
    val reset: Boolean,
    val type: Int,
    val key: String
)
