/*
 * Keeps two independent flags in one lazily created shared instance; a pause outlasts stopLoop and
 * startLoop until resume clears it.
 */
package com.dalsalor.yiyuan.utils

/**
 * 首页轮询的开关：[startLoop]/[stopLoop] 随页面可见开关轮询，[pause]/[resume] 暂停与恢复；
 * 只有已开启且未暂停时 [isRunning] 为真。
 */
class LoopTaskManager private constructor() {

    private var looping = false
    private var paused = false

    fun startLoop() {
        looping = true
    }

    fun stopLoop() {
        looping = false
    }

    fun pause() {
        paused = true
    }

    fun resume() {
        paused = false
    }

    /**
     * For example, startLoop then pause gives false; resume then gives true again.
     */
    fun isRunning(): Boolean = looping && !paused

    companion object {
        private val sharedInstance by lazy { LoopTaskManager() }

        @JvmStatic
        fun getInstance(): LoopTaskManager = sharedInstance
    }
}
