package com.dalsalor.yiyuan.utils.extension

/** The value of a runCatching result, or null when it failed. */
fun <T> Result<T>.valueOrNull(): T? = getOrNull()
