/*
 * Loads paged messages of one type and single message details for DianzanHuifuFragment. Every list
 * call ends in fetchMessageList, which cancels the list request still running, then passes a good
 * response to setData or reports failure through the fragment. Details follow the same
 * cancel-then-request pattern under a separate subscriptionMap key, so list and detail requests
 * never cancel each other.
 */
package com.dalsalor.yiyuan.main.message.viewmodel

import androidx.lifecycle.MutableLiveData

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.message.MessageBean
import com.dalsalor.yiyuan.bean.message.MessageDetailBean
import com.dalsalor.yiyuan.main.message.fragment.DianzanHuifuFragment

import java.util.HashMap

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class DZHFViewModel : BaseVM<MessageBean>() {
    /**
     * Holds the last page number the server confirmed. Only a successful list response changes it,
     * so if loadNextPage from page 2 asks for page 3 and fails, the next call asks for page 3
     * again.
     */
    var pageNo = 1
    private var pageSize = 10

    var messageDetailLiveData = MutableLiveData<MessageDetailBean>()

    fun refreshMessageList(fragment: DianzanHuifuFragment, type: Int) {
        fetchMessageList(fragment, type, 1)
    }

    fun loadCurrentPage(fragment: DianzanHuifuFragment, type: Int) {
        fetchMessageList(fragment, type, pageNo)
    }

    fun loadNextPage(fragment: DianzanHuifuFragment, type: Int) {
        fetchMessageList(fragment, type, pageNo + 1)
    }

    /**
     * The pageNo parameter shadows the field, which is why the success branch writes the field
     * through this.pageNo.
     */
    fun fetchMessageList(fragment: DianzanHuifuFragment, type: Int, pageNo: Int) {
        val params = mapOf(
            "pageNo" to pageNo,
            "pageSize" to pageSize,
            "type" to type
        )

        // Disposes a list request still in flight so only the newest request reaches setData or
        // the fragment.
        val pending = subscriptionMap["message/listv2"]
        if (null != pending && !pending.isDisposed) {
            pending.dispose()
        }

        val disposable = BTApp.getInstances().httpServer.getMessageList(setGetParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    subscriptionMap["message/listv2"] = null
                    if (0 == it.code) {
                        this.pageNo = it.data.page.pageNo
                        setData(it)
                    } else {
                        fragment.showErrorMsg(it.message)
                        // Both failure paths call onLoadComplete, while the success path does not
                        // call it here.
                        fragment.onLoadComplete()
                    }
                },
                {
                    fragment.showErrorMsg("服务器连接超时，请检查网络是否可用")
                    fragment.onLoadComplete()
                }
            )
        subscriptionMap["message/listv2"] = disposable
    }

    fun fetchMessageDetail(id: Int, fragment: DianzanHuifuFragment, index: Int) {
        val params = HashMap<String, Any>().apply {
            put("id", id)
        }

        val pending = subscriptionMap["message/get"]
        if (null != pending && !pending.isDisposed) {
            pending.dispose()
        }

        val disposable = BTApp.getInstances().httpServer.getMessageDetail(setGetParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    subscriptionMap["message/get"] = null
                    if (0 == it.code) {
                        // A non-zero code shows the server's message, and messageDetailLiveData is
                        // left unchanged.
                        messageDetailLiveData.postValue(it)
                    } else {
                        fragment.showErrorMsg(it.message)
                    }
                },
                {
                    fragment.showErrorMsg("服务器连接超时，请检查网络是否可用")
                }
            )
        subscriptionMap["message/get"] = disposable
    }
}
