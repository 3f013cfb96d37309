/*
 * Holds the observable state of a chat room's title bar: the title, the online-count text, the
 * circle name and a red-dot flag. setRoomInfo sets the title and blanks the online text for
 * session type 0. readCommunityRed sends a request only when a community id is given and the dot
 * is showing, and it first disposes any pending request under the same key. With setRed, a success
 * hides the dot and an error shows it again.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import androidx.databinding.ObservableField
import com.dalsalor.yiyuan.bean.chart.EnterChartBean
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseViewModel
import com.dalsalor.yiyuan.utils.RxUtils
import app.core.common.util.ext.StringUtils2

class GamersCircleTitleViewMode : BaseViewModel() {
    val redDotVisible = ObservableField<Boolean>(false)

    val titleText = ObservableField<String>("")

    val onlineText = ObservableField<String>("0人在线")

    val circleName = ObservableField<String>("")

    /** The title shows the room's name; a private chat (session type 0) has no online count. */
    fun setRoomInfo(roomName: String, sessionType: Int, groupInfo: EnterChartBean.DataList?) {
        titleText.set(roomName)
        if (sessionType == 0) onlineText.set("")
    }

    /**
     * When setRed is false, the request is still sent but redDotVisible is left unchanged whatever
     * the outcome.
     */
    fun readCommunityRed(communityId: String?, setRed: Boolean = true) {
        if (StringUtils2.isEmpty(communityId)) {
            return
        }
        // Nothing to clear when no red dot is shown
        if (redDotVisible.get() == false) {
            return
        }
        val paramsMap = HashMap<String, Any>()
        paramsMap["communityId"] = communityId ?: ""
        val disposable = subscriptionMap["yunXinImApp/readCommunityRed"]
        RxUtils.disposeSafely(disposable)
        val observable = BTApp.getInstances()
            .httpServer
            .readCommunityRed(setPostParams(paramsMap))
        subscriptionMap["yunXinImApp/readCommunityRed"] = observable.subscribe({
            if (setRed) {
                redDotVisible.set(false)
            }
        }, {
            if (setRed) {
                redDotVisible.set(true)
            }
        })
    }
}
