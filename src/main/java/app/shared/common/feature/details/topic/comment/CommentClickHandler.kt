package app.shared.common.feature.details.topic.comment

/** A tap on part of a topic comment row; [type] says which part (0 the row, 3 like, ...). */
interface CommentClickHandler {
    fun onClick(type: Int)
}
