package com.syvonix.lib.applet.api.file

import android.app.Activity
import android.content.Intent
import android.webkit.MimeTypeMap
import app.lib.core.common.util.FileUtil
import com.syvonix.lib.applet.api.ApiListener
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.interfaces.ICallback
import org.json.JSONObject
import java.io.File

/**
 * The applet's file calls a module hands on.
 */
class FileModuleHandler(private val activity: Activity, private val api: BaseApi, private val apiListener: ApiListener) {

    /**
     * Opens the applet file at "filePath" in an app that views its type ("fileType", else the
     * file's extension); a file that is not there fails.
     */
    fun openDocument(param: JSONObject, callback: ICallback) {
        val path = param.optString("filePath")
        val file = if (path.isEmpty()) null
        else File(apiListener.appContext.finAppConfig.getLocalFileAbsolutePath(activity, path))
        if (file == null || !file.isFile) {
            callback.onFail(apiFail(EVENT, "file not found"))
            return
        }
        val type = param.optString("fileType").ifEmpty { file.extension }
        val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(type.lowercase()) ?: "*/*"
        callback.startActivity(
            Intent(Intent.ACTION_VIEW).setDataAndType(FileUtil.getUriForFile(activity, file), mime).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        )
        callback.onSuccess(apiOk(EVENT))
    }

    private companion object {
        const val EVENT = "openDocument"
    }
}
