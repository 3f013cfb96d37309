/*
 * Saves the fetched mute-time list in the shared NimConfigManager instance. An empty list is
 * ignored, so any list stored before stays in place.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import com.dalsalor.yiyuan.bean.chart.MuteTimeBean
import com.dalsalor.yiyuan.manager.NimConfigManager

/**
 * 获取禁言时间接口成功回调
 */
class MuteTimeConsumer : (ArrayList<MuteTimeBean>) -> Unit {
    override fun invoke(muteTimeBeans: ArrayList<MuteTimeBean>) {
        if (muteTimeBeans.size > 0) {
            // 将禁言时间列表保存在NimConfigManager
            NimConfigManager.instance.muteTimeList = muteTimeBeans
        }
    }
}
