/*
 * Turns queue callbacks into queue-dialog updates. Each event goes into a Bundle whose "handle"
 * entry names it, and that Bundle is passed either straight to
 * AcsQueueDialogActivity.handleQueueEvent or sent as a "com.ixdevia.queue.action" broadcast. Two
 * flags steer onQueuing: one picks the broadcast over the direct call, and the other drops updates
 * while queuing runs in the background. Queue actions such as quitting, switching or starting play
 * go through a CloudAppQueueHelper to QueueManager.
 */
package com.zallevan.client.api;

import android.content.Intent;
import android.os.Bundle;

import com.zallevan.client.queue.AcsQueueDialogActivity;
import com.zallevan.client.utils.Utils;
import com.nbc.acsdk.widget.PlayerFragment;

import java.util.concurrent.atomic.AtomicBoolean;

import base.core.util.AppContext;
import core.util.common.LogUtil;

public class CloudAppDefaultQueueUiListener extends CloudAppQueueListener {
    private static final String TAG = "AcsDefaultQueueUiListener";

    /**
     * When true, queuing updates are broadcast instead of calling the dialog directly; it starts
     * false and only setRegisterStatus changes it.
     */
    private final AtomicBoolean mBroadcastRegister = new AtomicBoolean(false);
    /**
     * Set by onQueuingBackground and cleared by onJoinQueue, onSwitchQueue and onQuitQueue; while
     * it is set, onQueuing shows nothing, and a fast-launch join leaves it unchanged.
     */
    private final AtomicBoolean mBackground = new AtomicBoolean(false);

    private final CloudAppQueueHelper mQueueHelper;

    public CloudAppDefaultQueueUiListener() {
        mQueueHelper = new CloudAppQueueHelper();
    }

    private void handleDialog(Bundle data) {
        AcsQueueDialogActivity.handleQueueEvent(data);
    }


    private final void setRegisterStatus(boolean status) {
        mBroadcastRegister.set(status);
    }

    public void dismissDialog() {
        Bundle bundle = new Bundle();
        bundle.putString("handle", "onPlaying");
        Intent intent = new Intent("com.ixdevia.queue.action");
        intent.putExtras(bundle);
        AppContext.get()
                .sendBroadcast(intent);
    }

    @Override
    public void onFailure(int code, String message) {
        // The base call reports error 1200 through ErrorNotifier before the failure reaches the
        // dialog.
        super.onFailure(code, message);
        LogUtil.log(TAG, "==onFailure====code==" + code + "==message==" + message);

        Bundle bundle = new Bundle();
        bundle.putString("handle", "failure");
        bundle.putInt("code", code);
        bundle.putString("message", message);
        handleDialog(bundle);
    }

    @Override
    public void onJoinQueue(Bundle data) {
        // A missing fastLaunch key reads as false, so only an explicit true skips the dialog.
        if (data.getBoolean("fastLaunch")) {
            //快速启动不处理排队状态切换
            LogUtil.log(TAG, "====== onJoinQueue fast launch no handle====" + Thread.currentThread()
                    .toString());
            return;
        }
        mBackground.set(false);
        LogUtil.log(TAG, "==onJoinQueue==" + data.toString());
        // The caller's bundle is changed in place to carry the handle key.
        data.putString("handle", "join");
        handleDialog(data);
    }

    @Override
    public void onPlaying() {
        super.onPlaying();
        LogUtil.log(TAG, "==onPlaying==");
        dismissDialog();
    }

    @Override
    public void onQueueTurn(Bundle data, boolean isOptimal, boolean quiet) {
        LogUtil.log(TAG, "==onQueueTurn==" + data.toString() + "==optimal==" + isOptimal + "==immediately==" + quiet);
        // With quiet set, no turn dialog is shown and play starts at once on the fragment from
        // Utils.getPlayerFragment.
        if (quiet) {
            startPlay(Utils.getPlayerFragment());
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("handle", "onTurn");
            bundle.putBoolean("optimal", isOptimal);
            handleDialog(bundle);
        }
    }

    @Override
    public void onQueuing(Bundle data, int index) {
        LogUtil.log(TAG, "==onQueuing==" + data.toString() + "==queueIndex==" + index);
        data.putString("handle", "queuing");
        data.putInt("index", index);
        Intent intent = new Intent("com.ixdevia.queue.action");
        intent.putExtras(data);

        // The handle and index are already written into data, so a dropped update still changes
        // the caller's bundle.
        if (mBackground.get()) {
            return;
        }

        if (mBroadcastRegister.get()) {
            AppContext.get()
                    .sendBroadcast(intent);
        } else {
            handleDialog(data);
        }
    }

    public void onQueuingBackground() {
        mBackground.set(true);
    }

    @Override
    public void onQuitQueue(Bundle data) {
        // The base call posts quit event 5021007 before the background flag is cleared.
        super.onQuitQueue(data);
        mBackground.set(false);
    }

    @Override
    public void onSwitchQueue(Bundle data) {
        mBackground.set(false);
        LogUtil.log(TAG, "==onSwitchQueue==" + data.toString());
        data.putString("handle", "switch");
        handleDialog(data);
    }

    final public void pollingQueue() {
        mQueueHelper.pollingQueue();
    }

    final public void quitQueue() {
        // The no-argument quit counts as user-initiated.
        quitQueue(true);
    }

    final public void refusedQueue() {
        mQueueHelper.refusedQueue();
    }

    final public void startPlay(PlayerFragment playerFragment) {
        mQueueHelper.startPlay(playerFragment);
    }

    final public void switchQueue(Bundle options) {
        mQueueHelper.switchQueue(options);
    }

    final public void quitQueue(boolean byUser) {
        mQueueHelper.quitQueue(byUser);
    }
}
