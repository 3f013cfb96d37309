package refresh

/**
 * Something a pull can refresh: a paged list's refresh layout takes the action its pull runs; a
 * home page refreshes itself when the home second floor is pulled on it.
 */
interface Refreshable {
    fun setRefreshAction(action: () -> Unit)

    fun onRefresh() {}
}
