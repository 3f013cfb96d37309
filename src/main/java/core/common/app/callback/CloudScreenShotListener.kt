package core.common.app.callback

import app.base.core.callback.ScreenshotListener

/**
 * What [tsch.stech.qtech.case_.cloud.CloudGameManager] hands each hooked device's message listener: told of
 * every new device screenshot (game id, device id, saved file path).
 */
interface CloudScreenShotListener : ScreenshotListener
