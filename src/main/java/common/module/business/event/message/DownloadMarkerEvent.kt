package common.module.business.event.message

/** Posted (greenrobot EventBus) from a discover card to open the classify tab's new-game page. */
class DownloadMarkerEvent
