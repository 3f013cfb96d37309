/*
 * CommentManagerListener is PairCallback under another name; both names are one type.
 */
package app.common.core.listener

typealias CommentManagerListener = app.ui.common.callback.PairCallback
