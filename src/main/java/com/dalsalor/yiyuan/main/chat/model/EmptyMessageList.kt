/*
 * Private lambda that returns a new, empty mutable list of messages on each call.
 */
package com.dalsalor.yiyuan.main.chat.model

import com.netease.nimlib.sdk.msg.model.IMMessage

private val EmptyMessageList = { -> arrayListOf<IMMessage>() }
