/*
 * Holds a shared, lazily created list of mute-time options, reached as instance from Kotlin and
 * through getInstance() from Java. Every read of the list first clears each item's select flag, so
 * callers always start with nothing selected.
 */
package com.dalsalor.yiyuan.manager

import com.dalsalor.yiyuan.bean.chart.MuteTimeBean

class NimConfigManager {

    companion object {
        private val INSTANCE: NimConfigManager by lazy { NimConfigManager() }

        val instance: NimConfigManager
            @JvmName("instanceProperty") get() = INSTANCE

        @JvmStatic
        fun getInstance(): NimConfigManager = INSTANCE
    }

    /**
     * 禁言时间集合，获取时重置选中状态
     */
    var muteTimeList: ArrayList<MuteTimeBean> = ArrayList()
        get() {
            field.forEach {
                it.select = false
            }
            return field
        }
        set(value) {
            field = value
        }
}
