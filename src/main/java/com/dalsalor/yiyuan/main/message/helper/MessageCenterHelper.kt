/*
 * Routes a tapped message-center entry to the screen that its action type and arguments select,
 * after building analytics track data from the message. It also sends and fetches message
 * notification settings. updateMessageConfig and getMessageConfig subscribe to network calls and
 * post either the response or a failure model into two LiveData fields, which callers read through
 * their getters and observe. INSTANCE is the shared helper, so every caller that uses it observes
 * the same LiveData, and a result from one request reaches all of those observers.
 */
package com.dalsalor.yiyuan.main.message.helper

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.message.MessageConfigBean
import com.dalsalor.yiyuan.bean.message.MessageDetailBean
import com.dalsalor.yiyuan.main.community.activity.CommunityDetailActivity
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameCommentActivity
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.game.activity.GameTopicActivity
import com.dalsalor.yiyuan.main.game.activity.MessageReplayActivity
import com.dalsalor.yiyuan.main.game.activity.OpenServerActivity
import com.dalsalor.yiyuan.main.gift.activity.GiftMainActivity
import com.dalsalor.yiyuan.main.gift.activity.MyGiftListActivity
import com.dalsalor.yiyuan.main.message.activity.MessageDetailActivity
import com.dalsalor.yiyuan.main.user.activity.MyVoucherActivity
import com.dalsalor.yiyuan.main.user.activity.VoucherListActivity
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.main.welfare.activity.ApplyWelfareDetailActivity
import com.dalsalor.yiyuan.main.welfare.activity.WelfareListActivity


class MessageCenterHelper {

    /**
     * Holds the latest result of updateMessageConfig; postValue lets the network callback set it
     * without being on the main thread.
     */
    private val configLiveData = MutableLiveData<BaseDataModel<Int>>()

    /**
     * Holds the latest configuration list from getMessageConfig, or a failure model carrying the
     * error message.
     */
    private val messageConfigListLiveData = MutableLiveData<BaseDataListModel<MessageConfigBean>>()

    /**
     * Handles action types 8 and 9 only; a missing args object ends the call silently, and any
     * other type does nothing. Type 8 formats objId and articleId into a web path, so objId 12 and
     * articleId 34 give game/community/send/message/12?articleId=34 under the H5 host, while type
     * 9 opens the native community detail for articleId.
     */
    fun dispatchCommunityAction(context: Context, action: MessageDetailBean.Data.Action, data: TrackData) {
        when (action.type) {
            8 -> {
                val args = action.args ?: return
                val path =
                    String.format("game/community/send/message/%s?articleId=%s", args.objId, args.articleId)
                WebActivity.jump(context, "https://h5.example/$path", data)
            }
            9 -> {
                val args = action.args ?: return
                CommunityDetailActivity.openDetail(context, args.articleId, data)
            }

            else -> {

            }
        }
    }

    /**
     * 修改消息配置
     */
    @SuppressLint("CheckResult")
    fun updateMessageConfig(check: Boolean, code: String) {
        // The toggle is sent as an integer next to the setting's code, so check true becomes
        // open=1 and false becomes open=0.
        val map = BasePresenter.buildPostParams(hashMapOf<String, Any>("code" to code, "open" to if (check) 1 else 0))

        // Errors become BaseDataModel.onFail with the throwable's message, so observers see
        // success and failure through the same LiveData.
        BTApp.getInstances().httpServer.updateMessageConfig(map)
            .subscribe({
                configLiveData.postValue(it)
            }, {
                configLiveData.postValue(BaseDataModel.onFail(it.message))
            })

    }

    private fun openGameTabPage(activity: Activity, bean: MessageDetailBean.Data.Action.ActionBean, data: TrackData) {
        // gametab selects the page for the game: 0 game info, 1 welfare list, 2 gift page, 3
        // open-server list, 4 voucher list; any other value opens nothing.
        when (bean.gametab) {
            0 -> {
                GameInfoActivity.start(activity, bean.gameid, data)
            }
            1 -> {
                WelfareListActivity.jump(activity, bean.gameid, bean.gameName)
            }
            2 -> {
                GiftMainActivity.start(activity, bean.gameid, bean.gameName)
            }
            3 -> {
                OpenServerActivity.start(activity, bean.gameid, bean.gameName)
            }
            4 -> {
                VoucherListActivity.jump(activity, bean.gameid)
            }
        }
    }

    fun getConfigLiveData(): MutableLiveData<BaseDataModel<Int>> {
        return configLiveData
    }

