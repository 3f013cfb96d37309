package app.base.core.callback

/** Device screenshot results (position or game id, device id, local path): [app.ui.common.callback.StringPairCallback]. */
typealias ScreenshotListener = app.ui.common.callback.StringPairCallback
