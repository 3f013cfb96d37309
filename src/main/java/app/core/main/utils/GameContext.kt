package app.core.main.utils

/** The game whose circle the user is in now ("" when none). */
object GameContext {

    @JvmStatic
    var currentGameId: String = ""
        private set

    @JvmStatic
    fun setCurrentGameId(gameId: String) {
        currentGameId = gameId
    }
}
