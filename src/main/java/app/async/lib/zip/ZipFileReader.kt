package app.async.lib.zip

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

/**
 * Reads a zip archive and extracts its entries below a folder. Entries stored with the archive's
 * password (traditional encryption, general-purpose flag bit 0) are recognised; this reader does
 * not decrypt them, so extracting one fails with an IOException.
 */
class ZipFileReader(private val path: String) {

    private var password: CharArray? = null

    class FileHeader(val fileName: String)

    /**
     * True when any entry's local header carries the encryption flag.
     */
    fun isEncrypted(): Boolean {
        RandomAccessFile(path, "r").use { file ->
            val header = ByteArray(30)
            while (file.filePointer + 30 <= file.length()) {
                file.readFully(header)
                // local file header signature PK\u0003\u0004
                if (header[0] != 0x50.toByte() || header[1] != 0x4b.toByte() ||
                    header[2] != 0x03.toByte() || header[3] != 0x04.toByte()
                ) {
                    return false
                }
                val flags = u16(header, 6)
                if (flags and 0x1 != 0) return true
                val compressedSize = u32(header, 18)
                val nameLength = u16(header, 26)
                val extraLength = u16(header, 28)
                // with a data descriptor (bit 3) the size is not in the local header
                if (flags and 0x8 != 0) return false
                file.seek(file.filePointer + nameLength + extraLength + compressedSize)
            }
        }
        return false
    }

    fun setPassword(password: CharArray) {
        this.password = password
    }

    fun getFileHeader(name: String): FileHeader? = ZipFile(path).use { zip ->
        zip.getEntry(name)?.let { FileHeader(it.name) }
    }

    /**
     * Extracts one entry to [dstPath]/[newName] (or its own name); [entryNames], when given, limits
     * what may be extracted.
     */
    fun extractFile(name: String, dstPath: String, newName: String?, entryNames: List<String>?) {
        ZipFile(path).use { zip ->
            val entry = zip.getEntry(name) ?: throw IOException("no entry $name in $path")
            if (entryNames != null && entry.name !in entryNames) return
            write(zip, entry, dstPath, newName ?: entry.name)
        }
    }

    /**
     * Extracts every entry not in [exclude] (and, when [entryNames] is given, only those named).
     */
    fun extractAll(dstPath: String, exclude: List<String>?, entryNames: List<String>?) {
        ZipFile(path).use { zip ->
            for (entry in zip.entries()) {
                if (exclude != null && entry.name in exclude) continue
                if (entryNames != null && entry.name !in entryNames) continue
                write(zip, entry, dstPath, entry.name)
            }
        }
    }

    private fun write(zip: ZipFile, entry: ZipEntry, dstPath: String, name: String) {
        val root = File(dstPath).canonicalFile
        val target = File(root, name)
        // an entry may not write outside the destination folder
        if (!target.canonicalPath.startsWith(root.path + File.separator)) throw IOException("entry ${entry.name} leaves the folder")
        if (entry.isDirectory) {
            target.mkdirs()
            return
        }
        target.parentFile?.mkdirs()
        zip.getInputStream(entry).use { input ->
            FileOutputStream(target).use { output -> input.copyTo(output) }
        }
    }

    private fun u16(b: ByteArray, at: Int) = (b[at].toInt() and 0xff) or ((b[at + 1].toInt() and 0xff) shl 8)

    private fun u32(b: ByteArray, at: Int): Long =
        (u16(b, at).toLong()) or (u16(b, at + 2).toLong() shl 16)
}
