/*
 * Loads a recommendation list of users and communities and toggles whether the current member
 * follows an entry in it. getRecommendList publishes the list, and the follow actions edit entries
 * of that same list in place. After a successful toggle, the entry's index in the list is emitted
 * so the UI can redraw just that row. Each action keeps its own job, so a newer load or a repeated
 * tap on the same entry cancels the older request.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import android.app.Application
import androidx.collection.arrayMapOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.RecommendCommunityBean
import com.dalsalor.yiyuan.bean.RecommendListBean
import com.dalsalor.yiyuan.bean.RecommendUserBean
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tsch.stech.sq.analytics.ToastUtil

/**
 * 关注的人/游戏发展详情方法VM
 */

class FollowedObjPostDetailEmptyVm(application: Application): AndroidViewModel(application) {

    /**
     * Each job is kept so a later call can cancel it, and each item is kept to detect a repeated
     * tap on the same object.
     */
    private var recommendListJob: Job? = null
    private var followUserJob: Job? = null
    private var followCommunityJob: Job? = null
    private var followUserItem: RecommendUserBean? = null
    private var followCommunityItem: RecommendCommunityBean? = null

    private val recommendListData = MutableLiveData<RecommendListBean>()
    val recommendList: LiveData<RecommendListBean> get() = recommendListData

    /**
     * Emits the index of a community row whose follow state changed; the changed data itself is in
     * recommendListData.
     */
    private val communityPositionData = MutableLiveData<Int>()
    val communityPosition: LiveData<Int> get() = communityPositionData

    private val userPositionData = MutableLiveData<Int>()
    val userPosition: LiveData<Int> get() = userPositionData

    fun getRecommendList(sourcePage: Int){
        // Cancelling the previous load stops an older response from overwriting a newer list.
        recommendListJob?.cancel()
        recommendListJob = viewModelScope.launch (CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }){
            val response = BTApp.getInstances().httpServerKt.focusRecommendList(
                BasePresenter.toParamMap( arrayMapOf("sourcePage" to sourcePage))
            )
            // A failed response leaves the current list unchanged, and exceptions are only printed
            // by the handler.
            if (response.isFail) return@launch
            recommendListData.value = response.data
        }
    }


    fun followUser(item: RecommendUserBean){
        // Identity comparison: only a second tap on the same instance cancels; a request for
        // another item keeps running untracked.
        if (followUserItem === item) followUserJob?.cancel()
        followUserItem = item
        followUserJob = viewModelScope.launch (CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }){
            val openId = item.openid ?: return@launch //openid判断
            val followStatus = item.focusStatus ?: return@launch //判断是关注还是取消关注
            // Status 0 becomes 1 and any other value becomes 0, so 2 would become 0.
            val focusStatus = if (followStatus == 0) 1 else 0

            val response = BTApp.getInstances().httpServerKt
                .focusMembers(
                    BasePresenter.createRequestBody(arrayMapOf("openid" to openId, "focusStatus" to focusStatus))
                )

            // The server message is shown for both success and failure.
            ToastUtil.showToast(response.message)

            if (response.isFail) return@launch

            // The item is changed in place, so the list held in recommendListData shows the new
            // state without being emitted again.
            item.focusStatus = focusStatus //更改原数据

            val userList = recommendListData.value?.userList ?: return@launch
            val index = userList.indexOf(item)
            // An index of -1 means the item is not in the current list, for example after a
            // reload, so no row is emitted.
            if (index == -1) return@launch
            userPositionData.value = index
        }
    }


    fun followCommunity(item: RecommendCommunityBean){
        if (followCommunityItem === item) followCommunityJob?.cancel()
        followCommunityItem = item
        followCommunityJob = viewModelScope.launch (CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }){
            val communityId = item.communityId ?: return@launch //社区id判断
            val followStatus = item.focusStatus ?: return@launch //判断是关注还是取消关注
            val focusStatus = if (followStatus == 0) 1 else 0

            val response = BTApp.getInstances().httpServerKt
                .focusCommunity(
                    BasePresenter.createRequestBody(arrayMapOf("type" to 1 ,"communityId" to communityId,"status" to focusStatus, "gameId" to item.gameId))
                )

            // Unlike followUser, no message is shown here.
            if (response.isFail) return@launch

            item.focusStatus = focusStatus //更改原数据
            val communityList = recommendListData.value?.communityList ?: return@launch
            val index = communityList.indexOf(item)
            if (index == -1) return@launch
            communityPositionData.value = index
        }
    }

}
