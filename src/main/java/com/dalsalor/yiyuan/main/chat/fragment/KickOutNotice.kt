/*
 * Shows the string_another_path_login toast with the application context, then finishes the
 * activity that hosts the chat room fragment.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import com.dalsalor.yiyuan.app.BTApp
import com.norteria.yiyuan.R
import tsch.stech.sq.analytics.ToastUtil

class KickOutNotice(private val fragment: ChatRoomFragment) {
    fun run() {
        ToastUtil.showToast(BTApp.getContext(), fragment.getString(R.string.string_another_path_login))
        fragment.finishActivity()
    }
}
