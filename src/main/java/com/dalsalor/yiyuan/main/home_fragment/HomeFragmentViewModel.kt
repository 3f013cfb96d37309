/*
 * Loads the home page's template list from the recommendation endpoint and publishes it as a
 * StateFlow, keeping only entries whose linkType maps to a HomeTemplateType. getTemplate sets
 * templateRequested, and only after that do onUserChanged calls refetch when the login state, user
 * id or gioUserType changes. A second flow has no replay and carries (templateId, tagName) pairs,
 * so a pair emitted while nothing collects is lost.
 */
package com.dalsalor.yiyuan.main.home_fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.details.RecomTopResult
import com.dalsalor.yiyuan.main.home.helper.NavigatorHelper
import com.dalsalor.yiyuan.main.home_fragment.fragment_adapter.HomeTemplateType
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.utils.AppUtils
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import toast.ToastUtils

class HomeFragmentViewModel : ViewModel() {
    private val mutableTemplates = MutableStateFlow<List<RecomTopResult.TemplateListBean>>(emptyList())
    val templates: StateFlow<List<RecomTopResult.TemplateListBean>> = mutableTemplates.asStateFlow()
    private val mutableTagSwitch = MutableSharedFlow<Pair<String, String>>()
    val tagSwitch: SharedFlow<Pair<String, String>> = mutableTagSwitch.asSharedFlow()

    private var templateRequested = false

    private var userId: String? = UserManager.getInstance().userData?.id
    /**
     * Starts null, so the first check after a request reloads whenever AppUtils.userState is
     * non-null.
     */
    private var cachedUserState: Any? = null
    private var gioUserType: Int? = null

    // Reloads the templates once they were requested and the user state has changed since.
    fun onUserChanged() {
        if (!templateRequested) return

        // A state change reloads and returns early, leaving userId and gioUserType to be compared
        // on a later call.
        if (cachedUserState != AppUtils.userState) {
            cachedUserState = AppUtils.userState
            getTemplate()
            return
        }

        val currentUser = AppUtils.getCurrentUser()
        if (this.userId != currentUser?.id || gioUserType != currentUser?.gioUserType) {
            this.userId = currentUser?.id
            this.gioUserType = currentUser?.gioUserType
            getTemplate()
        }
    }

    fun getTemplate() {
        templateRequested = true

        viewModelScope.launch {
            val params = HashMap<String, Any>()
            val httpServerKt = BTApp.getInstances().httpServerKt
            val resultBean: RecomTopResult
            try {
                // A failed request shows a generic toast and leaves the current list untouched.
                resultBean = httpServerKt.getRecomTop(BasePresenter.buildParams(params))
            } catch (e: Throwable) {
                ToastUtils.show("系统错误")
                return@launch
            }

            // A non-zero code shows the server's message and also keeps the previous templates.
            if (resultBean.code != 0) {
                ToastUtils.show(resultBean.message)
                return@launch
            }

            // A null templateList yields an empty list, and unknown linkTypes are dropped so the
            // pager only gets types it can build.
            mutableTemplates.value = resultBean.templateList?.filter {
                HomeTemplateType.fromType(it.linkType) != null
            }.orEmpty()
            // The navigator receives the whole result, not the filtered list.
            NavigatorHelper.getInstance().updateRecomTop(resultBean)
        }
    }


    fun notifyChildRankFragmentSwitchToTag(templateId: String, tagName: String) {
        viewModelScope.launch {
            // Launched because emit suspends and this function is not a suspend function.
            mutableTagSwitch.emit(templateId to tagName)
        }
    }
}
