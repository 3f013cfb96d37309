package lib.base.common.bus.event

/**
 * Posted on the event bus when the download tasks change, so the download float can show itself
 * while a download runs.
 */
class DownloadTaskEvent
