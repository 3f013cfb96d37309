package app.common.base.recycler.load.listener

/** The lists' load-more callback under the name the game-list screens use. */
typealias LoadMoreListener = app.common.core.feature.callback.download.LoadMoreCallback
