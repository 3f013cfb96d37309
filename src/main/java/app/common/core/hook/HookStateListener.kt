package app.common.core.hook

/** Device screenshot results (position or game id, device id, local path): [app.ui.common.callback.StringPairCallback]. */
typealias HookStateListener = app.ui.common.callback.StringPairCallback
