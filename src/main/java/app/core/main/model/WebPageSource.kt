package app.core.main.model

/** Where a web page was opened from, as the wiki page's source argument. */
object WebPageSource {
    /** From a chat room's navigator: the link is a whole address. */
    const val FROM_CHAT = 2
}
