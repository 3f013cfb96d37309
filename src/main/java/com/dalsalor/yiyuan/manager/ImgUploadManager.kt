/*
 * Handles image uploads and the image-URL lists around them. upLoadImg uploads asynchronously and
 * posts the result to LiveData, while uploadImages uploads file by file, blocking, and returns the
 * URLs joined with commas. The list helpers treat "uploading" as a placeholder entry and empty
 * strings as blanks. A lazy singleton serves callers.
 */
package com.dalsalor.yiyuan.manager

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.utils.RxUtils
import io.reactivex.disposables.Disposable
import org.apache.commons.lang.StringUtils

class ImgUploadManager {

    /**
     * Holds the latest asynchronous upload, so that a new call can dispose the previous one first.
     */
    private var disposable: Disposable? = null

    fun upLoadImg(list: List<String>?, upLoadImgResult: MutableLiveData<BaseDataListModel<String>>) {
        RxUtils.disposeSafely(disposable)
        // Only the newest request reaches the LiveData. Success posts the server model, and
        // failure posts BaseDataListModel.onFail with the throwable's message.
        disposable = BTApp.getInstances().httpServer.uploadImages(BasePresenter.buildImageParts(list, 2))
                .subscribe({ baseModel -> upLoadImgResult.postValue(baseModel) }, { throwable -> upLoadImgResult.postValue(BaseDataListModel.onFail(throwable.message)) })
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshAdapter(adapter: RecyclerView.Adapter<*>, urlList: ArrayList<String>, position: Int) {
        adapter.notifyDataSetChanged()
    }

    /**
     * For example, ["a", "", "uploading", "b"] gives 2.
     */
    fun countValidImages(imgList: List<String>): Int {
        val validImages = ArrayList<String>()
        for (imgUrl in imgList) {
            if (imgUrl != "" && imgUrl != "uploading") {
                validImages.add(imgUrl)
            }
        }
        return validImages.size
    }

    /**
     * iterator.remove deletes entries while looping without a ConcurrentModificationException.
     */
    fun removeUploading(urlList: ArrayList<String>) {
        val iterator = urlList.iterator()
        while (iterator.hasNext()) {
            val imgUrl = iterator.next()
            if (imgUrl == "uploading") {
                iterator.remove()
            }
        }
    }

    /**
     * Skips empty entries and puts a comma after every entry but the last index. For example,
     * ["a", "b", ""] builds "a,b,", and the trim at the end yields "a,b".
     */
    fun buildImgString(imgList: List<String>): String {
        val buffer = StringBuffer()
        for (i in imgList.indices) {
            if (StringUtils.isEmpty(imgList[i])) continue

            if (i < imgList.size - 1) {
                buffer.append(imgList[i] + ",")
            } else {
                buffer.append(imgList[i])
            }
        }
        val imgList = buffer.toString()
        return if (imgList.endsWith(",")) {
            imgList.substring(0, buffer.toString().length - 1)
        } else buffer.toString()
    }

    /**
     * Uploads the pictures that are local files, one at a time in order and waiting for each, and
     * passes any other path (already a URL) through; the URLs are returned joined with commas. A
     * picture whose upload gives no URL is left out.
     */
    fun uploadImages(paths: List<String?>?): String {
        val urls = ArrayList<String>()
        for (path in paths.orEmpty()) {
            if (path.isNullOrEmpty()) continue
            // An existing local file gets uploaded; any other path is treated as a URL already.
            if (java.io.File(path).exists()) {
                try {
                    // blockingFirst blocks the calling thread for each file. A thrown error is
                    // caught, so that picture is dropped.
                    BTApp.getInstances().httpServer.uploadImages(BasePresenter.buildImageParts(listOf(path), 2))
                        .blockingFirst().dataList?.firstOrNull()?.let { urls.add(it) }
                } catch (e: Exception) {
                }
            } else {
                urls.add(path)
            }
        }
        return urls.joinToString(",")
    }

    companion object {
        @get:JvmName("instanceProperty")
        val instance: ImgUploadManager by lazy { ImgUploadManager() }

        @JvmStatic
        fun getInstance(): ImgUploadManager = instance

        /**
         * Returns the same lazy instance as getInstance.
         */
        fun instanceNow() = instance
    }
}
