/*
 * Fetches a J2V8 native-library archive for the device CPU ABI and unpacks it into the J2V8
 * library directory. download enqueues an asynchronous OkHttp request. On a successful response
 * the body is streamed into a temporary j2v8Downloading file. Only after a complete write does
 * unzipJ2V8 rename it to j2v8Downloaded and extract it, with the outcome logged by
 * J2V8UnzipCallback. Failures are only logged, and nothing is reported back to the caller.
 */
package tsch.qsch.sq.sq.else_.sq

import android.content.Context
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import okio.BufferedSink
import okio.buffer
import okio.sink
import app.util.getCpuAbi
import app.util.getJ2V8DownloadDir
import app.util.getJ2V8SoDir
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.net.FinHttpManager
import com.syvonix.lib.applet.utils.ZipUtils.unzip
import java.io.File
import java.io.IOException

class J2V8Downloader(private val context: Context) {

    fun unzipJ2V8(downloadingFile: File) {
        val localFile = File("${context.getJ2V8DownloadDir()}j2v8Downloaded")
        // Any earlier archive is removed first so the rename target is free.
        if (localFile.exists()) {
            localFile.delete()
        }
        downloadingFile.renameTo(localFile)
        val soPath = context.getJ2V8SoDir()
        val soFile = File(soPath)
        if (!soFile.exists()) {
            soFile.mkdirs()
        }
        // Extraction reads the renamed file, not the argument, so after a successful rename
        // downloadingFile no longer exists under its old name.
        unzip(
            localFile.path,
            soPath,
            callback = J2V8UnzipCallback()
        )
    }

    fun download() {
        val request = Request.Builder().url(downloadUrl()).build()
        // OkHttp runs these callbacks on its dispatcher threads, so the file writing and unzipping
        // below happen off the calling thread.
        FinHttpManager.instance.okhttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                FLog.e("J2V8Downloader", "J2V8 download failed")
            }

            override fun onResponse(call: Call, response: Response) {
                if (!response.isSuccessful) {
                    FLog.e("J2V8Downloader", "J2V8 download failed")
                    response.close()
                    return
                }
                val dir = context.getJ2V8DownloadDir()
                val dirFile = File(dir)
                if (!dirFile.exists()) {
                    dirFile.mkdirs()
                }
                val file = File(dir, "j2v8Downloading")
                var sink: BufferedSink? = null
                // Set only after the whole body is written and the sink closed, so a write that
                // throws never leads to unzipping.
                var result = false
                try {
                    if (file.exists()) {
                        file.delete()
                    }
                    sink = file.sink().buffer()
                    val body = response.body
                    // With a null body, an empty file is still written and counted as success.
                    if (body != null) {
                        sink.writeAll(body.source())
                    }
                    sink.close()
                    result = true
                } catch (t: Throwable) {
                    FLog.e("J2V8Downloader", "save j2v8 failed", t)
                } finally {
                    // This repeats the close for the path where writing threw before the earlier
                    // close.
                    sink?.close()
                    response.close()
                }
                if (result) {
                    unzipJ2V8(file)
                }
            }
        })
    }

    // Picks the archive for the device ABI, falling back to arm64-v8a
    fun downloadUrl(): String {
        return when (getCpuAbi()) {
            "arm64-v8a" -> "https://cdn.vendor.example/sdk/j2v8/arm64-v8a.zip"
            "armeabi-v7a" -> "https://cdn.vendor.example/sdk/j2v8/armeabi-v7a.zip"
            "x86" -> "https://cdn.vendor.example/sdk/j2v8/x86.zip"
            "x86_64" -> "https://cdn.vendor.example/sdk/j2v8/x86_64.zip"
            else -> "https://cdn.vendor.example/sdk/j2v8/arm64-v8a.zip"
        }
    }
}
