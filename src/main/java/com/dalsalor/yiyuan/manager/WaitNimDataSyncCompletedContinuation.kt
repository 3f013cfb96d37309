package com.dalsalor.yiyuan.manager

import kotlin.coroutines.Continuation

/**
 * 创建等待数据同步完成的挂起列表
 */
private val WaitNimDataSyncCompletedContinuation: () -> MutableList<Continuation<Unit>> = { mutableListOf<Continuation<Unit>>() }
