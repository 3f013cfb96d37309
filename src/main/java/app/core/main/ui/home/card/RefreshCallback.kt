package app.core.main.ui.home.card

import tsch.else_.sq.sqtech.sq.qsch_2

/**
 * A page of the home pager: refreshed from the shared pull-to-refresh layout, which it is handed
 * so it can end the refresh when its data has loaded.
 */
interface RefreshCallback {
    fun onRefresh()
    fun onDataLoaded(refreshLayout: qsch_2)
}
