package app.common.base.recycler.load.listener

/** Asked for the next page when a list reaches its end. */
interface LoadMoreListener {
    fun onLoadMore()
}
