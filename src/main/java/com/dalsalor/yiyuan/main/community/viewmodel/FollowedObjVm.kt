/*
 * Fetches the first page of followed users and followed communities from the app's HTTP service
 * and publishes each list through read-only LiveData. Nothing loads until getFocusUsers or
 * getFocusCommunities is called; each call launches its own coroutine in viewModelScope, which is
 * cancelled when the view model is cleared. Failures go to a handler that only prints the stack
 * trace, so observers keep whatever list they had before.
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
import com.dalsalor.yiyuan.bean.FocusCommunityBean
import com.dalsalor.yiyuan.bean.FocusUsersBean
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class FollowedObjVm(application: Application) : AndroidViewModel(application) {

    private val focusUsers = MutableLiveData<List<FocusUsersBean>>()
    private val focusCommunities = MutableLiveData<List<FocusCommunityBean>>()

    fun getFocusUsersData(): LiveData<List<FocusUsersBean>> = focusUsers

    fun getFocusCommunitiesData(): LiveData<List<FocusCommunityBean>> = focusCommunities

    fun getFocusUsers() {

        // Passing the CoroutineExceptionHandler key makes this element the context's exception
        // handler, so an uncaught failure in the launched coroutine reaches handleException.
        val exceptionHandler = FocusUsersExceptionHandler(CoroutineExceptionHandler)

        viewModelScope.launch(exceptionHandler) {

            // Always page 1 with 10 items, so repeated calls reload the same page rather than the
            // next one.
            val params = arrayMapOf(
                "pageNo" to 1,
                "pageSize" to 10
            )

            val result =
                BTApp.getInstances().httpServerKt.getFocusUsers(BasePresenter.buildParams(params)).dataPage.result

            // Assigning value directly, not postValue, relies on viewModelScope running on the
            // main dispatcher.
            focusUsers.value = result

        }
    }

    fun getFocusCommunities() {

        val exceptionHandler = CommunityExceptionHandler(CoroutineExceptionHandler)

        viewModelScope.launch(exceptionHandler) {

            val params = arrayMapOf(
                "pageNo" to 1,
                "pageSize" to 10
            )

            val result =
                BTApp.getInstances().httpServerKt.getFocusCommunities(BasePresenter.buildParams(params))
                    .dataPage.result

            focusCommunities.value = result

        }

    }

    /**
     * Only logs, so a failed load sends observers no update or error signal.
     */
    class FocusUsersExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {

            exception.printStackTrace()
        }

    }

    class CommunityExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {

            exception.printStackTrace()
        }

    }

}
