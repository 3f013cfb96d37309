package app.core.main.model

/** Where a web page was opened from, as the wiki page's source argument. */
object WebPageSource {
    /** From a chat room's navigator: the link is a whole address (WebManager.FROM_CHAT; 2 is its followed-game wiki, whose page is a game id). */
    const val FROM_CHAT = 3
}
