package app.common.core.feature.callback.download

/** Asked for the next page when a list's loading footer comes on screen. */
fun interface LoadMoreCallback {
    fun onLoadMore()
}
