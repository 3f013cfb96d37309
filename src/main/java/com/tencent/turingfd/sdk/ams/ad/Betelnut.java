/*
 * Records timestamped strings in a static map keyed by a 64-bit hash of each string's bytes, and
 * adds each record to a file in the app's private "turingfd" directory on a background executor.
 * The map is guarded by its own monitor. File writes hold both the lock object b and an exclusive
 * FileLock, then rewrite the file as the old contents, a comma, and the new "time:text" entry.
 * When that text grows past fifty times the new entry's length plus one, the oldest entry is
 * dropped. The Context is taken from else__2.a inside the task, so it must be non-null by then.
 */
package com.tencent.turingfd.sdk.ams.ad;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class Betelnut {
    public static final HashMap<String, if__2> a = new HashMap<>();
    /**
     * Orders file writes among this process's threads; a second overlapping FileChannel.lock in
     * the same JVM would throw instead of waiting.
     */
    public static final Object b;

    static {
        new AtomicBoolean(false);
        b = new Object();
        new AtomicReference<>();
    }

    /**
     * Immutable pair of a long and a string; toString gives "5:x" for new if__2(5, "x").
     */
    public static final class if__2 {
        public final String b;
        public final long a;

        public if__2(long j, String str) {
            this.a = j;
            this.b = str;
        }

        @Override
        public String toString() {
            return this.a + ":" + this.b;
        }
    }

    public static void a(long j, String str) {
        // Null or empty strings are neither stored nor written.
        if (TextUtils.isEmpty(str)) {
            return;
        }
        if__2 record = new if__2(j, str);
        byte[] bytes = str.getBytes();
        ByteBuffer wrap = ByteBuffer.wrap(bytes);
        int length = bytes.length;
        // 64-bit hash of the content, used as the key of the record
        long j2 = 0 ^ (length * -4132994306676758123L);
        // Number of whole 8-byte blocks: for 11 bytes, one block, and 11 & 7 = 3 trailing bytes.
        int i = length >> 3;
        for (int i2 = 0; i2 < i; i2++) {
            int i3 = (i2 << 3) + 0;
            // Reads the eight bytes little-endian, masking each to 0..255 before shifting.
            long j3 = ((wrap.get(i3 + 0) & 255L) + ((wrap.get(i3 + 1) & 255L) << 8)
                    + ((wrap.get(i3 + 2) & 255L) << 16) + ((wrap.get(i3 + 3) & 255L) << 24)
                    + ((wrap.get(i3 + 4) & 255L) << 32) + ((wrap.get(i3 + 5) & 255L) << 40)
                    + ((wrap.get(i3 + 6) & 255L) << 48) + ((wrap.get(i3 + 7) & 255L) << 56))
                    * -4132994306676758123L;
            j2 = (j2 ^ ((j3 ^ (j3 >>> 47)) * -4132994306676758123L)) * -4132994306676758123L;
        }
        int i4 = length & 7;
        // Cases fall through: with 3 trailing bytes, bytes 10, 9 and 8 are XORed in at shifts 16,
        // 8 and 0, then multiplied once; with none, nothing runs.
        switch (i4) {
            case 7:
                j2 ^= ((long) wrap.get((length + 0) - i4 + 6)) << 48;
            case 6:
                j2 ^= ((long) wrap.get((0 + length) - i4 + 5)) << 40;
            case 5:
                j2 ^= ((long) wrap.get((0 + length) - i4 + 4)) << 32;
            case 4:
                j2 ^= ((long) wrap.get((0 + length) - i4 + 3)) << 24;
            case 3:
                j2 ^= ((long) wrap.get((0 + length) - i4 + 2)) << 16;
            case 2:
                j2 ^= ((long) wrap.get((0 + length) - i4 + 1)) << 8;
            case 1:
                j2 = (j2 ^ ((long) wrap.get((0 + length) - i4))) * -4132994306676758123L;
                break;
        }
        long j4 = (j2 ^ (j2 >>> 47)) * -4132994306676758123L;
        // The key is the signed decimal form of the final mix, so it can begin with '-'; a
        // repeated string replaces the earlier record under the same key.
        String valueOf = String.valueOf((j4 >>> 47) ^ j4);
        synchronized (a) {
            a.put(valueOf, record);
        }
        throws_.a.submit(new Runnable() {
            @Override
            public void run() {
                long currentTimeMillis = System.currentTimeMillis();
                String text = record.toString();
                Context context;
                synchronized (else__2.class) {
                    context = else__2.a;
                }
                File dir = context.getDir("turingfd", 0);
                String str = Cranberry.f;
                File file = new File(dir, str);
                // The trim limit scales with the new entry's own length, not the file's entries.
                int length = text.length();
                // Append the record to the file, dropping the oldest entry once it grows too long
                synchronized (b) {
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    RandomAccessFile randomAccessFile = null;
                    FileChannel channel = null;
                    FileLock lock = null;
                    try {
                        randomAccessFile = new RandomAccessFile(file, "rw");
                        channel = randomAccessFile.getChannel();
                        lock = channel.lock();
                        if (randomAccessFile.length() != 0) {
                            int i = 1024;
                            ByteBuffer allocate = ByteBuffer.allocate(i);
                            while (true) {
                                int read = channel.read(allocate);
                                if (read <= 0) {
                                    break;
                                }
                                byteArrayOutputStream.write(allocate.array(), 0, read);
                                ((Buffer) allocate).clear();
                            }
                            text = byteArrayOutputStream + "," + text;
                            // With equal-length entries of L characters, 51 entries take 51(L+1)-1
                            // characters, which is past 50(L+1), so one is dropped and 50 remain.
                            if (text.length() > (length + 1) * 50) {
                                text = text.substring(text.indexOf(",") + 1);
                            }
                        }
                        // Writes from the start, over the old contents, which are already included
                        // in text.
                        channel.position(0);
                        ByteBuffer wrap = ByteBuffer.wrap(text.getBytes());
                        while (wrap.hasRemaining()) {
                            channel.write(wrap);
                        }
                        // Cuts off leftover old bytes when the rewritten text is shorter than the
                        // file was.
                        channel.truncate((long) wrap.position());
                        try {
                            if (lock != null && lock.isValid()) {
                                lock.release();
                            }
                        } catch (IOException unused) {
                        }
                        instanceof_.a(channel);
                    } catch (Throwable unused2) {
                        try {
                            if (lock != null && lock.isValid()) {
                                lock.release();
                            }
                        } catch (IOException unused3) {
                        }
                        instanceof_.a(channel);
                    }
                    instanceof_.a(randomAccessFile);
                }
            }
        });
    }
}
