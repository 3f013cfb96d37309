package app.async.this_

/**
 * bytesRead and contentLength are byte counts for one write.
 */
interface ProgressListener {
    /**
     * onProgress
     * @param bytesRead         已写入字节数
     * @param contentLength     总字节数
     * @param done              是否已写完
     */
    fun onProgress(bytesRead: Long, contentLength: Long, done: Boolean)
}
