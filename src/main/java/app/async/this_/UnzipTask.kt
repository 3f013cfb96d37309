/*
 * Extracts one zip archive into a destination directory, setting a password when the archive is
 * encrypted, and reports the outcome to every task waiting on the same archive. Entries whose
 * names are keys in entryMap are extracted first, each with its mapped value, and their header
 * names are then passed to the bulk extraction. In multi-task mode, success or failure is
 * broadcast to all tasks queued in UnzipTaskQueue under this task's toString() key. Otherwise no
 * callback is invoked at all, not even this task's own.
 */
package app.async.this_

import app.async.lib.zip.ZipFileReader
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.utils.MainThreadHelper
import com.syvonix.lib.applet.utils.UnzipTaskQueue
import java.io.File

class UnzipTask(
    @JvmField val path: String?,
    @JvmField val dstPath: String?,
    @JvmField val psd: String? = null,
    @JvmField val entryMap: Map<String, String>? = null,
    @JvmField val entryNames: List<String>? = null,
    @JvmField val callback: UnzipCallback? = null
) {
    /**
     * Set by each unzip() call; it decides whether notifySuccess and notifyFailure touch the queue
     * at all.
     */
    @JvmField
    var multiTask = false

    /**
     * Covers every constructor value except callback, and ignores multiTask, so tasks for the same
     * archive with different callbacks are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UnzipTask

        if (path != other.path) return false
        if (dstPath != other.dstPath) return false
        if (psd != other.psd) return false
        if (entryMap != other.entryMap) return false
        if (entryNames != other.entryNames) return false

        return true
    }

    /**
     * Mixes the same five fields as equals with the usual 31 multiplier, keeping hashCode
     * consistent with equals.
     */
    override fun hashCode(): Int {
        var result = path?.hashCode() ?: 0
        result = 31 * result + (dstPath?.hashCode() ?: 0)
        result = 31 * result + (psd?.hashCode() ?: 0)
        result = 31 * result + (entryMap?.hashCode() ?: 0)
        result = 31 * result + (entryNames?.hashCode() ?: 0)
        return result
    }

    /**
     * Returns true only after full extraction; each early return and any exception also call
     * notifyFailure, which does nothing unless multiTask is true.
     */
    fun unzip(multiTask: Boolean): Boolean {
        this.multiTask = multiTask
        if (path.isNullOrBlank()) {
            FLog.e(TAG, "unzip file path is $path, $this")
            notifyFailure("unzip file path is $path")
            return false
        }

        if (dstPath.isNullOrBlank()) {
            FLog.e(TAG, "unzip dst path is $dstPath, $this")
            notifyFailure("unzip dst path is $dstPath")
            return false
        }

        // Checked before opening, so a missing file gets its own message instead of the reader's
        // exception text.
        if (!File(path).exists()) {
            FLog.e(TAG, "unzip file does not exist, $this")
            notifyFailure("unzip file does not exist")
            return false
        }

        if (multiTask) {
            FLog.d(TAG, "unzip start, $this, tasks:${UnzipTaskQueue.tasks().size}")
        } else {
            FLog.d(TAG, "unzip start, $this")
        }

        // Running on the main thread is only logged; extraction still proceeds.
        if (MainThreadHelper.isMainThread()) {
            if (multiTask) {
                FLog.e(TAG, "unzip should not in main thread!!! $this, tasks:${UnzipTaskQueue.tasks().size}")
            } else {
                FLog.e(TAG, "unzip should not in main thread!!! $this")
            }
        }

        try {
            val start = System.currentTimeMillis()
            val zipFile = ZipFileReader(path)
            // An encrypted archive without psd, or a psd on an unencrypted archive, takes the else
            // branch and no password is set.
            if (zipFile.isEncrypted() && psd != null) {
                if (multiTask) {
                    FLog.d(TAG, "unzip is encrypted, $this, tasks:${UnzipTaskQueue.tasks().size}")
                } else {
                    FLog.d(TAG, "unzip is encrypted, $this")
                }
                zipFile.setPassword(psd.toCharArray())
            } else {
                if (multiTask) {
                    FLog.d(TAG, "unzip not encrypted, $this, tasks:${UnzipTaskQueue.tasks().size}")
                } else {
                    FLog.d(TAG, "unzip not encrypted, $this")
                }
            }

            // Stays null when entryMap is null or empty, or when none of its keys match a header,
            // so extractAll then receives null.
            var expectPaths: MutableList<String>? = null
            // 先解出指定的文件
            entryMap?.forEach { entry ->
                zipFile.getFileHeader(entry.key)?.let {
                    if (expectPaths == null) {
                        expectPaths = mutableListOf()
                    }
                    expectPaths!!.add(it.fileName)
                    // entryNames is forwarded unchanged to this call and to extractAll.
                    zipFile.extractFile(entry.key, dstPath, entry.value, entryNames)
                }
            }

            // 全量解压，需要排除掉已经解压了压缩文件
            zipFile.extractAll(dstPath, expectPaths, entryNames)

            val end = System.currentTimeMillis()
            if (multiTask) {
                FLog.d(TAG, "unzip cost time:${end - start}, $this, tasks:${UnzipTaskQueue.tasks().size}")
            } else {
                FLog.d(TAG, "unzip cost time:${end - start}, $this")
            }
            notifySuccess()
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            if (multiTask) {
                FLog.e(TAG, "unzip error:${e.localizedMessage} $this, tasks:${UnzipTaskQueue.tasks().size}")
            } else {
                FLog.e(TAG, "unzip error:${e.localizedMessage} $this")
            }
            notifyFailure(e.localizedMessage)
            return false
        }
    }

    fun notifySuccess() {
        if (!multiTask) {
            return
        }
        // The queue key holds path, dstPath and psd only, so tasks that differ just in entryMap or
        // entryNames share one queue entry.
        val taskTag = toString()
        val tasks: List<UnzipTask>?
        synchronized(UnzipTaskQueue.lock()) {
            tasks = UnzipTaskQueue.tasks()[taskTag]?.toList()
            UnzipTaskQueue.tasks().remove(taskTag)
        }
        // Each callback is wrapped in try/catch, so one throwing listener does not stop the rest.
        tasks?.forEach { task ->
            try {
                FLog.d(TAG, "unzip onSuccess $task, tasks:${UnzipTaskQueue.tasks().size}")
                task.callback?.onSuccess()
            } catch (e: Exception) {
                e.printStackTrace()
                FLog.e(TAG, "unzip onSuccess callback error:$e, $task, tasks:${UnzipTaskQueue.tasks().size}")
            }
        }
    }

    /**
     * Mirrors notifySuccess and passes message through; if the entry was already drained, tasks is
     * null and nothing is called.
     */
    fun notifyFailure(message: String?) {
        if (!multiTask) {
            return
        }
        val taskTag = toString()
        val tasks: List<UnzipTask>?
        synchronized(UnzipTaskQueue.lock()) {
            tasks = UnzipTaskQueue.tasks()[taskTag]?.toList()
            UnzipTaskQueue.tasks().remove(taskTag)
        }
        tasks?.forEach { task ->
            try {
                FLog.d(TAG, "unzip onFailure $task, tasks:${UnzipTaskQueue.tasks().size}")
                task.callback?.onFailure(message)
            } catch (e: Exception) {
                e.printStackTrace()
                FLog.e(TAG, "unzip onFailure callback error:$e, $task, tasks:${UnzipTaskQueue.tasks().size}")
            }
        }
    }

    /**
     * Also serves as the queue key in notifySuccess and notifyFailure, so changing this format
     * changes which tasks are grouped together.
     */
    override fun toString(): String {
        return "UnZipTask(path=$path, dstPath=$dstPath, psd=$psd)"
    }

    companion object {
        private const val TAG = "UnzipUtils"
    }
}
