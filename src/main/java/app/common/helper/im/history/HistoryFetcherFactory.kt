package app.common.helper.im.history

import lib.common.core.message.service.MessageServiceProvider

/**
 * The history fetcher of a session type value; null where the type has no message service.
 */
object HistoryFetcherFactory {

    @JvmStatic
    fun create(sessionType: Int): HistoryFetcher? {
        return MessageServiceProvider.get(sessionType)?.let { HistoryFetcher(it) }
    }
}
