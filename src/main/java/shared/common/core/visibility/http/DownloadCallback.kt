/*
 * Streams one OkHttp response to disk and posts every listener call through a main-looper Handler,
 * whichever OkHttp thread delivers the callback. Transport failures arrive in onFailure and HTTP
 * answers in onResponse. The body is copied in 8192-byte chunks into the .tmp file, which is then
 * renamed over the target. Progress is posted only when the body's length is known.
 */
package shared.common.core.visibility.http

import android.os.Handler
import android.os.Looper
import com.dalsalor.yiyuan.base.down.OkHttpException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.File
import java.io.IOException

/**
 * Saves a response body to filePath (through a .tmp file, renamed when complete) and reports to the
 * listener on the main thread. A non-2xx answer or an I/O error fails and leaves no file.
 */
class DownloadCallback(private val listener: DownloadListener, private val filePath: String) : Callback {

    private val main = Handler(Looper.getMainLooper())

    override fun onFailure(call: Call, e: IOException) {
        // With no HTTP answer there is no status, so the error carries code -1.
        main.post { listener.onFailure(OkHttpException(-1, e.message)) }
    }

    override fun onResponse(call: Call, response: Response) {
        // use closes the response on every path, including the early return for a non-2xx status.
        response.use {
            if (!it.isSuccessful) {
                main.post { listener.onFailure(OkHttpException(it.code, it.message)) }
                return
            }
            val target = File(filePath)
            val tmp = File("$filePath.tmp")
            try {
                target.parentFile?.mkdirs()
                val body = it.body ?: throw IOException("empty body")
                // contentLength is -1 when the length is unknown; the total > 0 check below then
                // skips progress.
                val total = body.contentLength()
                var done = 0L
                var lastProgress = -1
                body.byteStream().use { input ->
                    tmp.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            output.write(buffer, 0, n)
                            done += n
                            if (total > 0) {
                                // Integer percent, posted only when it changes: for a 200000-byte
                                // body, the first 8192 bytes give 819200 / 200000 = 4.
                                val progress = (done * 100 / total).toInt()
                                if (progress != lastProgress) {
                                    lastProgress = progress
                                    main.post { listener.onProgress(progress) }
                                }
                            }
                        }
                    }
                }
                // Any existing target is deleted first, and a false from renameTo becomes an
                // IOException so it reaches the same cleanup.
                if (target.exists()) target.delete()
                if (!tmp.renameTo(target)) throw IOException("cannot save $filePath")
                main.post { listener.onSuccess(target) }
            } catch (e: IOException) {
                // Only the partial .tmp is removed here; the error is reported with code -1.
                tmp.delete()
                main.post { listener.onFailure(OkHttpException(-1, e.message)) }
            }
        }
    }
}
