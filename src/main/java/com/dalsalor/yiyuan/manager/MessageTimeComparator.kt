/*
 * Orders IM messages newest first by time.
 */
package com.dalsalor.yiyuan.manager

import com.netease.nimlib.sdk.msg.model.IMMessage

import java.util.Comparator

/**
 * 按消息时间倒序排列
 */
private class MessageTimeComparator : Comparator<IMMessage> {
    override fun compare(o1: IMMessage, o2: IMMessage): Int {
        // The arguments are swapped, so for times 200 and 100 the message at 200 sorts first.
        return compareValues(o2.time, o1.time)
    }

}
