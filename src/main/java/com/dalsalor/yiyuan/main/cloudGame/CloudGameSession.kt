/*
 * Holds one process-wide try-play session state. start() marks it active, clears the service flag
 * and stamps the start time; stop() clears both flags but keeps startTime. setServiceOpened writes
 * the flag on the lazy singleton.
 */
package com.dalsalor.yiyuan.main.cloudGame

/**
 * 一次云试玩会话：CloudGameHelper 建立时开始、释放时结束；会话中记录是否打开过客服。
 */
class CloudGameSession private constructor() {

    companion object {
        private val INSTANCE by lazy { CloudGameSession() }

        @JvmStatic
        fun getInstance(): CloudGameSession = INSTANCE

        /** 本次会话里打开了客服 */
        @JvmStatic
        fun setServiceOpened(opened: Boolean) {
            INSTANCE.serviceOpened = opened
        }
    }

    var isActive = false
        private set

    var serviceOpened = false
        private set

    var startTime = 0L
        private set

    fun start() {
        isActive = true
        serviceOpened = false
        startTime = System.currentTimeMillis()
    }

    fun stop() {
        isActive = false
        serviceOpened = false
    }
}
