/*
 * Downloads an image message's original-size file through Glide off the main thread, drops missing
 * or oversized files, then uploads it through the view model and passes the first returned item
 * and the original URL to imageChangeToEmoji. Each exit path dismisses the shared loading dialog,
 * so it is expected to be showing when this runs.
 */
package com.dalsalor.yiyuan.main.chat.model

import com.dalsalor.yiyuan.main.chat.helper.LoadingFullDialogHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import tsch.stech.qtech.util.FileUtils
import app.core.common.util.ext.StringUtils2

internal suspend fun ChartReceiverModel.addImageToChat(attachment: MsgAttachment) {
    // step 1、download image
    val file = withContext(Dispatchers.IO){
        val imageFile = Glide.with(getFragment())
            .load((attachment as ImageAttachment).url)
            .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            .get()
        if (!imageFile.exists()){
            null
        }else{
            // The limit is 3,145,728 bytes, so a file of exactly that size still passes.
            if (imageFile.length() > (1024*1024*3)){
                // The toast needs the main thread, so it switches back from IO before yielding
                // null.
                withContext(Dispatchers.Main) {
                    StringUtils2.showToast("图片超过3M，添加失败")
                }
                null
            }else{
                imageFile
            }
        }
    }
    if (null == file){
        LoadingFullDialogHelper.instance.dismissLoading()
        return
    }

    if (!file.isFile || file.length() <= 0){
        // 本地文件不可用，关闭加载框
        LoadingFullDialogHelper.instance.dismissLoading()
        return
    }

    // step 2、upload image
    val uploadGlideFileResult = viewModel.uploadGlideCachePath(file.absolutePath, (attachment as ImageAttachment).extension)
    if (uploadGlideFileResult.isSuccess){
        // The downloaded copy is deleted only after a successful upload.
        FileUtils.deleteFile(file)
        viewModel.imageChangeToEmoji(uploadGlideFileResult.dataList?.get(0)!!, attachment.url!!)
    }else{
        StringUtils2.showToast(uploadGlideFileResult.message)
    }

    LoadingFullDialogHelper.instance.dismissLoading()
}
