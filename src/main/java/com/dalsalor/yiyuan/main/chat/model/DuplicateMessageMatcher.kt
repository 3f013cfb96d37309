/*
 * Given a model, yields a predicate that is true when a message's uuid already appears among the
 * model's message items.
 */
package com.dalsalor.yiyuan.main.chat.model

import com.netease.nimlib.sdk.msg.model.IMMessage

internal val DuplicateMessageMatcher = { model: ChartReceiverModel ->
    { addItem: IMMessage ->
        model.getMessageItemsFor().any { it.uuid == addItem.uuid }
    }
}
