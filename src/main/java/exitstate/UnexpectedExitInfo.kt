package exitstate

/** Why a cloud session ended on its own; code is the vendor's error code. */
sealed class UnexpectedExitInfo(val code: Int) {
    class OffShelfError(code: Int) : UnexpectedExitInfo(code)
    class OtherError(code: Int, val message: String) : UnexpectedExitInfo(code)
}
