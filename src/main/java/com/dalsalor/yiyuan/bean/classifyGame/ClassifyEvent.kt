/*
 * Acts as a shared event hub through which screens pass game, chat-room, red-packet,
 * floating-window, emoji, H5 subscription and cloud-game error updates to one another as LiveData
 * channels. Most channels pair a LiveData field with a setter that writes to it. Two setters
 * assign `value` directly; the rest use `postValue`. Some channels are private and reached only
 * through accessor functions, and two have no setter, so callers write to them directly.
 */
package com.dalsalor.yiyuan.bean.classifyGame

import androidx.lifecycle.MutableLiveData

import com.dalsalor.yiyuan.bean.chart.SysMsgBean
import com.dalsalor.yiyuan.bean.cloud.CloudErrorBean
import com.dalsalor.yiyuan.bean.game.H5SubscribeBean
import com.dalsalor.yiyuan.bean.other.PointViewBean

class ClassifyEvent {

    val discussLiveData = SingleLiveEvent<GameInfoBean>()

    fun setDiscussData(gameInfo:GameInfoBean) {
        // Assigning `value` delivers the update at once but must run on the main thread; the other
        // setters below use `postValue`, which can be called from any thread.
        discussLiveData.value = gameInfo
    }


    val openGameData = SingleLiveEvent<Boolean>()

    fun setOpenGameData(destroy:Boolean) {
        openGameData.value = destroy
    }




    companion object{
        /**
         * `by lazy` builds the shared instance on first access, synchronized by default, so
         * concurrent first calls still get one object.
         */
        val instance:ClassifyEvent by lazy { ClassifyEvent() }
    }

    val gioEvent = MutableLiveData<Int>()

    fun setGioData(position:Int){
        // With `postValue`, several posts made before the main thread runs keep only the last one;
        // posting 1 then 2 quickly may deliver only 2.
        gioEvent.postValue(position)
    }

    val gameStateEvent = SingleLiveEvent<Int>()

    fun setGameStateData(states:Int) {
        gameStateEvent.postValue(states)
    }


    //聊天室系统消息类
    val chartRoomSystemMsgEvent = SingleLiveEvent<SysMsgBean>()

    fun setChartRoomSystemMsgData(msg:SysMsgBean) {
        chartRoomSystemMsgEvent.postValue(msg)
        // Each system message is also posted to the red-packet count channel, so its observers
        // react to every chat-room system message.
        redPacketReversNumberEvent.postValue(msg)
    }

    /** Set once the chat room's top floats have all been shown (none is left to show). */
    var chartRoomSystemMsgData = false

    //聊天室红包下沉布局
    val chartRoomRedEnvelopeTopEvent = SingleLiveEvent<Int>()

    fun setChartRoomRedEnvelopeTopData(marginTop:Int) {
        chartRoomRedEnvelopeTopEvent.postValue(marginTop)
    }



    // 是否可以请求红包数量接口
    private val canGetEnvelopeInterfaceEvent = SingleLiveEvent<Boolean>()

    fun setRequestRedEnvelopeData(canGetData:Boolean) {
        canGetEnvelopeInterfaceEvent.postValue(canGetData)
    }

    /**
     * Observers reach this private channel only through this accessor; `setRequestRedEnvelopeData`
     * is the setter for it.
     */
    fun redEnvelopeEvent() = canGetEnvelopeInterfaceEvent

    // 聊天室是否重新获取悬浮游戏卡片
    private val nimGetFloatGameEvent = SingleLiveEvent<Boolean>()

    fun setNimGetFloatGameData(load: Boolean) {
        nimGetFloatGameEvent.postValue(load)
    }

    fun nimGetFloatGameEvent() = nimGetFloatGameEvent


    //红包个数变化
    val redPacketReversNumberEvent = MutableLiveData<SysMsgBean>()


    private val showHomePagerFloatEvent = SingleLiveEvent<Boolean>()

    /**
     * 控制主页面浮窗的显示隐藏
     */
    fun setShowHomePagerFloatData(show:Boolean) {
        showHomePagerFloatEvent.postValue(show)
    }

    fun howHomePagerEvent() = showHomePagerFloatEvent

    val mainFloatEvent = MutableLiveData<Boolean>()

    /**
     * 设置浮窗的缩小，收缩事件
     */
    fun setFloatEventValue(changeToSmalled:Boolean) {
        mainFloatEvent.postValue(changeToSmalled)
    }

    /**
     * 通知更新常用表情
     */
    val refreshCommonEmoji = SingleLiveEvent<Boolean>()

    fun setRefreshCommonEmojiData(refresh:Boolean) {
        refreshCommonEmoji.postValue(refresh)
    }

    /**
     * H5预约游戏状态
     */
    val h5SubscribeLiveData: MutableLiveData<H5SubscribeBean> = SingleLiveEvent<H5SubscribeBean>()

    /**
     * The field above is typed as `MutableLiveData` but holds a `SingleLiveEvent`, so callers see
     * only the `MutableLiveData` API.
     */
    fun setH5SubScribeState(subscribeBean:H5SubscribeBean) {
        h5SubscribeLiveData.postValue(subscribeBean)
    }


    /**
     * No setter exists for this channel or for `cloudErrorEvent`, so callers post to them
     * directly.
     */
    val dismissDrainageEvent = MutableLiveData<PointViewBean>()

    /**
     * 云游戏错误提示
     */
    val cloudErrorEvent = MutableLiveData<CloudErrorBean>()
}
