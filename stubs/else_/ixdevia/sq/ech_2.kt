// Stand-in for the image-compression library's per-source compress listener (obfuscated SDK, not served).
package else_.ixdevia.sq

import java.io.File

interface ech_2 {
    fun onStart()
    fun ixdevia(source: String?, compressFile: File?)
    fun sq(source: String?, e: Throwable?)
}
