/*
 * Builds the request that asks the server for business data tied to NIM chat messages, and turns
 * the reply into typed beans. buildRequestParams walks each message: getBusinessTypes picks the
 * business types that apply, and getBusinessIds collects the ids for each type. That
 * BusRequestParams then goes to getNimMsgBusinessInfo, which posts it and runs filterDataList on
 * each result. The class holds no fields, so calls share no state.
 */
package com.dalsalor.yiyuan.main.chat.helper

import android.annotation.SuppressLint
import app.core.common.util.StringChecks
import com.alibaba.fastjson.JSON
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.chart.NormalReplayBean
import com.dalsalor.yiyuan.bean.chart.ReplyEmojiListBean
import com.dalsalor.yiyuan.bean.chart.TopicStateBean
import com.dalsalor.yiyuan.bean.chart.attachment.CommunityAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.GameInfoAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.RedPacketAttachment
import com.dalsalor.yiyuan.bean.chart.msg.BusRequestParams
import com.dalsalor.yiyuan.bean.chart.msg.BusResultBean
import com.dalsalor.yiyuan.bean.chart.share.VoteInfoBean
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.message.TopicReplyBean
import com.dalsalor.yiyuan.manager.NotifyMessageManager
import com.dalsalor.yiyuan.utils.GsonUtils
import com.netease.nimlib.sdk.msg.model.IMMessage
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * @Description 云信消息对接商业化的业务Bean
 * **/
class NimBusinessMsg {

    /**
     * 按业务类型把商业化返回的 dataList 转换为对应的 Bean，无法转换的数据会被丢弃
     * **/
    private fun filterDataList(resultBean: BusResultBean):BusResultBean{
        // A fresh list is built, so elements that fail to parse are dropped. So is every element
        // when businessType matches no branch; for example, businessType 7 leaves an empty
        // dataList. Each element is written to JSON and read back to turn the generic value into
        // its bean.
        val dataList = mutableListOf<Any>()
        resultBean.dataList?.filterNotNull()?.forEach {
            when(resultBean.businessType){
                BUSINESS.TYPE_GAME_SHARE.type->{
                    GsonUtils.fromJson(GsonUtils.toJson(it),GameInfoResult.DataBean::class.java)?.let {bean-> dataList.add(bean) }
                }
                BUSINESS.TYPE_VOTE.type->{
                    GsonUtils.fromJson(GsonUtils.toJson(it),VoteInfoBean::class.java)?.let { bean->dataList.add(bean) }
                }
                BUSINESS.TYPE_REPLY.type->{
                    GsonUtils.fromJson(GsonUtils.toJson(it),ReplyEmojiListBean::class.java)?.let { bean -> dataList.add(bean) }
                }
                BUSINESS.TYPE_TOPIC_POST.type->{
                    GsonUtils.fromJson(GsonUtils.toJson(it),TopicStateBean::class.java)?.let { bean -> dataList.add(bean) }
                }
                BUSINESS.TYPE_NORMAL_REPLAY_MESSAGE.type->{
                    GsonUtils.fromJson(GsonUtils.toJson(it),NormalReplayBean::class.java)?.let { bean -> dataList.add(bean) }
                }
            }
        }
        // The same resultBean is changed in place, so callers that keep the model see the typed
        // list.
        resultBean.dataList = dataList
        return resultBean
    }

    /**
     * These numbers are the business type codes sent in the request and matched against
     * businessType in the reply.
     */
    enum class BUSINESS(var type: Int) {
        TYPE_VOTE(2),     //投票
        TYPE_GAME_SHARE(3),
        TYPE_REPLY(4),   //消息回复
        TYPE_TOPIC_POST(5),    //话题帖子
        TYPE_NORMAL_REPLAY_MESSAGE(6) //评论回复类型
    }


    /**
     * At most one enum value matches businessType, because every code is distinct. The attachment
     * casts are unchecked, but when called from buildRequestParams, getBusinessTypes only emits
     * VOTE or TOPIC_POST for a CommunityAttachment and GAME_SHARE for a GameInfoAttachment.
     */
    private fun getBusinessIds(imMessage: IMMessage, businessType: Int): List<BusRequestParams.BusinessIds>{
        val list = ArrayList<BusRequestParams.BusinessIds>()
        // Holds the single id for the vote, game share and reply types. It is added once, after
        // the loop, and only if it is non-empty.
        var topicReplayId = ""
        BUSINESS.values().forEach {
            if (businessType == it.type){
                when(it){
                    BUSINESS.TYPE_VOTE->{
                        (imMessage.attachment as CommunityAttachment).voteInfo?.let {bean-> topicReplayId = bean.voteId }
                    }
                    BUSINESS.TYPE_GAME_SHARE->{
                        (imMessage.attachment as GameInfoAttachment).gameInfo?.let { bean->topicReplayId = bean.gameId.toString() }
                    }
                    BUSINESS.TYPE_TOPIC_POST->{
                        (imMessage.attachment as CommunityAttachment).let {bean->
                            if (!StringChecks.isEmpty(bean.id.toString())){
                                list.add(BusRequestParams.BusinessIds(bean.id.toString(), ""))
                            }
                            // With state 10, the ext_data ids are added as well, so a topic post
                            // can yield up to three ids.
                            if (bean.state == 10){
                                addTopicReplyIds(imMessage,list)
                            }
                        }
                    }
                    BUSINESS.TYPE_REPLY->{
                        // For the reply type, the message's own uuid is the business id.
                        topicReplayId = imMessage.uuid
                    }
                    BUSINESS.TYPE_NORMAL_REPLAY_MESSAGE->{
                        NotifyMessageManager.getInstance().getMsgEntityId(imMessage).let {
                            if (!StringChecks.isEmpty(it))list.add(BusRequestParams.BusinessIds(it, "")) }
                    }
                }


            }
        }
        if (!StringChecks.isEmpty(topicReplayId)){
            list.add(BusRequestParams.BusinessIds(topicReplayId, ""))
        }

        return list
    }

