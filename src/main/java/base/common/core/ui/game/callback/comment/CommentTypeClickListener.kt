package base.common.core.ui.game.callback.comment

/** A tap on part of a topic comment row: [app.shared.common.feature.details.topic.comment.CommentClickHandler]. */
typealias CommentTypeClickListener = app.shared.common.feature.details.topic.comment.CommentClickHandler
