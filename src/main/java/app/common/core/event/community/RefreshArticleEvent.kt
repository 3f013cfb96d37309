package app.common.core.event.community

/**
 * Asks the article list to reload. [type] 0 closes the refresh bar once the result arrives;
 * [source] says where the refresh came from (1 a tab switch, 2 a pull).
 */
data class RefreshArticleEvent(val type: Int, val source: Int)
