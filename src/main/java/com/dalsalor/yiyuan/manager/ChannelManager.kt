/*
 * Loads the app's channel string and a separate channel value when the singleton is first created,
 * and copies a "guestid" field out of the channel when that parses as JSON. The channel getter
 * returns a fixed JSON default while the stored field is empty. loadChannel can be called again to
 * refresh all three values.
 */
package com.dalsalor.yiyuan.manager

import com.dalsalor.yiyuan.app.BTApp
import org.json.JSONObject
import tsch.stech.qtech.util.ChannelReader
import tsch.stech.qtech.util.LoginHelper
import app.core.common.util.ext.StringUtils2

class ChannelManager {

    /**
     * 要提交的渠道id
     */
    var channel = ""
        get() = if(field.isEmpty()) "{\"spreadChannel\":\"YY-doudibao_1122\"}" else field

    //数据安全的渠道提交
    private var safeChannel = ""

    //客户端渠道信息中的guestid
    var guestId = ""
        private set

    init {
        loadChannel()
    }

    fun loadChannel() {
        channel = LoginHelper.resolveChannel(BTApp.getContext())
        safeChannel = ChannelReader.getChannelSafely(BTApp.getContext())
        // This reads through the getter, so an empty resolved channel parses the default JSON,
        // which has no "guestid", and the previous guestId is kept.
        parseGuestId(channel)
    }

    private fun parseGuestId(channel: String?) {
        if (!StringUtils2.isEmpty(channel)) {
            try {
                val jsonObject = JSONObject(channel)
                if (jsonObject.has("guestid")) {
                    // guestId changes only when the key is present; malformed JSON is swallowed
                    // and the old value stays.
                    guestId = jsonObject.optString("guestid")
                }
            } catch (e: Exception) {
            }
        }
    }

    fun getSafeChannel(): String{
        return safeChannel
    }

    companion object {
        private val INSTANCE by lazy { ChannelManager() }
        fun getInstance(): ChannelManager = INSTANCE
    }
}
