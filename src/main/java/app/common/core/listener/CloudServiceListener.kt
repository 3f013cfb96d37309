package app.common.core.listener

/** Device screenshot results (position or game id, device id, local path): [core.common.app.callback.CloudScreenShotListener]. */
typealias CloudServiceListener = core.common.app.callback.CloudScreenShotListener
