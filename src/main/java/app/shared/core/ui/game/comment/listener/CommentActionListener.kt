package app.shared.core.ui.game.comment.listener

/**
 * Takes the clicks of a game comment row as action codes: 0 reply, 2 the row, 3 the reply label,
 * 4 the actions, 5 the avatar, 6 the nickname.
 */
fun interface CommentActionListener {
    fun onClick(action: Int)
}
