package app.core.service.settings.downloads.button

/**
 * How a list's download button shows its game: with [showWaiting] a download that waits in the
 * queue (the download engine already runs as many tasks as it may) reads "等待中".
 */
data class DownloadConfig(val showWaiting: Boolean = true)
