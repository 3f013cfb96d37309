/*
 * Downloads an image with Glide's download-only request on the IO dispatcher and returns the
 * cached file's absolute path. saveImage reuses that path, taking the app context from
 * LoginHelper, and hands the file to ImageSaver for the gallery.
 */
package com.dalsalor.yiyuan.main.game.help

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tsch.stech.qtech.util.ImageSaver
import tsch.stech.qtech.util.LoginHelper
import java.io.File
import java.util.concurrent.ExecutionException

object ImageReaderHelper {
    //下载图片并返回本地缓存路径
    suspend fun getImagePath(context:Context, imgUrl:String):String?{
        return withContext(Dispatchers.IO){
            var filePath:String? = null
            var future: FutureTarget<File>? = null
            try {
                future = Glide.with(context).downloadOnly().load(imgUrl).submit()
                // get() blocks this IO thread until the download ends; an interrupted or failed
                // download is caught and leaves filePath null.
                val cacheFile = future.get()
                filePath = cacheFile.absolutePath
            } catch (e: InterruptedException) {
                e.printStackTrace()
            } catch (e: ExecutionException) {
                e.printStackTrace()
            }
            filePath
        }
    }

    //保存图片
    suspend fun saveImage(imageUrl:String){
        withContext(Dispatchers.IO){
            val mContext = LoginHelper.getAppContext()
            val imgPath = getImagePath(mContext,imageUrl)
            val file = imgPath?.let { File(it) }
            // When no path came back, the block ends here and nothing is saved.
            file?:return@withContext
            ImageSaver.saveImageToGallery(mContext, file)
        }
    }
}
