/*
 * Keeps reusable byte arrays in two lists, one for buffers handed out and one for buffers given
 * back, and keeps a running byte total for each list. obtain reuses a returned buffer of exactly
 * the requested length or allocates a new one. recycle moves a handed-out buffer to the returned
 * list, and showLog prints both counts and totals.
 */
package com.syvonix.lib.applet.media.buffer

import com.syvonix.lib.applet.modules.log.FLog
import java.util.LinkedList

internal class FrameBufferPool {

    companion object {
        private val TAG = FrameBufferPool::class.java.simpleName
    }

    /**
     * inUse is true only while the pool tracks the buffer as handed out; keep marks a buffer the
     * pool neither tracks nor takes back.
     */
    class StfBytes(val bytes: ByteArray, var inUse: Boolean = false, var keep: Boolean = false)

    private object SizeFormatter : (Long) -> String {
        override fun invoke(byteCount: Long): String {
            // Integer division truncates, so 1536 shows as 1 kb and 3,000,000 as 2 mb.
            return if (byteCount < 1024) {
                "$byteCount bytes"
            } else if (1024 <= byteCount && byteCount < 1024 * 1024) {
                "${byteCount / 1024} kb"
            } else {
                "${byteCount / (1024 * 1024)} mb"
            }
        }
    }

    private val inUse = LinkedList<StfBytes>()
    private var inUseBytes = 0L

    private val recycled = LinkedList<StfBytes>()
    private var recycledBytes = 0L

    /**
     * Kept buffers and buffers not marked in use are ignored, so recycling the same buffer twice
     * neither adds it twice nor skews the totals.
     */
    fun recycle(stfBytes: StfBytes) {
        if (stfBytes.keep) {
            return
        }
        if (!stfBytes.inUse) {
            return
        }
        inUse.remove(stfBytes)
        inUseBytes -= stfBytes.bytes.size
        stfBytes.inUse = false
        recycled.add(stfBytes)
        recycledBytes += stfBytes.bytes.size
    }

    fun obtain(size: Int, keep: Boolean): StfBytes {
        var stfBytes: StfBytes? = null
        // Only an exact length match is reused; a 1000-byte request never takes a 2000-byte
        // buffer.
        for (i in 0 until recycled.size) {
            val item = recycled[i]
            if (item.bytes.size == size) {
                stfBytes = recycled.removeAt(i)
                recycledBytes -= stfBytes.bytes.size
                break
            }
        }
        if (stfBytes == null) {
            stfBytes = StfBytes(ByteArray(size))
        }
        stfBytes.keep = keep
        // Kept buffers are not tracked by the pool
        if (!stfBytes.keep) {
            stfBytes.inUse = true
            inUse.add(stfBytes)
            inUseBytes += stfBytes.bytes.size
        }
        return stfBytes
    }

    fun clear() {
        inUse.clear()
        inUseBytes = 0
        recycled.clear()
        recycledBytes = 0
    }

    fun showLog() {
        FLog.d(TAG, "showLog InUsing(${inUse.size} - ${SizeFormatter.invoke(inUseBytes)}) Recycled(${recycled.size} - ${SizeFormatter.invoke(recycledBytes)})")
    }

}