    /**
     * 从消息扩展字段 ext_data 中解析关联的业务 id
     * **/
    private fun addTopicReplyIds(
        message: IMMessage,
        list: ArrayList<BusRequestParams.BusinessIds>
    ) {
        // ext_data is serialized with fastjson and parsed with Gson into TopicReplyBean. Each of
        // the two ext slots is added only when both its desc and its id are non-empty, and its
        // field is sent alongside. Parse errors are printed and swallowed, which leaves the list
        // unchanged.
        message.remoteExtension?.get("ext_data")?.let { extData ->
            try {
                val ext = JSON.toJSONString(extData)
                // Because let is inline, this return leaves addTopicReplyIds itself when parsing
                // yields null.
                val bean = GsonUtils.fromJson(ext, TopicReplyBean::class.java)?:return
                if (!StringChecks.isEmpty(bean.extDesc) && !StringChecks.isEmpty(bean.extId)){
                    list.add(BusRequestParams.BusinessIds(bean.extId, bean.extField))
                }
                if (!StringChecks.isEmpty(bean.ext2Desc) && !StringChecks.isEmpty(bean.ext2Id)){
                    list.add(BusRequestParams.BusinessIds(bean.ext2Id, bean.ext2Field))
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
        }

    }

    /**
     * An empty messageList resumes with a failure model and sends no request. On success, each
     * BusResultBean is converted in place before resuming, and an error becomes onFail with the
     * exception message. No main-thread switch is applied here.
     */
    @SuppressLint("CheckResult")
    suspend fun getNimMsgBusinessInfo(params: BusRequestParams): BaseDataListModel<BusResultBean> = suspendCancellableCoroutine { suspend ->
        if (params.messageList.isNotEmpty()) {
            val option = hashMapOf<String,Any>(
                "tid" to params.tid,
                "messageList" to params.messageList
            )

            BTApp.getInstances().httpServer.getNimMsgBusinessInfo(
                    BasePresenter.buildBodyParams(option)
            ).subscribe({ baseModel ->
                if (baseModel.isSuccess){
                    // filterDataList changes each item in place, so its return value is not
                    // needed.
                    baseModel.dataList.forEach { data ->
                        filterDataList(data)
                    }
                }
                suspend.resume(baseModel)
            }){e->
                suspend.resume(BaseDataListModel.onFail(e.message))
            }
        } else {
            suspend.resume(BaseDataListModel.onFail("messageList is empty"))
        }
    }

    /**
     * TYPE_REPLY is always included. For example, a CommunityAttachment with voteInfo, on a
     * message not shown in chat, gives [REPLY, TOPIC_POST, VOTE].
     */
    private fun getBusinessTypes(message: IMMessage):List<BUSINESS>?{
        val businessList = mutableListOf<BUSINESS>()
        businessList.add(BUSINESS.TYPE_REPLY)
        if (NotifyMessageManager.getInstance().isShowInChat(message)){
            businessList.add(BUSINESS.TYPE_NORMAL_REPLAY_MESSAGE)
        }
        // A RedPacketAttachment returns null, so buildRequestParams sends that message with no
        // business types.
        when(val attachment = message.attachment){
            is GameInfoAttachment->{businessList.add(BUSINESS.TYPE_GAME_SHARE)  }
            is CommunityAttachment->{
                businessList.add(BUSINESS.TYPE_TOPIC_POST)
                attachment.voteInfo?.let { businessList.add(BUSINESS.TYPE_VOTE) }

            }
            is RedPacketAttachment->{return null }
            else->Unit
        }

        return businessList
    }

    /**
     * 获取请求参数体
     * **/
    fun buildRequestParams(tid: String, messageList: List<IMMessage>): BusRequestParams {
        val listMsgs = mutableListOf<BusRequestParams.MessageList>()
        // Every message gets an entry, even when its type list is empty, as it is for red packets.
        messageList.forEach { message ->
            val listTypes = mutableListOf<BusRequestParams.BusinessList>()
            getBusinessTypes(message)?.let { types->
                types.forEach{ businessType->
                    listTypes.add(
                        BusRequestParams.BusinessList(
                            businessType.type,
                            getBusinessIds(message,businessType.type)
                        )
                    )
                }
            }
            // The message uuid lets each result be matched back to its message.
            listMsgs.add(BusRequestParams.MessageList(message.uuid,listTypes))

        }
        return BusRequestParams(tid = tid,messageList = listMsgs)
    }
}
