/*
 * Lambda that returns a new, empty IMMessage ArrayList on every invocation.
 */
package com.dalsalor.yiyuan.main.chat.model.receive

import com.netease.nimlib.sdk.msg.model.IMMessage

val MoreJoinGroupListFactory= {
    ArrayList<IMMessage>()
}
