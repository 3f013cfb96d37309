/*
 * Each invocation builds a new HashMap, so callers of this one provider never share a map.
 */
package com.dalsalor.yiyuan.main.chat.model.receive

import com.netease.nimlib.sdk.msg.model.IMMessage

// showTimeItems 的初始值：一个空的消息缓存
object ShowTimeItemsMapProvider : () -> HashMap<String, IMMessage>{
    override fun invoke(): HashMap<String, IMMessage> = HashMap()
}
