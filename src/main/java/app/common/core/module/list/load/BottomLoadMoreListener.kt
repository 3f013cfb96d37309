/*
 * BottomLoadMoreListener resolves through LoadMoreListener to LoadMoreCallback and its onLoadMore.
 */
package app.common.core.module.list.load

typealias BottomLoadMoreListener = app.common.base.recycler.load.listener.LoadMoreListener
