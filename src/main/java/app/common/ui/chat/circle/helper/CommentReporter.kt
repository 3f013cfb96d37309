package app.common.ui.chat.circle.helper

typealias CommentReporter = app.base.feature.chat.ui.helper.CommunityReporter
