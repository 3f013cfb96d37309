package app.common.core.event.bus

/** Asks the screens that list the user's games to reload them. */
class RefreshGamesEvent
