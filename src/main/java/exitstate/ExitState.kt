package exitstate

/** Where a cloud try-play session stands; the screen finishes on Idle (queue left) and Finished (game exited). */
sealed class ExitState {
    /** Queueing or playing: nothing to show. */
    object Running : ExitState()
    object Idle : ExitState()
    object Finished : ExitState()
    object PrepareFailed : ExitState()
    object TimeOut : ExitState()
    data class UnexpectedError(val info: UnexpectedExitInfo) : ExitState()
}
