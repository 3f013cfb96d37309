package app.common.core.feature.callback.download

typealias LoadMoreCallback = app.common.base.recycler.load.listener.LoadMoreListener
