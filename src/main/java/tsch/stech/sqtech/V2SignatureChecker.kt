package tsch.stech.sqtech

import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * APK signature-scheme check: whether the file's APK Signing Block (just before the ZIP central
 * directory) holds a v2 signature entry (id 0x7109871a).
 */
object V2SignatureChecker {
    private const val EOCD_MAGIC = 0x06054b50
    private const val V2_BLOCK_ID = 0x7109871a
    private const val MAGIC_LO = 0x20676953204b5041L // "APK Sig Block 42", little-endian halves
    private const val MAGIC_HI = 0x3234206b636f6c42L

    @JvmStatic
    fun hasV2Signature(file: File): Boolean = RandomAccessFile(file, "r").use { raf ->
        val len = raf.length()
        // The end-of-central-directory record is 22 bytes plus a comment of up to 65535 bytes.
        val tailLen = minOf(len, 22L + 0xffff).toInt()
        val tail = ByteArray(tailLen)
        raf.seek(len - tailLen)
        raf.readFully(tail)
        val tb = ByteBuffer.wrap(tail).order(ByteOrder.LITTLE_ENDIAN)
        var eocd = -1
        for (i in tailLen - 22 downTo 0) {
            if (tb.getInt(i) == EOCD_MAGIC) { eocd = i; break }
        }
        if (eocd < 0) return@use false
        val cdOffset = tb.getInt(eocd + 16).toLong() and 0xffffffffL
        if (cdOffset < 32) return@use false
        // Footer: block size (8 bytes) then the 16-byte magic, ending where the central directory starts.
        val footer = ByteArray(24)
        raf.seek(cdOffset - 24)
        raf.readFully(footer)
        val fb = ByteBuffer.wrap(footer).order(ByteOrder.LITTLE_ENDIAN)
        if (fb.getLong(8) != MAGIC_LO || fb.getLong(16) != MAGIC_HI) return@use false
        val blockSize = fb.getLong(0)
        if (blockSize < 24 || blockSize > cdOffset - 8) return@use false
        // The id-value pairs run from after the leading size field up to the footer.
        val pairs = ByteArray((blockSize - 24).toInt())
        raf.seek(cdOffset - blockSize)
        raf.readFully(pairs)
        val pb = ByteBuffer.wrap(pairs).order(ByteOrder.LITTLE_ENDIAN)
        while (pb.remaining() >= 12) {
            val pairLen = pb.long
            if (pairLen < 4 || pairLen > pb.remaining()) return@use false
            val start = pb.position()
            if (pb.int == V2_BLOCK_ID) return@use true
            pb.position(start + pairLen.toInt())
        }
        false
    }
}
