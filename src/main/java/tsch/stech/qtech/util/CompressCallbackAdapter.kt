/*
 * Forwards each result of the image compressor to a key-value listener, keyed by source path. On
 * success it passes the compressed file's path, and on failure it passes null.
 */
package tsch.stech.qtech.util

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import top.zibin.luban.OnNewCompressListener
import java.io.File

/**
 * 压缩回调到 OnKeyValueResultCallbackListener 的适配器
 */
class CompressCallbackAdapter(
    private val call: OnKeyValueResultCallbackListener?
) : OnNewCompressListener {

    override fun onStart() {
    }

    override fun onSuccess(source: String?, compressFile: File?) {
        call?.onCallback(source, compressFile?.absolutePath)
    }

    override fun onError(source: String?, e: Throwable?) {
        // 压缩失败时返回 null
        call?.onCallback(source, null)
    }
}
