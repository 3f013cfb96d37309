/*
 * Holds the feedback dialog's state, posts the text to the server and exposes the panel to show
 * and the server's result as LiveData. dialogType starts at FEEDBACK and changes only after a
 * successful response with data. The panel is set before the result, so observers switch panels
 * before the texts arrive.
 */
package com.dalsalor.yiyuan.main.feedback.viewmodel

import android.app.Application
import androidx.collection.arrayMapOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.GuessYouLikeFeedbackBean
import com.dalsalor.yiyuan.main.feedback.DialogType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class FeedbackViewModel (application: Application) : AndroidViewModel(application) {


    private val _dialogType = MutableLiveData(DialogType.FEEDBACK)
    val dialogType: LiveData<DialogType> get() = _dialogType

    private val _feedbackResult = MutableLiveData<GuessYouLikeFeedbackBean>()
    val feedbackResult: LiveData<GuessYouLikeFeedbackBean> get() = _feedbackResult


    fun postFeedBack(content: String) {
        // The companion object serves as the context key, so exceptions thrown by the request land
        // in ExceptionHandler, and the dialog stays on the entry panel.
        viewModelScope.launch (ExceptionHandler(CoroutineExceptionHandler)){
            val model = BTApp.getInstances().httpServerKt
                .suggestUserLikeTags(BasePresenter.setPostParams(arrayMapOf("content" to content)))
            val data = model.data
            if (!model.isFail() && data != null) {
                // A voucher value of 1 selects the voucher panel; any other value selects the
                // plain result panel.
                if (data.voucher == 1) {
                    _dialogType.value = DialogType.FEEDBACK_VOUCHER
                } else {
                    _dialogType.value = DialogType.FEEDBACK_RESULT
                }
                _feedbackResult.value = data
            }
        }

    }

}
