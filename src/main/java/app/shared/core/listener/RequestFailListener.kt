package app.shared.core.listener

/** Told when a screen's request fails, with the server's or the error's message. */
interface RequestFailListener {
    fun onRequestFail(message: String)
}
