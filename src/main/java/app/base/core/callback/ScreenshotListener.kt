package app.base.core.callback

/** A cloud device's new screenshot: the listener's index, the device id and the saved file path. */
interface ScreenshotListener {
    fun onStringPair(index: Int, deviceId: String, path: String)
}
