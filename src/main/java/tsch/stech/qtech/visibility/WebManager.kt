package tsch.stech.qtech.visibility

/** Where a wiki page is opened from (WikiWebActivity's source). */
object WebManager {
    /** A collected wiki card (personal collections). */
    const val PAGE_TYPE = 1

    /** A followed game's wiki; the page value is the game id. */
    const val WIKI_PAGE = 2

    /** A chat room's navigator. */
    const val FROM_CHAT = 3
}
