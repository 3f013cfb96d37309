/*
 * Turns muting of a comment on or off from an activity: unmuting sends the change at once, while
 * muting first asks the user for a duration through a dialog. The duration choices are cached in
 * NimConfigManager's muteTimeList. When that list is empty they are fetched from the server,
 * stored there, and the dialog path is tried again. Both network calls deliver their results on
 * the main thread to a LifecycleSubscriber built from the activity's lifecycle, and every outcome
 * is reported by toast.
 */
package com.dalsalor.yiyuan.main.chat.helper

import android.app.Dialog
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.MuteTimeBean
import com.dalsalor.yiyuan.dialog.nim.NimMuteTimeDialog
import com.dalsalor.yiyuan.manager.NimConfigManager
import com.growingio.android.sdk.autoburry.VdsAgent
import common.base.kit.rx.error.LifecycleSubscriber
import tsch.stech.sq.analytics.ToastUtil
import java.lang.ref.WeakReference
import io.reactivex.android.schedulers.AndroidSchedulers
/**
 *
 * 描述：聊天禁言
 */
object CommunityMuteHelper {

    /**
     * Entry point: true leads to the duration dialog, while false sends an unmute request with
     * time 0 and shows no dialog.
     */
    @JvmStatic
    fun handleMuteToggle(
        activity: ComponentActivity,
        id: String,
        isMute: Boolean
    ) {
        if (isMute) {
            showMuteTimeDialog(activity, id)
        } else {
            setMuteStatus(activity.lifecycle, id, false)
        }
    }

    private fun showMuteTimeDialog(owner: ComponentActivity, commentId: String) {
        val nimConfigManager = NimConfigManager.instance
        val muteTimes = nimConfigManager.muteTimeList

        // With no cached durations the work is handed to queryMuteTimeList, which calls back into
        // this method after filling the cache, so the second pass reaches the dialog.
        if (muteTimes.isEmpty()) {
            queryMuteTimeList(owner, commentId)
            return
        }

        // 已有时间配置，直接弹窗
        val dialog: Dialog = NimMuteTimeDialog(owner) { time ->
            setMuteStatus(owner.lifecycle, commentId, true, time)
        }
        dialog.show()
        VdsAgent.showDialog(dialog)
    }

    private fun queryMuteTimeList(owner: ComponentActivity, commentId: String) {
        // Only a weak reference is kept for the callback; if the activity is gone when the data
        // arrives, the list is still cached but no dialog is shown.
        val weakRef = WeakReference(owner)
        val map = hashMapOf<String, Any>("code" to "cf60d1e019cf480a9c24de483cebba1b")
        BTApp.getInstances().httpServer
            .getMuteTimeList(BasePresenter.setGetParams(map))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                LifecycleSubscriber<BaseDataModel<ArrayList<MuteTimeBean>>>(owner.lifecycle).apply {
                    setOnNext { data ->
                        val bean = data.data
                        // A failed response or a null payload shows the server message and leaves
                        // the cache empty, so the next mute attempt fetches again.
                        if (data.isFail || bean == null) {
                            ToastUtil.showToast(data.message)
                            return@setOnNext
                        }

                        // An empty list is rejected rather than cached, because caching it would
                        // send showMuteTimeDialog straight back into another fetch.
                        if (bean.isEmpty()) {
                            ToastUtil.showToast("获取禁言时间列表失败")
                            return@setOnNext
                        }

                        // 保存禁言时间列表
                        val nimConfigManager = NimConfigManager.instance
                        nimConfigManager.muteTimeList = bean

                        weakRef.get()?.let {
                            showMuteTimeDialog(it, commentId)
                        }
                    }

                    setOnError { throwable ->
                        ToastUtil.showToast("发生错误: ${throwable.message}")
                    }
                }
            )
    }

    private fun setMuteStatus(
        ownerLifecycle: Lifecycle,
        commentId: String,
        isMute: Boolean,
        time: Long = 0L
    ) {
        // mute is sent as 1 or 0, and time is the chosen duration when muting or the 0 default
        // when unmuting.
        val paramsMap = mapOf(
            "commentId" to commentId,
            "mute" to if (isMute) 1 else 0,
            "time" to time
        )
        BTApp.getInstances().httpServer
            .setCommentMute(BasePresenter.setPostParams(paramsMap))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                LifecycleSubscriber<BaseDataModel<Any>>(ownerLifecycle).apply {
                    setOnNext { result ->
                        if (result.isSuccess) {
                            ToastUtil.showToast("设置成功")
                        } else {
                            ToastUtil.showToast(result.message)
                        }
                    }
                    setOnError { throwable ->
                        ToastUtil.showToast("发生错误: ${throwable.message}")
                    }
                }
            )
    }
}
