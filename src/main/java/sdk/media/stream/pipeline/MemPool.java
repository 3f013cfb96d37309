/*
 * Process-wide pools that reuse frame samples, performance records and direct byte buffers instead
 * of allocating new ones. Callers obtain an object, use it, then hand it back through a recycle
 * method or recycleAll. Reused frames and perf records are reset, and buffers come back cleared.
 * The queues have no size bound, and clear empties all three.
 */
package sdk.media.stream.pipeline;

import com.nbc.acsdk.core.AcsStatistic;
import com.nbc.acsdk.core.FrameSample;

import java.nio.ByteBuffer;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.LinkedBlockingQueue;

import player.surface.Logger;

public final class MemPool {

    public static void recycleBuffer(ByteBuffer buffer) {
        mBufferQueue.offer(buffer);
    }

    public static void recycleFrame(FrameSample frame) {
        mFrameQueue.offer(frame);
    }

    public static void recyclePerf(AcsStatistic.AcsPerf perf) {
        mPerfQueue.offer(perf);
    }

    public static void logQueueSizes() {
        Logger.debug("Mempool", "mFrameQueue.size() = " + mFrameQueue.size());
        Logger.debug("Mempool", "mPerfQueue.size() = " + mPerfQueue.size());
        Logger.debug("Mempool", "mBufferQueue.size() = " + mBufferQueue.size());
    }

    public static FrameSample obtainFrame(int type) {
        FrameSample frame = mFrameQueue.poll();
        if (frame == null) {
            frame = new FrameSample();
        } else {
            // A reused frame is reset first; trackId is set in both cases.
            frame.reset();
        }
        frame.trackId = type;
        return frame;
    }

    public static AcsStatistic.AcsPerf obtainPerf() {
        AcsStatistic.AcsPerf perf = mPerfQueue.poll();
        if (perf != null) {
            perf.reset();
        } else {
            perf = new AcsStatistic.AcsPerf();
        }
        return perf;
    }

    public static ByteBuffer obtainBuffer(int capacity) {
        ByteBuffer buffer = mBufferQueue.poll();
        // A pooled buffer that is too small goes back to the tail of the queue and a new one is
        // allocated; only one pooled buffer is tried per call. Asking for 4096 when the head
        // buffer holds 2048 allocates a fresh 4096-byte buffer.
        if (buffer != null && buffer.capacity() < capacity) {
            mBufferQueue.offer(buffer);
            buffer = null;
        }
        if (buffer == null) {
            // At least 2048 bytes: a request for 100 gets a 2048-byte direct buffer.
            buffer = ByteBuffer.allocateDirect(Math.max(capacity, 2048));
        }
        // clear sets position to 0 and limit to capacity, so the buffer can be larger than
        // requested.
        return (ByteBuffer) buffer.clear();
    }

    /**
     * 句柄和引用并不会被释放，#recycleFrame 只是别队列持有而已
     */
    public static void recycleAll(Queue queue) {
        // Drains the given queue completely; objects of other types are removed and not pooled.
        for (Object obj = queue.poll(); obj != null; obj = queue.poll()) {
            if (obj instanceof FrameSample) {
                recycleFrame((FrameSample) obj);
            } else if (obj instanceof AcsStatistic.AcsPerf) {
                recyclePerf((AcsStatistic.AcsPerf) obj);
            } else if (obj instanceof ByteBuffer) {
                recycleBuffer((ByteBuffer) obj);
            }
        }
    }

    /** Drops everything pooled, so the memory can be collected. */
    public static void clear() {
        mFrameQueue.clear();
        mPerfQueue.clear();
        mBufferQueue.clear();
    }

    /**
     * The frame pool is a blocking queue and the other two are concurrent linked queues. All three
     * are thread-safe, so any thread may obtain and recycle.
     */
    public static final Queue<FrameSample> mFrameQueue = new LinkedBlockingQueue<>();
    public static final Queue<AcsStatistic.AcsPerf> mPerfQueue = new ConcurrentLinkedQueue<>();
    public static final Queue<ByteBuffer> mBufferQueue = new ConcurrentLinkedQueue<>();
}
