package app.common.core.listener

/** Device screenshot results (position or game id, device id, local path): [app.ui.common.callback.StringPairCallback]. */
typealias CloudServiceListener = app.ui.common.callback.StringPairCallback
