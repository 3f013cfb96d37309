package lib.common.core.web.upload

import android.app.Activity
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import tsch.stech.qtech.util.PictureEngineFactory
import tsch.stech.sq.analytics.GlideImageEngine
import java.io.File

/**
 * Image upload for a web page shown in a dialog: the page's file input opens the gallery, limited
 * to what the page still accepts (its maximum less the images it reports uploaded).
 */
class UploadHelper {
    private var maxSize = 1
    private var uploaded = 0

    /** Images the page still takes; at least 1, so a page that set no limit can pick one. */
    val remaining: Int get() = (maxSize - uploaded).coerceAtLeast(1)

    fun init(webView: WebView, activity: Activity) {
        webView.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                view: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                val callback = filePathCallback ?: return false
                PictureSelector.create(activity)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideImageEngine.getInstance())
                    .setMaxSelectNum(remaining)
                    .setCompressEngine(PictureEngineFactory.createCompressEngine())
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>?) {
                            val uris = result.orEmpty().map { Uri.fromFile(File(it.availablePath)) }
                            callback.onReceiveValue(uris.toTypedArray())
                        }

                        override fun onCancel() {
                            // The page must always be answered, or its file input stays blocked.
                            callback.onReceiveValue(null)
                        }
                    })
                return true
            }
        }
    }

    /** The page's limit on images for one post. */
    fun setMaxSize(size: Int) {
        maxSize = size
    }

    /** The page reports how many images it has taken so far. */
    fun onUploaded(count: Int) {
        uploaded = count
    }
}
