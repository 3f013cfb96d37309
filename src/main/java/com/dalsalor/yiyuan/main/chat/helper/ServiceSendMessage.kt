/*
 * Lazily created single instance that holds one UpLoadImageViewModel, shared by callers of
 * instance.
 */
package com.dalsalor.yiyuan.main.chat.helper

import com.dalsalor.yiyuan.main.chat.viewmodel.UpLoadImageViewModel

class ServiceSendMessage {
    companion object {
        @JvmStatic
        val instance by lazy { ServiceSendMessage() }
    }
    val viewModel = UpLoadImageViewModel()
}
