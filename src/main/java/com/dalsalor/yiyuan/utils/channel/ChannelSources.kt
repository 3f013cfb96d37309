package com.dalsalor.yiyuan.utils.channel

import com.dalsalor.yiyuan.app.BTApp

/** The channel written into the installed APK; empty when there is none. */
object ChannelReader {
    fun read(): String = tsch.stech.qtech.util.ChannelReader.getChannelSafely(BTApp.getContext())
}

/** The channel the channel SDK (Hume) reports, the fallback when the APK carries none; empty when there is none. */
object ChannelFallback {
    fun read(): String = com.bytedance.hume.readapk.HumeSDK.getChannel(BTApp.getContext()).orEmpty()
}
