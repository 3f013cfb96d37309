/*
 * Forwards each queue action unchanged to QueueManager.getInstance(), which is looked up again on
 * every call; the class keeps no state of its own.
 */
package com.zallevan.client.api;

import android.os.Bundle;

import com.nbc.acsdk.widget.PlayerFragment;

import common.queue.engine.manager.QueueManager;

public final class CloudAppQueueHelper {
    /**
     * 排队中，刷新当前排队状态
     */
    final public void pollingQueue() {
        QueueManager.getInstance().pollingQueue();
    }

    final public void quitQueue() {
        // The no-argument quit passes byUser as true.
        quitQueue(true);
    }

    /**
     * 拒绝排队优化
     */
    final public void refusedQueue() {
        QueueManager.getInstance().refusedQueue();
    }

    /**
     * 排队优化或优先游戏开始游戏
     */
    final public void startPlay(PlayerFragment playerFragment) {
        QueueManager.getInstance().startPlay(playerFragment);
    }

    /**
     * 排队中切换排队
     */
    final public void switchQueue(Bundle options) {
        QueueManager.getInstance().switchQueue(options);
    }

    /**
     * 退出排队
     */
    final public void quitQueue(boolean byUser) {
        QueueManager.getInstance().quitQueue(byUser);
    }
}
