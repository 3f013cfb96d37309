/*
 * Publishes whether the current user has a new community tip through a single-shot live event.
 * observeNewTip watches the user live data and also loads at once for a valid login. Each load
 * posts true only when the server's showRedPoint equals 1, and false otherwise or on error.
 * currentUserId, set before each load, stops repeat loads for the same user.
 */
package com.dalsalor.yiyuan.main.community.helper

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.classifyGame.SingleLiveEvent
import com.dalsalor.yiyuan.bean.community.CommentMassage
import com.dalsalor.yiyuan.manager.UserManager
import tsch.stech.qtech.util.LoginHelper

object CommunityNewTipHelper {

    val newTipLiveData = SingleLiveEvent<Boolean>()

    var currentUserId: String = ""

    /**
     * Reads the last posted value; false before any load finishes.
     */
    val hasNewTip: Boolean get() = newTipLiveData.value ?: false

    fun observeNewTip(owner: LifecycleOwner) {
        // Reload the tip whenever the signed-in user changes
        UserManager.getInstance().getUserLiveData().observe(owner, Observer {
            if (it == null) return@Observer
            if (it.id != currentUserId) {
                currentUserId = it.id
                loadMyFocusCommentMessage()
            }
        })
        if (LoginHelper.checkLoginValid()) {
            currentUserId = LoginHelper.getUserId()
            loadMyFocusCommentMessage()
        }
    }

    private fun loadMyFocusCommentMessage() {
        val params = BasePresenter.buildRequestParams(HashMap<String, Any>())
        BTApp.getInstances().httpServer.getMyFocusCommentMassage(params).subscribe(
                { tip: BaseDataModel<CommentMassage> ->
                    newTipLiveData.postValue(tip.data?.showRedPoint == 1)
                },
                {
                    // A failed request clears the tip.
                    newTipLiveData.postValue(false)
                })
    }

}
