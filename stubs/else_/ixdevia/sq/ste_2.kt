// Stand-in for the image-compression library's builder (obfuscated SDK, not served): hands each source back uncompressed.
package else_.ixdevia.sq

import android.content.Context
import android.net.Uri
import java.io.File

class ste_2 private constructor(private val context: Context) {
    private val sources = ArrayList<Uri>()
    private var ignoreSizeKb = 0
    private var listener: ech_2? = null

    fun for__2(source: List<Uri>): ste_2 = apply { sources.addAll(source) }

    fun tch(ignoreSizeKb: Int): ste_2 = apply { this.ignoreSizeKb = ignoreSizeKb }

    fun new__3(listener: ech_2?): ste_2 = apply { this.listener = listener }

    fun stch() {
        for (uri in sources) {
            listener?.onStart()
            val path = uri.path
            if (path == null) listener?.sq(uri.toString(), IllegalArgumentException("no path: $uri"))
            else listener?.ixdevia(uri.toString(), File(path))
        }
    }

    companion object {
        @JvmStatic
        fun sydator(context: Context): ste_2 = ste_2(context)
    }
}
