package app.async.this_

import java.io.Closeable
import java.io.IOException

/**
 * Closes the stream if there is one; a failure to close is only printed.
 */
fun closeStream(stream: Closeable?) {
    try {
        stream?.close()
    } catch (e: IOException) {
        e.printStackTrace()
    }
}
