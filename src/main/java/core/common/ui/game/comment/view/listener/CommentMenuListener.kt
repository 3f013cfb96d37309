package core.common.ui.game.comment.view.listener

/**
 * A tap on a comment row's menu or parts; [id]: 0 delete, 1 expand, 2 more replies, 3 like, 5/6 the
 * author.
 */
interface CommentMenuListener {
    fun onClick(id: Int)
}
