package lib.common.base.adapter.loadmore.listener

/** Asked for the next page when the list's end comes into view. */
interface OnLoadMoreListener {
    fun onLoadMore()
}
