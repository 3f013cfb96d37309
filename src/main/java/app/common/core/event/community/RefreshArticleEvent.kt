package app.common.core.event.community

/** Asks the circle's article lists to reload: type of the reload, source 1 the refresh button, 2 pull-to-refresh. */
data class RefreshArticleEvent(val type: Int, val source: Int)
