/*
 * Base for queue callbacks: subclasses must implement join, turn, queuing and switch. Failure and
 * quit default to ErrorNotifier notices and playing does nothing, so an override that skips super
 * drops the notice.
 */
package com.zallevan.client.api;

import android.os.Bundle;

import com.zallevan.client.player.ErrorNotifier;
import com.sq.sdk.cloudgame.R;

import base.core.util.AppContext;

public abstract class CloudAppQueueListener {

    /**
     * 异常错误
     */
    public void onFailure(int errorCode, String message) {
        // The code and message are not forwarded; every failure is notified as 1200 with a null
        // message.
        ErrorNotifier.notifyError(1200, null);
    }

    /**
     * 加入排队列表回调
     */
    public abstract void onJoinQueue(Bundle data);

    /**
     * 排队成功回调
     */
    public void onPlaying() {
    }

    /**
     * 排队轮到
     *
     * @param data        游戏基础信息
     * @param optimal     是否排队优化
     * @param immediately 是否空闲无需排队直接排队成功
     */
    public abstract void onQueueTurn(Bundle data, boolean optimal, boolean immediately);

    /**
     * 排队中回调
     */
    public abstract void onQueuing(Bundle data, int index);

    /**
     * 退出排队
     */
    public void onQuitQueue(Bundle data) {
        // Quit is reported as event 5021007 with the localized quit_queue text; data is not read.
        ErrorNotifier.notifyEvent(5021007, AppContext.get()
                .getString(R.string.quit_queue));
    }

    /**
     * 排队切换
     */
    public abstract void onSwitchQueue(Bundle data);
}
