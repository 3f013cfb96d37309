/*
 * An extra name for the recycler LoadMoreListener, which itself resolves to LoadMoreCallback.
 */
package app.common.base.widget.recycler.listener

typealias LoadMoreListener = app.common.base.recycler.load.listener.LoadMoreListener
