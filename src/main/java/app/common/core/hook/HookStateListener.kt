package app.common.core.hook

/** Device screenshot results (position or game id, device id, local path): [core.common.app.callback.CloudScreenShotListener]. */
typealias HookStateListener = core.common.app.callback.CloudScreenShotListener
