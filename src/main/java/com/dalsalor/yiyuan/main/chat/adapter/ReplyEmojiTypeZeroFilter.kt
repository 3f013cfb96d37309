/*
 * Tells whether the item at a position has itemType 0, reading the ref's current adapter on each
 * call.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import kotlin.jvm.internal.Ref

class ReplyEmojiTypeZeroFilter(private val replyEmojiAdapter: Ref.ObjectRef<ReplyEmojiAdapter>) :
    Function1<Int, Boolean> {
    override fun invoke(position: Int): Boolean =
        replyEmojiAdapter.element.items[position].itemType == 0
}
