/*
 * Runs the server calls behind the collected-emoji feature: adding, listing, deleting and moving
 * emoji to the top, plus image upload. Each request method builds a parameter map and cancels any
 * earlier request stored under the same endpoint key in subscriptionMap. It then subscribes and
 * keeps the new subscription under that key. Every outcome, success or failure, is posted to that
 * operation's own LiveData as a model object, so observers never receive a raw exception.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import androidx.lifecycle.MutableLiveData

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.emoji.CollectEmojiBean
import com.dalsalor.yiyuan.utils.RxUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import tsch.stech.qtech.util.AppLogUtil
import tsch.stech.qtech.visibility.ApiResponse2

class CollectionEmojiVM : BaseVM<ApiResponse2>() {
    /**
     * Tag passed to AppLogUtil in every error branch below.
     */
    private val TAG = "----CollectionEmojiVM----"
    //收藏表情List
    val collectEmojiList = MutableLiveData<BaseDataListModel<CollectEmojiBean>>()
    //新增表情返回数据
    val addEmojiResult = MutableLiveData<BaseDataModel<CollectEmojiBean>>()
    //上传图片的结果
    private val uploadImg = lazy {
        // Built only on the first call to getUploadImgResult, so observers and uploadImages share
        // this one instance.
        MutableLiveData<BaseDataListModel<String>>()
    }

    //上传图片的结果
    fun getUploadImgResult() = uploadImg.value


    //图片上移到顶部的结果
    val topEmojiResult = MutableLiveData<BaseDataModel<String>>()
    //删除表情的结果
    val deleteEmojiResult = MutableLiveData<BaseDataModel<String>>()

    fun addEmoji(picUrl:String) {
        val map = HashMap<String, Any>()
        map["picUrl"] = picUrl
        val apiUrl = "yunXinImApp/emojiAdd"
        // Cancels a request to this endpoint that is still running, so if addEmoji is called twice
        // quickly only the second response reaches addEmojiResult.
        RxUtils.disposeSafely(subscriptionMap[apiUrl])
        subscriptionMap[apiUrl] = BTApp.getInstances().httpServer.emojiAdd(BasePresenter.createBody(map))
                .subscribe(invokeAddSuccess@{
                    // Clears the key once the request finishes, so the next call's disposeSafely
                    // finds null instead of a finished subscription.
                    subscriptionMap[apiUrl] = null
                    addEmojiResult.postValue(it)
                }, invokeAddError@{ throwable: Throwable ->
                    subscriptionMap[apiUrl] = null
                    // Failure becomes an onFail model; a null message is appended as the text
                    // "null".
                    addEmojiResult.postValue(BaseDataModel.onFail("发生错误" + throwable.message))
                    AppLogUtil.logError(TAG, "错误 = " + throwable.message)
                })
    }


    //从服务器加载收藏的表情列表
    fun loadCollectionEmojiList() {
        val map = HashMap<String, Any>()
        val apiUrl = "yunXinImApp/emojiCollectList"

        // Same cancel-then-replace step as addEmoji, keyed by the list endpoint.
        RxUtils.disposeSafely(subscriptionMap[apiUrl])
        // Unlike the other calls, this one sends the empty map through createParams, not
        // createBody.
        subscriptionMap[apiUrl] = BTApp.getInstances().httpServer.emojiCollectList(BasePresenter.createParams(map))
                .subscribe(invokeListSuccess@{
                    subscriptionMap[apiUrl] = null
                    collectEmojiList.postValue(it)
                }, invokeListError@{ throwable: Throwable ->
                    subscriptionMap[apiUrl] = null
                    collectEmojiList.postValue(BaseDataListModel.onFail("发生错误" + throwable.message))
                    AppLogUtil.logError(TAG, "错误 = " + throwable.message)
                })
    }

    //删除表情
    fun deleteEmoji(idList:ArrayList<Int>) {
        val map = HashMap<String, Any>()
        // The whole id list goes in one request under collectIds.
        map["collectIds"] = idList
        val apiUrl = "yunXinImApp/emojiDel"

        RxUtils.disposeSafely(subscriptionMap[apiUrl])
        subscriptionMap[apiUrl] = BTApp.getInstances().httpServer.emojiDel(BasePresenter.createBody(map))
                .subscribe(invokeDeleteSuccess@{
                    subscriptionMap[apiUrl] = null
                    deleteEmojiResult.postValue(it)
                }, invokeDeleteError@{ throwable: Throwable ->
                    subscriptionMap[apiUrl] = null
                    deleteEmojiResult.postValue(BaseDataModel.onFail("发生错误" + throwable.message))
                    AppLogUtil.logError(TAG, "错误 = " + throwable.message)
                })
    }

    //表情移动到最顶部
    fun moveEmojiToTop(collectIds:ArrayList<Int>){
        val map = HashMap<String, Any>()
        map["collectIds"] = collectIds
        val apiUrl = "yunXinImApp/emojiTop"

        // Same cancel-then-replace step, keyed by the top endpoint.
        RxUtils.disposeSafely(subscriptionMap[apiUrl])
        subscriptionMap[apiUrl] = BTApp.getInstances().httpServer.emojiTop(BasePresenter.createBody(map))
                .subscribe(invokeTopSuccess@{
                    subscriptionMap[apiUrl] = null
                    topEmojiResult.postValue(it)
                }, invokeTopError@{ throwable: Throwable ->
                    subscriptionMap[apiUrl] = null
                    topEmojiResult.postValue(BaseDataModel.onFail("发生错误" + throwable.message))
                    AppLogUtil.logError(TAG, "错误 = " + throwable.message)
                })
    }

    //开始上传图片
    fun uploadImages(urls: List<String>) {
        val apiUrl = "upload/uploadImgForBusiness"

        RxUtils.disposeSafely(subscriptionMap[apiUrl])
        // The upload body is built from the given urls plus the argument 3; the upload runs on the
        // io scheduler and its result is delivered on the main thread.
        subscriptionMap[apiUrl] = BTApp.getInstances().httpServer.uploadImgForBusiness(BasePresenter.createUploadBody(urls,3))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(invokeUploadSuccess@{ baseModel: BaseDataListModel<String> ->
                    subscriptionMap[apiUrl] = null
                    // Creates the lazy LiveData here if nothing has asked for it yet.
                    getUploadImgResult().postValue(baseModel)
                }, {
                    // This error branch posts the raw message with no prefix and writes nothing to
                    // the log.
                    getUploadImgResult().postValue(BaseDataListModel.onFail(it.message))
                })
    }
}
