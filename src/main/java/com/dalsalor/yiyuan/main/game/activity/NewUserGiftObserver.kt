/*
 * One-shot observer of a gift request result: a failure shows its message as a toast, while
 * success opens the gift dialog, whose callback opens MainActivity and posts a tab event.
 */
package com.dalsalor.yiyuan.main.game.activity

import android.app.Dialog
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.dialog.GetNewUserGiftDialog
import com.dalsalor.yiyuan.main.home.activity.MainActivity
import com.growingio.android.sdk.autoburry.VdsAgent
import org.simple.eventbus.EventBus

/**
 * 新用户礼包
 *
 */
internal class NewUserGiftObserver(private val data: LiveData<BaseDataModel<Any?>>, private val activity: GameInfoActivity, private val amount: Long) : Observer<BaseDataModel<Any?>> {
    override fun onChanged(value: BaseDataModel<Any?>) {
        // Detaching on the first value means the dialog or toast appears only once.
        data.removeObserver(this)
        if (value.isFail) {
            activity.showToast(value.message)
        } else {
            val taskDialog: Dialog = GetNewUserGiftDialog(activity, amount) {
                MainActivity.jump(activity)
                EventBus.getDefault().post("tab_welfare_center", "tab_welfare_center")
            }.apply { show() }
            // The dialog is already shown at this point; VdsAgent only receives it.
            VdsAgent.showDialog(taskDialog)
        }
    }
}
