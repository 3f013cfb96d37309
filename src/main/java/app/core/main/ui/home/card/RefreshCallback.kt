package app.core.main.ui.home.card

import app.widget.refresh.layout.state.LoadResult

/**
 * Refresh trigger, plus the result of the data load that follows.
 */
interface RefreshCallback {
    fun onRefresh()
    fun onDataLoaded(loadResult: LoadResult)
}
