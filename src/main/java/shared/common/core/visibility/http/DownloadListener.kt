package shared.common.core.visibility.http

/**
 * A file download's outcome, on the main thread: onProgress with 0..100, then onSuccess with the
 * saved File or onFailure with an OkHttpException.
 */
interface DownloadListener {
    fun onSuccess(responseObj: Any?)
    fun onFailure(error: Any?)
    fun onProgress(progress: Int)
}
