package lib.im.core.session.controller

import lib.common.core.message.service.MessageServiceProvider

/**
 * The message controller of a session type value; null where the type has no message service.
 */
object ControllerFactory {

    @JvmStatic
    fun create(sessionType: Int): MessageController? {
        return MessageServiceProvider.get(sessionType)?.let { MessageController(it) }
    }
}
