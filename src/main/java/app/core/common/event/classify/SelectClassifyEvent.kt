package app.core.common.event.classify

/** Asks the main screen to show its classify tab. */
class SelectClassifyEvent
