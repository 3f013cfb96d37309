/*
 * Saves an image from a URL inside viewModelScope, with a toast before and after. A failure skips
 * the success toast and goes to CoroutineErrorHandler, which only prints the stack trace.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalsalor.yiyuan.main.game.help.ImageReaderHelper
import tsch.stech.sq.analytics.ToastUtil
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class ImageReaderViewModel : ViewModel() {
    fun saveImage(url: String) {
        viewModelScope.launch(CoroutineErrorHandler(CoroutineExceptionHandler.Key)) {
            ToastUtil.showToast("开始下载图片")
            ImageReaderHelper.saveImage(url)
            ToastUtil.showToast("保存成功")
        }
    }
}
