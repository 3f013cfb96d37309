package app.async.this_

/**
 * Told how an archive extraction ended.
 */
interface UnzipCallback {
    fun onSuccess()

    fun onFailure(message: String?)
}