    @SuppressLint("CheckResult")
    fun getMessageConfig() {
        val params = BasePresenter.buildGetParams(hashMapOf<String, Any>())
        BTApp.getInstances().httpServer.getMessageConfig(params)
            .subscribe({
                messageConfigListLiveData.postValue(it)
            }, {
                messageConfigListLiveData.postValue(BaseDataListModel.onFail(it.message))
            })
    }

    fun getMessageConfigListLiveData(): MutableLiveData<BaseDataListModel<MessageConfigBean>> {
        return messageConfigListLiveData
    }

    /**
     * Tags the opened screen with the message's list type, title and mid, each as a string, so the
     * target screen receives them with the visit.
     */
    fun buildTrackData(data: MessageDetailBean.Data) = TrackData.create()
        .withType(data.msgListType.toString())
        .withTabTitle(data.title)
        .withId(data.mid.toString())

    private fun openGameTopic(context: Context, bean: MessageDetailBean.Data.Action.ActionBean, data: TrackData) {
        GameTopicActivity.start(context, bean.link_id.toString(), data)
    }

    fun openMessageDetail(context: Activity, messageDetailBean: MessageDetailBean) {
        val data = buildTrackData(messageDetailBean.data)

        // Type 0 needs no args and opens the in-app detail screen for the message id, converted to
        // Int.
        if (messageDetailBean.data.action.type == 0) {
            MessageDetailActivity.start(context, messageDetailBean.data.id.toInt(), MessageDetailActivity.TYPE_DETAILS_ID)
        } else {
            // For every other type a null args object means nothing opens; inside this block the
            // !! reads of args cannot fail because args was just checked.
            messageDetailBean.data.action.args?.let { args ->
                when (messageDetailBean.data.action.type) {
                    8, 9 -> {
                        dispatchCommunityAction(context, messageDetailBean.data.action, data)
                    }
                    1 -> {
                        val url = messageDetailBean.data.action.args!!.url
                        // Community post links open the native detail screen; any other URL opens
                        // in the web activity.
                        if (url.startsWith("https://h5.example/game/community/post/detail/")) {
                            CommunityDetailActivity.openByUrl(context, url, data)
                        } else {
                            WebActivity.jump(context, messageDetailBean.data.action.args!!.url, data)
                        }
                    }
                    2 -> {
                        openGameTopic(context, messageDetailBean.data.action.args!!, data)
                    }
                    3 -> {
                        openGameTabPage(context, messageDetailBean.data.action.args!!, data)
                    }

                    11 -> {
                        // A missing applyResultId falls back to 0 before the welfare application
                        // detail opens.
                        val applyResultId = messageDetailBean.data.action.args?.applyResultId ?: 0
                        ApplyWelfareDetailActivity.jump(context, applyResultId)
                    }

                    12 -> {
                        WebActivity.jump(context, messageDetailBean.data.action.args!!.url, data)
                    }
                    13 -> {
                        MyGiftListActivity.jump(context)
                    }

                    15 -> {
                        MyVoucherActivity.jump(context)
                    }

                    // Type 100000 is matched explicitly so it does nothing instead of falling into
                    // the objType routing below.
                    100000 -> {

                    }
                    else -> {
                        // Remaining types are routed by objType: 1 goes to a topic when the type
                        // is 6, and otherwise to the reply screen keyed by commentId and objId.
                        if (args.objType == 1) {
                            if (messageDetailBean.data.action.type == 6) {
                                GameTopicActivity.start(context, args.objId, data)
                            } else {
                                MessageReplayActivity.startWithOpenId(context, args.commentId, args.objId, "")
                            }
                            // This return leaves openMessageDetail itself because let is inline;
                            // an objType other than 1 or 2 opens nothing.
                            return
                        }

                        if (args.objType == 2) {
                            // For objType 2, type 5 opens the game comment screen titled with the
                            // game name, which needs objId to parse as an Int; other types open
                            // the game reply screen.
                            if (messageDetailBean.data.action.type == 5) {
                                GameCommentActivity.launch(
                                    context,
                                    "评价《${args.gameName}》",
                                    args.objId.toInt(),
                                    args.gameName,
                                    args.commentId,
                                    0
                                )
                            } else {
                                MessageReplayActivity.start(context, args.commentId, args.gameName, 1, args.objId, true)
                            }
                            return
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Created once on first access under a lock, so every caller of INSTANCE shares the same
         * helper and its LiveData.
         */
        val INSTANCE: MessageCenterHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MessageCenterHelper()
        }
    }

}
