/*
 * Fetches the emoji replies on chat messages from the server, keeps them in an in-memory cache,
 * and posts new replies. A refresh calls the suspending fetch for one message id. A non-empty
 * result is sorted and cached, and an empty one clears that id's cache entry. Either way the
 * result is pushed to a shared LiveData for observers. Cache access is guarded by the instance
 * lock, and the shared instance comes from the companion's lazy property.
 */
package com.dalsalor.yiyuan.main.chat.helper

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.ReplyEmojiListBean
import com.dalsalor.yiyuan.manager.NimManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import io.reactivex.android.schedulers.AndroidSchedulers

class NimEmojiReplyManager {

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls get the same instance.
         */
        private val manager by lazy { NimEmojiReplyManager() }
        fun getInstance() = manager
    }

    private val replyEmojiLiveData = MutableLiveData<ReplyEmojiListBean>()
    /**
     * Stays null until the first cacheReplyEmoji call, so lookups return null before then.
     */
    private var replyEmojiCache: HashMap<String, ReplyEmojiListBean>? = null

    fun refreshEmojiReplyMessageByRemote(messageId: String) {
        GlobalScope.launch {
            val replyEmoji =  getEmojiReplyMessage(listOf(messageId))
            // A failed request posts nothing, so observers keep their previous value.
            if (replyEmoji.isSuccess) {
                val replyEmojiBean = if (replyEmoji.dataList.isNotEmpty()) {
                    replyEmoji.dataList[0].apply { cacheReplyEmoji(this) }
                } else {
                    // An empty result means the message has no replies. The stale entry is dropped
                    // and a bean with a null list is posted so observers can clear it.
                    removeCachedReply(messageId)
                    ReplyEmojiListBean(messageId, null)
                }
                // postValue is used because this runs off the main thread inside GlobalScope.
                replyEmojiLiveData.postValue(replyEmojiBean)
            }
        }
    }

    /**
     * 获取回复表情
     */
    @SuppressLint("CheckResult")
    suspend fun getEmojiReplyMessage(messageIds: List<String>) :BaseDataListModel<ReplyEmojiListBean> = suspendCancellableCoroutine { continuation ->
        val arg: HashMap<String, Any> = HashMap()
        // A missing room id is sent as an empty string rather than leaving the key out.
        arg["roomId"] = NimManager.getInstance().roomId ?: ""
        arg["messageIds"] = messageIds
        BTApp.getInstances().httpServer.getEmojiReplyMessage(BasePresenter.buildParams(arg))
            .subscribe({ continuation.resume(it) }) {
                    // Errors resume with a fail model instead of throwing, so callers check
                    // isSuccess rather than catching.
                    continuation.resume(BaseDataListModel.onFail(it.message))
            }
    }

    /**
     *  内存缓存
     */
    @Synchronized
    fun cacheReplyEmoji(replyEmojiBean: ReplyEmojiListBean) {
        if (replyEmojiCache == null) {
            replyEmojiCache = HashMap()
        }

        // sort by the earliest reply time of each emoji
        replyEmojiBean.replyOfMessageList =  replyEmojiBean.replyOfMessageList?.sortedWith(Comparator { o1, o2 ->
            compareValues(
                o1.replyOfEmojiUserList?.minOfOrNull { it.replyTime }, o2.replyOfEmojiUserList?.minOfOrNull {
                    // An empty or null user list yields null, which
                    // compareValues orders before any reply time.
                    it.replyTime
                }
            )
        })
        // The bean is stored sorted, replacing any earlier entry for the same id. For example, an
        // emoji with reply times 5 and 9 (earliest 5) comes before one with a single time of 7.
        replyEmojiCache?.put(replyEmojiBean.messageId, replyEmojiBean)
    }

    @Synchronized
    fun getCachedReply(messageId: String) = replyEmojiCache?.get(messageId)

    @Synchronized
    fun removeCachedReply(key: String) {
        if (replyEmojiCache?.containsKey(key) == true) {
            replyEmojiCache?.remove(key)
        }
    }

    /**
     * The mutable instance itself is returned, so callers can observe it and also post to it.
     */
    fun getReplyEmojiLiveData(): MutableLiveData<ReplyEmojiListBean> {
        return replyEmojiLiveData
    }

    @SuppressLint("CheckResult")
    suspend fun postReplyEmoji(
        roomId: String, messageId: String, commonId: Int,
        commonName: String, nickname: String, speakAccId: String
    ): BaseDataModel<Any> = suspendCancellableCoroutine { continuation ->
        val arg: HashMap<String, Any> = HashMap()
        arg["roomId"] = roomId
        arg["messageId"] = messageId
        arg["commonId"] = commonId
        arg["commonName"] = commonName
        arg["nickname"] = nickname
        arg["speakAccId"] = speakAccId
        // Both callbacks run on the main thread, and a failure resumes with a fail model, never an
        // exception.
        BTApp.getInstances().httpServer.postReplyEmoji(BasePresenter.buildParams(arg))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                continuation.resume(it)
            }, { throwable ->
                continuation.resume(BaseDataModel.onFail(throwable.message))
            })
    }
}
