/*
 * Marks the item at a position as hasGone, reading the adapter from the ref on each call.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import kotlin.jvm.internal.Ref

class ReplyEmojiHasGoneSetter(private val replyEmojiAdapter: Ref.ObjectRef<ReplyEmojiAdapter>) :
    Function1<Int, Unit> {
    override fun invoke(position: Int) {
        replyEmojiAdapter.element.items[position].hasGone = true
    }
}
