package app.async.this_

// 进度回调接口：用于传递下载进度
/**
 * 进度回调接口
 * @param current 当前进度（已下载的字节数）
 * @param total 总大小（总字节数）
 * @param done 是否已完成
 */
interface ProgressCallback {
    /**
     * current and total are byte counts. done marks the final call.
     */
    fun onProgress(current: Long,total :Long, done: Boolean)
}
