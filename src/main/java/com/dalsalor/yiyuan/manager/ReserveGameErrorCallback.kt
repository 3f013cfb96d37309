package com.dalsalor.yiyuan.manager

/**
 * 预约游戏失败
 */
private val ReserveGameErrorCallback : (Throwable) -> Unit = {
}
