package ext.shared.core.feature.message.reply.listener

/**
 * A tap on part of a reply row; [type] says which: 0 "more", 2 the content, 3 the like, 4/5 reply,
 * 6/7 the author.
 */
interface ReplayClickHandler {
    fun onClick(type: Int)
}
